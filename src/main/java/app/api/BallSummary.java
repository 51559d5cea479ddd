package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * Summary of a match for the live line: the scorecard and runs as JSON text, the last balls of
 * each side, head to head figures, recent form, venue and toss.
 */
public final class BallSummary {
    /**
     * Kept as raw JSON text, {"jsondata":{...}}, parsed into ScorecardWrapper by the caller.
     */
    @SerializedName("jsondata")
    private String scorecardJson;

    /**
     * Raw JSON text, {"jsonruns":{...}}, parsed into RunsWrapper by the caller.
     */
    @SerializedName("jsonruns")
    private String runsJson;

    /**
     * Last balls as comma separated text, for example "1,W,4".
     */
    @SerializedName("TeamABalls")
    private String teamABalls;

    /**
     * Same comma separated form as TeamABalls, for the other side.
     */
    @SerializedName("TeamBBalls")
    private String teamBBalls;

    /**
     * HeadOne to HeadFour carry the head to head figures as the server's text, in the order the
     * keys are numbered.
     */
    @SerializedName("HeadOne")
    private String headOne;

    @SerializedName("HeadTwo")
    private String headTwo;

    @SerializedName("HeadThree")
    private String headThree;

    @SerializedName("HeadFour")
    private String headFour;

    @SerializedName("venue")
    private String venue;

    /**
     * LastOne to LastThree carry the recent form as text, read only through their getters.
     */
    @SerializedName("LastOne")
    private String lastOne;

    @SerializedName("LastTwo")
    private String lastTwo;

    @SerializedName("LastThree")
    private String lastThree;

    @SerializedName("TeamA")
    private String teamA;

    @SerializedName("TeamB")
    private String teamB;

    @SerializedName("Toss")
    private String toss;

    /**
     * Returns the text unparsed; it is null when the response has no jsondata key, so the caller
     * must check before parsing.
     */
    public String getScorecardJson() {
        return scorecardJson;
    }

    /**
     * Null when jsonruns is absent; like the scorecard, the caller parses it.
     */
    public String getRunsJson() {
        return runsJson;
    }

    public String getTeamABalls() {
        return teamABalls;
    }

    public String getTeamBBalls() {
        return teamBBalls;
    }

    public String getHeadOne() {
        return headOne;
    }

    public String getHeadTwo() {
        return headTwo;
    }

    public String getHeadThree() {
        return headThree;
    }

    public String getHeadFour() {
        return headFour;
    }

    public String getVenue() {
        return venue;
    }

    public String getLastOne() {
        return lastOne;
    }

    public String getLastTwo() {
        return lastTwo;
    }

    public String getLastThree() {
        return lastThree;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getToss() {
        return toss;
    }
}
