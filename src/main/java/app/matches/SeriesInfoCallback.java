/*
 * Handles the match statistics request for MatchInfoFragment2. On success it uses only the first
 * returned stat: it sets the match name from it, stores it as the only entry of a fresh
 * owner.matchStats and calls showMatchInfo. The progress indicator is dismissed on every path.
 */
package app.matches;

import com.belnebex.anna.cricketline.R;

import app.cricket.MatchStatResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesInfoCallback implements Callback<MatchStatResponse> {
    public final MatchInfoFragment2 owner;

    public SeriesInfoCallback(MatchInfoFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<MatchStatResponse> call, Response<MatchStatResponse> response) {
        try {
            // A null body throws here, and the catch only dismisses progress.
            if (response.body().getSuccess()) {
                // Reset even when the stats list turns out empty; in that case showMatchInfo is
                // skipped and matchStats stays empty.
                owner.matchStats = new ArrayList<>();
                if (response.body().getMatchStats().size() > 0) {
                    owner.matchNameText.setText(response.body().getMatchStats().get(0).getMatchName());
                    owner.matchStats.add(response.body().getMatchStats().get(0));
                    MatchInfoFragment2.showMatchInfo(owner);
                }
            }
            owner.dismissProgress();
        } catch (Exception e) {
            owner.dismissProgress();
        }
    }

    @Override
    public void onFailure(Call<MatchStatResponse> call, Throwable t) {
        owner.dismissProgress();
        // Failure shows the no-internet message whatever the cause.
        owner.showToast(owner.rootView.getContext(), owner.getString(R.string.no_internet));
    }
}
