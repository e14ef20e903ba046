/* Stand-in: the Chartboost SDK can't be reached here; a cached video ends once shown. */
package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static Activity activity;
    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
    }

    public static void onCreate(Activity activity) { }
    public static void onStart(Activity activity) { }
    public static void onResume(Activity activity) { }
    public static void onPause(Activity activity) { }
    public static void onStop(Activity activity) { }
    public static void onDestroy(Activity activity) { }
    public static void setAutoCacheAds(boolean autoCache) { }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    /** Answers later, as the service answers after its fetch. */
    public static void cacheRewardedVideo(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo info = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
            } else {
                cached.add(location);
                delegate.didCacheRewardedVideo(location);
            }
        });
    }

    /**
     * Unlike the real SDK, which plays the video before reporting completion, this shows nothing
     * and at once reports completion with reward 1 for a cached location, or does nothing
     * otherwise.
     */
    public static void showRewardedVideo(String location) {
        if (cached.remove(location)) {
            delegate.didCompleteRewardedVideo(location, 1);
        }
    }

    public static boolean onBackPressed() {
        return false;
    }
}
