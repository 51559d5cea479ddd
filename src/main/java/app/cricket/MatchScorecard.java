/*
 * Holds the scorecard object that ScorecardWrapper reads from the jsondata key, filled by Gson
 * with one String per key named in @SerializedName. It repeats much of LiveMatchData's key set,
 * such as A/B team totals, test rate groups, bowler slots and current-over keys. It adds record,
 * venue and display-flag keys such as StadiumName and showbanner. Every field is a String, so an
 * absent key reads back as null and nothing is parsed or computed here. Getters return fields
 * unchanged, and some carry names that differ from their keys, such as getT1Name for teamA.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

/**
 * Several fields keep the key's capitals (TeamA, StadiumName, NoResults) while others are
 * camelCase. Only the annotation string decides which JSON key is read, so fields can be renamed
 * freely, but annotation strings must match the reply exactly.
 */
public final class MatchScorecard {
    @SerializedName("TeamABanner")
    private String TeamABanner;

    /**
     * The field is named TeamA but binds lowercase teamA, and getT1Name is the getter that returns
     * it; likewise, TeamB is returned by getT2Name.
     */
    @SerializedName("teamA")
    private String TeamA;

    /**
     * Won-count and won-stat keys use the same spellings as in MatchDetails and are kept as text,
     * with no numeric parsing.
     */
    @SerializedName("TeamAWonCount")
    private String TeamAWonCount;

    @SerializedName("TeamAWonStat")
    private String TeamAWonStat;

    @SerializedName("TeamBBanner")
    private String TeamBBanner;

    @SerializedName("teamB")
    private String TeamB;

    @SerializedName("TeamBWonCount")
    private String TeamBWonCount;

    @SerializedName("TeamBWonStat")
    private String TeamBWonStat;

    @SerializedName("oversA")
    private String oversA;

    @SerializedName("oversB")
    private String oversB;

    /**
     * Only the A-side rate key is mapped in this class. Gson skips keys that no field names, so a
     * rateB value in the reply is dropped.
     */
    @SerializedName("rateA")
    private String rateA;

    /**
     * score is a single key with no A/B split, unlike the paired overs and wicket keys around it.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("sessionA")
    private String sessionA;

    @SerializedName("sessionB")
    private String sessionB;

    @SerializedName("sessionOver")
    private String sessionOver;

    @SerializedName("title")
    private String title;

    @SerializedName("wicketA")
    private String wicketA;

    @SerializedName("wicketB")
    private String wicketB;
    
    @SerializedName("LambiA")
    private String lambiA;
    
    @SerializedName("LambiB")
    private String lambiB;
    
    /**
     * The key is Last6Balls while the field is last6balls; getLast6Balls returns it.
     */
    @SerializedName("Last6Balls")
    private String last6balls;
    
    /**
     * Test rates form three groups, each a name key (TestTeamA, TestTeamB, Testdraw) with two rate
     * keys ending in 1 and 2; these are the same keys LiveMatchData reads.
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
    
    @SerializedName("cover1")
    private String cover1;

    @SerializedName("cbowler1")
    private String cbowler1;

    @SerializedName("crun1")
    private String crun1;

    @SerializedName("cwicket1")
    private String cwicket1;

    @SerializedName("ceco1")
    private String ceco1;
    
    /**
     * Bowler slots repeat LiveMatchData's layout: eight numbered groups of five keys (bowlerN,
     * boverN, becoN, brunN, bwicketN), each bound to its own field.
     */
    @SerializedName("bowler1")
    private String bowler1;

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
    
    @SerializedName("batsman")
    private String batsman;
    
    @SerializedName("bowler")
    private String bowler;
    
    /**
     * StadiumName and NoResults keep capitalized field names that match their keys, and both hold
     * text as sent.
     */
    @SerializedName("StadiumName")
    private String StadiumName;
    
    /**
     * totalballs stays text like every other field, and getTotalBalls returns it without
     * converting it to a count.
     */
    @SerializedName("totalballs")
    private String totalballs;
    
    @SerializedName("NoResults")
    private String NoResults;
    
    @SerializedName("admsg")
    private String admsg;
    
    /**
     * Display flags such as showfullpageadd and showbanner are kept as the raw String and not
     * converted to booleans, so testing one means comparing its text.
     */
    @SerializedName("showfullpageadd")
    private String showfullpageadd;
    
    @SerializedName("totalmatch")
    private String totalmatch;
    
    @SerializedName("matchtype")
    private String matchtype;


    /**
     * Apart from appversion, these keys are parsed but never read through this class.
     */
    @SerializedName("appversion")
    private String appversion;

    @SerializedName("cric_banner")
    private String cric_banner;
    
    @SerializedName("cric_full_page")
    private String cric_full_page;

    @SerializedName("UpdateAdmob")
    private String UpdateAdmob;
    
    @SerializedName("showbanner")
    private String showbanner;

    public final String getTeamABanner() {
        return TeamABanner;
    }

    public final String getTeamBBanner() {
        return TeamBBanner;
    }

    /**
     * Returns the value of the lowercase teamA key despite the T1 name.
     */
    public final String getT1Name() {
        return TeamA;
    }
    
    /**
     * Returns the value of the lowercase teamB key.
     */
    public final String getT2Name() {
        return TeamB;
    }
    
    public final String getOversA() {
        return oversA;
    }
    
    public final String getOversB() {
        return oversB;
    }
    
    public final String getScore() {
        return score;
    }
    
    public final String getTitle() {
        return title;
    }
    
    public final String getWicketA() {
        return wicketA;
    }
    
    public final String getWicketB() {
        return wicketB;
    }

    public final String getLambiA() {
        return lambiA;
    }
    
    public final String getLambiB() {
        return lambiB;
    }
    
    public final String getLast6Balls() {
        return last6balls;
    }
    
    public final String getTestTeamARate1() {
        return testTeamARate1;
    }
    
    public final String getTestTeamARate2() {
        return testTeamARate2;
    }
    
    public final String getTestTeamBRate1() {
        return testTeamBRate1;
    }
    
    public final String getTestTeamBRate2() {
        return testTeamBRate2;
    }
    
    public final String getTestdrawRate1() {
        return testdrawRate1;
    }
    
    public final String getTestdrawRate2() {
        return testdrawRate2;
    }
        
    public final String getTestTeamB() {
        return testTeamB;
    }
    
    public final String getTestTeamA() {
        return testTeamA;
    }
    
    public final String getS4(){
        return s4;
    }
    
    public final String getNs4(){
        return ns4;
    }
    
    public final String getS6(){
        return s6;
    }
    
    public final String getNs6(){
        return ns6;
    }
    
    /**
     * Getters return their field unchanged, so a key missing from the reply comes back as null
     * here, as it does everywhere in this class.
     */
    public final String getPartnership(){
        return partnership;
    }
    
    public final String getLastWicket(){
        return lastwicket;
    }
    
    /**
     * Reads cover1; getCurrentBowler, getCurrentRuns, getCurrentWicket and getCurrentEconomy below
     * read cbowler1, crun1, cwicket1 and ceco1.
     */
    public final String getCurrentOver() {
        return cover1;
    }
    
    public final String getCurrentBowler() {
        return cbowler1;
    }
    
    public final String getCurrentRuns() {
        return crun1;
    }
    
    public final String getCurrentWicket() {
        return cwicket1;
    }
    
    public final String getCurrentEconomy() {
        return ceco1;
    }
    
    public final String getBatsman() {
        return batsman;
    }
    
    public final String getBowler() {
        return bowler;
    }
    
    public final String getTotalBalls() {
        return totalballs;
    }
    
    /**
     * Reads lowercase matchtype, the spelling LiveMatchData uses, whereas MatchDetails binds
     * MatchType.
     */
    public final String getMatchType() {
        return matchtype;
    }

    /**
     * Returns appversion exactly as sent; nothing here parses or compares it as a version.
     */
    public final String getAppVersion() {
        return appversion;
    }
}
