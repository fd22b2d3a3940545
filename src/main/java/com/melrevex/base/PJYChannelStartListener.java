package com.melrevex.base;

/**
 * Called by PJYChannel.onStart when the app comes back after more than 10 seconds in the
 * background.
 */
public interface PJYChannelStartListener {
    void more_than_10_seconds_in_the_background();
}
