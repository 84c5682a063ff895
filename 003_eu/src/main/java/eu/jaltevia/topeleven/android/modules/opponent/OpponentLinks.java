package eu.jaltevia.topeleven.android.modules.opponent;

import android.view.View;

import eu.jaltevia.topeleven.android.modules.club.ClubManager;

/**
 * Links from a club's name or emblem to its opponent screen; the own club (and no club) links
 * nowhere.
 */
public final class OpponentLinks {

    private OpponentLinks() {
    }

    public static View.OnClickListener createListener(long clubId, long matchId) {
        return new OpponentLink(clubId, matchId);
    }

    public static View.OnClickListener createListener(long clubId) {
        return createListener(clubId, 0);
    }

    public static View.OnClickListener createLink(long clubId) {
        return createListener(clubId, 0);
    }

    public static View.OnClickListener forClub(long clubId) {
        return createListener(clubId, 0);
    }

    /** Opens the club's opponent screen, for the match when one is given. */
    static final class OpponentLink implements View.OnClickListener {
        private final long clubId;
        private final long matchId;

        OpponentLink(long clubId, long matchId) {
            this.clubId = clubId;
            this.matchId = matchId;
        }

        @Override
        public void onClick(View v) {
            if (clubId != 0 && clubId != ClubManager.getInstance().getClubId()) {
                OpponentActivity.launch(v.getContext(), clubId, matchId, true);
            }
        }
    }
}
