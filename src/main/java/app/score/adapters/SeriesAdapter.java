/*
 * Shows a list of series, each with its name and a start-to-end date range, and highlights one
 * selected card. The selection is the public selectedPosition, which SeriesClickListener sets on
 * tap before asking for a full rebind. The old card then returns to the unselected colour and the
 * new one takes the selected colour.
 */
package app.score.adapters;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.Series;

import com.belnebex.anna.cricketline.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class SeriesAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Series> items;
    public Context context;
    /**
     * Starts at 0, so the first series is highlighted before any tap.
     */
    public int selectedPosition = 0;

    /**
     * Parses day-month-year text with dashes and reformats it as the day plus an abbreviated
     * month, so day 05 of March becomes "05 Mar"; the month name follows the default locale. Text
     * that does not parse is logged, and null is returned.
     */
    public static String formatDate(String date) {
        String result = null;
        String siteDateFormat = "dd-MM-yyy";
        String dateDisplayFormat = "dd MMM";
        // New formatters are made on each call, so calls share no formatter state.
        DateFormat mUSDateFormat = new SimpleDateFormat(siteDateFormat);
        DateFormat mDisplayDateFormat = new SimpleDateFormat(dateDisplayFormat);
        try {
            result = mDisplayDateFormat.format(mUSDateFormat.parse(date));
        } catch (ParseException e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
        return result;
    }

    public static final class SeriesViewHolder extends RecyclerView.ViewHolder {

        public TextView seriesName;
        public TextView fromTo;

        public CardView cardView;


        public SeriesViewHolder(View view) {
            super(view);
            seriesName = view.findViewById(R.id.txtSeriesName);
            fromTo = view.findViewById(R.id.txtFromTo);
            cardView = view.findViewById(R.id.cardlySeries);
        }
    }

    public SeriesAdapter(FragmentActivity activity,
            ArrayList<Series> items) {
        this.items = items;
        context = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesViewHolder viewHolder = (SeriesViewHolder) holder;
        try {
            Series series = items.get(position);
            viewHolder.seriesName.setText(series.getSeriesName() + "");
            // Both ends go through formatDate and are joined by " - ", giving text such as "05 Mar
            // - 20 Apr".
            viewHolder.fromTo.setText(formatDate(series.getStartDate())
                    + " - "
                    + formatDate(series.getEndDate()));
            // the selected series gets a different card colour
            if (position == selectedPosition) {
                // Colours are set only on API 23 and above; on older versions the card's
                // background is not changed here for either state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.series_selected));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.series_unselected));
                }
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.home_series_adapter, parent, false);
        final SeriesViewHolder holder = new SeriesViewHolder(v);
        holder.cardView.setOnClickListener(new SeriesClickListener(this, holder));

        return holder;
    }
}
