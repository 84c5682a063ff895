package eu.jaltevia.topeleven.android.modules.payment;

import android.view.View;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

/**
 * Activity for showing "no payments available" screen
 */

public class NoPaymentsActivity extends PaymentActivity {
	
	/**
	 * The screen has no payment provider, so no provider views are added.
	 */
	@Override
	protected void addProviderViews(View view) {
		// nothing to do
		TraceRegistry.Frames.enter(new Object[] {this});
		TraceRegistry.Frames.exit();
	}

	@Override
	protected int getContentLayoutId() {
		TraceRegistry.Frames.enter(new Object[] {this});
		TraceRegistry.Frames.exit();
		// A layout id of 0 is never a valid resource id, so no provider layout is given.
		return 0;
	}

	@Override
	protected String getHelpUrl() {
		TraceRegistry.Frames.enter(new Object[] {this});
		TraceRegistry.Frames.exit();
		return null; // no help for this page.
	}

}
