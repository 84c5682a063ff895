package eu.jaltevia.topeleven.android.modules.ground;

import eu.jaltevia.topeleven.android.R;

/** The ground's buildings, by the type id a ground unit carries first. */
public enum BuildingType {
    STADIUM(1), SEATS(2), PITCH(3), LIGHTS(4), SCOREBOARD(5), AMBULANCE(6), UTILITIES(7), PARKING(8), TRAINING(9), YOUTH(10);

    private final int id;

    BuildingType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The ground view's selection group: each building is its own. */
    public int getCategory() {
        return id;
    }

    public int getIconResId() {
        return R.drawable.ground_icon_upgrade;
    }

    public static BuildingType fromId(int id) {
        for (BuildingType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return STADIUM;
    }
}
