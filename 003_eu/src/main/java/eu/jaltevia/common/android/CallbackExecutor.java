package eu.jaltevia.common.android;

import com.unity3d.player.UnityPlayer;

/**
 * Delivers a result to the C# callback registered under an id, as "id;payload" to the engine's
 * CallbackExecutor object.
 */
public final class CallbackExecutor {
    public static void CallCSharpCallback(String callbackId, String payload) {
        UnityPlayer.UnitySendMessage("CallbackExecutor", "OnCallback", callbackId + ";" + payload);
    }

    private CallbackExecutor() {
    }
}
