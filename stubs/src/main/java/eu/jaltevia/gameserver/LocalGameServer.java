// Stand-in for the game server: keeps each manager's game in memory and answers the app's requests from it.
package eu.jaltevia.gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Answers are computed from the logged-in manager's game and the request; requests that change
 * the game send the pushes the app listens for (a new header when money, tokens, rests,
 * treatments or boosters change, the club after a rename, ...), and so does time: before each
 * request and on the server's clock, matches kick off and are played minute by minute.
 */
public class LocalGameServer implements GameServer {

    private final Map<String, GameState> games = new HashMap<String, GameState>();
    private long nextManagerId = 1001;
    private GameState game;
    private PushSink sink;
    private final List<String> pushTypes = new ArrayList<String>();
    private final List<Reply> pushes = new ArrayList<Reply>();
    private Timer ticker;
    /** The connection each account is logged in on: a login on another one (another device) takes it over. */
    private static final Map<String, LocalGameServer> connections = new ConcurrentHashMap<String, LocalGameServer>();
    private int clientVersion;

    @Override
    public synchronized void setPushSink(PushSink sink) {
        this.sink = sink;
    }

    protected long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Login login(final String accountId, final String managerName, int clientVersion) {
        if (accountId == null || accountId.isEmpty()) {
            throw new Refused(FAILED, "no account");
        }
        if (banned(accountId)) {
            throw new Refused(BANNED, "account banned");
        }
        if (offline()) {
            throw new Refused(OFFLINE, "the game world is offline");
        }
        if (inMaintenance()) {
            throw new Refused(OFFLINE_DAILY, "daily maintenance");
        }
        Login login = run(() -> {
            GameState g = games.get(accountId);
            if (g == null) {
                g = new GameState(nextManagerId++, accountId, managerName == null ? "" : managerName, now(), squadSize());
                g.money = money();
                games.put(accountId, g);
            }
            game = g;
            this.clientVersion = clientVersion;
            connections.put(accountId, this);
            Matches.advance(this, g, now());
            g.loggedIn(now());
            // the fixture list and the friend list (with the friend requests) after the login
            push("MATCH_STARTED_BROADCAST", "ItemSet2", Matches.schedule(g, now()));
            push("LOCAL_FRIENDS_BROADCAST", "Bundle2", Answers.friends(g));
            return new Login(g.managerId, g.club.name.isEmpty(), Answers.header(g, now()).toBytes(), Answers.config().toBytes());
        });
        startTicker();
        return login;
    }

    @Override
    public Reply call(final String requestType, final byte[] request) {
        return run(() -> {
            if (game == null) {
                throw new Refused(NOT_LOGGED_IN, "not logged in");
            }
            if (connections.get(game.accountId) != this) {
                throw new Refused(LOGGED_IN_ELSEWHERE, "logged in on another device");
            }
            if (outdated(clientVersion)) {
                throw new Refused(VERSION_REQUIRED, "client version " + clientVersion + " is no longer served");
            }
            Matches.advance(this, game, now());
            return Requests.handle(this, game, requestType, Msg.parse(request));
        });
    }

    /** Sends what time has brought: the watched match's minutes, kick-offs, results, the squad's rest. */
    public void tick() {
        run(() -> {
            if (game != null) {
                Matches.advance(this, game, now());
            }
            return null;
        });
    }

    /** Whether the account is banned; none is. */
    protected boolean banned(String accountId) {
        return false;
    }

    /** Whether the game world is offline; it never is. */
    protected boolean offline() {
        return false;
    }

    /** Whether the clock is in the daily maintenance; it never is. */
    protected boolean inMaintenance() {
        return false;
    }

    /** The tokens a code brings; none is given out. */
    protected int codeTokens(String code) {
        return 0;
    }

    /** Whether a client of this version is no longer served; every version is. */
    protected boolean outdated(int clientVersion) {
        return false;
    }

    /** The signed players a new club starts with, besides its unsigned young player. */
    protected int squadSize() {
        return GameState.SQUAD_SIZE;
    }

    /** The money a new club starts with. */
    protected long money() {
        return GameState.MONEY;
    }

    /** How often the server looks at the clock by itself once a manager has logged in; 0 never. */
    protected long tickMillis() {
        return 1000;
    }

    private synchronized void startTicker() {
        if (ticker == null && tickMillis() > 0) {
            ticker = new Timer("game server clock", true);
            ticker.schedule(new TimerTask() {
                @Override
                public void run() {
                    tick();
                }
            }, tickMillis(), tickMillis());
        }
    }

    /** Runs a step on the game, then sends the pushes it queued, also when it was refused. */
    private <T> T run(Supplier<T> step) {
        List<String> types = new ArrayList<String>();
        List<Reply> sent = new ArrayList<Reply>();
        PushSink target = null;
        try {
            synchronized (this) {
                target = sink;
                pushTypes.clear();
                pushes.clear();
                try {
                    return step.get();
                } finally {
                    types.addAll(pushTypes);
                    sent.addAll(pushes);
                }
            }
        } finally {
            for (int i = 0; target != null && i < sent.size(); i++) {
                target.push(types.get(i), sent.get(i));
            }
        }
    }

    /** Moves the logged-in game to another account (a guest linking a social network account). */
    void relink(GameState g, String accountId) {
        if (games.containsKey(accountId)) {
            throw new Refused(FAILED, "account already has a game");
        }
        games.remove(g.accountId);
        connections.remove(g.accountId);
        g.accountId = accountId;
        games.put(accountId, g);
        connections.put(accountId, this);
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
