package app.matches;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.anna.cricketline.utility.AnnaCricket;

import java.util.concurrent.TimeUnit;

import api.ApiService;

public class BaseFragment extends Fragment {
    public ProgressDialog progressDialog;
    public Context context;

    /**
     * Does nothing when the layout is null or its q flag is false, so repeated calls have no
     * effect.
     */
    public final void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout == null || !swipeRefreshLayout.q) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds a new HTTP client, converter and API proxy on every call, with the logging
     * interceptor attached. baseUrl must be a form the builder accepts.
     */
    public final ApiService createApi(String baseUrl) {
        i9.b_2 loggingInterceptor = new i9.b_2();
        loggingInterceptor.c = 4;
        w8.u.a_2 okBuilder = new w8.u.a_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        okBuilder.r = x8.b_2.b(timeUnit);
        okBuilder.t = x8.b_2.b(timeUnit);
        okBuilder.s = x8.b_2.b(timeUnit);
        okBuilder.c.add(loggingInterceptor);
        okBuilder.f = true;
        l9.d0_2.a_2 retrofitBuilder = new l9.d0_2.a_2();
        retrofitBuilder.a(baseUrl);
        h7.h_2 gson = new h7.h_2();
        m9.a_2 gsonConverter = new m9.a_2(gson);
        retrofitBuilder.d.add(gsonConverter);
        retrofitBuilder.b = new w8.u(okBuilder);
        l9.d0_2 retrofit = retrofitBuilder.b();
        return (ApiService) retrofit.b();
    }

    /**
     * Sets refreshing only when the layout exists and its q flag is false.
     */
    public final void startRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.q) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public final String getBaseUrl() {
        return getString(com.belnebex.anna.cricketline.R.string.baseURL);
    }

    public final String getImageUrl() {
        return getString(com.belnebex.anna.cricketline.R.string.imgURL);
    }

    /**
     * Requires an attached activity; returns false when detached or when the connectivity service
     * is unavailable.
     */
    public final boolean isNetworkAvailable() {
        if (getActivity() == null) return false;
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // On API 23 and later only cellular or Wi-Fi transports count, so a network with neither,
        // such as Ethernet, reports false.
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        } else {
            // Older releases use NetworkInfo, which must be connected and of Wi-Fi or mobile type.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                        networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        }
        return false;
    }

    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Skips the toast when detached, yet shows it on the passed context rather than the activity.
     */
    public final void showToast(Context context, String msg) {
        if (getActivity() != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the context cached in onCreate, with no attachment check.
     */
    public final void showLongToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for showLongToast.
        context = getContext();
        AnnaCricket.getInstance();
    }
}
