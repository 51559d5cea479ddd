package app.cricket;

import java.io.Serializable;

/**
 * Live match data.
 * Contains scoring information and match state.
 */
public final class LiveMatchData implements Serializable {
    
    // Team information
    @i7.b_2("teamA")
    private String teamA;
    
    /**
     * Uses the lowercase teamA and teamB keys, like MatchScorecard.
     */
    @i7.b_2("teamB")
    private String teamB;
    
    @i7.b_2("TeamABanner")
    private String teamABanner;
    
    @i7.b_2("TeamBBanner")
    private String teamBBanner;
    
    // Score and wickets
    @i7.b_2("score")
    private String score;
    
    @i7.b_2("wicketA")
    private String wicketA;
    
    @i7.b_2("wicketB")
    private String wicketB;
    
    @i7.b_2("oversA")
    private String oversA;
    
    @i7.b_2("oversB")
    private String oversB;
    
    @i7.b_2("rateA")
    private String rateA;
    
    /**
     * rateB is present here but absent from MatchScorecard.
     */
    @i7.b_2("rateB")
    private String rateB;
    
    // Player information
    @i7.b_2("batsman")
    private String batsman;
    
    @i7.b_2("bowler")
    private String bowler;
    
    // Match state
    @i7.b_2("LambiA")
    private String lambiA;
    
    @i7.b_2("LambiB")
    private String lambiB;
    
    @i7.b_2("Last6Balls")
    private String last6Balls;
    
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

    // Boundary statistics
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
    
    // Current over information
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
    
    // Bowler statistics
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
    
    // Other information
    @i7.b_2("summary")
    private String summary;
    
    @i7.b_2("title")
    private String title;
    
    @i7.b_2("matchtype")
    private String matchType;
    
    /**
     * A primitive int, so a missing MatchId reads as zero.
     */
    @i7.b_2("MatchId")
    private int matchId;
    
    @i7.b_2("fav")
    private String fav;
    
    @i7.b_2("sessionA")
    private String sessionA;
    
    @i7.b_2("sessionB")
    private String sessionB;
    
    @i7.b_2("sessionOver")
    private String sessionOver;
    
    @i7.b_2("totalballs")
    private String totalballs;
    
    /**
     * Lowercase keys runxa and runxb map to the camel-case fields.
     */
    @i7.b_2("runxa")
    private String runxA;
    
    @i7.b_2("runxb")
    private String runxB;

    /**
     * Returns the fav key as sent.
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
    
    public int getMatchId() {
        return matchId;
    }
    
    /**
     * Returns the cover1 key.
     */
    public String getCurrentOver() {
        return cover1;
    }
    
    /**
     * Returns the cbowler1 key.
     */
    public String getCurrentBowler() {
        return cbowler1;
    }
    
    /**
     * Returns the crun1 key.
     */
    public String getCurrentRuns() {
        return crun1;
    }
    
    /**
     * Returns the cwicket1 key.
     */
    public String getCurrentWicket() {
        return cwicket1;
    }
    
    /**
     * Returns the ceco1 key.
     */
    public String getCurrentEconomy() {
        return ceco1;
    }
    
    /**
     * A string, so any ball arithmetic needs parsing first and must handle null.
     */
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
    
    public String getLast6Balls() {
        return last6Balls;
    }
    
    public String getRateA() {
        return rateA;
    }
    
    public String getRateB() {
        return rateB;
    }
    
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
