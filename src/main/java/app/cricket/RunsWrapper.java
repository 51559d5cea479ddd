package app.cricket;

import com.google.gson.annotations.SerializedName;

/** Wrapper response containing the match runs data */
public final class RunsWrapper {
    
    /**
     * The jsonruns key is expected as a JSON object to map into MatchRates.
     */
    @SerializedName("jsonruns")
    private MatchRates runsData;

    /** Returns the runs data */
    public MatchRates getRunsData() {
        return runsData;
    }
}
