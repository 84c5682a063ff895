/*
 * Tells the user that there aren't enough boosters of one type and offers the shop for that
 * booster. show puts a marker extra and the ActionBarItem's booster type into the Intent. onCreate
 * refuses to run without the marker or the type, looks the type up in ActionBarItem.boosterItems
 * to name the booster in the title and message, and keeps the type for the OK listener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.clubshop.QuickShopActivity;

public class NotEnoughBoostersDialog extends ActionBarDialog {

	private static final String TAG = NotEnoughBoostersDialog.class.getSimpleName();
	
	public static void show(Context context, ActionBarItem aActionBarItem) {
		Intent intent = new Intent(context, NotEnoughBoostersDialog.class);
		// Only the key of this marker is checked in onCreate; its value is never read.
		intent.putExtra("safety", "safety");
		intent.putExtra("boostertype", aActionBarItem.getBoosterType());
    	context.startActivity(intent);
    }
	
	String boosterType;

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            if (!AppSession.isReady()) {
                finish();
                return;
            }

            Bundle extras = getIntent().getExtras();
            // A start that bypassed show lacks the marker, so the dialog logs an error and closes.
            if (extras.containsKey("safety") == false) {
            	Log.e(TAG, "Did you start me with show()?");
            	finish();
            	return;
            }
            
            // Kept in a field so that NotEnoughBoostersOkClickListener can look up the same
            // booster when OK is pressed.
            boosterType = getIntent().getStringExtra("boostertype");
            if ( boosterType == null ) {
            	Log.e(TAG, "Unknown booster type!");
            	finish();
            	return;
            }
            
            // The type is looked up as a key of boosterItems, and its name resource fills the
            // format argument of both the title and the message strings.
            String boosterName = getResources().getString(ActionBarItem.boosterItems.get(boosterType).getNameResId());
            
            String title = getResources().getString(R.string.Alert_not_enough_boosters_title,boosterName);
            String message = getResources().getString(R.string.Alert_not_enough_boosters_text,boosterName);
            setTitleText(title);
            setMessageText(message);
    		
    		setButton(ActionBarButton.BACK, new NotEnoughBoostersBackClickListener(this));
    		setButton(ActionBarButton.OK, new NotEnoughBoostersOkClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    static final class NotEnoughBoostersBackClickListener extends GreatButtonListener {
        NotEnoughBoostersBackClickListener(NotEnoughBoostersDialog dialog) {
            super(dialog);
        }
    }

    /** Opens the shop of the missing booster. */
    static final class NotEnoughBoostersOkClickListener implements android.view.View.OnClickListener {
        private final NotEnoughBoostersDialog dialog;

        NotEnoughBoostersOkClickListener(NotEnoughBoostersDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // The shop opens on the booster name from the same map entry that named the title, and
            // then the dialog closes.
            QuickShopActivity.start(dialog, ActionBarItem.boosterItems.get(dialog.boosterType).getName());
            dialog.finish();
        }
    }
}
