/*
 * Shows ranking rows with a rank, a name and points, each read from a Ranking by position and
 * written as text. Every card is given the same white background on each bind.
 */
package app.score.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.Ranking;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity context, used here only to look up the card colour resource.
     */
    public final Context context;

    public ArrayList<Ranking> items;

    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView rank;
        public TextView playerName;
        public TextView points;

        public RankingViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.RAmailY);
            rank = view.findViewById(R.id.RAtxtRank);
            playerName = view.findViewById(R.id.RAtxtPlayerName);
            points = view.findViewById(R.id.RAtxtPoints);
        }
    }

    public RankingAdapter(FragmentActivity rankingActivity,
            ArrayList<Ranking> items) {
        this.items = items;
        context = rankingActivity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingViewHolder viewHolder = (RankingViewHolder) holder;
        // Binding here has no try/catch, unlike the other adapters in this package, so an
        // exception while reading a Ranking reaches RecyclerView.
        final Ranking rankingItem = items.get(position);
        viewHolder.rank.setText("" + rankingItem.getRank() + "");
        viewHolder.playerName.setText("" + rankingItem.getName() + "");
        viewHolder.points.setText(rankingItem.getPoints() + "");
        int color = position % 2;
        // Setting the colour on every bind keeps a recycled card white, whatever it showed before.
        viewHolder.cardView.setBackgroundColor(context.getResources()
                .getColor(R.color.colorWhite));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_adapter,
                parent, false);
        return new RankingViewHolder(v);
    }

}
