/*
 * Opens the match detail screen when a match card is tapped, but only for matches that already
 * have a non-empty result. It looks up the match at tap time through the holder's current adapter
 * position, so the click follows the row the holder shows now.
 */
package app.score.adapters;

import android.content.Intent;
import android.view.View;

import cricket.Match;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

public final class MatchClickListener implements View.OnClickListener {
    public MatchClickListener(MatchesAdapter adapter, MatchesAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    public final MatchesAdapter.MatchViewHolder holder;
    public final MatchesAdapter adapter;

    @Override
    public void onClick(View v) {
        Match match = (Match) adapter.matches.get(holder.getAdapterPosition());
        if (match.getResult() != null && match.getResult().length() > 0) {
            // The extras carry the match id and match number as strings, the fixed type "Result"
            // and the match's own type.
            Intent intent = new Intent(adapter.context, TabHomeActivity.class);
            intent.putExtra("MatchId",
                    "" + ((Match) adapter.matches.get(holder.getAdapterPosition())).getMatchId());
            intent.putExtra("MatchType", "Result");
            intent.putExtra("MatchT",
                    ((Match) adapter.matches.get(holder.getAdapterPosition())).getMatchType());
            intent.putExtra("Match", "" + ((Match)
                    adapter.matches.get(holder.getAdapterPosition())).getMatchNumber());
            adapter.context.startActivity(intent);
        }
    }
}
