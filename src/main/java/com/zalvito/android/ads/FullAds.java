/*
 * Base for full-screen ads: subclasses supply load and show and report outcomes through adCached,
 * adFailed and adClosed, each of which forwards to the listener only if one is set. Turning
 * autoLoad on starts a load at once.
 */
package com.zalvito.android.ads;

import android.app.Activity;

public abstract class FullAds {
    public interface Listener {
        void onCached();
        void onFailed();
        void onClosed();
    }

    protected final Activity activity;
    protected final String id;
    private Listener listener;
    private boolean autoLoad;

    public FullAds(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) {
            load();
        }
    }

    public abstract void load();

    public abstract void show();

    protected void adCached() {
        if (listener != null) {
            listener.onCached();
        }
    }

    protected void adFailed() {
        if (listener != null) {
            listener.onFailed();
        }
    }

    protected void adClosed() {
        if (listener != null) {
            listener.onClosed();
        }
        // With autoLoad on, each close starts the next load, after the listener has heard of the
        // close.
        if (autoLoad) {
            load();
        }
    }
}
