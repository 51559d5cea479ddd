package models;

import com.google.gson.annotations.SerializedName;

import app.cricket.LiveMatchData;

/**
 * A match of the live list. The list request fills the keyed fields; score pushes set the teams
 * and banners, mark the item live and attach the pushed data.
 */
public final class LiveMatchItem {
    /**
     * The full match title, e.g. "Riverton vs Hillside, 12th Match".
     */
    @SerializedName("Title")
    private String matchName;

    @SerializedName("MatchType")
    private String matchType;

    @SerializedName("TeamA")
    private String teamA;

    @SerializedName("TeamB")
    private String teamB;

    /**
     * Date and time text such as "12 Mar at 14:00"; the list splits it on " at ".
     */
    @SerializedName("Matchtime")
    private String dateTime;

    /**
     * Date in dd-MM-yyyy, compared with today's date by the list.
     */
    @SerializedName("MatchDate")
    private String date;

    @SerializedName("TeamAImage")
    private String teamAImage;

    @SerializedName("TeamBImage")
    private String teamBImage;

    /**
     * Raw JSON text {"jsondata":{...}}; empty for a match with no score yet.
     */
    @SerializedName("jsondata")
    private String scorecardJson;

    /**
     * Raw JSON text {"jsonruns":{...}}.
     */
    @SerializedName("jsonruns")
    private String runsJson;

    /**
     * 0 when the key is absent. The live list keys its groups as seriesId@matchId, e.g. 101@1001,
     * so both ids must be set.
     */
    @SerializedName("MatchId")
    private int matchId;

    @SerializedName("seriesid")
    private int seriesId;

    /** Footer image address, stored as FOOTER_URL. */
    @SerializedName("FooterUrl")
    private String footerUrl;

    /** Footer link, stored as FOOTER_RED. */
    @SerializedName("FooterRed")
    private String footerRed;

    /** 1 once a score push has arrived for this match; the row is then drawn from liveData. */
    public int liveStatus;

    /** The last score push for this match. */
    public LiveMatchData liveData;

    public String getMatchName() {
        return matchName;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDate() {
        return date;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    /**
     * Returned as text; parsing it, and handling failure, is left to the caller.
     */
    public String getScorecardJson() {
        return scorecardJson;
    }

    public String getRunsJson() {
        return runsJson;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getFooterUrl() {
        return footerUrl;
    }

    public String getFooterRed() {
        return footerRed;
    }

    /**
     * These setters serve score pushes; otherwise only Gson writes the keyed fields.
     */
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    /** A pushed banner replaces the team image; likewise for team B. */
    public void setTeamABanner(String banner) {
        // Overwrites teamAImage, so the next bind of the row shows the pushed banner instead of
        // the listed image.
        this.teamAImage = banner;
    }

    public void setTeamBBanner(String banner) {
        this.teamBImage = banner;
    }

    /**
     * Called by the score listener after the setters and before liveData is attached. The setters
     * already write the fields the list reads, so nothing is left to bring in step here.
     */
    public void update() {
    }
}
