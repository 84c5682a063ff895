package eu.jaltevia.topeleven.android.modules.opponent;

import app.proto.CacheOptions;
import app.proto.Config3;
import app.proto.Headers;
import app.proto.Snapshot8;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.EnumMap;
import java.util.Map;

/** One opponent club: the answers about it (club info, ground, league) as they came. */
public class OpponentModel {

    private final long clubId;
    private final Map<RequestType, Object> answers = new EnumMap<RequestType, Object>(RequestType.class);

    OpponentModel(long clubId) {
        this.clubId = clubId;
    }

    synchronized void put(RequestType type, Object answer) {
        answers.put(type, answer);
    }

    public synchronized boolean hasData(RequestType type, bg request) {
        return answers.containsKey(type);
    }

    /** The answer of the type about this club, or null. */
    synchronized Object get(RequestType type) {
        return answers.get(type);
    }

    public synchronized CacheOptions getClubInfo() {
        Object info = answers.get(RequestType.GET_OPPONENT_CLUB_INFO);
        return info instanceof CacheOptions ? (CacheOptions) info : CacheOptions.getDefaultInstance();
    }

    /** The team as its player screens draw it: emblem and jersey. */
    public OpponentModel getTeamData() {
        return this;
    }

    public Config3 getConfig() {
        return getClubInfo().getMetadata();
    }

    public Headers getHeaders() {
        return getClubInfo().getPrimaryRange();
    }

    /** The club's player with the shirt number, or null. */
    public Snapshot8 getPlayer(int shirtNumber) {
        for (Snapshot8 player : getClubInfo().getPolicy().getEntriesList()) {
            if (player.getCount() == shirtNumber) {
                return player;
            }
        }
        return null;
    }

    long getClubId() {
        return clubId;
    }
}
