/*
 * Lists the items of an alternative store as a two-column grid of offer views. addProviderViews
 * finds the table, registers an AmazonItemsListener with the PaymentRegistry for
 * AMAZON_ITEMS_UPDATE and attaches the activity. The listener's only callback is for SUCCESS, and
 * it passes the item list to showItems, which rebuilds the grid. onDestroy removes the same
 * listener, so registration and removal are paired over the activity's life. Tapping an offer only
 * logs its product id and shows the payment-unavailable message.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.instrument.ActivityAspect;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.instrument.ListenerAspect;
import eu.jaltevia.topeleven.android.instrument.activity.ActivityAspectDepth;
import eu.jaltevia.topeleven.android.instrument.trace.ListenerAspectDepth;
import eu.jaltevia.topeleven.android.instrument.trace.TraceInstrument;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleUser;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.payment.amazon.AmazonItem;
import eu.jaltevia.topeleven.android.modules.payment.amazon.PaymentRegistry;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleOfferView;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.List;

public class AmazonPaymentActivity extends PaymentActivity {

    static final String logTag = AmazonPaymentActivity.class.getSimpleName();

	/**
	 * Kept so onDestroy can remove exactly the listener that addProviderViews registered. It stays
	 * null if addProviderViews never ran, which onDestroy checks for.
	 */
	private ModuleListener offersListener;
	TableLayout offersTable;
	
	/**
	 * One listener instance is shared by every offer view, which tells offers apart by the view's
	 * tag holding the product id.
	 */
	private View.OnClickListener itemClickListener = new AmazonOfferClickListener(this);
	
	private void showItems(List<AmazonItem> offers)
	{
        TraceInstrument.start(new Object[] {this});
        try {

            // The table is cleared first, so a later update replaces the grid instead of appending
            // to it.
            offersTable.removeAllViews();
            if (!offers.isEmpty())
            {
                offersTable.setStretchAllColumns(true);

                int offersPerRow = 2;
                // Adding 0.0f forces float division before rounding up. For example, 5 offers give
                // ceil(5 / 2.0) = 3 rows, and the third row holds one offer.
                int rowsCount = (int)Math.ceil((offers.size() + 0.0f) / offersPerRow);

                TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT,
                        1.0f);

                TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT,
                        1.0f);

                // The same params object, with these margins, is reused for every cell.
                rowLayoutParams.setMargins(marginSide, marginTop, marginSide, marginTop);

                for (int row = 0; row < rowsCount; row++)
                {
                    TableRow tableRow = new TableRow(this);

                    for (int column = 0; column < offersPerRow; column++)
                    {
                        // Items fill the grid row by row; with two per row, row 1 column 0 is
                        // index 2.
                        int itemIdx = offersPerRow * row + column;
                        // the last row may be only partly filled
                        if (itemIdx >= offers.size()) {
                            break;
                        }
                        AmazonItem item = offers.get(itemIdx);
                        GoogleOfferView offerView = new GoogleOfferView(this);
                        offerView.setPrice(item.getPrice());
                        offerView.setAmount(item.getAmount());
                        offerView.setTag(item.getProductId());
                        offerView.setOnClickListener(itemClickListener);

                        // Only the first item in the list gets the best-value hint, so list order
                        // decides which offer is marked.
                        if (itemIdx == 0) {
                            offerView.setHint(getResources().getString(R.string.best_value));
                        }

                        tableRow.addView(offerView, rowLayoutParams);
                    }

                    offersTable.addView(tableRow, tableLayoutParams);
                }

            }
            else
            {
                Log.e(logTag, "No Amazon items retrieved.");
            }

        } finally {
            TraceInstrument.end();
        }
	}

    /** {@inheritDoc} */
    @Override
    protected String getHelpUrl() {
        TraceInstrument.start(new Object[] {this});
        TraceInstrument.end();
        return "/amazon.htm";
    }

    /** {@inheritDoc} */
    @Override
    protected int getContentLayoutId() {
        TraceInstrument.start(new Object[] {this});
        TraceInstrument.end();
        return R.layout.google_layout;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        TraceInstrument.start(new Object[] {this});
        try {

            // The activity is dropped from the ActivityRegistry before the base teardown runs.
            ActivityRegistry.getInstance().remove(this);

            // The depth counters are entered around the base teardown and the listener removal.
            // They are exited in finally even if that span throws, so the nesting checks below see
            // the right depth.
            ListenerAspectDepth.enter();
            try {
                ActivityAspectDepth.enter();
                try {
                    super.onDestroy();

                    // Removes the listener under the same request type it was added with, then
                    // reports the removal to ListenerAspect only while tracing is on.
                    if (offersListener != null) {
                        PaymentRegistry paymentRegistry = PaymentRegistry.getInstance();
                        RequestType requestType = RequestType.AMAZON_ITEMS_UPDATE;
                        ModuleListener listener = offersListener;
                        paymentRegistry.removeListener(requestType, listener);
                        if (TraceInstrument.isTracing()) {
                            ListenerAspect.aspectOf().afterRemoveListener(requestType, listener,
                                    (BaseActivity) TraceInstrument.getArgument(0), paymentRegistry);
                        }
                    }
                } finally {
                    ActivityAspectDepth.exit();
                }
            } finally {
                ListenerAspectDepth.exit();
            }

            // the aspects are notified only by the outermost onDestroy call
            if (!ActivityAspectDepth.isNested()) {
                ActivityAspect.aspectOf().afterDestroy(this);
            }
            if (!ListenerAspectDepth.isNested()) {
                ListenerAspect.aspectOf().afterDestroy(this);
            }

        } finally {
            TraceInstrument.end();
        }
    }
	
	/** {@inheritDoc} */
    @Override
    protected void onStart() {
        TraceInstrument.start(new Object[] {this});
        try {

            super.onStart();
            // The activity attaches to the PaymentRegistry on every start, not only when the
            // offers are first loaded.
            PaymentRegistry.getInstance().attach(this);

        } finally {
            TraceInstrument.end();
        }
    }
	
	@Override
	protected void addProviderViews(View content) {
        TraceInstrument.start(new Object[] {this});
        try {
            // The table must be found before the listener is registered, because a delivered
            // result goes straight to showItems, which fills offersTable.
            offersTable = (TableLayout) findViewById(R.id.google_offers_table);

            // The listener is registered before loadOffers makes the request, so it is in place
            // when the items come back.
            offersListener = new AmazonItemsListener(getModuleUser());
            PaymentRegistry paymentRegistry = PaymentRegistry.getInstance();
            RequestType requestType = RequestType.AMAZON_ITEMS_UPDATE;
            ModuleListener listener = offersListener;
            paymentRegistry.addListener(requestType, listener);
            if (TraceInstrument.isTracing()) {
                ListenerAspect.aspectOf().afterAddListener(requestType, listener,
                        (BaseActivity) TraceInstrument.getArgument(0), paymentRegistry);
            }

            loadOffers();
        } finally {
            TraceInstrument.end();
        }
	}
	
	/**
	 * Inner, non-static class, so its callback calls showItems on the enclosing activity.
	 */
	class AmazonItemsListener extends ModuleListener {
		
		private IModuleCallback offersCallback;
		
		public AmazonItemsListener(ModuleUser moduleUser) {
			super(RequestType.AMAZON_ITEMS_UPDATE, moduleUser);
			offersCallback = new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject serializableReturnObject) {
					// The cast checks only that the result is a List; element types are not
					// checked until showItems reads them.
					List<AmazonItem> items = (List<AmazonItem>)serializableReturnObject.getResult();
					showItems(items);
				}
			};
		}
		
		@Override
		public ModuleListener clone()
		{
			// A clone is a fresh listener for the same module user with its own callback, not a
			// copy of this one's state.
			ModuleListener moduleListener = new AmazonItemsListener(moduleUser);
			return moduleListener;
		}
		
		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			// Only a SUCCESS callback is returned, so other result types reach no handler in this
			// listener.
			List<ModuleCallback> moduleCallbacks = new ArrayList<ModuleCallback>();
			moduleCallbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, offersCallback));
			return moduleCallbacks;
		}
	}
	

	/** Asks the alternative store for its items; they come back as AMAZON_ITEMS_UPDATE. */
	private void loadOffers() {
		PaymentRegistry.getInstance().attach(this);
	}

	/** The tapped offer (its product id is the view's tag) can't be bought: no alternative store bills here. */
	static final class AmazonOfferClickListener implements View.OnClickListener {
		private final AmazonPaymentActivity activity;

		AmazonOfferClickListener(AmazonPaymentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			Log.i(logTag, "no store bills " + v.getTag());
			activity.showPaymentUnavailable();
		}
	}
}
