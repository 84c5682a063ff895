package data.model;

import app.proto.Ledger;
import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.modules.transfers.AuctionManager;

import model.data.TransferData;

/**
 * A player as the screens show him, read from the player message: his id (created at), his
 * place in the line-up (sequence), his shirt number (count), his club (offset), his place on
 * the pitch (size), and his details from its header.
 */
public class Player {

	private final Snapshot8 snapshot;
	private final PlayerDetails details;

	public Player(Snapshot8 snapshot) {
		this.snapshot = snapshot;
		this.details = new PlayerDetails(snapshot);
	}

	public Snapshot8 getSnapshot() {
		return snapshot;
	}

	public long getId() {
		return snapshot.getCreatedAt();
	}

	public PlayerDetails getDetails() {
		return details;
	}

	public PlayerDetails getInfo() {
		return details;
	}

	public PlayerDetails getData() {
		return details;
	}

	public PlayerDetails getContract() {
		return details;
	}

	public Team getTeam() {
		return new Team(snapshot.getOffset());
	}

	public TransferData getTransfer() {
		Ledger latest = AuctionManager.getInstance().getAuction(snapshot.getWindow().getAmount());
		return new TransferData(latest != null ? latest : snapshot.getWindow());
	}

	/** The slot index: 0 to 10 the starting eleven, then the substitutes, then the reserves. */
	public int getSlotIndex() {
		return snapshot.getSequence();
	}

	public boolean isLineupPlayer() {
		return getSlotIndex() < 11;
	}

	public int getLineupIndex() {
		return getSlotIndex();
	}

	/** The place on the pitch he plays (size), or -1 when the player message gives none. */
	public int getPosition() {
		return snapshot.hasSize() ? snapshot.getSize() : -1;
	}

	public int getNumber() {
		return snapshot.getCount();
	}

	public int getShirtNumber() {
		return getNumber();
	}

	public int getJerseyNumber() {
		return getNumber();
	}

	/** The club a player plays for. */
	public static final class Team {
		private final long id;

		Team(long id) {
			this.id = id;
		}

		public long getId() {
			return id;
		}
	}
}
