package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Snapshot8;

/**
 * Tells whether a player is injured (he has injury days left) and what part of his value a
 * contract renewal costs.
 */
public class InjuryChecker {

    private static final InjuryChecker instance = new InjuryChecker();

    /** A renewal costs a tenth of the player's value. */
    private static final int PRICE_DIVISOR = 10;

    public static InjuryChecker getInstance() {
        return instance;
    }

    public static boolean isInjured(Snapshot8 player) {
        return player.getHeader().getCountF() > 0;
    }

    public int getPriceDivisor() {
        return PRICE_DIVISOR;
    }
}
