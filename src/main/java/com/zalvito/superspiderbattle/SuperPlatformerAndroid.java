/*
 * Hosts a libGDX platformer in a full-screen Android activity and runs three ad networks around
 * it. onCreate builds the layout and embeds the game view. It also starts an entry interstitial
 * that shows itself once cached, prepares a level interstitial and registers a Chartboost
 * delegate. The game reports ids through trackScreen and trackEvent, which pass each id to a
 * Handler; certain ids show the level interstitial, request a rewarded video or exit. A rewarded
 * video goes from caching, under a progress dialog, to showing, and its completion calls back into
 * the game.
 */
package com.zalvito.superspiderbattle;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.zalvito.android.ads.AdmobAds;
import com.zalvito.android.ads.FullAds;
import com.zalvito.android.ads.StartappAds;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker  {


    private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

    private static final String STARTAPP_ID = "YOUR_STARTAPP_ID";

    private static final String TAG = "SuperPlatformerAndroid";
    private RelativeLayout mainLayout ;
    private ProgressDialog progress;

    /**
     * Created during field initialization, so it binds to the Looper of the thread constructing
     * the activity; messages from trackScreen and trackEvent run there whichever thread sends
     * them.
     */
    private Handler handler = new GameMessageHandler();

    private FullAds enterAds;
    private FullAds levelAds;


    private SuperPlatformer game;

    private final class GameMessageHandler extends Handler {

        @Override
        public void handleMessage(final Message msg) {

            // These ids are accepted and ignored, and any id outside the listed values also falls
            // through with no effect.
            if (msg.what == 1 ||
                    msg.what == 2 ||
                    msg.what == 3 ||

                    msg.what == 102 ||
                    msg.what == 101 ||
                    msg.what == 103 ||
                    msg.what == 104
                    ) {
                // tracking ids need no action here

            } else if (msg.what == 106) {
                // Guards against a message handled before onCreate assigns levelAds.
                if (levelAds != null) {
                    levelAds.show();
                }
            }else if (msg.what == 107) {
                loadRewardedVideo();
            } else if (msg.what == 105) {
                exitApp();
            }
        }
    }


    /**
     * Finishes the sequence started by loadRewardedVideo: a successful cache dismisses the dialog
     * and shows the video at once, while a failed load dismisses it and informs the user.
     * Automatic caching is disabled in onCreate, so caching happens only through that explicit
     * request.
     */
    private ChartboostDelegate cbDelegate = new ChartboostDelegate(){
        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            Gdx.app.log(TAG, "Video Cached");
            progress.dismiss();
            showRewardedVideo();
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG, "Video Completed");
            // The user is told first, then videoCompleted notifies the game.
            Toast.makeText(getApplicationContext(),"Level unlocked",Toast.LENGTH_LONG).show();
            videoCompleted();
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            Gdx.app.log(TAG, "Video failed : " + error);
            progress.dismiss();
            Toast.makeText(getApplicationContext(),"Video not available",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


        // The inflated RelativeLayout becomes the content view, and the game view is added into it
        // as a child.
        mainLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main,null);


        setContentView(mainLayout);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;


        game = new SuperPlatformer(this);

        // initializeForView returns the libGDX rendering view instead of taking over the whole
        // content view, so it can sit inside mainLayout.
        View gameView = initializeForView(game, config);

        mainLayout.addView(gameView);

        enterAds = new StartappAds(this, STARTAPP_ID);

        // Shows the entry ad as soon as it finishes caching; failure and close need no handling.
        enterAds.setListener(new FullAds.Listener() {
            @Override
            public void onCached() {
                enterAds.show();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onClosed() {

            }
        });
        enterAds.load();


        levelAds = new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
        // Set to load on its own, unlike enterAds, which is loaded explicitly, so message 106 only
        // has to call show.
        levelAds.setAutoLoad(true);


        // Chartboost starts with the app credentials and then receives onCreate; the delegate is
        // set so rewarded-video callbacks reach cbDelegate.
        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);
        Chartboost.setAutoCacheAds(false);
        Chartboost.setDelegate(cbDelegate);

        // Must exist before message 107 is handled, since loadRewardedVideo shows it and
        // cbDelegate dismisses it.
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("please wait .... ");

    }



    /**
     * Requests caching under the "Game Over" location; the dialog stays up until the delegate
     * reports success or failure.
     */
    private void loadRewardedVideo(){
        Chartboost.cacheRewardedVideo("Game Over");
        progress.show();

    }

    /**
     * Uses the same location string as caching, so it plays the video that was just cached.
     */
    private void showRewardedVideo(){
        Chartboost.showRewardedVideo("Game Over");
    }

    private void videoCompleted(){
        game.onVideoCompleted();
    }


    /**
     * Reached through message 105; Gdx.app.exit asks libGDX to close the application.
     */
    public void exitApp() {
        Gdx.app.log(TAG, "exit ");
        Gdx.app.exit();

    }


    @Override
    public void trackScreen(int id) {
        Gdx.app.log(TAG, "trackScreen, id=" + id);
        // The id travels as the message's what field, and the Handler decides the action.
        handler.sendEmptyMessage(id);
    }

    @Override
    public void trackEvent(int id) {
        Gdx.app.log(TAG,"trackEvent, id="+id);
        // Events share one id space with screens, so an event id can trigger the same actions.
        handler.sendEmptyMessage(id);
    }

    @Override
    public void onBackPressed(){
        // When Chartboost reports that it handled the back press, the default behaviour is
        // skipped.
        if (!Chartboost.onBackPressed()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart(){
        // Each lifecycle callback forwards to Chartboost before calling super.
        Chartboost.onStart(this);
        super.onStart();
    }

    @Override
    protected void onResume(){
        Chartboost.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause(){
        Chartboost.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop(){
        Chartboost.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        Chartboost.onDestroy(this);
        super.onDestroy();
    }

}
