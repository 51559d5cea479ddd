package app.cricket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper for points table data.
 */
public final class PointsTableResponse {
    
    /**
     * The key is lowercase pointsst; null when absent.
     */
    @SerializedName("pointsst")
    private List<PointsTableEntry> pointsTable = null;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("success")
    private Boolean success;

    /** Returns the list of points table entries */
    public List<PointsTableEntry> getPointsTable() {
        return pointsTable;
    }

    /**
     * Data model representing a team's standing in the points table.
     * Contains match record, points, and net run rate.
     */
    public static final class PointsTableEntry {
        @SerializedName("Url")
        private String url;
        
        @SerializedName("TeamName")
        private String teamName;
        
        /**
         * Counts are boxed Integers, so each may be null and must be checked before unboxing.
         */
        @SerializedName("Matches")
        private Integer matches;
        
        @SerializedName("TeamImage")
        private String teamImage;
        
        @SerializedName("SeriesId")
        private Integer seriesId;
        
        @SerializedName("Won")
        private Integer won;
        
        @SerializedName("Lost")
        private Integer lost;
        
        @SerializedName("Tied")
        private Integer tied;
        
        @SerializedName("NR")
        private Integer noResult;
        
        @SerializedName("Pts")
        private Integer pts;
        
        /**
         * NRR stays a string, so it may carry a sign or decimals and sorting by it needs parsing.
         */
        @SerializedName("NRR")
        private String netRunRate;

        /** Returns the number of lost matches */
        public Integer getLost() {
            return lost;
        }

        /** Returns the number of matches played */
        public Integer getMatches() {
            return matches;
        }

        /** Returns the number of no result matches */
        public Integer getNoResult() {
            return noResult;
        }

        /** Returns the net run rate (NRR) */
        public String getNetRunRate() {
            // Returns the text as sent, not a number.
            return netRunRate;
        }

        /** Returns the total points earned */
        public Integer getPts() {
            return pts;
        }

        /** Returns the team's name */
        public String getTeamName() {
            return teamName;
        }

        /** Returns the number of won matches */
        public Integer getWon() {
            return won;
        }
    }
}
