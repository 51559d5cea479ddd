/*
 * Opens SeriesPointsTableActivity for the series at a fixed position in
 * SeriesHomeFragment.seriesList, passing its id and name as the SeriesId and SeriesTitle string
 * extras.
 */
package app.matches;

import android.content.Intent;
import android.view.View;

import com.belnebex.anna.cricketline.activities.SeriesPointsTableActivity;

public final class SeriesClickListener implements View.OnClickListener {
    public final SeriesHomeFragment owner;
    public final int position;

    public SeriesClickListener(SeriesHomeFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent tabIntent = new Intent(owner.getActivity(), SeriesPointsTableActivity.class);
        // The position is fixed at construction, but the list is read at click time, so a
        // seriesList replaced since then is indexed afresh.
        tabIntent.putExtra("SeriesId", "" + owner.seriesList.get(position).getSeriesId());
        tabIntent.putExtra("SeriesTitle", "" + owner.seriesList.get(position).getSeriesName());
        owner.startActivity(tabIntent);
    }
}
