/*
 * Shows one batting line per batsman: the name with a captain mark, how they were out, runs,
 * balls, fours, sixes and a computed strike rate. Binding reads the BatsmanItem at the position
 * and writes each field as text. Any exception is logged and can leave the row partly filled.
 */
package app.score.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.anna.cricketline.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import batting.BattingResponse.BatsmanItem;

public final class PlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final list given by the caller; its size is the row count.
     */
    public final ArrayList<BatsmanItem> items;

    public static final class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName;
        public TextView score;
        public TextView balls;
        public TextView fours;
        public TextView sixes;
        public TextView strikeRate;
        public TextView outBy;

        public PlayerViewHolder(View view) {
            super(view);
            playerName = view.findViewById(R.id.PAtxtPlayerName);
            score = view.findViewById(R.id.PAtxtPlayerScore);
            balls = view.findViewById(R.id.PAtxtPlayerBalls);
            fours = view.findViewById(R.id.PAtxtPlayerFours);
            sixes = view.findViewById(R.id.PAtxtPlayerSix);
            strikeRate = view.findViewById(R.id.PAtxtPlayerSR);
            outBy = view.findViewById(R.id.PAoutBy);
            ImageView playerImage = view.findViewById(R.id.PAimg_player);
        }
    }

    public PlayersAdapter(ArrayList<BatsmanItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        try {
            BatsmanItem player = items.get(position);
            // A captain flag of exactly 1 appends "*" to the name; any other value shows the name
            // alone.
            if (player.getCaptainFlag() == 1) {
                viewHolder.playerName.setText(player.getName() + "*");
            } else {
                viewHolder.playerName.setText(player.getName());
            }
            // The dismissal line is hidden when null or only whitespace, so a blank value takes no
            // space in the row.
            if (player.getOutBy() != null && player.getOutBy().trim().length() > 0) {
                viewHolder.outBy.setText("" + player.getOutBy());
                viewHolder.outBy.setVisibility(View.VISIBLE);
            } else {
                viewHolder.outBy.setVisibility(View.GONE);
            }
            viewHolder.score.setText("" + player.getScore());
            viewHolder.balls.setText("" + player.getBalls());
            viewHolder.fours.setText("" + player.getFours());
            viewHolder.sixes.setText("" + player.getSixes());
            // No runs gives "0.00" directly, with two decimals, while computed rates use the
            // one-decimal pattern below.
            if (player.getScore() == 0) {
                viewHolder.strikeRate.setText("0.00");
            } else {
                // strike rate: runs per hundred balls
                DecimalFormat f = new DecimalFormat("#.#");
                // Runs and balls become doubles before dividing. So 45 runs off 30 balls gives
                // 1.5, times 100 is 150, shown as "150"; 7 off 3 gives 233.33..., shown as "233.3"
                // because "#.#" keeps at most one decimal and drops a trailing zero.
                double sr = Integer.valueOf(player.getScore());
                double dBalls = Integer.valueOf(player.getBalls());
                sr = sr / dBalls;
                sr = sr * 100;
                try {
                    viewHolder.strikeRate.setText("" + f.format(sr) + "");
                } catch (Exception e) {
                    Log.e(" Exception ", "" + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_players,
                parent, false);
        return new PlayerViewHolder(v);
    }

}
