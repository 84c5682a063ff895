package eu.jaltevia.common;

/**
 * Whether the game is in the foreground; MainPlayerNativeActivity sets it on resume and pause, and
 * the push service shows no notification while it is true.
 */
public final class AppVisibilityTracker {
    public static volatile boolean isAppVisible = false;

    private AppVisibilityTracker() {
    }
}
