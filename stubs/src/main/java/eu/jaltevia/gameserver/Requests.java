// Part of the game server stand-in: what each request of the app does to the game and what it answers.
package eu.jaltevia.gameserver;

import eu.jaltevia.gameserver.GameServer.Refused;
import java.util.List;
import eu.jaltevia.gameserver.GameServer.Reply;

/**
 * Requests come as the app's Request message (1 id, 3 name, 4 count, 14 level) unless noted.
 * A request is checked before it changes anything, so a refused one leaves the game as it was.
 */
final class Requests {

    static final int ID = 1, NAME = 3, COUNT = 4, LEVEL = 14;
    /** Tokens a bid on an auction costs. */
    static final int BID_TOKENS = 1;

    private Requests() {
    }

    static Reply handle(LocalGameServer server, GameState g, String type, Msg request) {
        long now = server.now();
        switch (type) {
        case "GET_OPPONENT_CLUB_INFO": {
            GameState.Club club = g.clubs.get(request.num(ID) == 0 ? g.club.id : request.num(ID));
            if (club == null) {
                throw new Refused(GameServer.NOT_FOUND, "no club " + request.num(ID));
            }
            return reply("CacheOptions", Answers.club(g, club, now));
        }
        case "RENAME_CLUB":
        case "RENAME_FAN_CLUB": {
            String name = request.str(NAME).trim();
            if (name.isEmpty()) {
                throw new Refused(GameServer.INVALID_NAME, "empty name");
            }
            boolean club = type.equals("RENAME_CLUB");
            if (club && g.club.renamed) {
                spendTokens(g, Math.max(1, g.managerLevel));
                server.pushHeader("TOKENS_CHANGE");
            }
            if (club) {
                g.club.renamed = g.club.name.length() > 0;
                g.club.name = name;
            } else {
                g.club.fanClub = name;
            }
            Msg info = Answers.club(g, g.club, now);
            server.push("CLUB_CHANGED_BROADCAST", "CacheOptions", info);
            return reply("CacheOptions", info);
        }
        case "CHANGE_CLUB_USER_INFO": {
            if (request.i(LEVEL) == 1) {
                g.club.nationality = request.i(COUNT);
                if (request.str(NAME).trim().length() > 0) {
                    g.managerName = request.str(NAME).trim();
                }
            } else {
                g.club.country = request.i(COUNT);
                g.club.city = request.str(NAME).trim();
            }
            Msg info = Answers.club(g, g.club, now);
            server.push("CLUB_CHANGED_BROADCAST", "CacheOptions", info);
            return reply("CacheOptions", info);
        }
        case "LINK_TO_SOCIAL_NETWORK":
            server.relink(g, request.str(NAME));
            return reply(null, null);
        case "CHANGE_LANGUAGE":
            g.languageCode = request.i(COUNT);
            return reply(null, null);
        case "GET_SQUAD_BROADCAST":
            return reply("Manifest2", Answers.squad(g));
        case "TRAINING":
            return training(server, g, request, now);
        case "EXTEND_PLAYER_CONTRACT": {
            GameState.Player p = player(g, request.num(1));
            spendMoney(g, p.value() / 10);
            p.contractDays += 30;
            server.pushHeader("MONEY_CHANGE");
            return reply("Manifest2", Answers.squad(g));
        }
        case "RELEASE_UNSIGNED_PLAYER":
            g.squad.remove(player(g, request.num(1)));
            return reply("Manifest2", Answers.squad(g));
        case "SAVE_SKILL_POINTS_DISTRIBUTION": {
            // each player as sent: id, and in the details his attributes and the skill points left
            List<Msg> players = request.each(1);
            for (Msg sent : players) {
                GameState.Player p = player(g, sent.num(13));
                Msg details = sent.msg(14), attributes = details.msg(14);
                int used = 0;
                for (int i = 0; i < p.attributes.length; i++) {
                    used += Math.max(0, attributes.i(i + 1) - p.attributes[i]);
                }
                if (used > p.skillPoints) {
                    throw new Refused(GameServer.FAILED, "more points than the player has");
                }
            }
            for (Msg sent : players) {
                GameState.Player p = player(g, sent.num(13));
                Msg attributes = sent.msg(14).msg(14);
                for (int i = 0; i < p.attributes.length; i++) {
                    int raised = Math.max(0, attributes.i(i + 1) - p.attributes[i]);
                    p.attributes[i] += raised;
                    p.skillPoints -= raised;
                }
            }
            return reply("Manifest2", Answers.squad(g));
        }
        case "GET_FINANCES":
        case "GET_TICKETS_AND_BONUSES":
            return reply("StateReport", Answers.finances(g));
        case "SET_TICKET_PRICES":
        case "SET_WIN_BONUSES": {
            int competition = request.i(COUNT), value = request.i(LEVEL);
            if (competition < 0 || competition > 3 || value < 0) {
                throw new Refused(GameServer.FAILED, "bad competition or value");
            }
            (type.equals("SET_TICKET_PRICES") ? g.ticketPrice : g.winBonus)[competition] = value;
            return reply("StateReport", Answers.finances(g));
        }
        case "SIGN_SPONSOR":
        case "CANCEL_SPONSOR": {
            int kind = request.i(COUNT), deal = request.i(LEVEL);
            if (kind < 1 || kind > 2 || deal < 0 || deal >= g.sponsorOffers[kind].length) {
                throw new Refused(GameServer.NOT_FOUND, "no such offer");
            }
            boolean sign = type.equals("SIGN_SPONSOR");
            if (sign == (g.signedSponsor[kind] >= 0)) {
                throw new Refused(GameServer.FAILED, sign ? "a sponsor is signed" : "no sponsor is signed");
            }
            g.signedSponsor[kind] = sign ? deal : -1;
            return reply("StateReport", Answers.finances(g));
        }
        case "EXPRESS_REST": {
            if (g.rests < 1) {
                throw new Refused(GameServer.NOT_ENOUGH_ITEMS, "no rests");
            }
            g.rests--;
            for (GameState.Player p : g.squad) {
                p.condition = 100;
            }
            g.expressRestEnds = now + REST_MILLIS;
            server.pushHeader("RESTS_CHANGE");
            server.push("GET_SQUAD_BROADCAST", "Manifest2", Answers.squad(g));
            return reply("Thresholds", Answers.timer(0, REST_MILLIS));
        }
        default:
            throw new Refused(GameServer.FAILED, "not served: " + type);
        }
    }

    /** Training kinds as the request's level gives them. */
    static final int LOAD_ROLES = 4, LEARN_ROLE = 5, LOAD_ABILITIES = 6, LEARN_ABILITY = 7, AUTO_ASSIGN = 8;
    static final long TRAINING_MILLIS = 3600 * 1000L, REST_MILLIS = 60 * 1000L;
    static final int ROLES = 4, ABILITY_COST = 10, ROLE_COST = 20;

    /**
     * 1 to 3 train the whole squad (stretching, cardio, match): condition is spent, each player
     * gains a skill point, and the answer is the training's duration; the others change one
     * player and answer the squad.
     */
    private static Reply training(LocalGameServer server, GameState g, Msg request, long now) {
        int kind = request.i(LEVEL);
        if (kind >= 1 && kind <= 3) {
            for (GameState.Player p : g.squad) {
                if (p.condition < 10 * kind) {
                    throw new Refused(GameServer.FAILED, "the squad is too tired");
                }
            }
            for (GameState.Player p : g.squad) {
                p.condition -= 10 * kind;
                p.skillPoints += kind;
                p.trainingEnds = now + TRAINING_MILLIS;
            }
            server.push("GET_SQUAD_BROADCAST", "Manifest2", Answers.squad(g));
            return reply("Thresholds", Answers.timer(kind, TRAINING_MILLIS));
        }
        GameState.Player p = player(g, request.num(ID));
        if (kind == LEARN_ROLE || kind == LEARN_ABILITY) {
            int cost = kind == LEARN_ROLE ? ROLE_COST : ABILITY_COST;
            if (p.skillPoints < cost) {
                throw new Refused(GameServer.FAILED, "not enough skill points");
            }
            p.skillPoints -= cost;
            if (kind == LEARN_ROLE) {
                p.extraRole = request.i(COUNT) % ROLES;
            } else {
                p.ability = request.i(COUNT);
            }
        } else if (kind == AUTO_ASSIGN) {
            for (int i = 0; p.skillPoints > 0; i = (i + 1) % p.attributes.length) {
                if (p.attributes[i] < 100) {
                    p.attributes[i]++;
                }
                p.skillPoints--;
            }
        }
        return reply("Manifest2", Answers.squad(g));
    }

    static GameState.Player player(GameState g, long id) {
        GameState.Player p = g.player(id);
        if (p == null) {
            throw new Refused(GameServer.NOT_FOUND, "no player " + id);
        }
        return p;
    }

    static Reply reply(String message, Msg body) {
        return new Reply(message, body == null ? new byte[0] : body.toBytes());
    }

    static void spendTokens(GameState g, int tokens) {
        if (g.tokens < tokens) {
            throw new Refused(GameServer.NOT_ENOUGH_TOKENS, "needs " + tokens + " tokens");
        }
        g.tokens -= tokens;
    }

    static void spendMoney(GameState g, long money) {
        if (g.money < money) {
            throw new Refused(GameServer.NOT_ENOUGH_MONEY, "needs " + money);
        }
        g.money -= money;
    }
}
