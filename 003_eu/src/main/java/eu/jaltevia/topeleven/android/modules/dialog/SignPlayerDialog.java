/*
 * Announces a completed signing. It closes without showing anything when the session is
 * disconnected or when the player id from the intent matches no player in the transfer list or the
 * squad. Otherwise it fills the title template with the club name and the player's surname. It
 * fills the message template with the manager's name, the price, the player's roles, his names and
 * the club name, and adds a BACK button.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;
import android.util.Log;

import data.model.Player;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.transfers.TransferManager;
import eu.jaltevia.topeleven.android.utils.CashFormatter;
import eu.jaltevia.topeleven.android.utils.DialogUtils;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * Dialog shown when a player has been signed
 */
public class SignPlayerDialog extends DialogActivity {

    private static String tag = SignPlayerDialog.class.getCanonicalName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // if user is not connected
        if (!AppSession.isConnected()) {
            finish();
            return;
        }

        // A missing extra gives 0, which then goes through both lookups like any other id.
        long playerId = getIntent().getLongExtra("signed_player_id", 0L);
        // The transfer list is searched first, and the squad only when that finds nothing.
        Player p = TransferManager.getInstance().findPlayer(playerId);

        if (p == null) {
            // not found in transfers, search for him in the squad
            p = SquadManager.getInstance().findPlayer(playerId);

            if (p == null) {
                // could not find player
                Log.e(tag, "Player was null");
                finish();
                return;
            }
        }

        String dialogTitle, dialogMessage;

        String titleTemplate = this.getResources().getString(R.string.Alert_auctions_completed_title_win_for_post);
        String clubName = ClubManager.getInstance().getClubName();
        // Message Title
        dialogTitle = ViewUtils.formatString(titleTemplate, new Object[] {clubName, p.getInfo().getLastName()});

        // Message Body
        String msgTemplate = this.getResources().getString(R.string.Alert_auctions_completed_body_win_for_post);

        // Prepare parameters for message insertion (manager, price, positions, name, surname, club)
        ManagerInfo manager = ServiceLocator.getInstance().getSession().getManagerProfile();
        String managerName = manager.getFirstName() + " " + manager.getLastName();
        // The price passed in the intent wins; the player's own value is used only when the extra
        // is absent.
        String price = CashFormatter.format(getIntent().getIntExtra("signed_player_value", p.getInfo().getValue()));
        StringBuilder roles = new StringBuilder("");
        // Each role index picks its localized name from this array, and the names are joined with
        // ", " and no trailing separator, so two roles give "A, B".
        String roleNames[] = getResources().getStringArray(R.array.player_role);
        int roleCount = p.getInfo().getRoleCount();

        for (int i = 0; i < roleCount; i++) {
            roles.append(roleNames[p.getInfo().getRole(i)]);

            if (i != roleCount - 1) {
                roles.append(", ");
            }
        }

        String playerName = p.getInfo().getFirstName();
        String playerSurname = p.getInfo().getLastName();

        // The arguments follow the template's order: manager, price, roles, first name, surname,
        // club.
        dialogMessage = ViewUtils.formatString(msgTemplate, managerName, price, roles, playerName, playerSurname, clubName);

        setTitle(dialogTitle);
        setMessage(dialogMessage);

        // Back button
        setButtonListener(ActionBarItem.BACK, new SignPlayerBackListener(this));

        DialogUtils.onDialogShown(this);
    }

    static final class SignPlayerBackListener extends GreatButtonListener {
        SignPlayerBackListener(SignPlayerDialog dialog) {
            super(dialog);
        }
    }
}
