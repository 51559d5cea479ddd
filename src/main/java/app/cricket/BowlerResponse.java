/*
 * Maps a bowler-statistics JSON reply through Gson. The outer object binds the Bowlerdata, msg and
 * success keys, and each element of the Bowlerdata array becomes a BowlerStat whose public String
 * fields are filled key by key.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Response wrapper for bowler statistics */
public final class BowlerResponse {
    
    /**
     * Gson matches the capitalized Bowlerdata key exactly, so a reply without it leaves the list
     * at its null initializer.
     */
    @SerializedName("Bowlerdata")
    private List<BowlerStat> bowlerData = null;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("success")
    private Boolean success;

    /** Returns the list of bowler statistics */
    public List<BowlerStat> getBowlerData() {
        // Returns the parsed list as is, which is null when the key was missing.
        return bowlerData;
    }

    /** Data model representing a bowler's statistics */
    public static final class BowlerStat {
        /**
         * Every stat is kept as the raw String from the JSON, numbers such as Over, Eco and Runs
         * included, and nothing here parses it.
         */
        @SerializedName("Over")
        public String over;
        
        @SerializedName("Eco")
        public String economy;
        
        @SerializedName("seqno")
        public String seqNo;
        
        @SerializedName("MatchId")
        public String matchId;
        
        @SerializedName("PlayerName")
        public String playerName;
        
        @SerializedName("Wicket")
        public String wicket;
        
        @SerializedName("TeamName")
        public String teamName;
        
        @SerializedName("inning")
        public String inning;
        
        @SerializedName("Runs")
        public String runs;
        
        @SerializedName("TeamSide")
        public String teamSide;
        
        @SerializedName("PlayerImage")
        public String playerImage;
    }
}
