package app.score.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cricket.MatchSessionResponse.MatchSession;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

/**
 * Lists the session odds rows, reading the list passed in by reference.
 */
public final class MatchOddsAdapter extends RecyclerView.Adapter {
    public ArrayList<MatchSession> odds;

    // Provide a suitable constructor (depends on the kind of dataset)
    public MatchOddsAdapter(ArrayList<MatchSession> mOdds) {
        odds = mOdds;
    }

    // Provide a reference to the views for each data item
    // Complex data elements may need more than one View per item, and
    // you provide access to contents.

    public static final class MatchOddsViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionA;
        public TextView sessionB;
        public TextView battingTeam;
        public TextView rateA;
        public TextView rateB;
        public TextView overs;
        public TextView score;
        public TextView time;

        public MatchOddsViewHolder(View v) {
            super(v);
            sessionA = (TextView) v.findViewById(R.id.SASessionA);
            sessionB = (TextView) v.findViewById(R.id.SASessionB);
            battingTeam = (TextView) v.findViewById(R.id.SABattingteam);
            rateA = (TextView) v.findViewById(R.id.SAMrateA);
            rateB = (TextView) v.findViewById(R.id.SAMrateB);
            overs = (TextView) v.findViewById(R.id.SAoversions);
            score = (TextView) v.findViewById(R.id.SAScore);
            time = (TextView) v.findViewById(R.id.SAtime);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_match_odds, parent, false);
        return new MatchOddsViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MatchOddsViewHolder oddsHolder = (MatchOddsViewHolder) holder;
        // There is no try block here, so a null field on a session entry can crash the bind.
        final MatchSession odd = odds.get(position);
        oddsHolder.sessionA.setText(odd.getSessionA());
        oddsHolder.sessionB.setText(odd.getSessionB());
        oddsHolder.battingTeam.setText(odd.getBattingTeam());
        oddsHolder.rateA.setText(odd.getMRateA());
        oddsHolder.rateB.setText(odd.getMRateB());
        oddsHolder.overs.setText(odd.getOvers());
        oddsHolder.score.setText(odd.getScore());
        if (odd.getSubDate().contains(" ")) {
            // The time is the text from the first space up to the last colon. For "2024-03-05
            // 14:30:15" this gives " 14:30", leading space included. A value without a space shows
            // no time.
            String time = odd.getSubDate().substring(odd.getSubDate().indexOf(" "), odd.getSubDate().lastIndexOf(":"));
            oddsHolder.time.setText(time);
        } else
            oddsHolder.time.setText("");
    }

    @Override
    public final int getItemCount() {
        return odds.size();
    }
}
