package app.matches;

import java.util.ArrayList;

import app.cricket.BowlerResponse;

/**
 * Bowling step of the scorecard chain: splits stats by side, then requests the wicket falls.
 */
public final class ScorecardTeamsCallback implements l9.d_2<BowlerResponse> {
    public final UpcomingMatchesFragment fragment;

    @Override
    public final void b(l9.b_2<BowlerResponse> call, Throwable th) {
    }

    @Override
    public final void a(l9.b_2<BowlerResponse> call, l9.b0_2<BowlerResponse> response) {
        fragment.teamAStats = new ArrayList<>();
        fragment.teamBStats = new ArrayList<>();
        // Expects a non-null body. Any side other than "Team A", ignoring case, goes to team B.
        if (response.b.getData().size() > 0) {
            for (int i = 0; i < response.b.getData().size(); i++) {
                if (((BowlerResponse.BowlerStat) response.b.getData().get(i)).teamSide.equalsIgnoreCase("Team A")) {
                    fragment.teamAStats.add((BowlerResponse.BowlerStat) response.b.getData().get(i));
                } else {
                    fragment.teamBStats.add((BowlerResponse.BowlerStat) response.b.getData().get(i));
                }
            }
        }
        try {
            // Third step of the chain; its exceptions are logged.
            fragment.createApi(fragment.getBaseUrl()).getWicketFalls(fragment.params).C(new ScorecardSummaryCallback(fragment));
        } catch (Exception e) {
            androidx.appcompat.widget.t_2.d(e, new StringBuilder(""), " Exception ");
        }
    }

    public ScorecardTeamsCallback(UpcomingMatchesFragment fragment) {
        this.fragment = fragment;
    }
}
