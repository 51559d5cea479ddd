package app.cricket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Response wrapper for match statistics data */
public final class MatchStatResponse {
    
    /**
     * Declared as an ArrayList rather than a List, so callers get the concrete type.
     */
    @SerializedName("Matchst")
    private ArrayList<MatchStat> matchStats;
    
    @SerializedName("msg")
    private String message;
    
    @SerializedName("success")
    private Boolean success;

    /**
     * Returns the list of match statistics
     * 
     * @return the list of match statistics
     */
    public ArrayList<MatchStat> getMatchStats() {
        return matchStats;
    }

    /** Returns the success of the response */
    public Boolean getSuccess() {
        // Boxed Boolean: null when the key is missing, so unboxing it directly can throw
        // NullPointerException.
        return success;
    }

    /**
     * The model class for match stats
     */
    public static final class MatchStat implements Serializable {
        /**
         * Implements Serializable so instances can be passed as serialized extras; all fields are
         * strings, so serialization holds.
         */
        @SerializedName("matchname")
        private String matchName;
        
        /**
         * Exactly three name and description pairs are supported; more would need new keys.
         */
        @SerializedName("stat1name")
        private String stat1Name;
        
        @SerializedName("stat1descr")
        private String stat1Descr;
        
        @SerializedName("stat2name")
        private String stat2Name;
        
        @SerializedName("stat2descr")
        private String stat2Descr;
        
        @SerializedName("stat3name")
        private String stat3Name;
        
        @SerializedName("stat3descr")
        private String stat3Descr;

        /** Returns the name of the match */
        public String getMatchName() {
            return matchName;
        }

        /** Returns the first match statistic description */
        public String getStat1Descr() {
            return stat1Descr;
        }

        /** Returns the first match statistic name */
        public String getStat1Name() {
            return stat1Name;
        }

        /** Returns the second match statistic description */
        public String getStat2Descr() {
            return stat2Descr;
        }

        /** Returns the second match statistic name */
        public String getStat2Name() {
            return stat2Name;
        }

        /** Returns the third match statistic description */
        public String getStat3Descr() {
            return stat3Descr;
        }

        /** Returns the third match statistic name */
        public String getStat3Name() {
            return stat3Name;
        }
    }
}
