/*
 * A dialog that hires a psychologist for a squad player. The player is taken from the "playerID"
 * extra. The starting morale step comes from the first digit of the player's hire logic, and plus
 * and minus move the chosen step between that start and the cap of 4. The number of steps,
 * counting the start, is the amount. The OK button charges that amount in morale boosters when the
 * player has enough, otherwise in tokens, and sends a HIRE_PSYCHOLOGIST request with the player id
 * and amount. The amount and chosen step survive a restart through the saved state. A
 * match-in-progress listener is registered in onCreate and removed in onDestroy.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Preferences;
import app.proto.Request;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.DialogButton;
import eu.jaltevia.topeleven.android.gui.DialogCostType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

public class PlayerDialogMorale extends DialogActivity {
    private static SquadManager squadManager;
    private int playerId;
    Button plusButton;
    Button minusButton;
    String choiceLabels[];
    int currentChoice;
    int baseChoice;
    int maxChoice;
    int boosterCount;
    TextView betweenText;
    int amount;
    int remainingSteps;
    int currentMorale;
    private ModuleListener matchListener;

    static {
        squadManager = SquadManager.getInstance();
    }

    public PlayerDialogMorale()
    {
        // An amount of 1 matches the first screen, where the current step equals the base step.
        amount = 1;
    }

    /**
     * For example, with 2 boosters and an amount of 3 the button shows 3 tokens; with an amount of
     * 2 it shows 2 boosters.
     */
    final void refreshOkButton()
    {
        if ( amount <= boosterCount )
        {
            updateCostButton( DialogButton.OK, DialogCostType.MORALE_BOOSTERS, amount, null, 0 );
        } else
        {
            updateCostButton( DialogButton.OK, DialogCostType.TOKENS, amount, null, 0 );
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        if (!AppSession.isInitialized())
		{
			finish();
			return;
		}
        
        Resources res = getResources();
        Preferences header = EventBus.getInstance().getHeader();
        playerId = getIntent().getIntExtra( "playerID", 0 );
        currentMorale = squadManager.findPlayer( playerId ).getDetails().getMorale();
        int hireLogic = squadManager.findPlayer( playerId ).getDetails().getHireLogic();
        maxChoice = 4;
        // Only the first digit of the hire logic counts, and the base is that digit minus 4. A
        // hire logic of 712 gives 7 − 5 + 1 = 3, and a first digit of 9 gives 5, which is then
        // capped to 4. A negative hire logic yields "-", which makes the Integer constructor throw
        // NumberFormatException.
        baseChoice = (new Integer(Integer.toString( hireLogic ).substring( 0, 1 ))).intValue() - 5 + 1;
        if ( baseChoice > maxChoice )
        {
        	baseChoice = maxChoice;
        }      
        currentChoice = baseChoice;
        remainingSteps = maxChoice - baseChoice;
        choiceLabels = new String[2];        
        // The two labels cover the ends of the range: the base step and the cap.
        choiceLabels[0] = res.getStringArray( R.array.dialog_shrink_morale )[baseChoice];
        choiceLabels[1] = res.getStringArray( R.array.dialog_shrink_morale )[maxChoice];
        // The booster count is read once, so a purchase made while the dialog is open does not
        // change which currency the OK button uses.
        boosterCount = header.getSpacing().getCount();
        
        setDialogTitle( res.getString( R.string.FrmPlayer_hire_shrink_title ) );
        setDialogMessage( res.getString( R.string.Hire_shrink ) );
        View logicLayout = View.inflate( getApplicationContext(), R.layout.player_improve_dialog_logic_content, null );
        setDialogContent( logicLayout );
        
        betweenText = (TextView)findViewById( R.id.dialog_between_button_text );
        plusButton = (Button)findViewById( R.id.dialog_plus_button );
        minusButton = (Button)findViewById( R.id.dialog_minus_button );
        
        // restore instance state
        if ( savedInstanceState != null )
        {
        	amount = savedInstanceState.getInt("amount");
        	// The restored step decides the button states below, so both must be read before them.
        	currentChoice = savedInstanceState.getInt("current_choice");
        }
        
        // This sets the same button states as showChoice but keeps the restored amount.
        if ( currentChoice >= maxChoice )
        {
            plusButton.setEnabled( false );
            betweenText.setText( choiceLabels[1] );
        } else
        {
            betweenText.setText( res.getStringArray( R.array.dialog_shrink_morale )[currentChoice] );
        }
        if ( currentChoice <= baseChoice )
        {
            minusButton.setEnabled( false );
        }
        plusButton.setOnClickListener( new PlusClickListener( this ) );
        minusButton.setOnClickListener( new MinusClickListener( this ) );
        
        addButton( DialogButton.BACK, new BackClickListener( this ) );
        addButton( DialogButton.HELP, new HelpClickListener( this ) );
        // The button is created with a cost of 0, and the call that follows replaces it with the
        // real cost and currency for the current amount.
        addCostButton(DialogButton.OK, DialogCostType.MORALE_BOOSTERS, 0, null,  0, new OkClickListener(this));
        refreshOkButton();
        addCurrencyView( DialogCostType.TOKENS, null );
        addCurrencyView( DialogCostType.MORALE_BOOSTERS, null );
        matchListener = new MatchInProgressListener( this, getUiHandler() );
        EventBus.getInstance().addListener( RequestType.MATCH_IN_PROGRESS_CHANGE, matchListener );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().removeListener( RequestType.MATCH_IN_PROGRESS_CHANGE, matchListener );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        outState.putInt("amount", amount);
        outState.putInt("current_choice", currentChoice);
    }

    /** Shows the chosen morale and what the psychologist costs for it: a step a booster. */
    final void showChoice()
    {
        // Each step costs 1, and the base step itself counts as one: a base of 2 with a chosen
        // step of 4 gives 3.
        amount = currentChoice - baseChoice + 1;
        plusButton.setEnabled( currentChoice < maxChoice );
        minusButton.setEnabled( currentChoice > baseChoice );
        betweenText.setText( getResources().getStringArray( R.array.dialog_shrink_morale )[currentChoice] );
        refreshOkButton();
    }

    static final class PlusClickListener implements View.OnClickListener
    {
        private final PlayerDialogMorale dialog;

        PlusClickListener( PlayerDialogMorale dialog )
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick( View v )
        {
            // The bound is checked again even though the button is disabled at the cap, so a click
            // that arrives before the disable cannot move past maxChoice.
            if ( dialog.currentChoice < dialog.maxChoice )
            {
                dialog.currentChoice++;
                dialog.showChoice();
            }
        }
    }

    static final class MinusClickListener implements View.OnClickListener
    {
        private final PlayerDialogMorale dialog;

        MinusClickListener( PlayerDialogMorale dialog )
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick( View v )
        {
            // The matching floor check keeps the amount at 1 or more.
            if ( dialog.currentChoice > dialog.baseChoice )
            {
                dialog.currentChoice--;
                dialog.showChoice();
            }
        }
    }

    static final class BackClickListener implements View.OnClickListener
    {
        private final PlayerDialogMorale dialog;

        BackClickListener( PlayerDialogMorale dialog )
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick( View v )
        {
            dialog.finish();
        }
    }

    static final class HelpClickListener implements View.OnClickListener
    {
        private final PlayerDialogMorale dialog;

        HelpClickListener( PlayerDialogMorale dialog )
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick( View v )
        {
            HelpActivity.show( dialog, "player" );
        }
    }

    /** Hires the psychologist for the chosen steps. */
    static final class OkClickListener implements View.OnClickListener
    {
        private final PlayerDialogMorale dialog;

        OkClickListener( PlayerDialogMorale dialog )
        {
            this.dialog = dialog;
        }

        @Override
        public void onClick( View v )
        {
            // The dialog stays open while the request runs, and the response goes to
            // PlayerActionListener on the dialog's handler.
            squadManager.sendRequest( RequestType.HIRE_PSYCHOLOGIST,
                    Request.newBuilder().setId( dialog.playerId ).setCount( dialog.amount ).build(),
                    new PlayerActionListener( dialog, dialog.getHandler() ) );
        }
    }

    /** Closes the dialog when a match starts or ends. */
    static final class MatchInProgressListener extends DialogMatchListener
    {
        MatchInProgressListener( PlayerDialogMorale dialog, Handler handler )
        {
            super( dialog, handler );
        }
    }
}
