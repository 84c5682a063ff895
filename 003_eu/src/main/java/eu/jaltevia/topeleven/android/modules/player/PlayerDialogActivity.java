package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

/**
 * The player data a player dialog works on: the squad's player.
 */
public final class PlayerDialogActivity {

    private PlayerDialogActivity() {
    }

    public static Snapshot8 createPlayerData(long playerId) {
        return SquadManager.getInstance().getPlayer(playerId);
    }
}
