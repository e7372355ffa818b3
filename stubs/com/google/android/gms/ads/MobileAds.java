// Stand-in for Google's ads SDK, which no registry here serves: there is no ad service to set up,
// so initialising reports completion to its listener at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is called at once, before returning, with an empty status. The SDK reports
        // only after its setup completes.
        listener.onInitializationComplete(new InitializationStatus() {});
    }
}
