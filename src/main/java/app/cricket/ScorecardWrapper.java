package app.cricket;

import com.google.gson.annotations.SerializedName;

/** Wrapper response containing match scorecard data */
public final class ScorecardWrapper {
    
    /**
     * The jsondata key is mapped to a nested object here, so the server must send it as a JSON
     * object, not a string.
     */
    @SerializedName("jsondata")
    private MatchScorecard scorecard;

    /** Returns the match scorecard data */
    public MatchScorecard getScorecard() {
        return scorecard;
    }
}
