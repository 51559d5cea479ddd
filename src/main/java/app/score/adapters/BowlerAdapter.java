/*
 * Shows bowler figures in a RecyclerView, one row per entry in the list passed to the constructor.
 * onCreateViewHolder inflates a row and wraps it in a BowlerViewHolder, which finds the row's text
 * views once. onBindViewHolder then copies the entry at the row's position into those views, and
 * getItemCount reports the list size. The adapter keeps the caller's list itself, so the caller
 * must notify the adapter after changing the list.
 */
package app.score.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cricket.BowlerResponse.BowlerStat;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

public final class BowlerAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list. getItemCount and onBindViewHolder both read it, so its size
     * must match the positions RecyclerView asks for.
     */
    public final ArrayList<BowlerStat> bowlers;

    // Provide a suitable constructor (depends on the kind of dataset)
    public BowlerAdapter(ArrayList<BowlerStat> bowlers) {
        this.bowlers = bowlers;
    }

    // Provide a reference to the views for each data item
    // Complex data elements may need more than one View per item, and
    // you provide access to contents.

    public static final class BowlerViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView runs;
        public TextView overs;
        public TextView wickets;
        public TextView economy;

        /**
         * Looks up each text view once per inflated row, so binding a recycled row only sets text
         * and searches no views.
         */
        public BowlerViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.adBowlerName);
            runs = (TextView) v.findViewById(R.id.adBowlerRuns);
            overs = (TextView) v.findViewById(R.id.adBowlerOver);
            wickets = (TextView) v.findViewById(R.id.adBowlerWickets);
            economy = (TextView) v.findViewById(R.id.adBowlerEco);
            ImageView image = (ImageView) v.findViewById(R.id.bolImage);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bowlers, parent, false);
        return new BowlerViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates BowlerViewHolder instances.
        BowlerViewHolder bowlerViewHolder = (BowlerViewHolder) holder;
        // A failure here, such as a position past the list end, is logged. Fields not yet set keep
        // the text from the row's previous binding.
        try {
            final BowlerStat bowler = bowlers.get(position);
            bowlerViewHolder.name.setText(bowler.playerName);
            // Prefixing an empty string turns the value into its String form, whatever its type.
            // For an int field this also avoids setText(int), which would treat the number as a
            // resource id.
            bowlerViewHolder.runs.setText("" + bowler.runs);
            bowlerViewHolder.overs.setText("" + bowler.over);
            bowlerViewHolder.wickets.setText("" + bowler.wicket);
            bowlerViewHolder.economy.setText("" + bowler.economy);

        } catch (Exception e1) {
            Log.e(String.valueOf(e1), " Exception ");
        }
    }

    @Override
    public final int getItemCount() {
        return bowlers.size();
    }
}
