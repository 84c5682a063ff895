// Stand-in for the offer network's engine plugin helper (com.weltaren.unity.WeltarenSponsoredByUtil):
// the engine's sponsored-ad string becomes the SDK's data object.
package com.weltaren.unity;

import com.weltaren.model.WeltarenSponsoredBy;

public class WeltarenSponsoredByUtil {
    public static WeltarenSponsoredBy inflateSponsoredByObj(String json) {
        return new WeltarenSponsoredBy(json);
    }
}
