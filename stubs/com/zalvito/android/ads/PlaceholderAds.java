/* Stand-in for an ad network that can't be reached here: its ad is a plain dialog. */
package com.zalvito.android.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PlaceholderAds extends FullAds {
    private final String network;
    private boolean cached;

    public PlaceholderAds(Activity activity, String id, String network) {
        super(activity, id);
        this.network = network;
    }

    @Override
    public void load() {
        NetworkInfo info = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        cached = info != null && info.isConnected();
        if (cached) {
            adCached();
        } else {
            adFailed();
        }
    }

    @Override
    public void show() {
        if (!cached) {
            return;
        }
        cached = false;
        new AlertDialog.Builder(activity).setTitle(network).setMessage(id)
                .setOnDismissListener(dialog -> adClosed()).show();
    }
}
