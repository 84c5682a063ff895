package model.data;

import app.proto.Ledger;

import java.util.List;

/**
 * A listed player's auction from the bids message: price (amount), the auction's id (size), its
 * deadline (offset), the leading bidder (total), every bidder (ids), the bids (entries), and how
 * many bids still wait for the server (flags).
 */
public class TransferData {

	private final Ledger bids;

	public TransferData(Ledger bids) {
		this.bids = bids;
	}

	public long getPrice() {
		return bids.getAmount();
	}

	public long getTransferId() {
		return bids.getSize();
	}

	public long getDeadline() {
		return bids.getOffset();
	}

	public long getBidderId() {
		return bids.getTotal();
	}

	public List<Long> getBidderIds() {
		return bids.getIds();
	}

	public int getBidCount() {
		return bids.getEntries().size();
	}

	public int getPending() {
		return bids.getFlags();
	}
}
