package eu.jaltevia.topeleven.android.modules.squad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.PlayerDrawables;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadge;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadgeResolver;

/**
 * The roles' names and backgrounds, the role of each pitch position, and the squad list's view
 * controller: which of the list's views (SquadTab) is shown.
 */
public class PlayerRoles {

	public static final String[] roleNames = RoleNames.names;
	public static final String[] roleLabels = RoleNames.names;
	public static final int[] roleBackgrounds = PlayerDrawables.roleDrawables;
	public static final int[] roleIndices = RoleNames.positionRoles;

	private SquadTab currentTab;

	public PlayerRoles(SquadTab tab) {
		currentTab = tab;
	}

	/** Shows the player's status badge in the view, or hides the view when he has none. */
	public static void setStatusIcon(Snapshot8 player, ImageView view) {
		PlayerBadge badge = PlayerBadgeResolver.resolve(player);
		if (badge == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setImageResource(badge.getIconId());
			view.setVisibility(View.VISIBLE);
		}
	}

	public SquadTab getCurrentTab() {
		return currentTab;
	}

	public SquadTab getSelectedTab() {
		return currentTab;
	}

	public void setCurrentTab(SquadTab tab) {
		currentTab = tab;
	}

	/** A row of the list's current view. */
	public SquadListItemView createItemView(Context context) {
		switch (currentTab) {
		case SELECTION:
			return new SelectionSquadListItemView(context);
		case STATISTICS:
			return new StatisticSquadListItemView(context);
		case DEFENDING:
			return new DefendingAttributesSquadListItemView(context);
		case ATTACKING:
			return new AttackingAttributesSquadListItemView(context);
		case PHYSICAL:
			return new PhysicalAttributesSquadListItemView(context);
		case CONTRACT:
			return new ContractSquadListItemView(context);
		default:
			return new GeneralSquadListItemView(context);
		}
	}
}
