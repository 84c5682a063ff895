package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Report5;
import app.proto.Snapshot8;

import data.model.Player;

/**
 * Picks a player's status badge: an injury first, then a suspension (matches left to serve in a
 * competition), then a booking; for the match selection also a condition below TIRED_CONDITION.
 */
public final class PlayerBadgeResolver {

    /** Below this condition a player is shown as tired when the line-up is picked. */
    public static final int TIRED_CONDITION = 50;

    private PlayerBadgeResolver() {
    }

    /** The badge of the squad lists; null for none. */
    public static PlayerBadge resolveBadge(Player player) {
        return player == null ? null : resolve(player.getSnapshot());
    }

    public static PlayerBadge getBadge(Player player) {
        return resolveBadge(player);
    }

    /** The badge of the selection list: the status badge, else tiredness. */
    public static PlayerBadge resolveFormBadge(Player player) {
        PlayerBadge badge = resolveBadge(player);
        if (badge == null && player != null && player.getDetails().getCondition() < TIRED_CONDITION) {
            badge = PlayerBadge.TIRED;
        }
        return badge;
    }

    /** While a line-up is picked tiredness counts too. */
    public static PlayerBadge resolve(Player player, boolean selecting) {
        return selecting ? resolveFormBadge(player) : resolveBadge(player);
    }

    public static PlayerBadge resolve(Snapshot8 player) {
        if (InjuryChecker.isInjured(player)) {
            return PlayerBadge.INJURED;
        }
        boolean booked = false;
        for (Report5 report : player.getReports()) {
            if (report.getLimit() > 0) {
                return PlayerBadge.SUSPENDED;
            }
            booked |= report.getOffset() > 0;
        }
        return booked ? PlayerBadge.BOOKED : null;
    }
}
