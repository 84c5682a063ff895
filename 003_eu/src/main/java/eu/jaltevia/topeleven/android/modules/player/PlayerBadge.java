/*
 * Each constant holds one drawable id, given at construction, that getIconId, getIconResId and
 * getDrawableId all return unchanged.
 */
package eu.jaltevia.topeleven.android.modules.player;

import eu.jaltevia.topeleven.android.R;

/**
 * The status badge drawn beside a player: injured, suspended, booked or tired.
 */
public enum PlayerBadge {
    INJURED(R.drawable.squad_icon_injury),
    SUSPENDED(R.drawable.squad_icon_red_card),
    BOOKED(R.drawable.squad_icon_yellow_card),
    TIRED(R.drawable.squad_icon_tired);

    /**
     * A drawable resource id from R.
     */
    private final int iconId;

    PlayerBadge(int iconId) {
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIconResId() {
        return iconId;
    }

    public int getDrawableId() {
        return iconId;
    }
}
