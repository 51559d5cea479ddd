package api;

import app.api.BallSummary;
import app.cricket.BowlerResponse;
import app.cricket.MatchDetails;
import app.cricket.MatchListResponse;
import app.cricket.MatchSessionResponse;
import app.cricket.MatchStatResponse;
import app.cricket.NewsResponse;
import app.cricket.PointsTableResponse;
import app.cricket.Ranking;
import app.cricket.Series;
import app.cricket.WicketFallResponse;
import batting.BattingResponse;
import cricket.Match;
import models.BatsmanResponse;
import models.LiveMatchItem;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** REST calls of the app; paths are relative to R.string.baseURL (getNews to R.string.newsURL). */
public interface ApiService {

    /** Ball by ball summary of a match (MatchId). */
    @GET("api/summary")
    Call<ArrayList<BallSummary>> query(@QueryMap Map<String, String> params);

    /** Match details (MatchId). */
    @GET("api/matchinfo")
    Call<ArrayList<MatchDetails>> getMatchInfo(@QueryMap Map<String, String> params);

    /** Squads of both teams (MatchId). */
    @GET("api/squads")
    Call<BatsmanResponse> getBatsmen(@QueryMap Map<String, String> params);

    /** Session odds (MatchId). */
    @GET("api/odds")
    Call<MatchSessionResponse> getMatchOdds(@QueryMap Map<String, String> params);

    /** Batting scorecard of a Test match (MatchId). */
    @GET("api/scorecard")
    Call<BattingResponse> getScoreCard(@QueryMap Map<String, String> params);

    /** Batting scorecard (MatchId). */
    @GET("api/batting")
    Call<BattingResponse> getBattingScorecard(@QueryMap Map<String, String> params);

    /** Bowling figures (MatchId). */
    @GET("api/bowlers")
    Call<BowlerResponse> getBowlerStats(@QueryMap Map<String, String> params);

    /** Fall of wickets (MatchId). */
    @GET("api/wickets")
    Call<WicketFallResponse> getWicketFalls(@QueryMap Map<String, String> params);

    /** Current matches with their scorecard and runs JSON. */
    @GET("api/matches")
    Call<ArrayList<LiveMatchItem>> getMatches();

    /** All series. */
    @GET("api/series")
    Call<ArrayList<Series>> getSeriesList();

    /** Matches of a series (seriesid). */
    @GET("api/seriesmatches")
    Call<ArrayList<Match>> getSeriesMatches(@QueryMap Map<String, String> params);

    /** Latest news. */
    @GET("latest")
    Call<NewsResponse> getNews();

    /** Points table of a series (seriesid). */
    @GET("api/pointstable")
    Call<PointsTableResponse> getPointsTable(@QueryMap Map<String, Object> params);

    /** Upcoming matches. */
    @GET("api/upcoming")
    Call<MatchListResponse> getUpcomingMatches();

    /** Rankings (catname, subcatname). */
    @GET("api/rankings")
    Call<ArrayList<Ranking>> getRankings(@QueryMap Map<String, String> params);

    /** Finished matches, a page at a time (start, end). */
    @GET("api/results")
    Call<MatchListResponse> getMatchResults(@QueryMap Map<String, String> params);

    /** Statistics of a match (MatchId). */
    @GET("api/stats")
    Call<MatchStatResponse> getMatchStats(@QueryMap Map<String, String> params);
}
