/*
 * Shows news articles as cards with a heading, a description and an optional picture loaded by
 * Glide. Articles are read by position from the list given at construction. Exceptions while
 * binding are logged rather than thrown.
 */
package app.score.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnebex.anna.cricketline.R;

import app.cricket.NewsResponse.NewsArticle;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final reference, so the adapter keeps reading the same list object; the owner changes its
     * contents and notifies the adapter.
     */
    public final ArrayList<NewsArticle> items;
    public final Context context;

    /**
     * Static holder: it keeps no link to the adapter and only caches the three views.
     */
    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public TextView heading;
        public TextView text;

        public NewsViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.newsImage);
            heading = view.findViewById(R.id.newsHeading);
            text = view.findViewById(R.id.newsText);
        }
    }

    public NewsAdapter(FragmentActivity activity,
            ArrayList<NewsArticle> items) {
        this.items = items;
        context = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        try {
            final NewsArticle news = items.get(position);
            viewHolder.heading.setText(news.getTitle());
            viewHolder.text.setText(news.getDescription());
            // With no image URL nothing is loaded, and the recycled holder's old load is cleared
            // so it does not keep the image of the article it last showed.
            if (news.getUrlToImage() != null) {
                // The article's image URL is loaded as given, with no base prefix, unlike the
                // match adapter. The launcher icon is shown while loading and on failure.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher);
                Glide.with(context)
                            .load(news.getUrlToImage())
                            .apply(options)
                            .into(viewHolder.image);
            } else
                Glide.with(context).clear(viewHolder.image);
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_news, parent, false);
        return new NewsViewHolder(v);
    }

}
