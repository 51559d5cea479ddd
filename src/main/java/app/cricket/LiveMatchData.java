/*
 * Holds one live-match snapshot that Gson fills from a flat JSON object, binding each field to the
 * key in its @SerializedName. Every value except the int matchId stays as the server's String, so
 * nothing is parsed here: an absent key reads back as null, or 0 for matchId. The class has
 * getters and no setters, and several getters are named apart from their keys, such as
 * getCurrentOver for cover1, so only a getter's body shows which key it returns. Every field is a
 * String or an int, so Java serialization can write the object with no further work.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Live match data.
 * Contains scoring information and match state.
 */
public final class LiveMatchData implements Serializable {
    
    // Team information
    @SerializedName("teamA")
    private String teamA;
    
    /**
     * Team data comes in A/B pairs, and each A-suffixed field in this class has a B twin bound to
     * the matching key.
     */
    @SerializedName("teamB")
    private String teamB;
    
    @SerializedName("TeamABanner")
    private String teamABanner;
    
    @SerializedName("TeamBBanner")
    private String teamBBanner;
    
    // Score and wickets
    @SerializedName("score")
    private String score;
    
    /**
     * Wickets, overs and rates are split per team, but score is one key with no A/B split.
     */
    @SerializedName("wicketA")
    private String wicketA;
    
    @SerializedName("wicketB")
    private String wicketB;
    
    @SerializedName("oversA")
    private String oversA;
    
    @SerializedName("oversB")
    private String oversB;
    
    @SerializedName("rateA")
    private String rateA;
    
    @SerializedName("rateB")
    private String rateB;
    
    // Player information
    @SerializedName("batsman")
    private String batsman;
    
    @SerializedName("bowler")
    private String bowler;
    
    // Match state
    @SerializedName("LambiA")
    private String lambiA;
    
    /**
     * LambiA, LambiB and Last6Balls are capitalized keys among lowercase neighbours. Gson matches
     * each spelling exactly, so a change of case in the reply leaves the field null.
     */
    @SerializedName("LambiB")
    private String lambiB;
    
    @SerializedName("Last6Balls")
    private String last6Balls;
    
    /**
     * Test rates form three groups, each a name key (TestTeamA, TestTeamB, Testdraw) with two rate
     * keys ending in 1 and 2, and all of them are kept as text.
     */
    @SerializedName("TestTeamARate1")
    private String testTeamARate1;
    
    @SerializedName("TestTeamARate2")
    private String testTeamARate2;
    
    @SerializedName("TestTeamBRate1")
    private String testTeamBRate1;
    
    @SerializedName("TestTeamBRate2")
    private String testTeamBRate2;
    
    @SerializedName("TestdrawRate1")
    private String testdrawRate1;
    
    @SerializedName("TestdrawRate2")
    private String testdrawRate2;
    
    @SerializedName("TestTeamB")
    private String testTeamB;
    
    @SerializedName("TestTeamA")
    private String testTeamA;
    
    @SerializedName("Testdraw")
    private String testdraw;

    // Boundary statistics
    @SerializedName("s4")
    private String s4;
    
    @SerializedName("ns4")
    private String ns4;
    
    @SerializedName("s6")
    private String s6;
    
    @SerializedName("ns6")
    private String ns6;
    
    @SerializedName("partnership")
    private String partnership;
    
    @SerializedName("lastwicket")
    private String lastwicket;
    
    // Current over information
    @SerializedName("cover1")
    private String cover1;
    
    /**
     * The c-prefixed keys end in 1, yet only this one set exists; within this class the
     * getCurrent* getters are what return them.
     */
    @SerializedName("cbowler1")
    private String cbowler1;
    
    @SerializedName("crun1")
    private String crun1;
    
    @SerializedName("cwicket1")
    private String cwicket1;
    
    @SerializedName("ceco1")
    private String ceco1;
    
    // Bowler statistics
    @SerializedName("bowler1")
    private String bowler1;
    
    /**
     * Bowler slots are eight numbered groups of five keys (bowlerN, boverN, becoN, brunN,
     * bwicketN). Gson binds each key to its own field, so a ninth slot needs five new fields
     * rather than a longer list.
     */
    @SerializedName("bover1")
    private String bover1;
    
    @SerializedName("beco1")
    private String beco1;
    
    @SerializedName("brun1")
    private String brun1;
    
    @SerializedName("bwicket1")
    private String bwicket1;
    
    @SerializedName("bowler2")
    private String bowler2;
    
    @SerializedName("bover2")
    private String bover2;
    
    @SerializedName("beco2")
    private String beco2;
    
    @SerializedName("brun2")
    private String brun2;
    
    @SerializedName("bwicket2")
    private String bwicket2;
    
    @SerializedName("bowler3")
    private String bowler3;
    
    @SerializedName("bover3")
    private String bover3;
    
    @SerializedName("beco3")
    private String beco3;
    
    @SerializedName("brun3")
    private String brun3;
    
    @SerializedName("bwicket3")
    private String bwicket3;
    
    @SerializedName("bowler4")
    private String bowler4;
    
    @SerializedName("bover4")
    private String bover4;
    
    @SerializedName("beco4")
    private String beco4;
    
    @SerializedName("brun4")
    private String brun4;
    
    @SerializedName("bwicket4")
    private String bwicket4;
    
    @SerializedName("bowler5")
    private String bowler5;
    
    @SerializedName("bover5")
    private String bover5;
    
    @SerializedName("beco5")
    private String beco5;
    
    @SerializedName("brun5")
    private String brun5;
    
    @SerializedName("bwicket5")
    private String bwicket5;
    
    @SerializedName("bowler6")
    private String bowler6;
    
    @SerializedName("bover6")
    private String bover6;
    
    @SerializedName("beco6")
    private String beco6;
    
    @SerializedName("brun6")
    private String brun6;
    
    @SerializedName("bwicket6")
    private String bwicket6;
    
    @SerializedName("bowler7")
    private String bowler7;
    
    @SerializedName("bover7")
    private String bover7;
    
    @SerializedName("beco7")
    private String beco7;
    
    @SerializedName("brun7")
    private String brun7;
    
    @SerializedName("bwicket7")
    private String bwicket7;
    
    @SerializedName("bowler8")
    private String bowler8;
    
    @SerializedName("bover8")
    private String bover8;
    
    @SerializedName("beco8")
    private String beco8;
    
    @SerializedName("brun8")
    private String brun8;
    
    @SerializedName("bwicket8")
    private String bwicket8;
    
    // Other information
    @SerializedName("summary")
    private String summary;
    
    @SerializedName("title")
    private String title;
    
    @SerializedName("matchtype")
    private String matchType;
    
    /**
     * Unlike the rest, MatchId is an int: a missing key leaves 0, and a value that is not a number
     * makes Gson fail the whole parse. Its key is capitalized, while matchtype above is lowercase.
     */
    @SerializedName("MatchId")
    private int matchId;
    
    @SerializedName("fav")
    private String fav;
    
    @SerializedName("sessionA")
    private String sessionA;
    
    @SerializedName("sessionB")
    private String sessionB;
    
    @SerializedName("sessionOver")
    private String sessionOver;
    
    @SerializedName("totalballs")
    private String totalballs;
    
    /**
     * The keys are lowercase runxa and runxb, while the fields and getters use A and B. Only the
     * annotation ties them, so renaming a field keeps parsing intact, but editing an annotation
     * string changes which key is read.
     */
    @SerializedName("runxa")
    private String runxA;
    
    @SerializedName("runxb")
    private String runxB;

    /**
     * Like every getter here, it returns the field unchanged, so a key missing from the reply
     * comes back as null.
     */
    public String getFav() {
        return fav;
    }
    
    public String getMatchType() {
        return matchType;
    }
    
    public String getNs4() {
        return ns4;
    }
    
    public String getNs6() {
        return ns6;
    }
    
    /**
     * Yields 0 when MatchId was absent, which looks the same as an id of 0.
     */
    public int getMatchId() {
        return matchId;
    }
    
    /**
     * The five getCurrent* methods return cover1, cbowler1, crun1, cwicket1 and ceco1, in that
     * order.
     */
    public String getCurrentOver() {
        return cover1;
    }
    
    public String getCurrentBowler() {
        return cbowler1;
    }
    
    public String getCurrentRuns() {
        return crun1;
    }
    
    public String getCurrentWicket() {
        return cwicket1;
    }
    
    public String getCurrentEconomy() {
        return ceco1;
    }
    
    public String getTotalBalls() {
        return totalballs;
    }
    
    public String getRunxA() {
        return runxA;
    }
    
    public String getRunxB() {
        return runxB;
    }
    
    public String getSessionA() {
        return sessionA;
    }
    
    public String getSessionB() {
        return sessionB;
    }
    
    public String getSessionOver() {
        return sessionOver;
    }
    
    public String getOversA() {
        return oversA;
    }
    
    public String getOversB() {
        return oversB;
    }
    
    public String getS4() {
        return s4;
    }
    
    public String getS6() {
        return s6;
    }
    
    public String getWicketA() {
        return wicketA;
    }
    
    public String getWicketB() {
        return wicketB;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public String getScore() {
        return score;
    }
    
    public String getTeamA() {
        return teamA;
    }
    
    public String getTeamB() {
        return teamB;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getTeamABanner() {
        return teamABanner;
    }
    
    public String getTeamBBanner() {
        return teamBBanner;
    }
    
    public String getBatsman() {
        return batsman;
    }
    
    public String getBowler() {
        return bowler;
    }
    
    /**
     * Reads the lowercase lastwicket key; the getter's capital W has no effect on which key is
     * matched.
     */
    public String getLastWicket() {
        return lastwicket;
    }
    
    public String getPartnership() {
        return partnership;
    }
    
    public String getLambiA() {
        return lambiA;
    }
    
    public String getLambiB() {
        return lambiB;
    }
    
    /**
     * Returns the whole Last6Balls string as sent; nothing here splits it into single balls.
     */
    public String getLast6Balls() {
        return last6Balls;
    }
    
    public String getRateA() {
        return rateA;
    }
    
    public String getRateB() {
        return rateB;
    }
    
    /**
     * Returns the TestTeamA key, which is a separate value from the teamA key returned by
     * getTeamA.
     */
    public String getTestTeamA() {
        return testTeamA;
    }
    
    public String getTestTeamARate1() {
        return testTeamARate1;
    }
    
    public String getTestTeamARate2() {
        return testTeamARate2;
    }
    
    public String getTestTeamB() {
        return testTeamB;
    }
    
    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }
    
    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }
    
    public String getTestdrawRate1() {
        return testdrawRate1;
    }
    
    public String getTestdrawRate2() {
        return testdrawRate2;
    }
}
