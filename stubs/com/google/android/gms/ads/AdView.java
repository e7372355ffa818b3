// Stand-in for Google's ads SDK: the banner's view. With no ad service here it loads nothing
// and the banner stays plain.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub loads nothing and shows no ad, unlike the SDK, which requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
