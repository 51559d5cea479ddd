package app.cricket;

/** Wrapper response containing match scorecard data */
public final class ScorecardWrapper {
    
    /**
     * The jsondata key is mapped to a nested object here, so the server must send it as a JSON
     * object, not a string.
     */
    @i7.b_2("jsondata")
    private MatchScorecard scorecard;

    /** Returns the match scorecard data */
    public MatchScorecard getScorecard() {
        return scorecard;
    }
}
