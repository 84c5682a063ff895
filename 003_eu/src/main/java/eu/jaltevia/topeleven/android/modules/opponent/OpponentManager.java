/*
 * Keeps one OpponentModel per club id and files each answer of the three opponent request types
 * with the club it concerns. sendRequest records the id of the latest Request sent for each type.
 * onAnswer uses the id carried by a CacheOptions answer, else that recorded id. getOpponent
 * creates models on demand, so callers share them.
 */
package eu.jaltevia.topeleven.android.modules.opponent;

import app.proto.CacheOptions;
import app.proto.Request;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.HashMap;
import java.util.Map;

/**
 * The opponent clubs looked at: a request about a club names it by the request's id, and its
 * answer (club info, ground, league) is kept with that club.
 */
public class OpponentManager extends BaseManager {

    private static OpponentManager instance;

    private final Map<Long, OpponentModel> opponents = new HashMap<Long, OpponentModel>();
    /**
     * One id per request type: a later request of the same type replaces the earlier id.
     */
    private final Map<RequestType, Long> asked = new HashMap<RequestType, Long>();

    public static synchronized OpponentManager getInstance() {
        if (instance == null) {
            instance = new OpponentManager();
        }
        return instance;
    }

    OpponentManager() {
        super(RequestType.GET_OPPONENT_CLUB_INFO, RequestType.GET_OPPONENT_GROUND, RequestType.GET_OPPONENT_LEAGUE);
    }

    @Override
    public void sendRequest(RequestType type, bg message, ModuleListener listener) {
        if (message instanceof Request) {
            synchronized (this) {
                asked.put(type, ((Request) message).getId());
            }
        }
        super.sendRequest(type, message, listener);
    }

    @Override
    protected synchronized void onAnswer(RequestType type, Object result) {
        // Example: a club-info answer with id 42 goes to club 42 whatever was asked. A ground
        // answer goes to the id last sent for GET_OPPONENT_GROUND, and is dropped when none was
        // sent.
        Long clubId = result instanceof CacheOptions ? Long.valueOf(((CacheOptions) result).getId()) : asked.get(type);
        if (clubId != null) {
            getOpponent(clubId).put(type, result);
        }
    }

    public synchronized OpponentModel getOpponent(long clubId) {
        OpponentModel opponent = opponents.get(clubId);
        if (opponent == null) {
            opponent = new OpponentModel(clubId);
            opponents.put(clubId, opponent);
        }
        return opponent;
    }

    public OpponentModel getTeam(long clubId) {
        return getOpponent(clubId);
    }
}
