// Stand-in for the rewards SDK's offer wall dialog (com.adknowledge.superrewards.ui.offerwall.OfferwallDialog):
// no rewards network is here, so the dialog says that there are no offers.
package com.adknowledge.superrewards.ui.offerwall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class OfferwallDialog extends Dialog {
    public OfferwallDialog(Context context, Activity activity, String appId, String clientId, String country) {
        super(context);
        setTitle("Offers");
        TextView text = new TextView(context);
        text.setText("No offers for " + appId + " in " + country);
        setContentView(text);
    }
}
