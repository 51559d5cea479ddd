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

import h7.h_2;

import java.util.concurrent.TimeUnit;

import k8.e_2;

import l9.d0_2;

import w8.u;

public class BaseActivity extends AppCompatActivity {
    public final ApiService createService(String BASE_URL) {
        i9.b_2 logInterceptor = new i9.b_2();
        logInterceptor.c = 4;
        u.a_2 builder = new u.a_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The time unit is passed to a non-null check before it is used for the three timeouts set
        // on the client builder.
        e_2.f(timeUnit, "unit");
        builder.r = x8.b_2.b(timeUnit);
        builder.t = x8.b_2.b(timeUnit);
        builder.s = x8.b_2.b(timeUnit);
        // The logging interceptor is added to the client's interceptor list, and its field c is
        // set to 4 just above.
        builder.c.add(logInterceptor);
        builder.f = true;

        d0_2.a_2 retrofitBuilder = new d0_2.a_2();
        retrofitBuilder.a(BASE_URL);

        h_2 jsonParser = new h_2();
        m9.a_2 gsonConvertFactory = new m9.a_2(jsonParser);
        // The converter factory wraps the JSON parser so responses are turned into objects by it.
        retrofitBuilder.d.add(gsonConvertFactory);

        // The configured client is attached to the builder before build, so the interceptor and
        // timeouts apply to every ApiService call.
        retrofitBuilder.b = new u(builder);

        d0_2 retrofit = retrofitBuilder.b();
        return (ApiService) retrofit.b();
    }


    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable = false;
        if (connectivityManager != null) {
            // Below API level 23 the deprecated NetworkInfo check is used; newer releases use the
            // active network's capabilities.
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
                    // or other transports return false.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        isNetworkAvailable = true;
                }
            }
        }
        return isNetworkAvailable;
    }
    public final void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey Download the app for fastest cricket updates : https://play.google.com/store/apps/details?id=com.belnebex.anna.cricketline");
        intent.setType("text/plain");
        startActivity(intent);
    }
}
