/*
 * Runs the libGDX game shell: create reports screen 1 to the injected GameTracker, render only
 * clears the screen to a fixed blue each frame, and onVideoCompleted raises the stored
 * unlocked-level count by one.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends ApplicationAdapter {
    private final GameTracker tracker;

    public SuperPlatformer(GameTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void create() {
        tracker.trackScreen(1);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.2f, 0.4f, 0.7f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    public void onVideoCompleted() {
        Preferences prefs = Gdx.app.getPreferences("SuperPlatformer");
        // With no count stored yet the default of 1 is read, so the first call stores 2.
        prefs.putInteger("unlockedLevels", prefs.getInteger("unlockedLevels", 1) + 1);
        prefs.flush();
    }
}
