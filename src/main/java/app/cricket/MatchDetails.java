package app.cricket;

/**
 * Detailed information for a cricket match.
 * Contains team details, scores, venue, and match status.
 */
public final class MatchDetails {
    /**
     * Only some fields have getters; the rest are parsed but not exposed by this class.
     */
    @i7.b_2("Matchtime")
    private String matchTime;

    @i7.b_2("Title")
    private String title;

    /**
     * Kept as a raw string here; the wrapper classes map the same key to a structured object
     * instead.
     */
    @i7.b_2("jsondata")
    private String jsondata;

    @i7.b_2("jsonruns")
    private String jsonruns;

    @i7.b_2("Toss")
    private String toss;

    @i7.b_2("Seriesname")
    private String seriesname;

    @i7.b_2("score")
    private String score;

    @i7.b_2("win")
    private String win;

    @i7.b_2("batting")
    private String batting;

    @i7.b_2("StadiumName")
    private String stadiumName;

    @i7.b_2("admsg")
    private String admsg;

    @i7.b_2("adimage")
    private String adImage;

    @i7.b_2("adphone")
    private String adPhone;

    @i7.b_2("NoResults")
    private String noResults;

    @i7.b_2("TeamBWonCount")
    private String teamBWonCount;

    @i7.b_2("TeamAWonCount")
    private String teamAWonCount;

    @i7.b_2("totalmatch")
    private String totalMatch;

    @i7.b_2("TeamBWonStat")
    private String teamBWonStat;

    @i7.b_2("TeamAWonStat")
    private String teamAWonStat;

    /**
     * Primitive ints default to zero when their key is missing, so zero cannot tell an absent
     * value from a real one.
     */
    @i7.b_2("MatchId")
    private int matchId;

    @i7.b_2("MatchDate")
    private String matchDate;

    @i7.b_2("MatchType")
    private String matchType;

    @i7.b_2("ImgeURL")
    private String imgeURL;

    @i7.b_2("TeamBImage")
    private String teamBImage;

    @i7.b_2("seriesid")
    private int seriesId;

    @i7.b_2("TeamB")
    private String teamB;

    @i7.b_2("TeamAImage")
    private String teamAImage;

    @i7.b_2("TeamA")
    private String teamA;

    /**
     * Flags arrive as ints, not booleans.
     */
    @i7.b_2("ispriority")
    private int ispriority;

    @i7.b_2("isfinished")
    private int isfinished;

    @i7.b_2("Result")
    private String result;

    @i7.b_2("venue")
    private String venue;

    public final String getMatchTime() {
        return matchTime;
    }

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

    public final String getVenue() {
        return venue;
    }

}
