package app.cricket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Response wrapper for match session information */
public final class MatchSessionResponse {
    
    /**
     * Uses the same Matchst key as MatchStatResponse, but with a different element type.
     */
    @SerializedName("Matchst")
    private List<MatchSession> matchSessions = null;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("success")
    private Boolean success;

    /** Returns the list of match sessions */
    public List<MatchSession> getMatchSessions() {
        return matchSessions;
    }

    /** Data model representing a match session with scores and rates */
    public static final class MatchSession {
        /**
         * Boxed types leave null when the key is absent instead of a default value.
         */
        @SerializedName("id")
        private Integer id;
        
        @SerializedName("subdate")
        private String subdate;
        
        /**
         * Keys here are capitalised differently from the field names, for example Battingteam and
         * Teamruns; keep the annotation values exact.
         */
        @SerializedName("Battingteam")
        private String battingTeam;
        
        @SerializedName("Score")
        private String score;
        
        @SerializedName("wickets")
        private String wickets;
        
        @SerializedName("overs")
        private String overs;
        
        @SerializedName("Teamruns")
        private String teamRuns;
        
        @SerializedName("MrateA")
        private String mRateA;
        
        @SerializedName("MrateB")
        private String mRateB;
        
        @SerializedName("favourite")
        private String favourite;
        
        @SerializedName("SessionA")
        private String sessionA;
        
        @SerializedName("SessionB")
        private String sessionB;
        
        /**
         * Kept as a string, so callers must compare the text, not a boolean.
         */
        @SerializedName("isfirstinning")
        private String isFirstInning;

        /** Returns the batting team name */
        public String getBattingTeam() {
            return battingTeam;
        }

        /** Returns whether this is first inning data */
        public String getIsFirstInning() {
            // Returns the raw string; there is no conversion to a boolean.
            return isFirstInning;
        }

        /** Returns Team A match rate */
        public String getMRateA() {
            return mRateA;
        }

        /** Returns Team B match rate */
        public String getMRateB() {
            return mRateB;
        }

        /** Returns the number of overs completed */
        public String getOvers() {
            return overs;
        }

        /** Returns the current score */
        public String getScore() {
            return score;
        }

        /** Returns Team A session rate */
        public String getSessionA() {
            return sessionA;
        }

        /** Returns Team B session rate */
        public String getSessionB() {
            return sessionB;
        }

        /** Returns the session date */
        public String getSubDate() {
            // The getter is named getSubDate while the key is subdate.
            return subdate;
        }
    }
}
