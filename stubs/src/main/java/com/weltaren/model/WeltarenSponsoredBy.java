// Stand-in for the offer network SDK's sponsored-ad description (com.weltaren.model.WeltarenSponsoredBy).
package com.weltaren.model;

public class WeltarenSponsoredBy {
    public final String json;

    public WeltarenSponsoredBy(String json) {
        this.json = json;
    }
}
