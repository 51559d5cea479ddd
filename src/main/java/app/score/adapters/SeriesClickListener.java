/*
 * Records the tapped card's current adapter position as the series selection, then has the adapter
 * rebind every row so both the old and new cards change colour.
 */
package app.score.adapters;

import android.view.View;

public final class SeriesClickListener implements View.OnClickListener {
    public SeriesClickListener(SeriesAdapter adapter, SeriesAdapter.SeriesViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }

    public final SeriesAdapter.SeriesViewHolder holder;
    public final SeriesAdapter adapter;
}
