/*
 * Shows a confirmation dialog for releasing one squad player and sends the release request when OK
 * is tapped. onCreate reads the player ID from the launching intent and looks the player up in
 * SquadManager. The header's cost value goes into the caption and onto the OK button. A
 * SackDialogListener is registered on the EventBus for MATCH_IN_PROGRESS_CHANGE in onCreate, and
 * the same instance is unregistered in onDestroy. Every method is bracketed by CallTracer.enter
 * and exit.
 */
package eu.jaltevia.topeleven.android.modules.player;

import static eu.jaltevia.topeleven.android.network.requests.RequestType.MATCH_IN_PROGRESS_CHANGE;

import app.proto.Config7;
import app.proto.Counter;
import app.proto.Snapshot8;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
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
import eu.jaltevia.topeleven.android.tracking.ActivityMonitor;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

/**
 * Dialog that is displayed when player is being sacked
 */
public class PlayerDialogContractSack extends BaseDialog2
{
    /**
     * Caption view that shows the sack text with the cost filled in.
     */
    private TextView dialogText;
    /**
     * Set once in onCreate; OkClickListener reads it later to build the release request.
     */
    private long playerId;
    Snapshot8 player;
    /**
     * Kept in a field so onDestroy can unregister exactly the instance that onCreate registered.
     */
    private ModuleListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The exit call sits in the finally block, so the tracer stays balanced even on the early
        // logged-out return or an exception.
        CallTracer.enter(this);
        try
        {
            super.onCreate(savedInstanceState);
            // Checked before any session data is read; finishing here skips the lookup and the
            // listener registration.
            if(!AppSession.isLoggedIn())
            {
                finish();
                return; //force close activity if user logaed out
            }

            //get player id from the intent
            Intent rIntent = getIntent();       //the intent that launched this activity
            // If the extra is missing, the ID falls back to 0.
            playerId = rIntent.getLongExtra("playerID", 0);

            //get the player
            player = SquadManager.getInstance().getPlayer(playerId);
            // The header holds the sack cost used in both the caption and the OK button price.
            Config7 playerHeader = player.getHeader();

            setupButtons();

            //set title
            String title = getResources().getString(R.string.Alert_sack_player_title);
            setDialogTitle(title);

            //get sack cost
            int sackCost = playerHeader.getCountX();

            //dialog text
            String caption = getResources().getString(R.string.Alert_sack_player_text, sackCost);
            dialogText = (TextView) findViewById(R.id.dialog_text);
            // The cost is the format argument of the caption string, and Html.fromHtml renders any
            // markup the string contains.
            dialogText.setText(Html.fromHtml(caption));
            dialogText.setVisibility(View.VISIBLE);

            //OK button
            setButtonPrice(ActionBarButton.OK, ActionBarItem.MONEY, sackCost, null, 0);

            // The listener gets this dialog and its dialog handle, so match-state events can act
            // on this dialog.
            listener = new SackDialogListener(this, getDialogHandle());        //upon creating this activity, we create a listener
            EventBus.getInstance().register(MATCH_IN_PROGRESS_CHANGE, listener);
            if (CallTracer.isTracing())
            {
                // The tracker records the same registration only while tracing is on, using the
                // current traced call's first argument as the owning activity.
                TraceRegistry.getEventTracker().register(MATCH_IN_PROGRESS_CHANGE, listener, (BaseActivity) CallTracer.getArg(0), EventBus.getInstance());
            }
        }
        finally
        {
            CallTracer.exit();
        }
    }
    
    @Override
	protected void onDestroy() {
		CallTracer.enter(this);
		try {
			// The monitor hears about the destroy before any teardown runs.
			ActivityMonitor.getInstance().onActivityDestroyed(this);
			// lifecycle bookkeeping scopes wrapped around the actual destroy
			TraceRegistry.TraceScope.enter();
			// ReleaseScope is nested inside TraceScope, and the finally blocks exit them in
			// reverse order even if teardown throws.
			try {
				ActivityRegistry.ReleaseScope.enter();
				try {
					super.onDestroy();
					// Unregistering here is the counterpart of the register call in onCreate, so
					// the bus does not keep calling into a destroyed dialog.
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
			// Release runs only when no ReleaseScope is still active after this exit, so nested
			// destroys leave the outermost one to release.
			if (!ActivityRegistry.ReleaseScope.isActive()) {
				ActivityRegistry.getInstance().release(this);
			}
			// The same outermost-only rule applies to the trace tracker.
			if (!TraceRegistry.TraceScope.isActive()) {
				TraceRegistry.getEventTracker().release(this);
			}
		} finally {
			CallTracer.exit();
		}
	}

    /** Sets up listeners for buttons within action bar */
    private void setupButtons()
    {
        CallTracer.enter(this);
        try
        {
	        // Back closes the dialog without any request, Help opens the "player" help topic, and
	        // OK sends the release.
	        setButtonListener(ActionBarButton.BACK, new BackClickListener(this));
	        setButtonListener(ActionBarButton.HELP, new HelpClickListener(this));
	        setButtonListener(ActionBarButton.OK, new OkClickListener(this));
	
	        // The money item gets no click action.
	        setItemListener(ActionBarItem.MONEY, null);
        }
        finally
        {
            CallTracer.exit();
        }
    }

    /**
     * Each listener is a static nested class that holds an explicit reference to the dialog
     * instead of an implicit outer one.
     */
    static final class BackClickListener implements View.OnClickListener
    {
        private final PlayerDialogContractSack dialog;

        BackClickListener(PlayerDialogContractSack dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v)
        {
            dialog.finish();
        }
    }

    static final class HelpClickListener implements View.OnClickListener
    {
        private final PlayerDialogContractSack dialog;

        HelpClickListener(PlayerDialogContractSack dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v)
        {
            HelpActivity.show(dialog, "player");
        }
    }

    /** Releases the player from the squad for the sack cost. */
    static final class OkClickListener implements View.OnClickListener
    {
        private final PlayerDialogContractSack dialog;

        OkClickListener(PlayerDialogContractSack dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v)
        {
            // The player ID is wrapped in a Counter message, and the server result is handled by a
            // PlayerActionListener bound to this dialog and its handler.
            SquadManager.getInstance().releasePlayer(Counter.newBuilder().setValue(dialog.playerId).build(),
                    new PlayerActionListener(dialog, dialog.getHandler()));
        }
    }

    /** Closes the dialog when a match starts or ends. */
    static final class SackDialogListener extends DialogMatchListener
    {
        /**
         * Adds nothing of its own; it only passes the dialog and handler to DialogMatchListener.
         */
        SackDialogListener(PlayerDialogContractSack dialog, Handler handler)
        {
            super(dialog, handler);
        }
    }
}
