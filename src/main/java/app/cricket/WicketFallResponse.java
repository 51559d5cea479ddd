package app.cricket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Response wrapper for wicket fall details in a match */
public final class WicketFallResponse {
    
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("Wicketfall")
    private List<WicketFall> wicketFalls = null;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("success")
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
        @SerializedName("Over")
        public String over;
        
        @SerializedName("seqno")
        public String seqNo;
        
        @SerializedName("Runs")
        public String runs;
        
        @SerializedName("MatchId")
        public String matchId;
        
        @SerializedName("PlayerName")
        public String playerName;
        
        @SerializedName("TeamName")
        public String teamName;
        
        @SerializedName("inning")
        public String inning;
        
        @SerializedName("TeamSide")
        public String teamSide;
        
        @SerializedName("PlayerImage")
        public String playerImage;
    }
}
