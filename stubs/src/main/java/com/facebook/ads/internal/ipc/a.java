// Stand-in for the ad network SDK's ad-process message handler (com.facebook.ads.internal.ipc.a): with no
// ad network here it handles no other message.
package com.facebook.ads.internal.ipc;

import android.content.Context;
import android.os.Message;

public class a {
    public a(Context context) {
    }

    public boolean a(Message message) {
        return false;
    }
}
