// Stand-in for the ad mediation SDK's custom placement contract (com.tapjoy.mediation.TJCustomPlacement).
package com.tapjoy.mediation;

import android.content.Context;
import android.os.Bundle;

public interface TJCustomPlacement {
    void requestContentWithCustomPlacementParams(Context context, TJCustomPlacementListener listener, Bundle params);

    void showContent();
}
