/*
 * Shows a dialog for putting a squad player up for auction at a price the user picks within a
 * range set by the server. onCreate reads the player ID from the intent, takes the minimum,
 * initial and maximum prices from the player's header, and inflates plus and minus buttons around
 * a price label. Each plus or minus tap calls stepPrice, which moves the price and clamps it to
 * the range. OK sends an AUCTION_CREATE request with the player ID and the current price. A
 * SellDialogListener is registered for MATCH_IN_PROGRESS_CHANGE in onCreate and the same instance
 * is unregistered in onDestroy.
 */
package eu.jaltevia.topeleven.android.modules.player;

import static eu.jaltevia.topeleven.android.network.requests.RequestType.MATCH_IN_PROGRESS_CHANGE;

import app.proto.Config7;
import app.proto.Request;
import app.proto.Snapshot8;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.transfers.AuctionManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.tracking.ActivityMonitor;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

/**
 * Dialog that is displayed when player is being sold
 */
public class PlayerDialogContractSell extends BaseDialog2 {

    /**
     * Read from the intent in onCreate and sent as the request ID by SellOkClickListener.
     */
    private long playerId;
    private Snapshot8 player;

    /**
     * Lower bound for stepPrice clamping, from the header's V count.
     */
    int minPrice;
    /**
     * Upper bound for stepPrice clamping, from the header's W count.
     */
    int maxPrice;
    int initialPrice;
    /**
     * The asking price currently shown; stepPrice changes it and SellOkClickListener sends it.
     */
    int price;

    /**
     * Label between the plus and minus buttons; it shows the price followed by "$".
     */
    TextView priceText;
    private Button plusButton;
    private Button minusButton;
    /**
     * The same instance must reach unregister in onDestroy.
     */
    private ModuleListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CallTracer.enter(this);
        // The finally block keeps CallTracer balanced on the early return too.
        try {
            super.onCreate(savedInstanceState);
            // Nothing is read or registered for a logged-out session.
            if (!AppSession.isLoggedIn()) {
                finish();
                return; //force close activity if user logaed out
            }

            //get player id from the intent
            Intent rIntent = getIntent();       //the intent that launched this activity
            // Falls back to 0 when the extra is absent.
            playerId = rIntent.getLongExtra("playerID", 0);

            //get the player
            player = SquadManager.getInstance().getPlayer(playerId);
            Config7 playerHeader = player.getHeader();

            setupButtons();

            //set title
            setDialogTitle(getResources().getString(R.string.FrmPlayer_auction_title));

            //dialog text
            setDialogText(getResources().getString(R.string.FrmPlayer_auction_set_price));

            //set up view with price controls
            View view = View.inflate(getApplicationContext(), R.layout.player_improve_dialog_logic_content, null);
            // The inflated layout supplies the price label and the plus and minus buttons found
            // below, so those lookups must come after this call.
            setDialogContent(view);

            //get price range
            minPrice = playerHeader.getCountV();
            initialPrice = playerHeader.getCountZ();
            // The shown price starts at initialPrice.
            price = initialPrice;
            maxPrice = playerHeader.getCountW();

            priceText = (TextView)findViewById(R.id.dialog_between_button_text);
            // For example, an initial price of 2000 shows as "2000$".
            priceText.setText(price+"$");

            //find plus/minus buttons
            plusButton = (Button)findViewById(R.id.dialog_plus_button);
            minusButton = (Button)findViewById(R.id.dialog_minus_button);

            // Created before setupClickListeners and registration, so the field is set before it
            // is registered.
            listener = new SellDialogListener(this, getDialogHandle());        //upon creating this activity, we create a listener
            setupClickListeners();

            EventBus.getInstance().register(MATCH_IN_PROGRESS_CHANGE, listener);
            if (CallTracer.isTracing()) {
                // Mirrors the bus registration in the tracker only while tracing is active.
                TraceRegistry.getEventTracker().register(MATCH_IN_PROGRESS_CHANGE, listener, (BaseActivity) CallTracer.getArg(0), EventBus.getInstance());
            }
        } finally {
            CallTracer.exit();
        }
    }


    @Override
    protected void onDestroy() {
        CallTracer.enter(this);
        try {
            // The monitor is notified before the nested teardown scopes open.
            ActivityMonitor.getInstance().onActivityDestroyed(this);
            // lifecycle bookkeeping scopes wrapped around the actual destroy
            TraceRegistry.TraceScope.enter();
            // TraceScope wraps ReleaseScope, and the finally blocks close them innermost first.
            try {
                ActivityRegistry.ReleaseScope.enter();
                try {
                    super.onDestroy();
                    // Pairs with the register call in onCreate, so no further match events reach
                    // this dialog.
                    EventBus.getInstance().unregister(MATCH_IN_PROGRESS_CHANGE, listener);
                    if (CallTracer.isTracing()) {
                        TraceRegistry.getEventTracker().unregister(MATCH_IN_PROGRESS_CHANGE, listener, (BaseActivity) CallTracer.getArg(0), EventBus.getInstance());
                    }
                } finally {
                    ActivityRegistry.ReleaseScope.exit();
                }
            } finally {
                TraceRegistry.TraceScope.exit();
            }
            // Release happens only once no outer ReleaseScope remains active.
            if (!ActivityRegistry.ReleaseScope.isActive()) {
                ActivityRegistry.getInstance().release(this);
            }
            // The tracker is released on the same outermost-only rule.
            if (!TraceRegistry.TraceScope.isActive()) {
                TraceRegistry.getEventTracker().release(this);
            }
        } finally {
            CallTracer.exit();
        }
    }


    /**
     * Sets up listeners for buttons within action bar
     */
    private void setupButtons() {
        CallTracer.enter(this);
        try {
            // Back closes the dialog without listing, Help opens the "player" topic, and OK
            // creates the auction.
            setButtonListener(ActionBarButton.BACK, new SellBackClickListener(this));
            setButtonListener(ActionBarButton.HELP, new SellHelpClickListener(this));
            setButtonListener(ActionBarButton.OK, new SellOkClickListener(this));

            // The money item is left without a click action.
            setItemListener(ActionBarItem.MONEY, null);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Needs plusButton and minusButton already found, so onCreate calls it after the lookups.
     */
    private void setupClickListeners() {
        CallTracer.enter(this);
        try {
            plusButton.setOnClickListener(new PlusClickListener(this));
            minusButton.setOnClickListener(new MinusClickListener(this));
        } finally {
            CallTracer.exit();
        }
    }

    /** Moves the asking price by a tenth of its range, within the range. */
    final void stepPrice(int direction) {
        // Integer division truncates, and the max with 1 keeps a narrow range moving: min 100 and
        // max 105 give 5 / 10 = 0, so the step becomes 1.
        int step = Math.max(1, (maxPrice - minPrice) / 10);
        // Clamping keeps the price inside the range: with min 1000 and max 5000 the step is 400,
        // and a plus from 4800 gives 5200, which is clamped to 5000.
        price = Math.max(minPrice, Math.min(maxPrice, price + direction * step));
        priceText.setText(price + "$");
        // Plus stays enabled only below the maximum and minus only above the minimum, so both are
        // recomputed after each step.
        plusButton.setEnabled(price < maxPrice);
        minusButton.setEnabled(price > minPrice);
    }

    static final class PlusClickListener implements View.OnClickListener {
        private final PlayerDialogContractSell dialog;

        PlusClickListener(PlayerDialogContractSell dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // A direction of 1 adds one step.
            dialog.stepPrice(1);
        }
    }

    static final class MinusClickListener implements View.OnClickListener {
        private final PlayerDialogContractSell dialog;

        MinusClickListener(PlayerDialogContractSell dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // A direction of -1 subtracts one step.
            dialog.stepPrice(-1);
        }
    }

    static final class SellBackClickListener implements View.OnClickListener {
        private final PlayerDialogContractSell dialog;

        SellBackClickListener(PlayerDialogContractSell dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Closes the dialog without sending any request.
            dialog.finish();
        }
    }

    static final class SellHelpClickListener implements View.OnClickListener {
        private final PlayerDialogContractSell dialog;

        SellHelpClickListener(PlayerDialogContractSell dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            HelpActivity.show(dialog, "player");
        }
    }

    /** Puts the player on the transfer list at the asking price. */
    static final class SellOkClickListener implements View.OnClickListener {
        private final PlayerDialogContractSell dialog;

        SellOkClickListener(PlayerDialogContractSell dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The request carries the player ID and the price at the moment of the tap, and
            // PlayerActionListener handles the response with the dialog's handler.
            AuctionManager.getInstance().sendRequest(RequestType.AUCTION_CREATE,
                    Request.newBuilder().setId(dialog.playerId).setCount(dialog.price).build(),
                    new PlayerActionListener(dialog, dialog.getHandler()));
        }
    }

    /** Closes the dialog when a match starts or ends. */
    static final class SellDialogListener extends DialogMatchListener {
        SellDialogListener(PlayerDialogContractSell dialog, Handler handler) {
            // Passes the dialog and handler straight to DialogMatchListener.
            super(dialog, handler);
        }
    }
}
