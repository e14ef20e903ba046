/*
 * Callbacks the game uses to report screen and event numbers.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
    void trackScreen(int id);

    void trackEvent(int id);
}
