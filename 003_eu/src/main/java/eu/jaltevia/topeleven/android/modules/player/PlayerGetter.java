package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Snapshot8;

/**
 * Gives the box buttons the player they show, read anew on every refresh.
 */
public interface PlayerGetter {

    Snapshot8 getPlayer();
}
