// Stand-in for the offer network's engine plugin listener for popup loads (com.weltaren.unity.PopupListener).
package com.weltaren.unity;

public class PopupListener extends UnityForwarder {
    public PopupListener(String gameObject) {
        super(gameObject, "onPopupCached");
    }
}
