package app.cricket;

/**
 * Most fields are parsed from JSON but only a subset has getters; adding a getter is enough to
 * expose the others.
 */
public final class MatchScorecard {
    @i7.b_2("TeamABanner")
    private String TeamABanner;

    /**
     * The JSON key is lowercase teamA while the field is capitalised; the annotation, not the
     * field name, decides the mapping.
     */
    @i7.b_2("teamA")
    private String TeamA;

    @i7.b_2("TeamAWonCount")
    private String TeamAWonCount;

    @i7.b_2("TeamAWonStat")
    private String TeamAWonStat;

    @i7.b_2("TeamBBanner")
    private String TeamBBanner;

    @i7.b_2("teamB")
    private String TeamB;

    @i7.b_2("TeamBWonCount")
    private String TeamBWonCount;

    @i7.b_2("TeamBWonStat")
    private String TeamBWonStat;

    @i7.b_2("oversA")
    private String oversA;

    @i7.b_2("oversB")
    private String oversB;

    @i7.b_2("rateA")
    private String rateA;

    @i7.b_2("score")
    private String score;

    @i7.b_2("sessionA")
    private String sessionA;

    @i7.b_2("sessionB")
    private String sessionB;

    @i7.b_2("sessionOver")
    private String sessionOver;

    @i7.b_2("title")
    private String title;

    @i7.b_2("wicketA")
    private String wicketA;

    @i7.b_2("wicketB")
    private String wicketB;
    
    /**
     * These keys are matched case-sensitively, so LambiA and lambiA would be different keys.
     */
    @i7.b_2("LambiA")
    private String lambiA;
    
    @i7.b_2("LambiB")
    private String lambiB;
    
    @i7.b_2("Last6Balls")
    private String last6balls;
    
    @i7.b_2("TestTeamARate1")
    private String testTeamARate1;
    
    @i7.b_2("TestTeamARate2")
    private String testTeamARate2;
    
    @i7.b_2("TestTeamBRate1")
    private String testTeamBRate1;
    
    @i7.b_2("TestTeamBRate2")
    private String testTeamBRate2;
    
    @i7.b_2("TestdrawRate1")
    private String testdrawRate1;
    
    @i7.b_2("TestdrawRate2")
    private String testdrawRate2;
    
    @i7.b_2("TestTeamB")
    private String testTeamB;
    
    @i7.b_2("TestTeamA")
    private String testTeamA;
    
    @i7.b_2("Testdraw")
    private String testdraw;

    /**
     * Each sN and nsN pair is exposed by separate getters, getS4 and getNs4, so keep the two
     * paired when renaming.
     */
    @i7.b_2("s4")
    private String s4;

    @i7.b_2("ns4")
    private String ns4;
    
    @i7.b_2("s6")
    private String s6;

    @i7.b_2("ns6")
    private String ns6;
    
    @i7.b_2("partnership")
    private String partnership;
    
    @i7.b_2("lastwicket")
    private String lastwicket;
    
    /**
     * The fields with a c prefix and suffix 1 are the ones returned by the getCurrent getters
     * below.
     */
    @i7.b_2("cover1")
    private String cover1;

    @i7.b_2("cbowler1")
    private String cbowler1;

    @i7.b_2("crun1")
    private String crun1;

    @i7.b_2("cwicket1")
    private String cwicket1;

    @i7.b_2("ceco1")
    private String ceco1;
    
    /**
     * Eight numbered bowler slots, each with five keys; none of them has a getter here.
     */
    @i7.b_2("bowler1")
    private String bowler1;

    @i7.b_2("bover1")
    private String bover1;

    @i7.b_2("beco1")
    private String beco1;

    @i7.b_2("brun1")
    private String brun1;

    @i7.b_2("bwicket1")
    private String bwicket1;
    
    @i7.b_2("bowler2")
    private String bowler2;

    @i7.b_2("bover2")
    private String bover2;

    @i7.b_2("beco2")
    private String beco2;

    @i7.b_2("brun2")
    private String brun2;

    @i7.b_2("bwicket2")
    private String bwicket2;
    
    @i7.b_2("bowler3")
    private String bowler3;

    @i7.b_2("bover3")
    private String bover3;

    @i7.b_2("beco3")
    private String beco3;

    @i7.b_2("brun3")
    private String brun3;

    @i7.b_2("bwicket3")
    private String bwicket3;
    
    @i7.b_2("bowler4")
    private String bowler4;

    @i7.b_2("bover4")
    private String bover4;

    @i7.b_2("beco4")
    private String beco4;

    @i7.b_2("brun4")
    private String brun4;

    @i7.b_2("bwicket4")
    private String bwicket4;
    
    @i7.b_2("bowler5")
    private String bowler5;

    @i7.b_2("bover5")
    private String bover5;

    @i7.b_2("beco5")
    private String beco5;

    @i7.b_2("brun5")
    private String brun5;

    @i7.b_2("bwicket5")
    private String bwicket5;
    
    @i7.b_2("bowler6")
    private String bowler6;

    @i7.b_2("bover6")
    private String bover6;

    @i7.b_2("beco6")
    private String beco6;

    @i7.b_2("brun6")
    private String brun6;

    @i7.b_2("bwicket6")
    private String bwicket6;
    
    @i7.b_2("bowler7")
    private String bowler7;

    @i7.b_2("bover7")
    private String bover7;

    @i7.b_2("beco7")
    private String beco7;

    @i7.b_2("brun7")
    private String brun7;

    @i7.b_2("bwicket7")
    private String bwicket7;
    
    @i7.b_2("bowler8")
    private String bowler8;

    @i7.b_2("bover8")
    private String bover8;

    @i7.b_2("beco8")
    private String beco8;

    @i7.b_2("brun8")
    private String brun8;

    @i7.b_2("bwicket8")
    private String bwicket8;
    
    @i7.b_2("batsman")
    private String batsman;
    
    @i7.b_2("bowler")
    private String bowler;
    
    @i7.b_2("StadiumName")
    private String StadiumName;
    
    @i7.b_2("totalballs")
    private String totalballs;
    
    @i7.b_2("NoResults")
    private String NoResults;
    
    @i7.b_2("admsg")
    private String admsg;
    
    @i7.b_2("showfullpageadd")
    private String showfullpageadd;
    
    @i7.b_2("totalmatch")
    private String totalmatch;
    
    @i7.b_2("matchtype")
    private String matchtype;


    /**
     * These keys are parsed but never read through this class.
     */
    @i7.b_2("appversion")
    private String appversion;

    @i7.b_2("cric_banner")
    private String cric_banner;
    
    @i7.b_2("cric_full_page")
    private String cric_full_page;

    @i7.b_2("UpdateAdmob")
    private String UpdateAdmob;
    
    @i7.b_2("showbanner")
    private String showbanner;

    public final String getTeamABanner() {
        return TeamABanner;
    }

    public final String getTeamBBanner() {
        return TeamBBanner;
    }

    /**
     * Returns the teamA value despite the T1 name; getT2Name likewise returns teamB.
     */
    public final String getT1Name() {
        return TeamA;
    }
    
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
    
    public final String getPartnership(){
        return partnership;
    }
    
    public final String getLastWicket(){
        return lastwicket;
    }
    
    /**
     * Returns the cover1 key.
     */
    public final String getCurrentOver() {
        return cover1;
    }
    
    /**
     * Returns the cbowler1 key.
     */
    public final String getCurrentBowler() {
        return cbowler1;
    }
    
    /**
     * Returns the crun1 key.
     */
    public final String getCurrentRuns() {
        return crun1;
    }
    
    /**
     * Returns the cwicket1 key.
     */
    public final String getCurrentWicket() {
        return cwicket1;
    }
    
    /**
     * Returns the ceco1 key.
     */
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
    
    public final String getMatchType() {
        return matchtype;
    }
}
