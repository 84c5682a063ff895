package eu.jaltevia.topeleven.android.modules.player;

/**
 * The mentality ordered for a line-up place, by its value in the line-up: 0 normal, 1 defending,
 * 2 attacking.
 */
public enum MentalityType {
    MENTALITY_NORMAL,
    MENTALITY_DEFENDING,
    MENTALITY_ATTACKING;

    /** An unknown value reads as normal. */
    public static MentalityType fromValue(int value) {
        return value > 0 && value < values().length ? values()[value] : MENTALITY_NORMAL;
    }
}
