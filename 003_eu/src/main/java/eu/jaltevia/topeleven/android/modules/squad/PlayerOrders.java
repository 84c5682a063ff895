package eu.jaltevia.topeleven.android.modules.squad;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.PlayerDropSlot;

/**
 * One kind of team orders: a slot for each player it names (penalty takers in order, or the
 * captain and the set piece takers). A tapped slot is the one a picked player goes to; its X
 * goes to the given listener.
 */
public class PlayerOrders extends LinearLayout {
	private final PlayerDropSlot[] slots;
	private PlayerDropSlot selected;

	public PlayerOrders(Context context, int slotCount, View.OnClickListener slotListener, View.OnClickListener xListener) {
		super(context);
		setOrientation(VERTICAL);
		slots = new PlayerDropSlot[slotCount];
		for (int i = 0; i < slotCount; i++) {
			PlayerDropSlot slot = new PlayerDropSlot(context);
			// the slot's hint (light blue) and player (white) read on a dark ground, not on the club name's (dark names)
			slot.setBackgroundResource(R.drawable.drop_slot_background);
			slot.setMyOrders(this);
			slot.setOnClickListener(slotListener);
			slot.setXIconOnClickListener(xListener);
			slots[i] = slot;
			addView(slot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/** The slot the next picked player goes to. */
	public void select(PlayerDropSlot slot) {
		selected = slot;
	}

	/** Puts the player in the selected slot, or the first empty one; a player is named once. */
	public boolean setPlayer(long playerId) {
		PlayerDropSlot target = selected;
		for (PlayerDropSlot slot : slots) {
			if (slot.getPlayerId() == playerId) {
				slot.setPlayerId(-1);
			}
			if (target == null && slot.getPlayerId() == -1) {
				target = slot;
			}
		}
		if (target == null) {
			return false;
		}
		target.setPlayerId(playerId);
		selected = null;
		return true;
	}

	/** Shows the named players slot by slot; -1 leaves a slot empty. */
	public void setPlayerIds(long[] playerIds) {
		for (int i = 0; i < slots.length; i++) {
			slots[i].setPlayerId(playerIds[i]);
		}
	}

	/** The named players, slot by slot; -1 for an empty slot. */
	public long[] getPlayerIds() {
		long[] ids = new long[slots.length];
		for (int i = 0; i < slots.length; i++) {
			ids[i] = slots[i].getPlayerId();
		}
		return ids;
	}
}
