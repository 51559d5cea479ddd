/*
 * Gson fills the nine private string fields from the keys named in their SerializedName
 * annotations, and the class only hands them back, with no parsing or checks, so a getter returns
 * null when its key is absent. Four getters have names that differ from their fields: getSession,
 * getSessionBall, getSessionRunX and getSessionBallX return sessionA, sessionB, runxA and runxB.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

/** Rates and session figures of a match, the jsonruns object; keys as in LiveMatchData. */
public final class MatchRates {
    @SerializedName("rateA")
    private String rateA;

    @SerializedName("rateB")
    private String rateB;

    @SerializedName("fav")
    private String fav;

    @SerializedName("sessionA")
    private String sessionA;

    @SerializedName("sessionB")
    private String sessionB;

    @SerializedName("sessionOver")
    private String sessionOver;

    @SerializedName("summary")
    private String summary;

    /**
     * The JSON key is lowercase runxa while the field is runxA; the annotation, not the field
     * name, decides which key is read.
     */
    @SerializedName("runxa")
    private String runxA;

    @SerializedName("runxb")
    private String runxB;

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getFav() {
        return fav;
    }

    /** Returns sessionA. */
    public String getSession() {
        return sessionA;
    }

    /** Returns sessionB. */
    public String getSessionBall() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    /** Returns runxa. */
    public String getSessionRunX() {
        return runxA;
    }

    /** Returns runxb. */
    public String getSessionBallX() {
        return runxB;
    }

    public String getSummary() {
        return summary;
    }
}
