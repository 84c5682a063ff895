/*
 * Passes no request type to the base listener. On success it hides the screen's progress, sets
 * RESULT_OK and finishes. On error it hides progress, maps the integer result to an alert screen
 * and starts that alert over the screen. Only PlayerAlreadySoldDialog gets an extra, the player's
 * full name.
 */
package eu.jaltevia.topeleven.android.modules.player;

import data.model.PlayerDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughCashDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.dialog.PlayerAlreadySoldDialog;
import eu.jaltevia.topeleven.android.modules.dialog.SquadFullAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to what a player screen or dialog asked for (sign, release, renew, sell, hire): the
 * screen closes with RESULT_OK; a refusal shows why: short of money or tokens, a full squad, a
 * player screen's player gone meanwhile, or not possible.
 */
public class PlayerActionListener extends ModuleListener {
    /**
     * Compared with the answer's result as boxed Integers; any other value, or a result that is
     * not an Integer, ends in ActionNotPossibleDialog.
     */
    static final int NOT_ENOUGH_MONEY = 10, NOT_ENOUGH_TOKENS = 11, NOT_FOUND = 13, SQUAD_FULL = 14;

    private final BaseActivity screen;

    public PlayerActionListener(BaseActivity screen, Handler handler) {
        // Null request type, unlike DialogMatchListener, which names one.
        super(null, handler);
        this.screen = screen;
    }

    @Override
    public ModuleListener clone() {
        // The copy keeps the same screen but answers on moduleUser's handler.
        return new PlayerActionListener(screen, moduleUser.getHandler());
    }

    @Override
    public List<ModuleCallback> getModuleCallbacks() {
        List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
        callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
            @Override
            public void moduleCallback(SerializableReturnObject answer) {
                // Progress is hidden before the result is set and the screen closed.
                screen.hideProgress();
                screen.setResult(Activity.RESULT_OK);
                screen.finish();
            }
        }));
        callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
            @Override
            public void moduleCallback(SerializableReturnObject answer) {
                screen.hideProgress();
                Object status = answer.getResult();
                // The first match wins. For example, a result of 13 from a screen that is not a
                // BasePlayerActivity falls through to ActionNotPossibleDialog.
                Class<?> alert = Integer.valueOf(NOT_ENOUGH_MONEY).equals(status) ? NotEnoughCashDialog.class
                        : Integer.valueOf(NOT_ENOUGH_TOKENS).equals(status) ? NotEnoughTokensDialog.class
                        : Integer.valueOf(SQUAD_FULL).equals(status) ? SquadFullAlertDialog.class
                        : Integer.valueOf(NOT_FOUND).equals(status) && screen instanceof BasePlayerActivity ? PlayerAlreadySoldDialog.class
                        : ActionNotPossibleDialog.class;
                Intent intent = new Intent(screen, alert);
                // Reaching PlayerAlreadySoldDialog requires the instanceof check above, so the
                // cast below holds.
                if (alert == PlayerAlreadySoldDialog.class) {
                    PlayerDetails player = ((BasePlayerActivity) screen).getPlayer().getInfo();
                    // First and last name joined by a space, under the "playerName" key.
                    intent.putExtra("playerName", player.getFirstName() + " " + player.getLastName());
                }
                screen.startActivity(intent);
            }
        }));
        return callbacks;
    }
}
