package eu.jaltevia.topeleven.android.modules.transfers;

import android.content.Context;
import android.os.Handler;

import app.proto.Ledger;
import app.proto.Manifest2;
import app.proto.MetricsEvent;
import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The transfer market: the listed players (a page answer: players, each with his auction in
 * window: id in amount, price in code, leading bidder in balance, bidders in ids, bids in
 * priority, deadline in offset, qualified in enabled, and the bids: bidder in start time, the
 * round in count), the scouted players, the shortlist, and each auction's latest bids.
 */
public class AuctionManager extends BaseManager {

	private static AuctionManager instance;

	private final HashMap<Long, Snapshot8> transfers = new HashMap<Long, Snapshot8>();
	private final HashMap<Long, Snapshot8> scouted = new HashMap<Long, Snapshot8>();
	private final Map<Long, Ledger> auctions = new HashMap<Long, Ledger>();
	private final Set<Long> shortlist = new HashSet<Long>();
	private final Set<Long> watched = new HashSet<Long>();
	private long shortlistChange;

	public static synchronized AuctionManager getInstance() {
		if (instance == null) {
			instance = new AuctionManager();
		}
		return instance;
	}

	AuctionManager() {
		super(RequestType.AUCTION_BROADCAST);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		switch (type) {
		case AUCTION_GET_PAGE:
			transfers.clear();
			putAll(transfers, result);
			break;
		case AUCTION_SCOUT:
			scouted.clear();
			putAll(scouted, result);
			break;
		case ADD_TO_SHORTLIST:
			shortlist.add(shortlistChange);
			break;
		case REMOVE_FROM_SHORTLIST:
			shortlist.remove(shortlistChange);
			break;
		case AUCTION_SCOUT_BUY_PLAYER:
			scouted.remove(shortlistChange);
			break;
		default:
			if (result instanceof Snapshot8) {
				Snapshot8 player = (Snapshot8) result;
				if (transfers.containsKey(player.getCreatedAt()) || watched.contains(player.getCreatedAt())) {
					transfers.put(player.getCreatedAt(), player);
					auctions.put(player.getWindow().getAmount(), player.getWindow());
				}
			} else if (result instanceof Ledger) {
				auctions.put(((Ledger) result).getAmount(), (Ledger) result);
			}
		}
	}

	private void putAll(Map<Long, Snapshot8> players, Object page) {
		if (page instanceof Manifest2) {
			for (Snapshot8 player : ((Manifest2) page).getEntriesList()) {
				players.put(player.getCreatedAt(), player);
				auctions.put(player.getWindow().getAmount(), player.getWindow());
			}
		}
	}

	/** Shortlist changes and scout buys name their player by the request's id. */
	@Override
	public void sendRequest(RequestType type, com.google.a.bg message, ModuleListener listener) {
		if (message instanceof app.proto.Request && (type == RequestType.ADD_TO_SHORTLIST
				|| type == RequestType.REMOVE_FROM_SHORTLIST || type == RequestType.AUCTION_SCOUT_BUY_PLAYER)) {
			synchronized (this) {
				shortlistChange = ((app.proto.Request) message).getId();
			}
		}
		super.sendRequest(type, message, listener);
	}

	/** Asks for the first page of the transfer list. */
	public void refresh(Context context, Handler handler) {
		sendRequest(RequestType.AUCTION_GET_PAGE, request(0, 0, 0, null), null);
	}

	// ---- players

	public synchronized HashMap<Long, Snapshot8> getTransfers() {
		HashMap<Long, Snapshot8> open = new HashMap<Long, Snapshot8>(transfers);
		open.keySet().removeAll(getPendingTransfers().keySet());
		return open;
	}

	/** The auctions the club bids in, as their latest bids tell. */
	public synchronized HashMap<Long, Snapshot8> getPendingTransfers() {
		HashMap<Long, Snapshot8> pending = new HashMap<Long, Snapshot8>();
		long club = ClubManager.getInstance().getClubId();
		for (Snapshot8 player : transfers.values()) {
			Ledger auction = auctions.get(player.getWindow().getAmount());
			if ((auction != null ? auction : player.getWindow()).getIds().contains(club)) {
				pending.put(player.getCreatedAt(), player);
			}
		}
		return pending;
	}

	public synchronized HashMap<Long, Snapshot8> getScoutedPlayers() {
		return scouted;
	}

	public synchronized Snapshot8 getScoutedPlayer(long playerId) {
		return scouted.get(playerId);
	}

	public synchronized Snapshot8 getPlayer(long playerId) {
		Snapshot8 player = transfers.get(playerId);
		return player != null ? player : scouted.get(playerId);
	}

	public Snapshot8 findPlayer(long playerId) {
		return getPlayer(playerId);
	}

	public Snapshot8 getAuctionPlayer(long playerId) {
		return getPlayer(playerId);
	}

	/** The id of the listed player whose auction it is, 0 when none is. */
	public synchronized long getPlayerId(long auctionId) {
		for (Snapshot8 player : transfers.values()) {
			if (player.getWindow().getAmount() == auctionId) {
				return player.getCreatedAt();
			}
		}
		return 0;
	}

	/** A player leaves the list once his auction has ended (its latest deadline passed), unless the club bid in it. */
	public synchronized void clearPlayer(long playerId) {
		Snapshot8 player = transfers.get(playerId);
		Ledger auction = player == null ? null : auctions.get(player.getWindow().getAmount());
		if (player != null && getMyRound(player.getWindow().getAmount()) == 0
				&& (auction != null ? auction : player.getWindow()).getOffset() <= System.currentTimeMillis()) {
			transfers.remove(playerId);
			auctions.remove(player.getWindow().getAmount());
		}
	}

	// ---- auctions and bids

	/** The auction as its latest bid or end told it. */
	public synchronized Ledger getAuction(long auctionId) {
		return auctions.get(auctionId);
	}

	public synchronized List<MetricsEvent> getBids(long auctionId) {
		Ledger auction = auctions.get(auctionId);
		return auction == null ? null : auction.getEntries();
	}

	/** The round of the club's last bid in the auction, 0 when it has not bid. */
	public synchronized int getMyRound(long auctionId) {
		List<MetricsEvent> bids = getBids(auctionId);
		int round = 0;
		if (bids != null) {
			long club = ClubManager.getInstance().getClubId();
			for (MetricsEvent bid : bids) {
				if (bid.getStartTime() == club) {
					round = Math.max(round, bid.getCount());
				}
			}
		}
		return round;
	}

	/** A bid can be made while the auction runs, is open to the club and the club does not lead it. */
	public boolean isBidAllowed(Ledger auction) {
		return auction != null && auction.getOffset() > System.currentTimeMillis() && auction.getEnabled()
				&& auction.getBalance() != ClubManager.getInstance().getClubId();
	}

	/** Follows the auction's bids while its screen shows them. */
	public void subscribe(long playerId, int auctionId) {
		synchronized (this) {
			watched.add(playerId);
		}
		sendRequest(RequestType.AUCTION_GET_LATEST_BID, request(playerId, auctionId, 0, null), null);
	}

	public synchronized void unsubscribe(long playerId, int auctionId) {
		watched.remove(playerId);
	}

	// ---- the shortlist

	public synchronized Snapshot8 getFavorite(long playerId) {
		return shortlist.contains(playerId) ? getPlayer(playerId) : null;
	}

	/** A shortlisted player whose change is on its way to the server. */
	public synchronized boolean isFavoriteHighlighted(long playerId) {
		return shortlistChange == playerId
				&& (isPending(RequestType.ADD_TO_SHORTLIST) || isPending(RequestType.REMOVE_FROM_SHORTLIST));
	}

	public void addListeners(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void removeListeners(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}
}
