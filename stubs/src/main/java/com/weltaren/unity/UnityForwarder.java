// Stand-in for the offer network's engine plugin listeners (com.weltaren.unity): each forwards a result,
// or the error's name, to the named game object.
package com.weltaren.unity;

import com.unity3d.player.UnityPlayer;
import com.weltaren.WeltarenError;
import com.weltaren.WeltarenResultListener;

public abstract class UnityForwarder implements WeltarenResultListener {
    private final String gameObject;
    private final String event;

    UnityForwarder(String gameObject, String event) {
        this.gameObject = gameObject;
        this.event = event;
    }

    @Override
    public void onResult(int value) {
        UnityPlayer.UnitySendMessage(gameObject, event, String.valueOf(value));
    }

    @Override
    public void onError(WeltarenError error) {
        UnityPlayer.UnitySendMessage(gameObject, event + "Failed", error.name());
    }
}
