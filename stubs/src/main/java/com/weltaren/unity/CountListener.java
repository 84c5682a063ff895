// Stand-in for the offer network's engine plugin listener for counts (com.weltaren.unity.CountListener).
package com.weltaren.unity;

public class CountListener extends UnityForwarder {
    public CountListener(String gameObject) {
        super(gameObject, "onCount");
    }
}
