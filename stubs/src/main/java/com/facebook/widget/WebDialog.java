// Stand-in for the social network SDK's web dialog (friend requests, feed posts): only its result callback is used.
package com.facebook.widget;

import android.os.Bundle;

import com.facebook.FacebookException;

public class WebDialog {

    /** The dialog's result: the values it returned (the request id, the friends picked), or the error. */
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }
}
