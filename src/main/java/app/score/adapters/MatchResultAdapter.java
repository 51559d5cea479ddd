/*
 * Lists finished matches in a RecyclerView, one row per item in the caller's list.
 * onCreateViewHolder inflates a row into a MatchResultViewHolder, which holds its text and image
 * views. onBindViewHolder fills them from the item at the row's position: text fields directly,
 * team logos through Glide, and each team's runs text split into a score and overs. Each item
 * supplies its own image base address, which is joined to the logo name.
 */
package app.score.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.cricket.MatchListResponse.MatchListItem;
import com.bumptech.glide.request.RequestOptions;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

public final class MatchResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This is the caller's own list. getItemCount and binding read it directly, so the caller must
     * notify the adapter after changing it.
     */
    public ArrayList<MatchListItem> results;

    // Provide a suitable constructor (depends on the kind of dataset)
    public MatchResultAdapter(FragmentActivity activity, ArrayList<MatchListItem> matchResults) {
        results = matchResults;
        this.context = activity;
    }

    // Provide a reference to the views for each data item
    // Complex data elements may need more than one View per item, and
    // you provide access to contents.

    public static final class MatchResultViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView result;
        public TextView venue;
        public TextView matchTime;
        public TextView leftTeam;
        public TextView rightTeam;
        public ImageView leftTeamImg;
        public ImageView rightTeamImg;
        public TextView scoreA;
        public TextView scoreB;
        public TextView oversA;
        public TextView oversB;

        /**
         * All twelve views are found once per inflated row, so rebinding a recycled row only sets
         * content.
         */
        public MatchResultViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.ratxtTitle);
            result = (TextView) v.findViewById(R.id.ratxtResult);
            venue = (TextView) v.findViewById(R.id.ratxtVenue);
            matchTime = (TextView) v.findViewById(R.id.ratxtMatchTime);
            leftTeam = (TextView) v.findViewById(R.id.ratxtLeftSideTeam);
            rightTeam = (TextView) v.findViewById(R.id.ratxtRightSideTeam);
            leftTeamImg = (ImageView) v.findViewById(R.id.raleftSideTeamImg);
            rightTeamImg = (ImageView) v.findViewById(R.id.rarightSideTeamImg);
            scoreA = (TextView) v.findViewById(R.id.adRScorea);
            scoreB = (TextView) v.findViewById(R.id.adRScoreb);
            oversA = (TextView) v.findViewById(R.id.adROvers);
            oversB = (TextView) v.findViewById(R.id.adROversb);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_matches_result, parent, false);
        return new MatchResultViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MatchResultViewHolder resultHolder = (MatchResultViewHolder) holder;
        // No exception is caught here, so a failure while binding propagates to RecyclerView.
        final MatchListItem matchListItem = results.get(position);
        resultHolder.title.setText(matchListItem.getTitle());
        resultHolder.venue.setText(matchListItem.getVenue());
        resultHolder.matchTime.setText(matchListItem.getMatchTime());
        resultHolder.leftTeam.setText(matchListItem.getTeamA());
        resultHolder.rightTeam.setText(matchListItem.getTeamB());
        resultHolder.result.setText(matchListItem.getResult());
        // An item with no image name clears the view, so a recycled row drops the previous logo.
        // Otherwise the logo loads from the item's base address plus the name, with the launcher
        // icon as placeholder and error image.
        if (matchListItem.getTeamAImage() != null) {
            // Glide Call
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .centerCrop()
                    .error(R.mipmap.ic_launcher);
            Glide.with(this.context)
                    .load(matchListItem.getImageUrl() + matchListItem.getTeamAImage())
                    .apply(options)
                    .into(resultHolder.leftTeamImg);
        } else
            Glide.with(this.context).clear(resultHolder.leftTeamImg);
        if (matchListItem.getTeamBImage() != null) {
            // Glide Call
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .centerCrop()
                    .error(R.mipmap.ic_launcher);
            Glide.with(this.context)
                    .load(matchListItem.getImageUrl() + matchListItem.getTeamBImage())
                    .apply(options)
                    .into(resultHolder.rightTeamImg);
        } else
            Glide.with(this.context).clear(resultHolder.rightTeamImg);
        // Scores are set only when both teams have runs text. Otherwise the score and overs views
        // keep what a previous binding of this recycled row showed.
        if (matchListItem.getTeamARuns() != null && matchListItem.getTeamBRuns() != null) {
            String[] prsRunsA;
            String[] prsRunsB;
            // A value with "(" is split there. The part before it is the score, and the part after
            // it is shown inside added brackets, so "120/3(18.2" gives "120/3" and "(18.2)". Only
            // the first two parts are used.
            if (matchListItem.getTeamARuns().contains("(")) {
                prsRunsA = matchListItem.getTeamARuns().split("\\(");
                resultHolder.scoreA.setText(prsRunsA[0]);
                resultHolder.oversA.setText("(" + prsRunsA[1] + ")");
            } else {
                resultHolder.scoreA.setText("" + matchListItem.getTeamARuns());
                // Without "(", the whole value is the score and the overs are cleared, so old
                // overs do not linger on a recycled row.
                resultHolder.oversA.setText("");
            }

            // Team B follows the same rule as team A.
            if (matchListItem.getTeamBRuns().contains("(")) {
                prsRunsB = matchListItem.getTeamBRuns().split("\\(");
                resultHolder.scoreB.setText("" + prsRunsB[0]);
                resultHolder.oversB.setText("(" + prsRunsB[1] + ")");
            } else {
                resultHolder.scoreB.setText("" + matchListItem.getTeamBRuns());
                resultHolder.oversB.setText("");
            }
        }
    }

    @Override
    public final int getItemCount() {
        return results.size();
    }
}
