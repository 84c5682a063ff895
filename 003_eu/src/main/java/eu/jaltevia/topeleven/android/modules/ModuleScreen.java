package eu.jaltevia.topeleven.android.modules;

/** A screen of a module, as the call trackers see it. */
public interface ModuleScreen {
}
