/* Stand-in for the AdMob network, which can't be reached here. */
package com.zalvito.android.ads;

import android.app.Activity;

public class AdmobAds extends PlaceholderAds {
    public AdmobAds(Activity activity, String id) {
        super(activity, id, "AdMob");
    }
}
