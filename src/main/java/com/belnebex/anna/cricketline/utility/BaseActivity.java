/*
 * Base activity giving subclasses three independent helpers that share no state. One builds a
 * Retrofit implementation of ApiService for a given base URL. One reports whether the active
 * network uses cellular or wifi. One sends a plain-text ACTION_SEND intent carrying a fixed store
 * link.
 */
package com.belnebex.anna.cricketline.utility;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseActivity extends AppCompatActivity {
    /**
     * Builds a new OkHttp client and Retrofit instance on every call. A base URL whose path does
     * not end in a slash makes Retrofit's baseUrl throw IllegalArgumentException.
     */
    public final ApiService createService(String BASE_URL) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Each 30-second limit applies separately to connecting, to individual writes and to
        // individual reads, not to the whole call.
        builder.connectTimeout(30, timeUnit);
        builder.writeTimeout(30, timeUnit);
        builder.readTimeout(30, timeUnit);
        // The logging interceptor is added to the client's interceptor list, and its level is
        // set to BODY just above.
        builder.addInterceptor(logInterceptor);
        // Lets OkHttp retry on another route or a fresh connection when a connection attempt
        // fails.
        builder.retryOnConnectionFailure(true);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(BASE_URL);

        Gson jsonParser = new Gson();
        // Gson maps JSON response bodies to the return types declared in ApiService, and converts
        // request bodies to JSON.
        GsonConverterFactory gsonConvertFactory = GsonConverterFactory.create(jsonParser);
        retrofitBuilder.addConverterFactory(gsonConvertFactory);

        retrofitBuilder.client(builder.build());

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(ApiService.class);
    }


    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable = false;
        if (connectivityManager != null) {
            // getActiveNetwork and NetworkCapabilities lookups need API 23, so older devices fall
            // back to the deprecated NetworkInfo type check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    // connected through mobile data or wifi
                    if (activeNetwork.isConnected() && (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE || activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)) {
                        isNetworkAvailable = true;
                    }
                }
            } else {

                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Only cellular or wifi transports count as connected, so ethernet, VPN-only
                    // or other transports, or a network lost meanwhile, return false.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)))
                        isNetworkAvailable = true;
                }
            }
        }
        // Stays false when the connectivity service is null or there is no active network.
        return isNetworkAvailable;
    }
    public final void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey Download the app for fastest cricket updates : https://play.google.com/store/apps/details?id=com.belnebex.anna.cricketline");
        intent.setType("text/plain");
        // startActivity throws ActivityNotFoundException if no installed app handles a text/plain
        // ACTION_SEND intent.
        startActivity(intent);
    }
}
