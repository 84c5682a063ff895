/*
 * Shows one player whose contract may still be unsigned, and lets the user sign him for tokens or
 * let him go. The player comes from SquadManager by the "playerID" intent extra, and the title,
 * subtitle and action bar change when the contract status is zero or below. Sign and release go to
 * SquadManager as requests whose answers reach the handler objects built in initHandlers, which
 * onCreate must build before it registers any of them. Letting go takes two steps: a confirmation
 * dialog with request code 2 comes back through onActivityResult, which sends the release. Every
 * method brackets its body with a CallStack push and pop in finally, so the trace stack stays
 * balanced on exceptions and early returns.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Counter;
import app.proto.Headers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleScreen;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.match.MatchManager;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.tracking.ActivityTracker;
import eu.jaltevia.topeleven.android.tracking.ListenerTracker;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallStack;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.DestroyScope;
import eu.jaltevia.topeleven.android.tracking.ScreenRegistry;

import static eu.jaltevia.topeleven.android.network.requests.RequestType.MATCH_IN_PROGRESS_CHANGE;
import static eu.jaltevia.topeleven.android.network.requests.RequestType.RELEASE_UNSIGNED_PLAYER;
import static eu.jaltevia.topeleven.android.network.requests.RequestType.SIGN_YOUNG_PLAYER;
import static eu.jaltevia.topeleven.android.gui.ActionButton.BACK;
import static eu.jaltevia.topeleven.android.gui.ActionButton.HELP;
import static eu.jaltevia.topeleven.android.gui.ActionButton.LET_GO;
import static eu.jaltevia.topeleven.android.gui.ActionButton.SIGN;
import static eu.jaltevia.topeleven.android.gui.CurrencyType.TOKENS;

public class YoungPlayerActivity extends BasePlayerActivity
{
    /**
     * Package-private rather than private so that the nested SignClickListener2 can hand it to
     * SquadManager; null until onCreate calls initHandlers.
     */
    ModuleListener               signHandler;
    /**
     * Registered with SquadManager only while a release is pending: from onActivityResult, or when
     * onCreate finds a release still running after recreation.
     */
    private ModuleListener       releaseHandler;
    /**
     * Listens for MATCH_IN_PROGRESS_CHANGE from onCreate until onDestroy removes it.
     */
    private ModuleListener       matchProgressHandler;

    @Override
    protected Headers createContent()
    {
        // The frame holds this screen, so later CallStack.getArgument(0) calls in the same method
        // read back this activity.
        CallStack.push(new Object[]{this});
        try
        {
            // The content headers come from the club manager singleton, not from the player shown.
            return ClubManager.getInstance().getHeaders();
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected int getFinanceId()
    {
        CallStack.push(new Object[]{this});
        try
        {
            // Falls back to -1 when no finances are loaded yet.
            return FinancesManager.getInstance().getFinances() != null
                    ? FinancesManager.getInstance().getFinances().getId() : -1;
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected String getTitleText()
    {
        CallStack.push(new Object[]{this});
        try
        {
            // A contract status of zero or below marks an unsigned player, so the title is "?".
            // For example, status -15 gives "?" and status 1 gives the base title.
            return getPlayer().getContract().getContractStatus() <= 0 ? "?" : super.getTitleText();
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected String getSubtitleText()
    {
        CallStack.push(new Object[]{this});
        try
        {
            // Same rule as the title: an unsigned player shows "-" in place of the base subtitle.
            return getPlayer().getContract().getContractStatus() <= 0 ? "-" : super.getSubtitleText();
        }
        finally
        {
            CallStack.pop();
        }
    }

    private void initHandlers()
    {
        CallStack.push(new Object[]{this});
        try
        {
            // All three handlers share this screen and its module handler. They must exist before
            // onCreate registers them and before any button can be pressed.
            signHandler            = new SignPlayerHandler(this, getModuleContext());
            releaseHandler         = new ReleasePlayerHandler(this, getModuleContext());
            matchProgressHandler   = new MatchProgressHandler(this, getModuleContext());
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        CallStack.push(new Object[]{this});
        try
        {
            // Request code 2 is the one LetGoClickListener2 passes to the confirmation dialog;
            // every other code goes to the base class.
            switch (requestCode)
            {
                case 2:
                    // A cancelled or other result leaves the player and the listeners untouched.
                    if (resultCode == RESULT_OK)
                    {
                        showProgress();

                        SquadManager squadManager = SquadManager.getInstance();
                        // Removing the handler first keeps it from being registered twice when a
                        // release is sent again, before it is handed to releasePlayer.
                        squadManager.removeListener(RELEASE_UNSIGNED_PLAYER, releaseHandler);
                        if (CallStack.isEnabled())
                        {
                            // The tracker is told only when tracing is enabled; the cast reads
                            // back the screen pushed at the top of this method.
                            ListenerTracker.getInstance().onListenerRemoved(RELEASE_UNSIGNED_PLAYER, releaseHandler,
                                    (ModuleScreen) CallStack.getArgument(0), squadManager);
                        }
                        // The request carries nothing but the player id wrapped in a Counter.
                        Counter counter = Counter.newBuilder().setValue(getPlayer().getId()).build();
                        SquadManager.getInstance().releasePlayer(counter, releaseHandler);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        CallStack.push(new Object[]{this});
        try
        {
            // Base setup runs first, then the handlers are built; without initHandlers here the
            // match listener added below would be null.
            super.onCreate(savedInstanceState);
            initHandlers();

            MatchManager matchManager = MatchManager.getInstance();
            matchManager.addListener(MATCH_IN_PROGRESS_CHANGE, matchProgressHandler);
            if (CallStack.isEnabled())
            {
                ListenerTracker.getInstance().onListenerAdded(MATCH_IN_PROGRESS_CHANGE, matchProgressHandler,
                        (ModuleScreen) CallStack.getArgument(0), matchManager);
            }

            // Re-attach to a sign or release request that was still pending before recreation
            if (savedInstanceState != null)
            {
                // SquadManager is a singleton, so its pending flags outlive the old activity. Both
                // checks can be true, and each one re-adds its own handler and shows progress.
                if (SquadManager.getInstance().isSigningPlayer())
                {
                    SquadManager squadManager = SquadManager.getInstance();
                    squadManager.addListener(SIGN_YOUNG_PLAYER, signHandler);
                    if (CallStack.isEnabled())
                    {
                        ListenerTracker.getInstance().onListenerAdded(SIGN_YOUNG_PLAYER, signHandler,
                                (ModuleScreen) CallStack.getArgument(0), squadManager);
                    }
                    showProgress();
                }

                if (SquadManager.getInstance().isReleasingPlayer())
                {
                    SquadManager squadManager = SquadManager.getInstance();
                    squadManager.addListener(RELEASE_UNSIGNED_PLAYER, releaseHandler);
                    if (CallStack.isEnabled())
                    {
                        ListenerTracker.getInstance().onListenerAdded(RELEASE_UNSIGNED_PLAYER, releaseHandler,
                                (ModuleScreen) CallStack.getArgument(0), squadManager);
                    }
                    showProgress();
                }
            }
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected void onDestroy()
    {
        CallStack.push(new Object[]{this});
        try
        {
            ScreenRegistry.getInstance().unregister(this);
            // Both scopes are entered before super.onDestroy and exited in finally blocks, so a
            // nested onDestroy running through the base class sees them active even if something
            // throws.
            DestroyScope.enter();
            try
            {
                ActivityTracker.DestroyNesting.enter();
                try
                {
                    super.onDestroy();

                    // The null checks cover a destroy after onCreate failed before initHandlers
                    // ran.
                    if (matchProgressHandler != null)
                    {
                        MatchManager matchManager = MatchManager.getInstance();
                        matchManager.removeListener(MATCH_IN_PROGRESS_CHANGE, matchProgressHandler);
                        if (CallStack.isEnabled())
                        {
                            ListenerTracker.getInstance().onListenerRemoved(MATCH_IN_PROGRESS_CHANGE, matchProgressHandler,
                                    (ModuleScreen) CallStack.getArgument(0), matchManager);
                        }
                    }
                    if (signHandler != null)
                    {
                        SquadManager squadManager = SquadManager.getInstance();
                        squadManager.removeListener(SIGN_YOUNG_PLAYER, signHandler);
                        if (CallStack.isEnabled())
                        {
                            ListenerTracker.getInstance().onListenerRemoved(SIGN_YOUNG_PLAYER, signHandler,
                                    (ModuleScreen) CallStack.getArgument(0), squadManager);
                        }
                    }
                    if (releaseHandler != null)
                    {
                        SquadManager squadManager = SquadManager.getInstance();
                        squadManager.removeListener(RELEASE_UNSIGNED_PLAYER, releaseHandler);
                        if (CallStack.isEnabled())
                        {
                            ListenerTracker.getInstance().onListenerRemoved(RELEASE_UNSIGNED_PLAYER, releaseHandler,
                                    (ModuleScreen) CallStack.getArgument(0), squadManager);
                        }
                    }
                }
                finally
                {
                    ActivityTracker.DestroyNesting.exit();
                }
            }
            finally
            {
                DestroyScope.exit();
            }

            // Only the outermost onDestroy reports the destroyed screen to the trackers
            if (!ActivityTracker.DestroyNesting.isActive())
            {
                ActivityTracker.getInstance().onDestroyed(this);
            }
            // The listener tracker depends on DestroyScope and the activity tracker on
            // DestroyNesting, so each report is gated by its own scope.
            if (!DestroyScope.isActive())
            {
                ListenerTracker.getInstance().onDestroyed(this);
            }
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected void setupActionBar()
    {
        CallStack.push(new Object[]{this});
        try
        {
            ActionBarView actionBar = getActionBarView();
            // Back and help appear for every player; the currency display and the let-go and sign
            // buttons appear only for an unsigned one.
            actionBar.addLeftButton(BACK).setOnClickListener(new BackClickListener3(this));
            actionBar.addLeftButton(HELP).setOnClickListener(new HelpClickListener3(this));

            if (getPlayer().getContract().getContractStatus() <= 0)
            {
                actionBar.showCurrency(TOKENS);
                actionBar.addRightButton(LET_GO).setOnClickListener(new LetGoClickListener2(this));
                actionBar.addRightButton(SIGN).setOnClickListener(new SignClickListener2(this));
                // A negative status holds the sign price as its negation, so -15 prices the sign
                // button at 15 tokens. At exactly 0 the button is added but no price is set.
                if (getPlayer().getContract().getContractStatus() < 0) {
                    actionBar.setButtonPrice(SIGN, TOKENS, -getPlayer().getContract().getContractStatus());
                }
            }
        }
        finally
        {
            CallStack.pop();
        }
    }

    @Override
    protected void loadPlayer()
    {
        CallStack.push(new Object[]{this});
        try
        {
            // A missing extra gives 0, which is passed to getPlayer unchanged.
            long playerID = getIntent().getLongExtra("playerID", 0L);
            setPlayer(SquadManager.getInstance().getPlayer(playerID));
        }
        finally
        {
            CallStack.pop();
        }
    }

    static final class BackClickListener3 implements View.OnClickListener
    {
        /**
         * The nested classes are static and keep an explicit reference to the screen they act on.
         */
        private final YoungPlayerActivity activity;

        BackClickListener3(YoungPlayerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            // Closing the screen leads to onDestroy, which removes the listeners.
            activity.finish();
        }
    }

    static final class HelpClickListener3 implements View.OnClickListener
    {
        private final YoungPlayerActivity activity;

        HelpClickListener3(YoungPlayerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            // Opens help under the "player" key with this screen as the context.
            HelpActivity.show(activity, "player");
        }
    }

    /** Asks whether to let the young player go; a yes comes back as request 2. */
    static final class LetGoClickListener2 implements View.OnClickListener
    {
        private final YoungPlayerActivity activity;

        LetGoClickListener2(YoungPlayerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            // The dialog title is the sack-player string and its message is the screen title,
            // which is "?" for an unsigned player. The 2 must match the case in onActivityResult.
            ConfirmationDialog.show(activity, activity.getString(R.string.Alert_sack_player_title), activity.getTitleText(), 2);
        }
    }

    /** Signs the young player for the tokens shown. */
    static final class SignClickListener2 implements View.OnClickListener
    {
        private final YoungPlayerActivity activity;

        SignClickListener2(YoungPlayerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            // Progress shows before the request goes out and stays until the answer reaches
            // signHandler.
            activity.showProgress();
            SquadManager squadManager = SquadManager.getInstance();
            // As in the release path, removing first keeps the sign handler from being registered
            // twice when sign is pressed again.
            squadManager.removeListener(SIGN_YOUNG_PLAYER, activity.signHandler);
            // The request carries only the player id in a Counter, and signHandler receives the
            // answer.
            squadManager.sendRequest(SIGN_YOUNG_PLAYER, Counter.newBuilder().setValue(activity.getPlayer().getId()).build(),
                    activity.signHandler);
        }
    }

    /** Closes the screen when a match starts or ends. */
    static final class MatchProgressHandler extends DialogMatchListener
    {
        MatchProgressHandler(YoungPlayerActivity activity, Handler handler)
        {
            // All behaviour comes from DialogMatchListener; only the screen and its handler are
            // passed on.
            super(activity, handler);
        }
    }

    /** The answer to signing the young player. */
    static final class SignPlayerHandler extends PlayerActionListener
    {
        SignPlayerHandler(YoungPlayerActivity activity, Handler handler)
        {
            // Handling of the sign answer lives in PlayerActionListener; this class only gives the
            // sign request its own handler instance.
            super(activity, handler);
        }
    }

    /** The answer to releasing the young player. */
    static final class ReleasePlayerHandler extends PlayerActionListener
    {
        ReleasePlayerHandler(YoungPlayerActivity activity, Handler handler)
        {
            // Kept apart from SignPlayerHandler so the release listener can be added and removed
            // without touching the sign listener.
            super(activity, handler);
        }
    }
}
