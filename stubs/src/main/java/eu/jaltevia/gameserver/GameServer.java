// Stand-in for the game server's connection: the one interface through which the app's network layer talks to it.
package eu.jaltevia.gameserver;

/**
 * Requests cross as serialized protocol messages named by the app's request type; answers and
 * pushes name their message type.
 */
public interface GameServer {

    /** Refusal statuses. */
    int FAILED = 0, BANNED = 1, OFFLINE = 2, NOT_LOGGED_IN = 3, OFFLINE_DAILY = 4, LOGGED_IN_ELSEWHERE = 5,
            VERSION_REQUIRED = 6, NOT_ENOUGH_MONEY = 10, NOT_ENOUGH_TOKENS = 11,
            INVALID_NAME = 12, NOT_FOUND = 13, SQUAD_FULL = 14, NOT_ENOUGH_ITEMS = 15;

    /**
     * Logs a manager in, creating the manager's game at the first login; a club without a name is still registering.
     * The client's version decides whether its requests are served.
     */
    Login login(String accountId, String managerName, int clientVersion);

    /** Answers one request; a request the server can't satisfy throws {@link Refused}. */
    Reply call(String requestType, byte[] request);

    /** Where the server sends its pushes (broadcasts, changes). */
    void setPushSink(PushSink sink);

    interface PushSink {
        void push(String type, Reply message);
    }

    /** A serialized protocol message and the name of its type. */
    final class Reply {
        public final String message;
        public final byte[] body;

        public Reply(String message, byte[] body) {
            this.message = message;
            this.body = body;
        }
    }

    final class Login {
        public final long managerId;
        public final boolean registering;
        /** The header message: the manager's top bar. */
        public final byte[] header;
        /** The config message: the game's rules. */
        public final byte[] config;

        public Login(long managerId, boolean registering, byte[] header, byte[] config) {
            this.managerId = managerId;
            this.registering = registering;
            this.header = header;
            this.config = config;
        }
    }

    /** The error answer: a status code the app shows to the user. */
    class Refused extends RuntimeException {
        public final int status;

        public Refused(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }
}
