/*
 * Builds an Intent for NewsDetailView from the tapped row, passing its title, description and
 * image address as string extras, and starts it from the fragment. The adapter position indexes
 * fragment.newsItems directly, so that list must be in the adapter's order.
 */
package app.matches;

import android.content.Intent;

import com.belnebex.anna.cricketline.activities.NewsDetailView;

import app.listeners.RecyclerItemClickListener;

/**
 * Opens the tapped article of the news list in NewsDetailView.
 */
public final class NewsItemClickListener implements RecyclerItemClickListener.ItemClickCallback {

    public final NewsFragment fragment;

    public NewsItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getActivity(), NewsDetailView.class);
        intent.putExtra("newsTitle", fragment.newsItems.get(position).getTitle());
        intent.putExtra("newsDesc", fragment.newsItems.get(position).getDescription());
        intent.putExtra("newsImage", fragment.newsItems.get(position).getUrlToImage());
        fragment.startActivity(intent);
    }
}
