/*
 * Opens TabHomeActivity for a tapped match result. It passes the match's id, title, type and teams
 * as intent extras, along with MatchType "Result". The position indexes fragment.matchResults, so
 * it must refer to the page the fragment currently shows.
 */
package app.matches;

import android.content.Intent;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import app.listeners.RecyclerItemClickListener.ItemClickCallback;

final class ResultClickListener implements ItemClickCallback {

    private final MatchResultFragment fragment;

    public ResultClickListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(fragment.getActivity(), TabHomeActivity.class);
        // The "" + prefix turns each value into a string, so a null value arrives as "null".
        // MatchT is passed as it is.
        intent.putExtra("MatchId", "" + fragment.matchResults.get(position).getMatchId());
        intent.putExtra("MatchType", "Result");
        intent.putExtra("MatchT", fragment.matchResults.get(position).getMatchType());
        intent.putExtra("Match", "" + fragment.matchResults.get(position).getTitle());
        intent.putExtra("TeamA", "" + fragment.matchResults.get(position).getTeamA());
        intent.putExtra("TeamB", "" + fragment.matchResults.get(position).getTeamB());
        fragment.startActivity(intent);

    }

    /**
     * A long press does nothing.
     */
    @Override
    public void onLongClick() {

    }
}
