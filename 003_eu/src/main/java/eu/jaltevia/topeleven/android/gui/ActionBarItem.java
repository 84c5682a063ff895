package eu.jaltevia.topeleven.android.gui;

import java.util.HashMap;
import java.util.Map;

import eu.jaltevia.topeleven.android.R;

/**
 * Items of an action bar: the currencies it displays (with their icon) and, for the screens
 * that address buttons through items, the buttons of the same name.
 */
public enum ActionBarItem {
	AUTO_ASSIGN(0, 0),
	BACK(0, 0),
	BUY(0, 0),
	EXIT(0, 0),
	FANS(android.R.drawable.ic_menu_myplaces, 0),
	GREEN_BUTTON_RIGHT(0, 0),
	HELP(0, 0),
	HOME(0, 0),
	MONEY(R.drawable.action_bar_money_icon, 0),
	MORALE_BOOSTERS(R.drawable.action_bar_morale_boosters_icon, R.string.currency_morale),
	OK(0, 0),
	RESTS(R.drawable.action_bar_rests_icon, R.string.currency_rest),
	SKILL_POINTS(R.drawable.action_bar_skill_points_icon, 0),
	SWITCH(0, 0),
	TOKENS(R.drawable.action_bar_tokens_icon, 0),
	TREATMENTS(R.drawable.action_bar_treatments_icon, R.string.currency_treatment),
	X(0, 0);

	public static final Map<String, ActionBarItem> byName = new HashMap<String, ActionBarItem>();
	/** The boosters, by booster type (see getBoosterType). */
	public static final Map<String, ActionBarItem> boosterItems = new HashMap<String, ActionBarItem>();

	static {
		for (ActionBarItem item : values()) {
			byName.put(item.key, item);
			if (item.nameResId != 0) {
				boosterItems.put(item.getBoosterType(), item);
			}
		}
	}

	public final String key;
	public final int iconResource;
	private final int nameResId;

	ActionBarItem(int iconResource, int nameResId) {
		this.key = name();
		this.iconResource = iconResource;
		this.nameResId = nameResId;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return key;
	}

	public int getImageId() {
		return iconResource;
	}

	public int getNameResId() {
		return nameResId;
	}

	public String getBoosterType() {
		return key.toLowerCase();
	}

	/** The button of the same name, or null for a pure currency. */
	public ActionBarButton getButton() {
		return ActionBarButton.byName.get(key);
	}
}
