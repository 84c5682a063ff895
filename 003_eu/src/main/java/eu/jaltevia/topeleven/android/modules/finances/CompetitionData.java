package eu.jaltevia.topeleven.android.modules.finances;

/** One competition's win bonus, ticket price and ticket income. */
public class CompetitionData {

	private final int type;
	private final int winBonus;
	private final int ticketPrice;
	private final int ticketsIncome;

	CompetitionData(int type, int winBonus, int ticketPrice, int ticketsIncome) {
		this.type = type;
		this.winBonus = winBonus;
		this.ticketPrice = ticketPrice;
		this.ticketsIncome = ticketsIncome;
	}

	/** New settings for a competition; its ticket income stays as the manager has it. */
	public CompetitionData(FinancesManager finances, int type, int winBonus, int ticketPrice) {
		this(type, winBonus, ticketPrice, finances.getCompetitionData(type).getTicketsIncome());
	}

	public int getType() {
		return type;
	}

	public int getWinBonus() {
		return winBonus;
	}

	public int getTicketPrice() {
		return ticketPrice;
	}

	public int getTicketsIncome() {
		return ticketsIncome;
	}
}
