/*
 * Handles a tap on a row of SeriesListFragment2's series list by replacing the activity's main
 * container with a SeriesListFragment for that series. The series id and name travel as the
 * SeriesId and SeriesTitle string arguments. The transaction is added to the back stack, so Back
 * returns to the list. Offline it only shows a toast, and onNoSelection does nothing.
 */
package app.matches;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belnebex.anna.cricketline.R;

import app.listeners.RecyclerItemClickListener;

public final class SeriesItemClickListener implements RecyclerItemClickListener.ItemClickCallback {
    public final SeriesListFragment2 parent;

    public SeriesItemClickListener(SeriesListFragment2 parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int position) {
        try {
            if (parent.isNetworkAvailable()) {
                Fragment seriesDetailFragment = new SeriesListFragment();

                Bundle data = new Bundle();
                // The position indexes parent.seriesList as it is at tap time. A null list or an
                // out-of-range position throws, and the exception is only logged.
                data.putString("SeriesId", "" + parent.seriesList.get(position).getSeriesId());
                data.putString("SeriesTitle", "" + parent.seriesList.get(position).getSeriesName());

                seriesDetailFragment.setArguments(data);

                // getActivity() is dereferenced without a check, so the parent must still be
                // attached.
                FragmentManager fm = parent.getActivity().getSupportFragmentManager();

                FragmentTransaction ft = fm.beginTransaction();
                ft.addToBackStack(null);
                ft.replace(R.id.main_container, seriesDetailFragment, "SeriesDetail");
                ft.commit();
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
