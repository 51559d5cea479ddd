/*
 * Base class for screens that load data over the network: it builds Retrofit ApiService clients,
 * checks connectivity, drives a SwipeRefreshLayout spinner and shows toasts. onCreate is final and
 * stores the fragment's context in context, which showLongToast relies on, so the long toast must
 * not be used before onCreate. The refresh helpers ignore a null layout and repeated calls,
 * letting subclasses call them on every path of a request without tracking state. The base and
 * image URLs come from string resources.
 */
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

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import api.ApiService;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {
    public ProgressDialog progressDialog;
    /**
     * Set once in onCreate from getContext(); showLongToast reads it, while showToast takes its
     * own context.
     */
    public Context context;

    /**
     * Does nothing when the layout is null or it is not refreshing, so repeated calls have no
     * effect.
     */
    public final void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds a fresh OkHttpClient and Retrofit on every call; nothing is shared between calls.
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for an unusable URL, and the
     * callers in this package wrap the call in try/catch so such failures are only logged.
     */
    public final ApiService createApi(String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connecting, writing and reading may each take up to 30 seconds before the call fails
        // with a timeout.
        okBuilder.connectTimeout(30, timeUnit);
        okBuilder.writeTimeout(30, timeUnit);
        okBuilder.readTimeout(30, timeUnit);
        okBuilder.addInterceptor(loggingInterceptor);
        okBuilder.retryOnConnectionFailure(true);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(gsonConverter);
        retrofitBuilder.client(okBuilder.build());
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(ApiService.class);
    }

    /**
     * Sets refreshing only when the layout exists and it is not refreshing.
     */
    public final void startRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public final String getBaseUrl() {
        // Fragment.getString needs an attached fragment and throws IllegalStateException
        // otherwise; the same holds for getImageUrl.
        return getString(com.belnebex.anna.cricketline.R.string.baseURL);
    }

    public final String getImageUrl() {
        return getString(com.belnebex.anna.cricketline.R.string.imgURL);
    }

    public final boolean isNetworkAvailable() {
        if (getActivity() == null) return false;
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // From API 23 the active network's transports are checked, and having a Wi-Fi or cellular
        // transport is enough; before that the NetworkInfo must be connected and of Wi-Fi or
        // mobile type. Either way an Ethernet-only connection reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                        networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        }
        return false;
    }

    /**
     * Does nothing when no dialog was ever set or it is already hidden.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showToast(Context context, String msg) {
        // Skips the toast when the fragment is detached, checking the fragment rather than the
        // passed context.
        if (getActivity() != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showLongToast(String msg) {
        // Uses the context field without an attachment check, so it depends on onCreate having
        // run.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }
}
