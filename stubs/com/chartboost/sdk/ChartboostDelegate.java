/* Stand-in: the Chartboost SDK can't be reached here. */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didCacheRewardedVideo(String location) { }
    public void didCompleteRewardedVideo(String location, int reward) { }
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) { }
}
