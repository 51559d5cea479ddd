package app.cricket;

import java.util.List;

/** Response wrapper for bowler statistics */
public final class BowlerResponse {
    
    /**
     * Starts as null and stays null when the response has no such key; callers must check before
     * iterating.
     */
    @i7.b_2("Bowlerdata")
    private List<BowlerStat> bowlerData = null;
    
    @i7.b_2("msg")
    private String message;
    
    @i7.b_2("success")
    private Boolean success;

    /** Returns the list of bowler statistics */
    public List<BowlerStat> getBowlerData() {
        return bowlerData;
    }

    /** Data model representing a bowler's statistics */
    public static final class BowlerStat {
        /**
         * All statistics arrive as strings, including runs, overs and economy, so any arithmetic
         * needs parsing first.
         */
        @i7.b_2("Over")
        public String over;
        
        @i7.b_2("Eco")
        public String economy;
        
        @i7.b_2("seqno")
        public String seqNo;
        
        @i7.b_2("MatchId")
        public String matchId;
        
        @i7.b_2("PlayerName")
        public String playerName;
        
        @i7.b_2("Wicket")
        public String wicket;
        
        @i7.b_2("TeamName")
        public String teamName;
        
        @i7.b_2("inning")
        public String inning;
        
        @i7.b_2("Runs")
        public String runs;
        
        @i7.b_2("TeamSide")
        public String teamSide;
        
        @i7.b_2("PlayerImage")
        public String playerImage;
    }
}
