package model.data;

import app.proto.Ledger;

import java.util.List;

/**
 * A listed player's auction from the auction message: its id (amount), the price (code), the
 * leading bidder (balance), every bidder (ids), the number of bids (priority), the deadline
 * (offset) and how many bids still wait for the server (flags).
 */
public class TransferData {

	private final Ledger auction;

	public TransferData(Ledger auction) {
		this.auction = auction;
	}

	public long getTransferId() {
		return auction.getAmount();
	}

	public int getPrice() {
		return auction.getCode();
	}

	public long getBidderId() {
		return auction.getBalance();
	}

	public List<Long> getBidderIds() {
		return auction.getIds();
	}

	public int getBidCount() {
		return auction.getPriority();
	}

	public long getDeadline() {
		return auction.getOffset();
	}

	public int getPending() {
		return auction.getFlags();
	}
}
