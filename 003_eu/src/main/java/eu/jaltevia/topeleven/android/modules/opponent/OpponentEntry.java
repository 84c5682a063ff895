package eu.jaltevia.topeleven.android.modules.opponent;

import app.proto.CacheOptions;
import app.proto.Request;

import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

/**
 * What is known of another manager: his club's profile once its info has come.
 */
public class OpponentEntry {
    private final long id;

    OpponentEntry(long id) {
        this.id = id;
    }

    /** The profile, null until the club's info has come. */
    public Profile getProfile() {
        OpponentModel model = OpponentManager.getInstance().getOpponent(id);
        return model.hasData(RequestType.GET_OPPONENT_CLUB_INFO, null) ? new Profile(model.getClubInfo()) : null;
    }

    /** Asks for the club's info; the listener hears when it came. */
    public void load(long id, ModuleListener listener) {
        OpponentManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, Request.newBuilder().setId(id).build(), listener);
    }

    /** A manager's profile as his club's info gives it. */
    public static final class Profile {
        private final CacheOptions info;

        Profile(CacheOptions info) {
            this.info = info;
        }

        /** The manager's level, counted from 0. */
        public int getLevel() {
            return info.getCount();
        }
    }
}
