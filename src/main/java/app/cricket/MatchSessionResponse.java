package app.cricket;

import java.util.List;

/** Response wrapper for match session information */
public final class MatchSessionResponse {
    
    /**
     * Uses the same Matchst key as MatchStatResponse, but with a different element type.
     */
    @i7.b_2("Matchst")
    private List<MatchSession> matchSessions = null;
    
    @i7.b_2("msg")
    private String message;
    
    @i7.b_2("success")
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
        @i7.b_2("id")
        private Integer id;
        
        @i7.b_2("subdate")
        private String subdate;
        
        /**
         * Keys here are capitalised differently from the field names, for example Battingteam and
         * Teamruns; keep the annotation values exact.
         */
        @i7.b_2("Battingteam")
        private String battingTeam;
        
        @i7.b_2("Score")
        private String score;
        
        @i7.b_2("wickets")
        private String wickets;
        
        @i7.b_2("overs")
        private String overs;
        
        @i7.b_2("Teamruns")
        private String teamRuns;
        
        @i7.b_2("MrateA")
        private String mRateA;
        
        @i7.b_2("MrateB")
        private String mRateB;
        
        @i7.b_2("favourite")
        private String favourite;
        
        @i7.b_2("SessionA")
        private String sessionA;
        
        @i7.b_2("SessionB")
        private String sessionB;
        
        /**
         * Kept as a string, so callers must compare the text, not a boolean.
         */
        @i7.b_2("isfirstinning")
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
