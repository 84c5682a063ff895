package eu.jaltevia.topeleven.android.modules.finances;

import app.proto.Counters2;
import app.proto.IntMessage;
import app.proto.Profile2;
import app.proto.StateReport;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.List;

/**
 * The club's finances as every finances answer brings them: the report (income and expenses,
 * each a today and a season amount), the jersey and media sponsor offers (a signed one has its
 * scale flag set), the four competitions' win bonus, ticket price and ticket income (the scale's
 * values, three a competition), and the limits: min and max ticket price, min and max win bonus,
 * the three media values and the balance.
 */
public class FinancesManager extends BaseManager {

	/** Sponsor types as the sponsor screens name them. */
	public static final int JERSEY_SPONSOR = 1, MEDIA_SPONSOR = 2;
	static final int COMPETITIONS = 4;
	private static final int MIN_TICKET = 0, MAX_TICKET = 1, MIN_BONUS = 2, MAX_BONUS = 3, MEDIA = 4, BALANCE = 7;

	private static FinancesManager instance;

	private StateReport finances;

	public static synchronized FinancesManager getInstance() {
		if (instance == null) {
			instance = new FinancesManager();
		}
		return instance;
	}

	FinancesManager() {
		super(RequestType.GET_FINANCES, RequestType.GET_TICKETS_AND_BONUSES, RequestType.MATCH_ENDED_BROADCAST);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (type == RequestType.MATCH_ENDED_BROADCAST) {
			// a played match books tickets, prizes and bonuses
			network().setCacheValid(false, RequestType.GET_FINANCES);
			network().setCacheValid(false, RequestType.GET_TICKETS_AND_BONUSES);
		} else if (result instanceof StateReport) {
			finances = (StateReport) result;
		}
	}

	private synchronized StateReport finances() {
		return finances == null ? StateReport.getDefaultInstance() : finances;
	}

	// ---- the report

	public Counters2 getReport() {
		return finances().getGeometry();
	}

	/** Today's income less today's expenses. */
	public long getTodayTotal() {
		Counters2 r = getReport();
		return r.getLatency() + r.getQueueDepth() + r.getBytesIn() + r.getHits() + r.getMisses() + r.getEvictions()
				- r.getStartTime() - r.getOffset() - r.getEndTime() - r.getDuration();
	}

	/** The season's income less the season's expenses. */
	public long getSeasonTotal() {
		Counters2 r = getReport();
		return r.getLoads() + r.getStores() + r.getReads() + r.getFlushes() + r.getLookups() + r.getResets()
				- r.getByteCount() - r.getSampleCount() - r.getRetryCount() - r.getErrorCount();
	}

	// ---- sponsors

	public List<Profile2> getJerseyOffers() {
		return finances == null ? null : finances().getOptions().getItemsList();
	}

	public List<Profile2> getMediaOffers() {
		return finances == null ? null : finances().getOptions().getExtraItemsList();
	}

	public Profile2 getSponsorDeal(int sponsorType, int dealType) {
		List<Profile2> offers = sponsorType == JERSEY_SPONSOR ? getJerseyOffers() : getMediaOffers();
		return offers == null || dealType < 0 || dealType >= offers.size() ? null : offers.get(dealType);
	}

	/** The signed jersey sponsor, or null when the club has none. */
	public Profile2 getJerseySponsor() {
		return signed(getJerseyOffers());
	}

	public Profile2 getMediaSponsor() {
		return signed(getMediaOffers());
	}

	private static Profile2 signed(List<Profile2> offers) {
		if (offers != null) {
			for (Profile2 offer : offers) {
				if (offer.isScale()) {
					return offer;
				}
			}
		}
		return null;
	}

	/** The fan club's profile, from the club's info. */
	public Profile2 getProfile() {
		return ClubManager.getInstance().getClubSummary().getExtras();
	}

	public void signSponsor(int sponsorType, int dealType, ModuleListener listener) {
		sendRequest(RequestType.SIGN_SPONSOR, request(0, sponsorType, dealType, null), listener);
	}

	public void cancelSponsor(int sponsorType, int dealType, ModuleListener listener) {
		sendRequest(RequestType.CANCEL_SPONSOR, request(0, sponsorType, dealType, null), listener);
	}

	public boolean isSignSponsorPending() {
		return isPending(RequestType.SIGN_SPONSOR);
	}

	public boolean isCancelSponsorPending() {
		return isPending(RequestType.CANCEL_SPONSOR);
	}

	// ---- tickets and win bonuses

	private int value(int index) {
		List<IntMessage> values = finances().getScale().getItemsList();
		return index < values.size() ? values.get(index).getValue() : -1;
	}

	/** A competition (0 league, 1 champions league, 2 cup, 3 friendly); a negative bonus marks it closed. */
	public CompetitionData getCompetitionData(int competition) {
		int base = competition * 3;
		return new CompetitionData(competition, value(base), value(base + 1), value(base + 2));
	}

	public CompetitionData getCompetition(int competition) {
		return getCompetitionData(competition);
	}

	/** Sends the ticket price and the win bonus that differ from the competition's current ones. */
	public void setCompetitionSettings(CompetitionData settings, ModuleListener listener) {
		CompetitionData current = getCompetitionData(settings.getType());
		if (settings.getTicketPrice() != current.getTicketPrice()) {
			sendRequest(RequestType.SET_TICKET_PRICES, request(0, settings.getType(), settings.getTicketPrice(), null), listener);
		}
		if (settings.getWinBonus() != current.getWinBonus()) {
			sendRequest(RequestType.SET_WIN_BONUSES, request(0, settings.getType(), settings.getWinBonus(), null), listener);
		}
	}

	public boolean isTicketPricesPending() {
		return isPending(RequestType.SET_TICKET_PRICES);
	}

	public boolean isWinBonusesPending() {
		return isPending(RequestType.SET_WIN_BONUSES);
	}

	private int limit(int index) {
		List<Integer> limits = finances().getDirtyHandlersList();
		return index < limits.size() ? limits.get(index) : 0;
	}

	public int getMinTicketPrice() {
		return limit(MIN_TICKET);
	}

	public int getMaxTicketPrice() {
		return limit(MAX_TICKET);
	}

	public int getMinWinBonus() {
		return limit(MIN_BONUS);
	}

	public int getMaxWinBonus() {
		return limit(MAX_BONUS);
	}

	public int getFirstMediaValue() {
		return limit(MEDIA);
	}

	public int getSecondMediaValue() {
		return limit(MEDIA + 1);
	}

	public int getThirdMediaValue() {
		return limit(MEDIA + 2);
	}

	// ---- the balance, under the names the player screens use

	/** The club's balance while the finances are loaded, else null. */
	public synchronized Balance getFinances() {
		return finances == null ? null : new Balance(limit(BALANCE));
	}

	public Balance getBudget() {
		return getFinances();
	}

	public Balance getCurrentData() {
		return getFinances();
	}

	public Balance getCurrentFinance() {
		return getFinances();
	}

	public Balance getTransfer() {
		return getFinances();
	}

	/** The money the club has. */
	public static final class Balance {
		private final int money;

		Balance(int money) {
			this.money = money;
		}

		public int getMoney() {
			return money;
		}

		public int getAmount() {
			return money;
		}

		public int getId() {
			return money;
		}

		public int getPosition() {
			return money;
		}
	}
}
