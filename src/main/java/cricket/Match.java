package cricket;

import com.google.gson.annotations.SerializedName;

/** A match of a series fixture list; a non-empty result marks it finished. */
public final class Match {
    /**
     * An int, so 0 when the key is missing.
     */
    @SerializedName("MatchId")
    private int matchId;

    /**
     * TeamA maps to leftTeam and TeamB to rightTeam, and the getters follow the left and right
     * names.
     */
    @SerializedName("TeamA")
    private String leftTeam;

    @SerializedName("TeamB")
    private String rightTeam;

    @SerializedName("TeamAImage")
    private String leftTeamImage;

    @SerializedName("TeamBImage")
    private String rightTeamImage;

    /** Name of the match within the series, such as "1st T20". */
    @SerializedName("Matchno")
    private String matchNumber;

    @SerializedName("MatchType")
    private String matchType;

    @SerializedName("venue")
    private String venue;

    /** Date and time text such as "12 Mar at 14:00". */
    @SerializedName("Matchtime")
    private String dateTime;

    /**
     * Null, as when the key is absent, counts as not finished, the same as empty.
     */
    @SerializedName("Result")
    private String result;

    public int getMatchId() {
        return matchId;
    }

    public String getLeftTeam() {
        return leftTeam;
    }

    public String getRightTeam() {
        return rightTeam;
    }

    public String getLeftTeamImage() {
        return leftTeamImage;
    }

    public String getRightTeamImage() {
        return rightTeamImage;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getVenue() {
        return venue;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getResult() {
        return result;
    }
}
