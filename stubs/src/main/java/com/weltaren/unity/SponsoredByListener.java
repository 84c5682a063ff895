// Stand-in for the offer network's engine plugin listener for sponsored-ad loads (com.weltaren.unity.SponsoredByListener).
package com.weltaren.unity;

public class SponsoredByListener extends UnityForwarder {
    public SponsoredByListener(String gameObject) {
        super(gameObject, "onWeltarenProLoaded");
    }
}
