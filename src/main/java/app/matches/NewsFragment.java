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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        newsList.setLayoutManager(layoutManager);
        newsList.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(() -> loadNews());
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        newsList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), newsList,
                new NewsItemClickListener(this))
        );
        //Load News
        loadNews();
        return rootView;
    }

    /**
     * A request is made only when the fragment is attached and the network is up. When the network
     * is down, no toast is shown and only the spinner that a pull started is stopped.
     */
    public final void loadNews() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefreshing(swipeRefresh);
                    // News comes from its own base URL held in a string resource, not from
                    // getBaseUrl().
                    String newsUrl = getString(R.string.newsURL);
                    Call<NewsResponse> newsServiceCall = createApi(newsUrl).getNews();
                    newsServiceCall.enqueue(new Callback<NewsResponse>() {
                        @Override
                        public final void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                            try {
                                // If the success flag is false, the feed is left as it is.
                                if (response.body().getSuccess()) {
                                    newsItems = new ArrayList<>();
                                    // An empty list gives an empty adapter, so the rows on screen
                                    // always match newsItems, which taps read.
                                    if (response.body().getNewsList().size() > 0) {
                                        newsItems.addAll(response.body().getNewsList());
                                    }
                                    newsAdapter = new NewsAdapter(getActivity(), newsItems);
                                    newsList.setAdapter(newsAdapter);
                                    newsAdapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(" Exception ", e + "");
                            }
                            stopRefreshing(swipeRefresh);
                        }

                        // A failed request stops the spinner and, while attached, says the
                        // connection is weak.
                        @Override
                        public final void onFailure(Call<NewsResponse> call, Throwable throwable) {
                            stopRefreshing(swipeRefresh);
                            if (getActivity() != null)
                                showToast(getActivity(), getString(R.string.inter_conn_weak));
                        }
                    });
                } else {
                    stopRefreshing(swipeRefresh);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(" Exception ", e + "");
        }
    }
}
