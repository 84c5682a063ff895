/*
 * Starts a Fortumo payment for the current user and reports its outcome as toasts. launch stores
 * the calling BaseActivity in a static field and starts this activity. onCreate encodes the user's
 * third-party id into a shorter base-62 product name, builds and makes the payment request, then
 * finishes. Resources and toasts go through the stored activity when it is set and through this
 * one otherwise; clearCurrentActivity resets the field. Several framework and library calls are
 * wrapped so that a thrown error is reported to AnalyticsTracker instead of propagating.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.fortumo.android.PaymentRequestBuilder;
import com.fortumo.android.PaymentResponse;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseActivity;

import java.math.BigInteger;

public class FortumoActivity extends com.fortumo.android.PaymentActivity {

    private static final String logTag = FortumoActivity.class.getSimpleName();

    /**
     * Static, so it outlives any one instance of this activity. It is set by launch and read by
     * getSafeResources and showMessage.
     */
    private static BaseActivity currentActivity;

    public static void clearCurrentActivity() {
        currentActivity = null;
    }

    // digits of the base-62 encoding
    private static final char[] ALPHABET = {
                '0','1','2','3','4','5','6','7','8','9','A','B',
                'C','D','E','F','G','H','I','J','K','L','M','N',
                'O','P','Q','R','S','T','U','V','W','X','Y','Z',
                'a','b','c','d','e','f','g','h','i','j','k','l',
                'm','n','o','p','q','r','s','t','u','v','w','x',
                'y','z'
        };

    // reads the id as a base-65 number and writes it out in base 62
    private static String encodeBase62(String numToConvert){
        BigInteger base = new BigInteger("62");
        BigInteger base2 = new BigInteger("65");
        StringBuilder ans = new StringBuilder();
        BigInteger num = new BigInteger("0");
        for(int i=0; i<numToConvert.length(); i++) {
            // Each character becomes one base-65 digit. For example, "10" gives digits 2 and 1, so
            // num = 2 × 65 + 1 = 131. Then 131 mod 62 = 7 and 131 / 62 = 2, which gives "27" after
            // the reversal.
            BigInteger p = new BigInteger(String.valueOf(charToValue(numToConvert.charAt(i))));
            num = num.multiply(base2);
            num = num.add(p);
        }
        // Digits come out least significant first, hence the reverse below. An empty id leaves num
        // at zero and returns "0".
        while (!num.equals(BigInteger.ZERO)){
            BigInteger digit = num.mod(base);
            ans.append(ALPHABET[digit.intValue()]);
            num = num.divide(base);
        }
        ans.reverse();
        return ans.length() != 0 ? ans.toString() : "0";
    }

    /**
     * Values start at 1, not 0, so a leading '0' still adds to the number instead of being lost.
     * '0'–'9' map to 1–10, 'A'–'Z' to 11–36, 'a'–'z' to 37–62, '-' to 63 and '_' to 64; any other
     * character throws IllegalArgumentException.
     */
    private static int charToValue(char c){
        if (c >= '0' && c <= '9')
            return (c - '0') + 1;
        else if (c >= 'A' && c <= 'Z')
            return (c - 'A') + 10 + 1;
        else if (c >= 'a' && c <= 'z')
            return (c - 'a') + 36 + 1;
        else if(c == '-')
            return 63;
        else if(c == '_')
            return 64;
        throw new IllegalArgumentException("Can't get value for char '" + c+"'!");
    }

    public static void launch(BaseActivity activity) {
        currentActivity = activity;
        Intent intent = new Intent(currentActivity, FortumoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Prefers the launching activity's resources. Otherwise it uses this activity's own, returning
     * null after reporting the error if that call throws.
     */
    private Resources getSafeResources () {
        Resources result = null;
        if (currentActivity != null) {
            result = currentActivity.getResources();
        } else {
            try {
                result = super.getResources();
            } catch (Throwable t) {
                AnalyticsTracker.getInstance().reportException(t);
            }
        }
        return result;
    }

    private void startFortumoPayment () {

        // An id containing a character outside charToValue's set throws during encoding, before
        // any request is built.
        String realPlayerId = ServiceLocator.getInstance().getSession().getUser().getThirdPartyId();
        String shortPlayerId = encodeBase62(realPlayerId);

        boolean success = false;
        boolean tooLongUserId = false;

        Resources res = getSafeResources();
        if (res != null) {
            // The encoded name must be shorter than 32 characters. A longer encoding sets
            // tooLongUserId so that the specific error message is shown.
            if (shortPlayerId.length() < 32) {
                try {
                    PaymentRequestBuilder builder = new PaymentRequestBuilder();
                    builder.setConsumable(true);

                    Log.d(logTag, "tpid: " + realPlayerId);
                    Log.d(logTag, "base62 encoded tpid: " + shortPlayerId);

                    builder.setProductName(shortPlayerId);
                    builder.setService("YOUR_FORTUMO_SERVICE_ID", "YOUR_FORTUMO_APP_SECRET");
                    builder.setDisplayString(res.getString(R.string.app_name));

                    // success is set only after makePayment returns. Any throwable from building
                    // or making the request is reported and leads to the generic failure message.
                    this.makePayment(builder.build());

                    success = true;
                } catch (Throwable t) {
                    AnalyticsTracker.getInstance().reportException(t);
                }
            } else {
                tooLongUserId = true;
            }
        }

        if (!success) {
            if (tooLongUserId) {
                showMessage(res.getString(R.string.FrmFortumo_error_long_user_id));
            } else {
                showMessage(res.getString(R.string.FrmFortumo_payment_failed, "unexpected"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The base onCreate is guarded so that a failure there is reported and the payment is
            // still attempted.
            super.onCreate(savedInstanceState);
        } catch (Throwable t) {
            AnalyticsTracker.getInstance().reportException(t);
        }

        startFortumoPayment();

        try {
            finish();
        } catch (Throwable t) {
            AnalyticsTracker.getInstance().reportException(t);
        }
    }

    @Override
    protected void onPaymentCanceled(PaymentResponse paymentResponse) {
        Log.d(logTag, "payment canceled by user!");
    }

    @Override
    protected void onPaymentFailed(PaymentResponse paymentResponse) {
        String paymentCode = null;

        try {
            // If reading the code throws, paymentCode stays null and the failure message is
            // formatted with null.
            paymentCode = paymentResponse.getPaymentCode();
        } catch (Throwable t) {
            AnalyticsTracker.getInstance().reportException(t);
        }

        Resources res = getSafeResources();
        if (res != null) {
            showMessage(res.getString(R.string.FrmFortumo_payment_failed, paymentCode));
        }
    }

    @Override
    protected void onPaymentPending(PaymentResponse paymentResponse) {
        Resources res = getSafeResources();
        if (res != null) {
            showMessage(res.getString(R.string.FrmFortumo_payment_pending));
        }
    }

    @Override
    protected void onPaymentSuccess(PaymentResponse paymentResponse) {
        Resources res = getSafeResources();
        if (res != null) {
            showMessage(res.getString(R.string.FrmFortumo_payment_success));
        }
    }

    /**
     * Uses the launching activity as the toast's context when it is set, otherwise this activity.
     */
    protected void showMessage(String message) {
        if (currentActivity != null) {
            BaseActivity.showToast(message, Toast.LENGTH_LONG, currentActivity);
        } else {
            BaseActivity.showToast(message, Toast.LENGTH_LONG, this);
        }
    }

}
