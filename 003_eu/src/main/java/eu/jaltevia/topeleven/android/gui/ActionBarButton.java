/*
 * Describes each action bar button by a text appearance style, an icon drawable and a side flag,
 * with 0 standing for no style or no icon. The constructor derives the rest: the key is the
 * constant's own name, labelled buttons get a text shadow, and the background is picked from the
 * name. The static block indexes every constant by key in byName, which ActionBarItem.getButton
 * searches.
 */
package eu.jaltevia.topeleven.android.gui;

import java.util.HashMap;
import java.util.Map;

import eu.jaltevia.topeleven.android.R;

/**
 * The buttons an ActionBarView can show. Buttons with a text appearance carry a label; the
 * others show their icon only. insertBeforeAnchor puts a button on the left side of the bar.
 */
public enum ActionBarButton {
	ADD_TO_FAVORITES(0, android.R.drawable.btn_star_big_off, false),
	ARRANGE_FRIENDLY(R.style.ActionBarCurrencyButton, 0, false),
	AUTO_ASSIGN(R.style.ActionBarCurrencyButton, 0, false),
	AUTO_ASSIGN_RIGHT(R.style.ActionBarCurrencyButton, 0, false),
	BACK(0, android.R.drawable.ic_menu_revert, true),
	BID(R.style.ActionBarCurrencyButton, 0, false),
	BLUE_BUTTON_RIGHT(R.style.ActionBarCurrencyButton, 0, false),
	BUY(R.style.ActionBarCurrencyButton, 0, false),
	CANCEL(R.style.ActionBarCurrencyButton, R.drawable.custom_dialog_cancel, false),
	EXIT(0, android.R.drawable.ic_lock_power_off, true),
	GO_TO(R.style.ActionBarCurrencyButton, 0, false),
	GREEN_BUTTON_RIGHT(R.style.ActionBarCurrencyButton, 0, false),
	HELP(0, android.R.drawable.ic_menu_help, true),
	HOME(0, android.R.drawable.ic_menu_agenda, true),
	LET_GO(R.style.ActionBarCurrencyButton, R.drawable.action_bar_let_go, false),
	LIVE(R.style.ActionBarCurrencyButton, 0, false),
	OK(R.style.ActionBarCurrencyButton, R.drawable.custom_dialog_confirm, false),
	RED_BUTTON_LEFT(R.style.ActionBarCurrencyButton, 0, true),
	RED_BUTTON_MIDDLE(R.style.ActionBarCurrencyButton, 0, false),
	RED_BUTTON_RIGHT(R.style.ActionBarCurrencyButton, 0, false),
	REMOVE_FROM_FAVORITES(0, android.R.drawable.btn_star_big_on, false),
	SAVE(R.style.ActionBarCurrencyButton, android.R.drawable.ic_menu_save, false),
	SETTINGS(0, android.R.drawable.ic_menu_preferences, true),
	SHARE(R.style.ActionBarCurrencyButton, android.R.drawable.ic_menu_share, false),
	SIGN(R.style.ActionBarCurrencyButton, R.drawable.action_bar_sign, false),
	SWITCH(R.style.ActionBarCurrencyButton, 0, false),
	TEAM_INTENSITY(R.style.ActionBarCurrencyButton, R.drawable.action_bar_team_intensity, false),
	TODAY(R.style.ActionBarCurrencyButton, 0, false),
	X(0, R.drawable.custom_dialog_cancel, false);

	/**
	 * Filled once when the enum loads; a key with no button, such as MONEY from ActionBarItem,
	 * gets null.
	 */
	public static final Map<String, ActionBarButton> byName = new HashMap<String, ActionBarButton>();

	static {
		for (ActionBarButton button : values()) {
			// Runs after every constant is built, so values() is complete here.
			byName.put(button.key, button);
		}
	}

	public final String key;
	public final int textAppearance;
	public final int backgroundResource;
	public final int iconResource;
	public final float shadowRadius;
	public final boolean insertBeforeAnchor;

	ActionBarButton(int textAppearance, int iconResource, boolean insertBeforeAnchor) {
		this.key = name();
		this.textAppearance = textAppearance;
		this.iconResource = iconResource;
		this.insertBeforeAnchor = insertBeforeAnchor;
		// BID has a style, so its radius is 1; BACK has 0, so its radius is 0.
		this.shadowRadius = textAppearance != 0 ? 1f : 0f;
		// Prefix checks come first: GREEN_BUTTON_RIGHT gets the green right drawable, and all
		// three RED buttons, whatever side their name says, get the red left one.
		if (name().startsWith("GREEN")) {
			backgroundResource = R.drawable.custom_dialog_green_right;
		} else if (name().startsWith("RED")) {
			backgroundResource = R.drawable.custom_dialog_red_left;
		} else if (name().equals("LIVE")) {
			// the main screen swaps it for main_screen_menu_live_match_for_animation while a match not yet seen is on
			backgroundResource = R.drawable.main_screen_menu_live_match;
		} else {
			// Every other constant, X and CANCEL included, gets the gray curved background.
			backgroundResource = R.drawable.action_bar_btn_gray_curved;
		}
	}
}
