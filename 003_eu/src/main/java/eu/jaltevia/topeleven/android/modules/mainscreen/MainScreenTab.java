/*
 * Each section carries the screen class it opens, a string resource for its title and a drawable
 * for its icon, all fixed when the constants are built. The cover-flow adapter reads the title and
 * icon per position, and gets its item count from the number of constants. A section's position is
 * its ordinal, so the declaration order below sets where each item sits.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ClubInfoActivity;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
import eu.jaltevia.topeleven.android.modules.competitions.CompetitionsMenuActivity;
import eu.jaltevia.topeleven.android.modules.dialog.SettingsDialog;
import eu.jaltevia.topeleven.android.modules.finances.FinancesActivity;
import eu.jaltevia.topeleven.android.modules.fixtures.FixturesActivity;
import eu.jaltevia.topeleven.android.modules.friend.FriendActivity;
import eu.jaltevia.topeleven.android.modules.friend.referrals.ReferralsListActivity;
import eu.jaltevia.topeleven.android.modules.ground.GroundActivity;
import eu.jaltevia.topeleven.android.modules.messages.MessageListActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadActivity;
import eu.jaltevia.topeleven.android.modules.training.TrainingActivity;
import eu.jaltevia.topeleven.android.modules.transfers.TransfersActivity;

/**
 * The sections of the main screen's cover flow, in the order they are shown. The position of a
 * section is its place in the cover flow and the adapter position of its item.
 */
public enum MainScreenTab {
	/**
	 * First constant, so position 0; moving a constant moves its item in the cover flow. The
	 * adapter disables this and TRAINING while a match is in progress.
	 */
	SQUAD(SquadActivity.class, R.string.main_screen_tab_squad, android.R.drawable.ic_menu_myplaces),
	TRAINING(TrainingActivity.class, R.string.Training, android.R.drawable.ic_menu_rotate),
	TRANSFERS(TransfersActivity.class, R.string.main_screen_tab_transfers, android.R.drawable.ic_menu_search),
	FIXTURES(FixturesActivity.class, R.string.FrmFixtures_title, android.R.drawable.ic_menu_my_calendar),
	COMPETITIONS(CompetitionsMenuActivity.class, R.string.main_screen_tab_competitions, android.R.drawable.ic_menu_sort_by_size),
	CLUB_INFO(ClubInfoActivity.class, R.string.main_screen_tab_club_info, android.R.drawable.ic_menu_info_details),
	MANAGER(ManagerDetailsActivity.class, R.string.FrmClub_manager, android.R.drawable.ic_menu_edit),
	FINANCES(FinancesActivity.class, R.string.main_screen_tab_finances, android.R.drawable.ic_menu_agenda),
	GROUND(GroundActivity.class, R.string.main_screen_tab_ground, android.R.drawable.ic_menu_mapmode),
	CLUB_SHOP(ShopActivity.class, R.string.main_screen_tab_club_shop, android.R.drawable.ic_menu_add),
	FRIENDS(FriendActivity.class, R.string.main_screen_tab_friends, android.R.drawable.ic_menu_share),
	REFERRALS(ReferralsListActivity.class, R.string.main_screen_tab_referrals, android.R.drawable.ic_menu_send),
	NEWS(MessageListActivity.class, R.string.main_screen_tab_news, android.R.drawable.ic_dialog_email),
	/**
	 * The class stored here is a dialog, not an activity.
	 */
	SETTINGS(SettingsDialog.class, R.string.Settings, android.R.drawable.ic_menu_preferences),
	/**
	 * The only section with no screen class: getActivityClass returns null for it, so any caller
	 * that starts that class has to handle this case.
	 */
	OTHER_GAMES(null, R.string.main_screen_tab_other_games, android.R.drawable.ic_menu_gallery);

	private final Class<?> activityClass;
	private final int titleRes;
	private final int iconRes;

	MainScreenTab(Class<?> activityClass, int titleRes, int iconRes) {
		this.activityClass = activityClass;
		this.titleRes = titleRes;
		this.iconRes = iconRes;
	}

	/** The section at an adapter position, or null outside the cover flow. */
	public static MainScreenTab fromPosition(int position) {
		MainScreenTab[] tabs = values();
		// With 15 constants, position 14 gives OTHER_GAMES, while 15 or -1 give null rather than
		// an ArrayIndexOutOfBoundsException.
		return position >= 0 && position < tabs.length ? tabs[position] : null;
	}

	public Class<?> getActivityClass() {
		return activityClass;
	}

	public int getPosition() {
		// Same value as getIndex: both are the ordinal.
		return ordinal();
	}

	public int getIndex() {
		return ordinal();
	}

	/**
	 * The adapter caches the string for each section on resume and reads it again from the
	 * resources if the cache is missing it.
	 */
	public int getTitleRes() {
		return titleRes;
	}

	public int getIconRes() {
		return iconRes;
	}
}
