package app.cricket;

import java.util.List;

/** Response wrapper for wicket fall details in a match */
public final class WicketFallResponse {
    
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @i7.b_2("Wicketfall")
    private List<WicketFall> wicketFalls = null;
    
    @i7.b_2("msg")
    private String message;
    
    @i7.b_2("success")
    private Boolean success;

    /** Returns the list of wicket fall records */
    public List<WicketFall> getWicketFalls() {
        return wicketFalls;
    }

    /** Data model representing details of a wicket fall */
    public static final class WicketFall {
        /**
         * Over and runs are kept as strings exactly as sent, so ordering or sums need parsing
         * first.
         */
        @i7.b_2("Over")
        public String over;
        
        @i7.b_2("seqno")
        public String seqNo;
        
        @i7.b_2("Runs")
        public String runs;
        
        @i7.b_2("MatchId")
        public String matchId;
        
        @i7.b_2("PlayerName")
        public String playerName;
        
        @i7.b_2("TeamName")
        public String teamName;
        
        @i7.b_2("inning")
        public String inning;
        
        @i7.b_2("TeamSide")
        public String teamSide;
        
        @i7.b_2("PlayerImage")
        public String playerImage;
    }
}
