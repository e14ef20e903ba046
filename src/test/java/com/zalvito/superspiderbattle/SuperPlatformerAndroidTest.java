/*
 * Robolectric tests that build the SuperPlatformerAndroid activity and drive it through trackEvent
 * ids, then check dialogs, toasts, the log, the finishing state and the stored level count. Id 105
 * exits, 106 shows the level ad and 107 asks for a rewarded video.
 */
package com.zalvito.superspiderbattle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
    /**
     * Each test gets a fresh activity, already taken through create, start and resume by setup.
     */
    private final SuperPlatformerAndroid activity = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();

    private void send(int id) {
        activity.trackEvent(id);
        // Idling the main looper runs callbacks posted to it, such as the Chartboost cache answer,
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks for a rewarded video, then checks that a Loading dialog was shown and dismissed, that
     * the last toast matches, and that the stored count, read with a default of 1, equals the
     * expected value.
     */
    private void assertVideo(String toast, int unlockedLevels) {
        send(107);
        assertEquals("Loading", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(unlockedLevels, Gdx.app.getPreferences("SuperPlatformer").getInteger("unlockedLevels", 1));
    }

    @Test
    public void startsFullScreenWithTheGameInTheLayout() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertSame(activity, Gdx.app);
        activity.getApplicationListener().create();
        // Calling create on the listener must log the trackScreen call, since
        // SuperPlatformer.create reports screen 1.
        assertEquals("trackScreen, id=1", ShadowLog.getLogsForTag("SuperPlatformerAndroid").get(0).msg);
    }

    @Test
    public void showsTheStartupAd() {
        assertEquals("StartApp", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void levelAdIsUsedUpAndReloadedAfterClose() {
        send(106);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("AdMob", shadowOf(first).getTitle());
        // A second request while the first ad is still open makes no new dialog, because showing
        // used the ad up.
        send(106);
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        first.dismiss();
        // Dismissing the first dialog started a reload, so this request shows a new one.
        send(106);
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rewardedVideoUnlocksALevel() {
        assertVideo("Level unlocked", 2);
    }

    @Test
    public void rewardedVideoWithoutNetworkUnlocksNothing() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertVideo("Video not available", 1);
    }

    @Test
    public void exitFinishesTheActivity() {
        send(105);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesTheActivity() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
