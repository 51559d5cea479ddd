package app.cricket;

import com.google.gson.annotations.SerializedName;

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
    @SerializedName("AllMatch")
    private List<MatchListItem> allMatches;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("success")
    private Boolean success;

    /** Returns the list of all matches */
    public List<MatchListItem> getAllMatches() {
        return allMatches;
    }

    /** Returns the success flag; null when the key is absent */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Data model representing a single match in the match list.
     * Contains match metadata such as teams, venue, scores, and status.
     */
    public static final class MatchListItem {
        @SerializedName("ImageUrl")
        private String imageUrl;
        
        @SerializedName("Matchtime")
        private String matchTime;
        
        /**
         * Boxed Integer, so a missing id yields null and unboxing it into an int would throw
         * NullPointerException.
         */
        @SerializedName("MatchId")
        private Integer matchId;
        
        @SerializedName("Matchtype")
        private String matchType;

        @SerializedName("Result")
        private String result;
        
        @SerializedName("TeamA")
        private String teamA;
        
        @SerializedName("TeamAImage")
        private String teamAImage;
        
        /**
         * Runs are free-form strings as sent, and may hold more than a bare number.
         */
        @SerializedName("TeamARuns")
        private String teamARuns;
        
        @SerializedName("TeamB")
        private String teamB;
        
        @SerializedName("TeamBImage")
        private String teamBImage;
        
        @SerializedName("TeamBRuns")
        private String teamBRuns;
        
        @SerializedName("Title")
        private String title;
        
        @SerializedName("Venue")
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
