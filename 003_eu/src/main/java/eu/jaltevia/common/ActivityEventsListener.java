package eu.jaltevia.common;

import android.content.Intent;

/**
 * Receives the activity results that MainPlayerNativeActivity passes on through ActivityEventDispatcher.
 */
public interface ActivityEventsListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
