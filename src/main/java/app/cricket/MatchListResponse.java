package app.cricket;

import java.util.List;

/**
 * Response wrapper for match list data.
 * Contains a list of matches with their status, teams, and scores.
 */
public final class MatchListResponse {
    
    /**
     * Unlike the other responses there is no null initialiser here, but the result is still null
     * when the key is absent.
     */
    @i7.b_2("AllMatch")
    private List<MatchListItem> allMatches;
    
    @i7.b_2("msg")
    private String message;
    
    @i7.b_2("success")
    private Boolean success;

    /** Returns the list of all matches */
    public List<MatchListItem> getAllMatches() {
        return allMatches;
    }

    /**
     * Data model representing a single match in the match list.
     * Contains match metadata such as teams, venue, scores, and status.
     */
    public static final class MatchListItem {
        @i7.b_2("ImageUrl")
        private String imageUrl;
        
        @i7.b_2("Matchtime")
        private String matchTime;
        
        /**
         * Boxed Integer, so a missing id yields null and unboxing it into an int would throw
         * NullPointerException.
         */
        @i7.b_2("MatchId")
        private Integer matchId;
        
        @i7.b_2("Matchtype")
        private String matchType;

        @i7.b_2("Result")
        private String result;
        
        @i7.b_2("TeamA")
        private String teamA;
        
        @i7.b_2("TeamAImage")
        private String teamAImage;
        
        /**
         * Runs are free-form strings as sent, and may hold more than a bare number.
         */
        @i7.b_2("TeamARuns")
        private String teamARuns;
        
        @i7.b_2("TeamB")
        private String teamB;
        
        @i7.b_2("TeamBImage")
        private String teamBImage;
        
        @i7.b_2("TeamBRuns")
        private String teamBRuns;
        
        @i7.b_2("Title")
        private String title;
        
        @i7.b_2("Venue")
        private String venue;

        /** Returns the URL to the match image/banner */
        public String getImageUrl() {
            // Returns whatever the ImageUrl key held, with no validation.
            return imageUrl;
        }

        /** Returns the match ID */
        public Integer getMatchId() {
            // May be null.
            return matchId;
        }

        /** Returns the match scheduled time */
        public String getMatchTime() {
            return matchTime;
        }

        /** Returns the match type */
        public String getMatchType() {
            return matchType;
        }

        /** Returns the match result/status description */
        public String getResult() {
            return result;
        }

        /** Returns Team A's name */
        public String getTeamA() {
            return teamA;
        }

        /** Returns the URL to Team A's image */
        public String getTeamAImage() {
            return teamAImage;
        }

        /** Returns Team A's run count */
        public String getTeamARuns() {
            return teamARuns;
        }
        
        /** Returns Team B's name */
        public String getTeamB() {
            return teamB;
        }

        /** Returns the URL to Team B's image */
        public String getTeamBImage() {
            return teamBImage;
        }

        /** Returns Team B's run count */
        public String getTeamBRuns() {
            return teamBRuns;
        }

        /** Returns the match title */
        public String getTitle() {
            return title;
        }

        /** Returns the match venue/stadium */
        public String getVenue() {
            return venue;
        }
    }
}
