package eu.jaltevia.topeleven.android.modules;

/** A screen that registers module listeners; the listener trackers record it as their owner. */
public interface ListenerOwner {
}
