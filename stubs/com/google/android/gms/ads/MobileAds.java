// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what New2Activity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * Only logs, whereas the SDK starts its initialization here.
     */
    public static void initialize(Context context) {
        Log.i("Ads", "initialize");
    }
}
