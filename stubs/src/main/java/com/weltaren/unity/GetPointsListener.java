// Stand-in for the offer network's engine plugin listener for points (com.weltaren.unity.GetPointsListener).
package com.weltaren.unity;

public class GetPointsListener extends UnityForwarder {
    public GetPointsListener(String gameObject) {
        super(gameObject, "onGetPoints");
    }
}
