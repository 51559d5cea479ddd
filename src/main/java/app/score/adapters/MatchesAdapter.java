/*
 * Shows a list of matches as cards, each with the two teams, venue, date and time, team images
 * and, when present, the result. The list holds plain objects that binding casts to Match. Any
 * exception during binding is logged, so one bad row leaves its views as they were. Every card
 * gets a MatchClickListener that reads back this adapter's list and context to open the match
 * details, using the same non-empty result test that decides whether the result line is shown.
 */
package app.score.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cricket.Match;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public final class MatchesAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Prefix joined directly to each team image name to form the URL Glide loads. No separator is
     * added, so a prefix "img/" with a name "a.png" loads "img/a.png".
     */
    public final String imageBaseUrl;
    public final Context context;
    /**
     * Public and non-final so the owner can swap or edit it. MatchClickListener reads it too, so
     * the adapter must be notified of changes for positions to stay in step.
     */
    public ArrayList<Object> matches;

    /**
     * Inner holder that caches the card's views once, so binding never searches the layout again.
     */
    public final class MatchViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView venue;
        public TextView result;
        public TextView matchTime;
        public TextView leftTeam;
        public TextView rightTeam;
        public TextView matchDate;

        public ImageView leftTeamImage;
        public ImageView rightTeamImage;
        public CardView cardView;

        public MatchViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.SMcard_view);
            title = view.findViewById(R.id.SMtxtTitle);
            venue = view.findViewById(R.id.SMtxtVenue);
            result = view.findViewById(R.id.SMtxtResult);
            matchTime = view.findViewById(R.id.SMtxtMatchTime);
            matchDate = view.findViewById(R.id.SMtxtMatchDate);
            leftTeam = view.findViewById(R.id.SMtxtLeftSideTeam);
            rightTeam = view.findViewById(R.id.SMtxtRightSideTeam);

            leftTeamImage = view.findViewById(R.id.SMleftSideTeamImg);
            rightTeamImage = view.findViewById(R.id.SMrightSideTeamImg);

        }
    }

    public MatchesAdapter(FragmentActivity activity, ArrayList<Object> matches,
                          String imageBaseUrl) {
        this.matches = matches;
        context = activity;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A list entry that is not a Match makes this cast throw, and the catch at the end
            // logs it instead of crashing.
            MatchViewHolder viewHolder = (MatchViewHolder) holder;
            Match match = (Match) matches.get(position);
            // Title is left team, " Vs ", right team, a space and the match number, so teams A and
            // B in match 2 give "A Vs B 2".
            viewHolder.title.setText(match.getLeftTeam() + " Vs "
                    + match.getRightTeam() + " " + match.getMatchNumber());
            viewHolder.venue.setText(match.getVenue());
            viewHolder.leftTeam.setText(match.getLeftTeam());
            viewHolder.rightTeam.setText(match.getRightTeam());
            // " at " splits the date from the time, for example "12 Mar at 14:00" gives "12 Mar"
            // and "14:00"; an "at" inside a word, such as in "Saturday", does not split.
            if (match.getDateTime().contains(" at ")) {
                // With more than one " at " the text splits into more parts, and only the first
                // two are shown.
                String[] dateArr = match.getDateTime().split(" at ");
                viewHolder.matchDate.setText("" + dateArr[0]);
                viewHolder.matchTime.setText("" + dateArr[1]);
                viewHolder.matchDate.setVisibility(View.VISIBLE);
            } else {
                // Without a date part only the time view shows the text.
                viewHolder.matchDate.setVisibility(View.GONE);
                viewHolder.matchTime.setText("" + match.getDateTime());
            }
            // Each team image is loaded only when its name is non-null. Otherwise the recycled
            // view's old load is cleared, so it does not keep another match's picture.
            if (match.getLeftTeamImage() != null) {
                // The launcher icon is shown while loading and on error, and the picture is
                // cropped to fill the view.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher);
                Glide.with(context)
                        .load(imageBaseUrl + match.getLeftTeamImage())
                        .apply(options)
                        .into(viewHolder.leftTeamImage);
            } else
                Glide.with(context).clear(viewHolder.leftTeamImage);
            if (match.getRightTeamImage() != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher);
                Glide.with(context)
                        .load(imageBaseUrl + match.getRightTeamImage())
                        .apply(options)
                        .into(viewHolder
                                .rightTeamImage);
            } else
                Glide.with(context).clear(viewHolder.rightTeamImage);
            // MatchClickListener uses the same test, so only cards that show a result open the
            // details screen.
            if (match.getResult() != null && match.getResult().length() > 0) {
                viewHolder.result.setText(match.getResult());
                viewHolder.result.setVisibility(View.VISIBLE);
            } else {
                viewHolder.result.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_series_matches
                , parent, false);
        final MatchViewHolder holder = new MatchViewHolder(v);
        // The listener is attached once per created holder, not on each bind. It reads the
        // position when clicked, so recycling does not leave it pointing at an old row.
        holder.cardView.setOnClickListener(new MatchClickListener(this, holder));

        return holder;
    }
}
