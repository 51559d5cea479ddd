package app.cricket;

import java.util.List;

/**
 * Response wrapper for points table data.
 */
public final class PointsTableResponse {
    
    /**
     * The key is lowercase pointsst; null when absent.
     */
    @i7.b_2("pointsst")
    private List<PointsTableEntry> pointsTable = null;
    
    @i7.b_2("msg")
    private String message;
    
    @i7.b_2("success")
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
        @i7.b_2("Url")
        private String url;
        
        @i7.b_2("TeamName")
        private String teamName;
        
        /**
         * Counts are boxed Integers, so each may be null and must be checked before unboxing.
         */
        @i7.b_2("Matches")
        private Integer matches;
        
        @i7.b_2("TeamImage")
        private String teamImage;
        
        @i7.b_2("SeriesId")
        private Integer seriesId;
        
        @i7.b_2("Won")
        private Integer won;
        
        @i7.b_2("Lost")
        private Integer lost;
        
        @i7.b_2("Tied")
        private Integer tied;
        
        @i7.b_2("NR")
        private Integer noResult;
        
        @i7.b_2("Pts")
        private Integer pts;
        
        /**
         * NRR stays a string, so it may carry a sign or decimals and sorting by it needs parsing.
         */
        @i7.b_2("NRR")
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
