// Stand-in for the game server: keeps each manager's game in memory and answers the app's requests from it.
package eu.jaltevia.gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers are computed from the logged-in manager's game and the request; requests that change
 * the game send the pushes the app listens for (a new header when money, tokens, rests,
 * treatments or boosters change, the club after a rename, ...).
 */
public class LocalGameServer implements GameServer {

    private final Map<String, GameState> games = new HashMap<String, GameState>();
    private long nextManagerId = 1001;
    private GameState game;
    private PushSink sink;
    private final List<String> pushTypes = new ArrayList<String>();
    private final List<Reply> pushes = new ArrayList<Reply>();

    @Override
    public synchronized void setPushSink(PushSink sink) {
        this.sink = sink;
    }

    protected long now() {
        return System.currentTimeMillis();
    }

    @Override
    public synchronized Login login(String accountId, String managerName) {
        if (accountId == null || accountId.isEmpty()) {
            throw new Refused(FAILED, "no account");
        }
        GameState g = games.get(accountId);
        if (g == null) {
            g = new GameState(nextManagerId++, accountId, managerName == null ? "" : managerName, now());
            games.put(accountId, g);
        }
        game = g;
        g.playUntil(now());
        return new Login(g.managerId, g.club.name.isEmpty(), Answers.header(g, now()).toBytes(), Answers.config().toBytes());
    }

    @Override
    public Reply call(String requestType, byte[] request) {
        Reply answer;
        List<String> types;
        List<Reply> sent;
        PushSink target;
        synchronized (this) {
            if (game == null) {
                throw new Refused(NOT_LOGGED_IN, "not logged in");
            }
            game.playUntil(now());
            pushTypes.clear();
            pushes.clear();
            answer = Requests.handle(this, game, requestType, Msg.parse(request));
            types = new ArrayList<String>(pushTypes);
            sent = new ArrayList<Reply>(pushes);
            target = sink;
        }
        if (target != null) {
            for (int i = 0; i < sent.size(); i++) {
                target.push(types.get(i), sent.get(i));
            }
        }
        return answer;
    }

    /** Moves the logged-in game to another account (a guest linking a social network account). */
    void relink(GameState g, String accountId) {
        if (games.containsKey(accountId)) {
            throw new Refused(FAILED, "account already has a game");
        }
        games.remove(g.accountId);
        g.accountId = accountId;
        games.put(accountId, g);
    }

    /** Queues a push of the named message; it is sent once the request that caused it has been handled. */
    void push(String type, String message, Msg body) {
        pushTypes.add(type);
        pushes.add(new Reply(message, body.toBytes()));
    }

    /** The header pushes after money, tokens or items changed. */
    void pushHeader(String type) {
        push(type, "Preferences", Answers.header(game, now()));
    }
}
