// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad network: a load
// answers on the main thread with a loaded ad, as a test ad would, or fails while the device has no
// network; showing an ad only reports it shown. Each call writes one line to the log (tag "Ads").
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    private FullScreenContentCallback callback;

    /**
     * Ignores the request and loads for any ad unit id, whereas the SDK sends both to its ad
     * server and can fail a bad id.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        Log.i("Ads", "interstitial load " + adUnitId);
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    Log.i("Ads", "interstitial onAdLoaded");
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    Log.i("Ads", "interstitial onAdFailedToLoad");
                    loadCallback.onAdFailedToLoad(new LoadAdError(2, "Network error"));
                }
            }
        });
    }

    /**
     * Reports shown on every call, whereas the SDK shows an ad only once and fails a second show.
     */
    public void show(Activity activity) {
        Log.i("Ads", "interstitial show");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    Log.i("Ads", "interstitial onAdShowedFullScreenContent");
                    callback.onAdShowedFullScreenContent();
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        Log.i("Ads", "interstitial setFullScreenContentCallback");
        this.callback = callback;
    }
}
