/*
 * Shows fall-of-wicket entries in a RecyclerView, one row per entry in the caller's list, with
 * player name, runs and over. onCreateViewHolder inflates the row into a FallOfWicketsViewHolder,
 * which finds its three text views once. onBindViewHolder copies the entry at the row's position
 * into them. The list is kept as given, so the caller must notify the adapter after changing it.
 */
package app.score.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cricket.WicketFallResponse.WicketFall;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

public final class FallOfWicketsAdapter extends RecyclerView.Adapter {
    public final ArrayList<WicketFall> fallOfWickets;

    // Provide a suitable constructor (depends on the kind of dataset)
    public FallOfWicketsAdapter(ArrayList<WicketFall> wickets) {
        this.fallOfWickets = wickets;
    }

    // Provide a reference to the views for each data item
    // Complex data elements may need more than one View per item, and
    // you provide access to contents.

    public static final class FallOfWicketsViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView score;
        public TextView ball;

        /**
         * The views are found once per inflated row, so rebinding a recycled row only sets text.
         */
        public FallOfWicketsViewHolder(View v) {
            super(v);
            playerName = (TextView) v.findViewById(R.id.adFallWName);
            score = (TextView) v.findViewById(R.id.adFallScore);
            ball = (TextView) v.findViewById(R.id.adFallBall);
            ImageView image = (ImageView) v.findViewById(R.id.fallImage);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapetr_fallofwickets, parent, false);
        return new FallOfWicketsViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FallOfWicketsViewHolder fowHolder = (FallOfWicketsViewHolder) holder;
        // A failure while binding is logged, and any view not yet set keeps the text of the row's
        // previous entry.
        try {
            final WicketFall wicketFall = fallOfWickets.get(position);
            fowHolder.playerName.setText(wicketFall.playerName);
            // The runs field fills the score view and the over field fills the ball view. The
            // empty-string prefix turns each value into text.
            fowHolder.score.setText("" + wicketFall.runs);
            fowHolder.ball.setText("" + wicketFall.over);
        } catch (Exception e1) {
            Log.e(String.valueOf(e1), " Exception ");
        }
    }

    @Override
    public final int getItemCount() {
        return fallOfWickets.size();
    }
}
