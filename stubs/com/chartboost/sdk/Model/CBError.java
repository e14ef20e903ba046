/* Stand-in: the Chartboost SDK can't be reached here. */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError { INTERNET_UNAVAILABLE }
}
