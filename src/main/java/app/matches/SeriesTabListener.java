/*
 * Switches SeriesHomeFragment to the tapped series tab. It updates the shown name and start date,
 * points the points-table click at that position and requests that series' matches. Offline it
 * shows a toast and leaves the current selection unchanged.
 */
package app.matches;

import android.util.Log;

import com.belnebex.anna.cricketline.R;

import app.listeners.RecyclerItemClickListener;

public final class SeriesTabListener implements RecyclerItemClickListener.ItemClickCallback {
    public final SeriesHomeFragment parent;

    public SeriesTabListener(SeriesHomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int position) {
        try {
            if (parent.isNetworkAvailable()) {
                // Rebinds every tab row before the selection texts change.
                parent.seriesAdapter.notifyDataSetChanged();
                String seriesName = "" + parent.seriesList.get(position).getSeriesName();
                String startDate = "" + parent.seriesList.get(position).getStartDate();
                parent.seriesNameText.setText(seriesName);
                parent.seriesTimeText.setText(startDate);
                parent.pointsTableLayout.setOnClickListener(new SeriesClickListener(parent, position));
                // The position comes from RecyclerItemClickListener and indexes seriesList as it
                // is now. An exception is only logged.
                SeriesHomeFragment.loadSeriesMatches(parent, "" + parent.seriesList.get(position).getSeriesId());
            } else {
                parent.showLongToast(parent.getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    @Override
    public void onNoSelection() {
        // no-op
    }
}
