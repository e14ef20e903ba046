/* Stand-in for the StartApp network, which can't be reached here. */
package com.zalvito.android.ads;

import android.app.Activity;

public class StartappAds extends PlaceholderAds {
    public StartappAds(Activity activity, String id) {
        super(activity, id, "StartApp");
    }
}
