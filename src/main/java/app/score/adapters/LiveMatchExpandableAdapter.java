/*
 * Backs an ExpandableListView of matches grouped under header keys. groups is the ordered key
 * list, and children maps each key to that group's match items, so the child at (group, child) is
 * children.get(groups.get(group)).get(child). getGroupView shows each header's text before any
 * "@". getChildView fills a match card from one item, using either the live data carried on the
 * item or scorecard and rate JSON that it parses on each bind. Today's date, captured once as
 * dd-MM-yyyy text, decides between the "Today" and "Upcoming" labels. Tapping a card starts
 * TabHomeActivity with the match id, a name, the item's match type and a Live or Result flag.
 */
package app.score.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import app.cricket.LiveMatchData;
import app.cricket.MatchRates;
import app.cricket.MatchScorecard;
import app.cricket.RunsWrapper;
import app.cricket.ScorecardWrapper;
import models.LiveMatchItem;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class LiveMatchExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, to scope Glide loads and to start the detail activity.
     */
    public final Context context;
    public final List<String> groups;
    /**
     * Formatted once, in the device's default locale, when the adapter is built. Item dates are
     * compared to it as plain strings after trimming, so they match only when written in the same
     * dd-MM-yyyy form.
     */
    public final String today;
    /**
     * Joined to each image name by plain string concatenation, so any separator must already be at
     * the end of this value or the start of the name.
     */
    public final String imageBaseUrl;
    /**
     * Every key in groups needs an entry here, because getChild and getChildrenCount use the
     * lookup result directly.
     */
    public final HashMap<String, ArrayList<LiveMatchItem>> children;

    public LiveMatchExpandableAdapter(FragmentActivity context, ArrayList<String> keys, HashMap<String, ArrayList<LiveMatchItem>> children, String imageBaseUrl) {
        this.context = context;
        this.children = children;
        this.groups = keys;
        this.today = (new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(new Date());
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The id is only the child index. It is unique within a group but not across groups, which
        // fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The item is fetched outside the try block, so an out-of-range position throws to the
        // list view instead of being logged.
        final LiveMatchItem life = (LiveMatchItem) getChild(groupPosition, childPosition);
        // A recycled row comes back with the text and visibility of the match it showed before.
        // Each branch below must therefore set every view it relies on.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_live_match_new, null);
        }
        final TextView adLtxtDate = (TextView) convertView.findViewById(R.id.adLtxtDate);
        final TextView adLscorea = (TextView) convertView.findViewById(R.id.adLscorea);
        final TextView adLscoreb = (TextView) convertView.findViewById(R.id.adLscoreb);
        TextView adLtxtTime = (TextView) convertView.findViewById(R.id.adLtxtTime);
        final TextView adLtxtResult = (TextView) convertView.findViewById(R.id.adLtxtResult);
        final TextView adLliveTxt = (TextView) convertView.findViewById(R.id.adLliveTxt);
        final TextView adLtxtTitle = (TextView) convertView.findViewById(R.id.adLtxtTitle);
        final TextView adLrate = (TextView) convertView.findViewById(R.id.adLrate);
        final TextView adLrate2 = (TextView) convertView.findViewById(R.id.adLrate2);
        final TextView adLovers = (TextView) convertView.findViewById(R.id.adLovers);
        final TextView adLoversb = (TextView) convertView.findViewById(R.id.adLoversb);
        final TextView adLfav = (TextView) convertView.findViewById(R.id.adLfav);
        final TextView adLtxtLeftSideTeam = (TextView) convertView.findViewById(R.id.adLtxtLeftSideTeam);
        final TextView adLtxtRightSideTeam = (TextView) convertView.findViewById(R.id.adLtxtRightSideTeam);
        final TextView adLmatchTypeAd = (TextView) convertView.findViewById(R.id.adLmatchTypeAd);
        final LinearLayout adLrateLL = (LinearLayout) convertView.findViewById(R.id.adLrateLL);
        CardView adLcard_view = (CardView) convertView.findViewById(R.id.adLcard_view);
        ImageView adLleftSideTeamImg = (ImageView) convertView.findViewById(R.id.adLleftSideTeamImg);
        ImageView adRightSideImgImg = (ImageView) convertView.findViewById(R.id.adLrightSideTeamImg);
        // The card carries the item it is bound to, which its listener opens.
        adLcard_view.setTag(life);
        // Any exception while binding is logged, and the row is returned with whatever was set
        // before the failure.
        try {
            adLtxtTitle.setText("" + life.getMatchName());
            adLmatchTypeAd.setText("" + life.getMatchType());
            adLtxtLeftSideTeam.setText("" + life.getTeamA());
            adLtxtRightSideTeam.setText("" + life.getTeamB().trim());
            // The date is split on the word " at ", so text such as "12 Mar at 14:00" becomes
            // date "12 Mar" and time "14:00"; an "at" inside a word such as "Saturday" does not
            // split it.
            if (life.getDateTime().contains(" at ")) {
                // If " at " occurs more than once, only the first two parts are shown.
                String[] split = life.getDateTime().split(" at ");
                adLtxtDate.setText("" + split[0]);
                adLtxtTime.setText("" + split[1]);
            } else {
                adLtxtDate.setText("" + life.getDateTime());
                adLtxtTime.setText("");
            }

            // With no image name, the view's pending load is cleared so a recycled row drops the
            // previous match's logo. With a name, the launcher icon shows while loading and on
            // failure.
            if (life.getTeamAImage() != null) {
                // Glide Call
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher);
                Glide.with(this.context)
                        .load(this.imageBaseUrl + life.getTeamAImage())
                        .apply(options)
                        .into(adLleftSideTeamImg);
            } else
                Glide.with(this.context).clear(adLleftSideTeamImg);
            if (life.getTeamBImage() != null) {
                // Glide Call
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher);
                Glide.with(this.context)
                        .load(this.imageBaseUrl + life.getTeamBImage())
                        .apply(options)
                        .into(adRightSideImgImg);
            } else
                Glide.with(this.context).clear(adRightSideImgImg);

            // With liveStatus 1, the card is filled from the item's liveData object. Any other
            // value goes to the branch that parses the item's JSON strings.
            if (life.liveStatus == 1) {
                LiveMatchData liveMatchData = life.liveData;
                adLrateLL.setVisibility(View.VISIBLE);
                // A bowler value other than "0" labels the card Live. Otherwise the label depends
                // on whether the item's date equals today's.
                if (!liveMatchData.getBowler().equalsIgnoreCase("0")) {
                    adLliveTxt.setText("Live");
                } else if (this.today.trim().equals(life.getDate().trim())) {
                    adLliveTxt.setText("Today");
                } else {
                    adLliveTxt.setText("Upcoming");
                }
                adLscorea.setVisibility(View.VISIBLE);
                adLscoreb.setVisibility(View.VISIBLE);

                adLtxtResult.setVisibility(View.GONE);

                // The live data's team names replace the names set from the item above.
                adLtxtLeftSideTeam.setText("" + liveMatchData.getTeamA());
                adLtxtRightSideTeam.setText("" + liveMatchData.getTeamB());

                adLscorea.setText("" + liveMatchData.getWicketA());

                // A banner from the live data starts a new load into the same view. When there is
                // no banner, the item image requested above stays.
                if (liveMatchData.getTeamABanner() != null) {
                    // Glide Call
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerCrop()
                            .error(R.mipmap.ic_launcher);
                    Glide.with(this.context)
                            .load(this.imageBaseUrl + liveMatchData.getTeamABanner())
                            .apply(options)
                            .into(adLleftSideTeamImg);
                }

                if (liveMatchData.getTeamBBanner() != null) {
                    // Glide Call
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerCrop()
                            .error(R.mipmap.ic_launcher);
                    Glide.with(this.context)
                            .load(this.imageBaseUrl + liveMatchData.getTeamBBanner())
                            .apply(options)
                            .into(adRightSideImgImg);
                }

                // A team B value of "0/0" hides the score. An overs value of exactly "0.0" hides
                // team A's overs.
                if (liveMatchData.getWicketB().equals("0/0")) {
                    adLscoreb.setVisibility(View.GONE);
                } else {
                    adLscoreb.setVisibility(View.VISIBLE);
                }
                if (!liveMatchData.getOversA().equals("0.0")) {
                    adLovers.setVisibility(View.VISIBLE);
                } else {
                    adLovers.setVisibility(View.GONE);
                }

                // Team B's value is split at "(". "45/2(6.3)" gives the score "45/2" and the overs
                // "(" + "6.3)" = "(6.3)". Without "(", the whole value is the score.
                if (liveMatchData.getWicketB().contains("(")) {
                    String[] prsScore = liveMatchData.getWicketB().split("\\(");
                    adLscoreb.setText("" + prsScore[0]);
                    adLoversb.setText("(" + prsScore[1]);
                    adLoversb.setVisibility(View.VISIBLE);
                } else
                    adLscoreb.setText("" + liveMatchData.getWicketB());

                // The overs are trimmed and bracketed, so " 12.4 " shows as "(12.4)".
                adLovers.setText("(" + liveMatchData.getOversA().trim() + ")");

                adLrate.setText("" + liveMatchData.getRateA());
                adLrate2.setText("" + liveMatchData.getRateB());
                adLfav.setText("" + liveMatchData.getFav());


                if (liveMatchData.getRateA().equalsIgnoreCase("0")) {
                    adLrateLL.setVisibility(View.GONE);
                }

                // This check sets the rate row's final visibility: hidden for a type of exactly
                // "Test", visible for any other type.
                if (liveMatchData.getMatchType().equals("Test")) {
                    adLrateLL.setVisibility(View.GONE);
                } else
                    adLrateLL.setVisibility(View.VISIBLE);

            } else {
                // Without live data, today's date only chooses the label. Scores, overs, rates and
                // result are hidden first and shown again below only if the scorecard JSON parses.
                if (this.today.trim().equals(life.getDate().trim())) {
                    adLliveTxt.setText("Today");
                    adLscorea.setVisibility(View.GONE);
                    adLscoreb.setVisibility(View.GONE);
                    adLrateLL.setVisibility(View.GONE);
                    adLovers.setVisibility(View.GONE);
                    adLtxtResult.setVisibility(View.GONE);
                    adLoversb.setVisibility(View.GONE);
                } else {
                    adLliveTxt.setText("Upcoming");
                    adLscorea.setVisibility(View.GONE);
                    adLscoreb.setVisibility(View.GONE);
                    adLoversb.setVisibility(View.GONE);
                    adLrateLL.setVisibility(View.GONE);
                    adLovers.setVisibility(View.GONE);
                    adLtxtResult.setVisibility(View.GONE);
                }

                // The scorecard is parsed only when its string is non-empty. The runs JSON is then
                // parsed without that check, so it must hold a runs object whenever a scorecard is
                // present, or binding stops and is logged. Both strings are parsed again on every
                // bind.
                ScorecardWrapper liveMatch = null;
                if (life.getScorecardJson().length() > 0)
                    liveMatch = new Gson().fromJson(life.getScorecardJson(), ScorecardWrapper.class);
                if (liveMatch != null && life.getScorecardJson().length() > 0) {
                    RunsWrapper wrapper = new Gson().fromJson(life.getRunsJson(), RunsWrapper.class);
                    final MatchScorecard liveMatchData = liveMatch.getScorecard();
                    final MatchRates matchRates = wrapper.getRunsData();

                    adLrateLL.setVisibility(View.VISIBLE);
                    // A bowler value other than "0" marks the match as in progress. Otherwise team
                    // A's score shows once it has one, as team B's does below.
                    if (!liveMatchData.getBowler().equalsIgnoreCase("0")) {
                        adLliveTxt.setText("Live");
                        adLscorea.setVisibility(View.VISIBLE);
                        adLscoreb.setVisibility(View.VISIBLE);
                        adLtxtResult.setVisibility(View.GONE);
                    } else if (!liveMatchData.getWicketA().equals("0/0"))
                        adLscorea.setVisibility(View.VISIBLE);

                    // Team names from the scorecard replace the item's names.
                    adLtxtLeftSideTeam.setText("" + liveMatchData.getT1Name());
                    adLtxtRightSideTeam.setText("" + liveMatchData.getT2Name());

                    if (liveMatchData.getTeamABanner() != null) {
                        // Glide Call
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerCrop()
                                .error(R.mipmap.ic_launcher);
                        Glide.with(this.context)
                                .load(this.imageBaseUrl + liveMatchData.getTeamABanner())
                                .apply(options)
                                .into(adLleftSideTeamImg);
                    }

                    if (liveMatchData.getTeamBBanner() != null) {
                        // Glide Call
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerCrop()
                                .error(R.mipmap.ic_launcher);
                        Glide.with(this.context)
                                .load(this.imageBaseUrl + liveMatchData.getTeamBBanner())
                                .apply(options)
                                .into(adRightSideImgImg);
                    }
                    adLscorea.setText("" + liveMatchData.getWicketA());
                    // Team B's overs are set here and are overwritten below when team B's value
                    // carries its own overs after "(".
                    adLoversb.setText("" + liveMatchData.getOversB());

                    if (liveMatchData.getWicketB().contains("(")) {
                        String[] prsScore = liveMatchData.getWicketB().split("\\(");
                        adLscoreb.setText("" + prsScore[0]);
                        adLoversb.setText("(" + prsScore[1]);
                        adLoversb.setVisibility(View.VISIBLE);
                    } else
                        adLscoreb.setText("" + liveMatchData.getWicketB());

                    adLovers.setText("(" + liveMatchData.getOversA().trim() + ")");

                    // Rates and the favourite come from the runs JSON, not from the scorecard.
                    adLrate.setText("" + matchRates.getRateA());
                    adLrate2.setText("" + matchRates.getRateB());
                    adLfav.setText("" + matchRates.getFav());

                    if (liveMatchData.getWicketB().equals("0/0")) {
                        adLscoreb.setVisibility(View.GONE);
                    } else {
                        adLscoreb.setVisibility(View.VISIBLE);
                    }
                    if (!liveMatchData.getOversA().equals("0.0")) {
                        adLovers.setVisibility(View.VISIBLE);
                    } else {
                        adLovers.setVisibility(View.GONE);
                    }

                    if (matchRates.getRateA().equalsIgnoreCase("0")) {
                        adLrateLL.setVisibility(View.GONE);
                    }

                    if (liveMatchData.getMatchType().equals("Test")) {
                        adLrateLL.setVisibility(View.GONE);
                    } else
                        adLrateLL.setVisibility(View.VISIBLE);

                }
            }
            // The listener reads the item from the card's tag, so a recycled card opens the match
            // currently bound to it even when binding failed before this point.
            adLcard_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The item is read from the tag when the click happens, not from the values
                    // captured by this bind.
                    final LiveMatchItem clickedItem = (LiveMatchItem) v.getTag();
                    Log.e(" onClick ", "listPosition :  " + groupPosition + " isLastChild " + isLastChild + " expandedListPosition : " + childPosition);
                    try {
                        Intent intent = new Intent(LiveMatchExpandableAdapter.this.context, TabHomeActivity.class);

                        // The id is passed as text under the "MatchId" extra.
                        String Matchno = "" + clickedItem.getMatchId();
                        intent.putExtra("MatchId", Matchno);

                        // The clicked item's scorecard JSON is parsed again. Whether it parses
                        // chooses between the Live and Result extras.
                        ScorecardWrapper repo = null;
                        if (clickedItem.getScorecardJson().length() > 0)
                            repo = new Gson().fromJson(clickedItem.getScorecardJson(), ScorecardWrapper.class);
                        if (repo != null && clickedItem.getScorecardJson().length() > 0) {
                            MatchScorecard scorecard = repo.getScorecard();
                            String Match = "";
                            // The name is the part of the title before "Match". Otherwise it is
                            // the text before "|" and before any "C.RR", with one trailing
                            // character dropped. A title with neither "Match" nor "|" gives the
                            // list name.
                            if (scorecard.getTitle().contains("Match"))
                                Match = scorecard.getTitle().substring(0, scorecard.getTitle().indexOf("Match"));
                            else if (!scorecard.getTitle().contains("|"))
                                Match = "" + clickedItem.getMatchName();
                            else if (scorecard.getTitle().substring(0, scorecard.getTitle().indexOf("|")).contains("C.RR")) {
                                // For "A v B C.RR 5.2 | x", the text before "|" is "A v B C.RR 5.2
                                // ". Splitting on "C.RR" gives "A v B ", and dropping the last
                                // character leaves "A v B".
                                String[] name = scorecard.getTitle().substring(0, scorecard.getTitle().indexOf("|")).split("C.RR");
                                Match = name[0];
                                Match = "" + Match.substring(0, Match.length() - 1);
                            } else
                                Match = "" + scorecard.getTitle().substring(0, scorecard.getTitle().indexOf("|"));
                            // The name goes in untrimmed. In the "Match" case, "A v B 3rd Match"
                            // gives "A v B 3rd " with its trailing space.
                            intent.putExtra("Match", Match);
                            intent.putExtra("MatchType", "Live");
                        } else {
                            // Without a parsed scorecard, the flag is "Result" and the name is the
                            // item's own match name.
                            intent.putExtra("MatchType", "Result");
                            intent.putExtra("Match", clickedItem.getMatchName());
                        }
                        // The item's own match type travels separately under "MatchT", apart from
                        // the Live or Result flag.
                        intent.putExtra("MatchT", "" + clickedItem.getMatchType());
                        // The activity is started from the FragmentActivity passed to the
                        // constructor.
                        LiveMatchExpandableAdapter.this.context.startActivity(intent);
                    } catch (Exception e) {
                        Log.e(String.valueOf(e), " Exception ");
                    }
                }
            });
        } catch (Exception e2) {
            Log.e(String.valueOf(e2), " Exception ");
        }
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return this.children.get(this.groups.get(groupPosition)).size();

    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.test_match_playing_heading, null);
        }
        try {
            ImageView imgIndicator = (ImageView) convertView.findViewById(R.id.ivGroupIndicator);
            // The group's expansion state is passed to the indicator as its selected state.
            imgIndicator.setSelected(isExpanded);
            TextView headingTxt = (TextView) convertView.findViewById(R.id.headingTxt);
            // Only the part of the key before the first "@" is shown. "Live@1" shows "Live", and a
            // key without "@" shows in full.
            headingTxt.setText(headerTitle.split("@")[0]);
        } catch (Exception e) {
            Log.e(String.valueOf(e), " Exception ");
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are positions, which change whenever the data changes, so they are not stable.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
