/*
 * Turns the AuctionManager singleton's raw market entries into Player objects for the screens, one
 * lookup per call.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import app.proto.Snapshot8;

import data.model.Player;

/** The transfer market's players as the screens show them. */
public class TransferManager {

	private static final TransferManager instance = new TransferManager();

	public static TransferManager getInstance() {
		return instance;
	}

	public Player findPlayer(long playerId) {
		// Listed players are looked up before scouted ones; null when neither holds the id.
		Snapshot8 player = AuctionManager.getInstance().findPlayer(playerId);
		return player == null ? null : new Player(player);
	}
}
