/*
 * Holds one match's details as Gson maps them from a JSON object, binding each field to the key
 * named in its @SerializedName, whether capitalized like Matchtime or lowercase like venue.
 * MatchId, seriesid, ispriority and isfinished are ints that read 0 when their key is absent.
 * Every other field is a String that reads null when absent, and the getters return fields as
 * parsed.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

/**
 * Detailed information for a cricket match.
 * Contains team details, scores, venue, and match status.
 */
public final class MatchDetails {
    @SerializedName("Matchtime")
    private String matchTime;

    @SerializedName("Title")
    private String title;

    /**
     * jsondata and jsonruns are Strings here, so Gson keeps a plain value at these keys as text.
     * ScorecardWrapper and RunsWrapper read the same keys as MatchScorecard and MatchRates objects
     * instead.
     */
    @SerializedName("jsondata")
    private String jsondata;

    @SerializedName("jsonruns")
    private String jsonruns;

    @SerializedName("Toss")
    private String toss;

    @SerializedName("Seriesname")
    private String seriesname;

    @SerializedName("score")
    private String score;

    @SerializedName("win")
    private String win;

    @SerializedName("batting")
    private String batting;

    @SerializedName("StadiumName")
    private String stadiumName;

    @SerializedName("admsg")
    private String admsg;

    @SerializedName("adimage")
    private String adImage;

    @SerializedName("adphone")
    private String adPhone;

    @SerializedName("NoResults")
    private String noResults;

    @SerializedName("TeamBWonCount")
    private String teamBWonCount;

    @SerializedName("TeamAWonCount")
    private String teamAWonCount;

    @SerializedName("totalmatch")
    private String totalMatch;

    @SerializedName("TeamBWonStat")
    private String teamBWonStat;

    @SerializedName("TeamAWonStat")
    private String teamAWonStat;

    @SerializedName("MatchId")
    private int matchId;

    @SerializedName("MatchDate")
    private String matchDate;

    @SerializedName("MatchType")
    private String matchType;

    @SerializedName("ImgeURL")
    private String imgeURL;

    @SerializedName("TeamBImage")
    private String teamBImage;

    @SerializedName("seriesid")
    private int seriesId;

    @SerializedName("TeamB")
    private String teamB;

    @SerializedName("TeamAImage")
    private String teamAImage;

    @SerializedName("TeamA")
    private String teamA;

    @SerializedName("ispriority")
    private int ispriority;

    @SerializedName("isfinished")
    private int isfinished;

    @SerializedName("Result")
    private String result;

    @SerializedName("venue")
    private String venue;

    public final String getMatchTime() {
        return matchTime;
    }

    /**
     * Reads the capitalized TeamA key, while LiveMatchData and MatchScorecard bind lowercase
     * teamA.
     */
    public final String getTeamA() {
        return teamA;
    }

    public final String getTeamAImage() {
        return teamAImage;
    }

    public final String getTeamB() {
        return teamB;
    }

    public final String getTeamBImage() {
        return teamBImage;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Reads lowercase venue, whereas MatchListResponse items bind a capitalized Venue key.
     */
    public final String getVenue() {
        return venue;
    }

}
