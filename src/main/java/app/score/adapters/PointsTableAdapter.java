/*
 * Shows a league table, one row per team, with points, wins, losses, no results, matches played
 * and net run rate. Each value from a PointsTableEntry is turned into text by string concatenation
 * and set on the matching view. Nothing is computed or sorted here, so rows appear in list order.
 */
package app.score.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cricket.PointsTableResponse.PointsTableEntry;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

public final class PointsTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and non-final, so the owner may replace the list; the adapter must then be notified
     * before the next layout.
     */
    public ArrayList<PointsTableEntry> items;

    /**
     * Static holder that caches the seven text views once per inflated row.
     */
    public static final class PointsTableViewHolder extends RecyclerView.ViewHolder {
        public TextView teamName;
        public TextView points;
        public TextView wins;
        public TextView losses;
        public TextView noResults;
        public TextView played;
        public TextView netRunRate;

        public PointsTableViewHolder(View view) {
            super(view);
            teamName = view.findViewById(R.id.PTteamName);
            points = view.findViewById(R.id.PTteamPoints);
            wins = view.findViewById(R.id.PTteamWins);
            losses = view.findViewById(R.id.PTteamLoss);
            noResults = view.findViewById(R.id.PTteamNrs);
            played = view.findViewById(R.id.PTteamPlay);
            netRunRate = view.findViewById(R.id.PTteamNRR);
        }
    }

    public PointsTableAdapter(ArrayList<PointsTableEntry> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        PointsTableViewHolder viewHolder = (PointsTableViewHolder) holder;
        try {
            PointsTableEntry pointsTableItem = items.get(position);
            // Concatenating with "" lets numbers and text of any type go straight into setText.
            viewHolder.teamName.setText(pointsTableItem.getTeamName() + "");
            viewHolder.points.setText("" + pointsTableItem.getPts());
            viewHolder.wins.setText("" + pointsTableItem.getWon());
            viewHolder.losses.setText("" + pointsTableItem.getLost());
            viewHolder.noResults.setText("" + pointsTableItem.getNoResult());
            viewHolder.played.setText("" + pointsTableItem.getMatches());
            viewHolder.netRunRate.setText("" + pointsTableItem.getNetRunRate());
        } catch (Exception e) {
            // An exception while binding is logged under its own tag, and the row keeps whatever
            // text it had from an earlier bind.
            Log.e(" Exception PointsTable", "" + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_points_table,
                parent, false);
        return new PointsTableViewHolder(v);
    }
}
