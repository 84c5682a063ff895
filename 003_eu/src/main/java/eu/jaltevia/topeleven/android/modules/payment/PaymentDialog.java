/*
 * Lists payment providers as a vertical stack of PaymentView rows, each with a logo, method icons
 * and a click handler that opens that provider's flow. onCreate closes the dialog at once when
 * there is no active session. Otherwise it builds the rows in a fixed order and adds one row only
 * when the SIM's country code is in a small set. The static nested listeners hold the dialog so a
 * click can start the next screen or close this one. Most rows go through ProviderListener, which
 * opens an activity by class, while two rows call their provider's own entry point.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.CurrencyIcon;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.payment.supersonic.SupersonicBrandConnectActivity;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PaymentDialog extends DialogActivity {
    
    /**
     * These only keep references to the rows built in onCreate; qVoucherView stays null when the
     * country check fails.
     */
    private PaymentView fortumoView;
    private PaymentView qVoucherView;
    private PaymentView superRewardsView;
    private PaymentView supersonicView;
    private PaymentView supersonicTokensView;
    private PaymentView galtaFenView;
    
    private int marginHorizontal;
    private int marginVertical;
    
    private static final String logTag = PaymentDialog.class.getSimpleName();
    
    /**
     * Lower-case two-letter codes, the same form getSimCountryIso returns. The set is
     * unmodifiable, so the check in onCreate always sees this fixed list.
     */
    private static final Set qVoucherCountryCodes = 
        Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] { "rs", "me", "mk", "ba" } )));
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without an active session the dialog closes before any view is built, and the return
        // skips the rest of onCreate.
        if (!AppSession.isSessionActive()) {
            finish();
            
            return;
        }
        
        Resources resources = getResources();
        setTitle(resources.getString(R.string.FrmPayment_title));
                
        // Margins are given in dp and converted to pixels, so the spacing between rows scales with
        // screen density.
        marginHorizontal = ViewUtils.dpToPx(this, 8.0F);
        marginVertical = ViewUtils.dpToPx(this, 3.0F);
        
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.payment, null);
        setFullContentView(contentView);        
        setMiddlePadding(0, 0, 0, 0);
        
        PaymentNavigationListener navigationListener = new PaymentNavigationListener(this);
        // The "payment" extra, which is false when absent, decides whether the HOME or the BACK
        // button gets the close handler.
        if (getIntent().getBooleanExtra("payment", false)) {
            setButtonListener(ActionBarItem.HOME, navigationListener);
        } else {
            setButtonListener(ActionBarItem.BACK, navigationListener);
        }
        setButtonListener(ActionBarItem.HELP, new PaymentHelpListener(this));
        setActionBarItem(CurrencyIcon.TOKENS, null);
        
        LinearLayout providerList = (LinearLayout)findViewById(R.id.payment_provider_list);
        
        // One LayoutParams instance gives every row full width, a height that wraps its content,
        // and the same 8 dp by 3 dp margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);

        // Rows appear in the order they are added: the card and wallet row first, then the SMS
        // row, the optional voucher row, and last the three offer rows.
        superRewardsView = new PaymentView(this);
        superRewardsView.setLogo(R.drawable.payment_super_rewards).addMethod(R.drawable.payment_google_checkout).
            addMethod(R.drawable.payment_paypal).addMethod(R.drawable.payment_visa).setOnClickListener(new SuperRewardsListener(this));
        providerList.addView(superRewardsView, layoutParams);
        
        fortumoView = new PaymentView(this);
        fortumoView.setLogo(R.drawable.payment_fortumo).addMethod(R.drawable.payment_sms).setOnClickListener(new FortumoListener(this));
        providerList.addView(fortumoView, layoutParams);
        
        // Without a SIM this code can be empty, and an empty code is not in the set, so the
        // voucher row is left out.
        String countryISO = ((TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        String countryCodeLog = "Country code is: " + countryISO + ".";
        
        // Only SIM countries listed in qVoucherCountryCodes get this row; a SIM code of "rs" adds
        // it, and "de" does not.
        if (qVoucherCountryCodes.contains(countryISO)) {
            qVoucherView = new PaymentView(this);
            qVoucherView.setLogo(R.drawable.payment_qvoucher).addMethod(R.drawable.payment_qvoucher_euro).setOnClickListener(new QVoucherPaymentListener(this));
            providerList.addView(qVoucherView, layoutParams);
        }
        
        supersonicView = new PaymentView(this);
        supersonicView.setLogo(R.drawable.payment_supersonic).addMethod(R.drawable.payment_supersonic_watch).setOnClickListener(new SupersonicListener(this));
        providerList.addView(supersonicView, layoutParams);
        
        supersonicTokensView = new PaymentView(this);
        supersonicTokensView.setLogo(R.drawable.payment_supersonic).addMethod(R.drawable.payment_win_tokens).setOnClickListener(new SupersonicTokensListener(this));
        providerList.addView(supersonicTokensView, layoutParams);
        
        galtaFenView = new PaymentView(this);
        galtaFenView.setLogo(R.drawable.payment_galtafen).addMethod(R.drawable.payment_win_tokens).setOnClickListener(new GaltaFenListener(this));
        providerList.addView(galtaFenView, layoutParams);
    }
    

    /** HOME and BACK both close the dialog. */
    static final class PaymentNavigationListener implements View.OnClickListener {
        private final PaymentDialog dialog;

        PaymentNavigationListener(PaymentDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.finish();
        }
    }

    static final class PaymentHelpListener implements View.OnClickListener {
        private final PaymentDialog dialog;

        PaymentHelpListener(PaymentDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Opens the help screen with the payment help path passed as its "url" extra.
            dialog.startActivity(new Intent(dialog, HelpActivity.class)
                    .putExtra("url", "/payment.htm"));
        }
    }

    /** A provider row that opens the provider's own screen. */
    abstract static class ProviderListener implements View.OnClickListener {
        final PaymentDialog dialog;
        private final Class<?> screen;

        ProviderListener(PaymentDialog dialog, Class<?> screen) {
            this.dialog = dialog;
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            // Starts the stored activity class with no extras, so each subclass only has to supply
            // the screen to open.
            dialog.startActivity(new Intent(dialog, screen));
        }
    }

    /** The payment wall takes cards and online wallets. */
    static final class SuperRewardsListener implements View.OnClickListener {
        private final PaymentDialog dialog;

        SuperRewardsListener(PaymentDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Hands off to the provider singleton, passing the dialog as the context to open from.
            ThirdPartyPaymentsActivity.ThirdPartyProvider.getInstance().open(dialog);
        }
    }

    /** Payment by the phone bill. */
    static final class FortumoListener implements View.OnClickListener {
        private final PaymentDialog dialog;

        FortumoListener(PaymentDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Uses the activity's own static launch helper instead of building a plain intent.
            FortumoActivity.launch(dialog);
        }
    }

    /**
     * Opens the voucher web page screen; its row exists only for the listed SIM countries.
     */
    static final class QVoucherPaymentListener extends ProviderListener {
        QVoucherPaymentListener(PaymentDialog dialog) {
            super(dialog, QVoucherActivity.class);
        }
    }

    /** Video offers. */
    static final class SupersonicListener extends ProviderListener {
        SupersonicListener(PaymentDialog dialog) {
            super(dialog, SupersonicBrandConnectActivity.class);
        }
    }

    /** Offers that win tokens, on the offer wall. */
    static final class SupersonicTokensListener extends ProviderListener {
        SupersonicTokensListener(PaymentDialog dialog) {
            super(dialog, TrialPayActivity.class);
        }
    }

    /**
     * Opens the same activity class as the token-offer row above.
     */
    static final class GaltaFenListener extends ProviderListener {
        GaltaFenListener(PaymentDialog dialog) {
            super(dialog, TrialPayActivity.class);
        }
    }
}
