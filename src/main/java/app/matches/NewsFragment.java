package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.NewsResponse;
import app.listeners.RecyclerItemClickListener;
import app.score.adapters.NewsAdapter;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

/**
 * News Fragment implementation for News feed
 */
public class NewsFragment extends BaseFragment {

    public ArrayList<NewsResponse.NewsArticle> newsItems;
    public RecyclerView newsList;
    public SwipeRefreshLayout swipeRefresh;
    public NewsAdapter newsAdapter;


    public NewsFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        newsList = (RecyclerView) rootView.findViewById(R.id.recyclerUpcoming);
        LinearLayoutManager layoutManager = new LinearLayoutManager(i());
        newsList.setLayoutManager(layoutManager);
        newsList.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(() -> loadNews());
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        newsList.addOnItemTouchListener(new RecyclerItemClickListener(i(), newsList,
                new NewsItemClickListener(this))
        );
        //Load News
        loadNews();
        return rootView;
    }

    /**
     * A request is made only when the fragment is attached and the network is up. When the network
     * is down, no toast is shown.
     */
    public final void loadNews() {
        try {
            if (i() != null) {
                if (isNetworkAvailable()) {
                    startRefreshing(swipeRefresh);
                    // News comes from its own base URL held in a string resource, not from
                    // getBaseUrl().
                    String fixturesUrl = t(R.string.newsURL);
                    l9.b_2<NewsResponse> newsServiceCall = getApiInterface(fixturesUrl).getNews();
                    newsServiceCall.C(new l9.d_2<NewsResponse>() {
                        @Override
                        public final void a(l9.b_2<NewsResponse> call, l9.b0_2<NewsResponse> response) {
                            try {
                                // If the success flag is false, the spinner keeps running.
                                if (response.b.getSuccess()) {
                                    newsItems = new ArrayList<>();
                                    // An empty list leaves the old adapter and its items on
                                    // screen, so a refresh never clears the feed.
                                    if (response.b.getNewsList().size() > 0) {
                                        newsItems.addAll(response.b.getNewsList());
                                        newsAdapter = new NewsAdapter(i(), newsItems);
                                        newsList.setAdapter(newsAdapter);
                                        newsAdapter.d();
                                    }
                                    stopRefreshing(swipeRefresh);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(" Exception ", e + "");
                            }
                        }

                        // A failed request shows nothing and does not stop the spinner.
                        @Override
                        public final void b(l9.b_2<NewsResponse> call, Throwable throwable) {
                            //Do Nothing
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(" Exception ", e + "");
        }
    }
}
