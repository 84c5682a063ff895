// Stand-in for the game engine's player view (com.unity3d.player.UnityPlayer): the engine is not built here.
// It keeps the current activity and records each message the Java side sends back to the engine.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** The activity that hosts the engine; the player sets it when it is made. */
    public static Activity currentActivity;
    /** Messages sent to the engine, in order: {game object, method, argument}. */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

    private boolean running = true;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        Log.d("Unity", gameObject + "." + method + "(" + argument + ")");
        messages.add(new String[] {gameObject, method, argument});
    }

    public void newIntent(Intent intent) {
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void quit() {
        running = false;
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
    }

    public void destroy() {
        quit();
    }
}
