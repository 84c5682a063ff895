// Part of the game server stand-in: what each request of the app does to the game and what it answers.
package eu.jaltevia.gameserver;

import eu.jaltevia.gameserver.GameServer.Refused;
import eu.jaltevia.gameserver.GameServer.Reply;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Requests come as the app's Request message (1 id, 3 name, 4 count, 14 level) unless noted.
 * A request is checked before it changes anything, so a refused one leaves the game as it was.
 */
final class Requests {

    static final int ID = 1, NAME = 3, COUNT = 4, LEVEL = 14;
    static final int RENAME_STADIUM = 1, RENAME_STADIUM_TOKENS = 3, SPEED_UP_TOKENS_A_DAY = 2, CUSTOMIZE_TOKENS = 5, USE = 1, SELL = 2;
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
                boolean renamed = g.club.renamed;
                g.club.renamed = g.club.name.length() > 0;
                // the free rename used, the header's flag tells the app that the next one costs tokens
                if (g.club.renamed != renamed) {
                    server.pushHeader("TOKENS_CHANGE");
                }
                g.club.name = name;
                // a new club's stadium takes the club's name, as the other clubs' grounds bear theirs
                if (g.stadiumName.isEmpty()) {
                    g.stadiumName = name;
                }
            } else {
                g.club.fanClub = name;
            }
            Msg info = Answers.club(g, g.club, now);
            server.push("CLUB_CHANGED_BROADCAST", "CacheOptions", info);
            return reply("CacheOptions", info);
        }
        case "CHANGE_CLUB_USER_INFO": {
            if (request.i(LEVEL) == 1) {
                // the manager's name goes with his nationality: an empty one is refused, as an empty club name is
                if (request.str(NAME).trim().isEmpty()) {
                    throw new Refused(GameServer.INVALID_NAME, "empty name");
                }
                g.club.nationality = request.i(COUNT);
                g.managerName = request.str(NAME).trim();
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
        case "REDEEM_CODE": {
            String code = request.str(NAME).trim();
            int tokens = g.redeemed.contains(code) ? 0 : server.codeTokens(code);
            if (tokens <= 0) {
                throw new Refused(GameServer.NOT_FOUND, "no code " + request.str(NAME));
            }
            g.redeemed.add(code);
            g.tokens += tokens;
            server.pushHeader("TOKENS_CHANGE");
            return reply(null, null);
        }
        case "CHANGE_LANGUAGE":
            g.languageCode = request.i(COUNT);
            return reply(null, null);
        case "GET_SQUAD_BROADCAST":
            return reply("Manifest2", Answers.squad(g));
        case "TRAINING":
            return training(server, g, request, now);
        case "EXTEND_PLAYER_CONTRACT": {
            GameState.Player p = player(g, request.num(1));
            spendMoney(g, GameState.WAGES, p.value() / 10);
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
        case "GET_GROUND_UNITS":
        case "GET_OPPONENT_GROUND":
            return reply("Batch", Answers.ground(g, now));
        case "BUY_GROUND_UNIT": {
            if (request.i(LEVEL) == RENAME_STADIUM) {
                String name = request.str(NAME).trim();
                if (name.isEmpty()) {
                    throw new Refused(GameServer.INVALID_NAME, "empty name");
                }
                spendTokens(g, RENAME_STADIUM_TOKENS);
                g.stadiumName = name;
                server.pushHeader("TOKENS_CHANGE");
                return reply("Batch", Answers.ground(g, now));
            }
            int unit = (int) request.num(ID), building = unit / 10, level = unit % 10;
            if (building < 1 || building > GameState.BUILDING_TYPES || level != g.buildings[building] + 1 || level > GameState.BUILDING_LEVELS) {
                throw new Refused(GameServer.NOT_FOUND, "unit " + unit + " can't be built now");
            }
            if (g.buildingType != 0) {
                throw new Refused(GameServer.FAILED, "another unit is being built");
            }
            spendMoney(g, GameState.GROUND, GameState.unitPrice(building, level));
            g.buildingType = building;
            g.buildingEnds = now + GameState.unitDays(level) * GameState.DAY;
            server.pushHeader("MONEY_CHANGE");
            return reply("Batch", Answers.ground(g, now));
        }
        case "SPEED_UP_BUILDING": {
            if (g.buildingType == 0) {
                throw new Refused(GameServer.NOT_FOUND, "nothing is being built");
            }
            spendTokens(g, (int) Math.max(1, (g.buildingEnds - now + GameState.DAY - 1) / GameState.DAY) * SPEED_UP_TOKENS_A_DAY);
            g.buildingEnds = now;
            g.buildUntil(now);
            server.pushHeader("TOKENS_CHANGE");
            return reply("Batch", Answers.ground(g, now));
        }
        case "GET_SHOP_ITEMS":
            return reply("Document", Answers.shop(g));
        case "BUY_SHOP_ITEM": {
            GameState.Item item = item(g, (int) request.num(ID));
            if (!g.shop.contains(item)) {
                throw new Refused(GameServer.NOT_FOUND, "item " + item.id + " is not sold");
            }
            if (item.tokens > 0) {
                spendTokens(g, item.tokens);
                server.pushHeader("TOKENS_CHANGE");
            } else {
                spendMoney(g, GameState.SHOPS, item.money);
                server.pushHeader("MONEY_CHANGE");
            }
            if (item.category == GameState.SHOP_MONEY) {
                g.earn(GameState.SHOPS, item.amount);
                server.pushHeader("MONEY_CHANGE");
            } else if (item.id == GameState.HEALTH_PACKAGE) {
                for (int in : GameState.PACKAGE_ITEMS) {
                    store(g, in, 1);
                }
            } else if (item.category == GameState.SHOP_HEALTH) {
                // a bought pack raises its currency at once; a package's packs and gifts wait in the storage
                raise(server, g, item);
            } else {
                store(g, item.id, 1);
            }
            return reply("Document", Answers.shop(g));
        }
        case "USE_STORAGE_ITEM": {
            GameState.Item item = item(g, (int) request.num(ID));
            if (stored(g, item.id) < 1) {
                throw new Refused(GameServer.NOT_ENOUGH_ITEMS, "item " + item.id + " is not in storage");
            }
            if (request.i(LEVEL) == SELL) {
                store(g, item.id, -1);
                g.earn(GameState.SHOPS, item.money / 2 + item.tokens * 10000L);
                server.pushHeader("MONEY_CHANGE");
            } else if (item.category == GameState.SHOP_JERSEYS) {
                // the pair to wear: the item at home, the count's stored jersey away (0 keeps the away one)
                GameState.Item away = request.i(COUNT) == 0 ? g.item(g.awayJerseyItem) : item(g, request.i(COUNT));
                if (away == null || away.category != GameState.SHOP_JERSEYS || stored(g, away.id) < 1 || away == item) {
                    throw new Refused(GameServer.FAILED, "no away jersey to wear with " + item.id);
                }
                g.homeJerseyItem = item.id;
                g.club.homeJersey = Answers.jerseyOf(item);
                g.awayJerseyItem = away.id;
                g.club.awayJersey = Answers.jerseyOf(away);
                server.push("JERSEY_HOME_UPDATED", "Headers", Answers.jersey(g.club.homeJersey));
                server.push("JERSEY_AWAY_UPDATED", "Headers", Answers.jersey(g.club.awayJersey));
                tutorialStepDone(server, g, 1);
            } else if (item.category == GameState.SHOP_EMBLEMS) {
                g.emblemItem = item.id;
                g.club.emblem = Answers.emblemOf(item);
                server.push("EMBLEM_UPDATED", "Config3", Answers.emblem(g.club.emblem));
                tutorialStepDone(server, g, 2);
            } else {
                store(g, item.id, -1);
                raise(server, g, item);
            }
            return reply("Document", Answers.shop(g));
        }
        case "SEND_STORAGE_ITEM": {
            GameState.Item item = item(g, request.i(COUNT));
            if (!g.friends.contains(request.num(ID))) {
                throw new Refused(GameServer.NOT_FOUND, "not a friend");
            }
            if (stored(g, item.id) < 1) {
                throw new Refused(GameServer.NOT_ENOUGH_ITEMS, "item " + item.id + " is not in storage");
            }
            store(g, item.id, -1);
            return reply("Document", Answers.shop(g));
        }
        case "SEND_FREE_GIFT": {
            // the list: the gift's code, the feedback id, then the friends
            List<Long> values = request.nums(1);
            GameState.Item item = values.isEmpty() ? null : g.item(values.get(0).intValue());
            if (item == null || item.category != GameState.SHOP_GIFT) {
                throw new Refused(GameServer.NOT_FOUND, "no such gift");
            }
            for (long friend : values.subList(Math.min(2, values.size()), values.size())) {
                if (!g.friends.contains(friend) || !g.giftedFriends.add(friend)) {
                    throw new Refused(GameServer.FAILED, "can't give " + friend + " a gift");
                }
            }
            return reply("Document", Answers.shop(g));
        }
        case "GIFT_CLAIMED": {
            // a referral quest's reward, by the quest's id; without one, the login gift the news offered
            int quest = (int) request.num(ID);
            if (quest > 0) {
                if (quest > GameState.REFERRAL_FRIENDS.length || g.friends.size() < GameState.REFERRAL_FRIENDS[quest - 1]
                        || !g.claimedQuests.add(quest)) {
                    throw new Refused(GameServer.FAILED, "referral quest " + quest + " can't be claimed");
                }
                g.tokens += GameState.REFERRAL_TOKENS[quest - 1];
                server.pushHeader("TOKENS_CHANGE");
                return reply("Document", Answers.shop(g));
            }
            if (g.giftTokens == 0) {
                throw new Refused(GameServer.NOT_FOUND, "no gift to claim");
            }
            g.tokens += g.giftTokens;
            g.giftTokens = 0;
            server.pushHeader("TOKENS_CHANGE");
            return reply("Document", Answers.shop(g));
        }
        case "GET_EMBLEM_CUSTOMIZATIONS":
            return reply("Payload", Answers.emblemChoices());
        case "GET_JERSEY_CUSTOMIZATIONS":
            return reply("Bundle3", Answers.jerseyChoices());
        case "CUSTOMIZE_EMBLEM": {
            // the emblem as the app's Config3: pattern, shape, symbol, primary and secondary colour, symbol colour
            int[] emblem = { request.i(1), request.i(2), request.i(3), request.i(4), request.i(5), request.i(6) };
            // the pattern, the shape and the symbol are paid for, as the editor prices them; the colours are free
            spendTokens(g, Answers.choicePrice(emblem[0]) + Answers.choicePrice(emblem[1]) + Answers.choicePrice(emblem[2]));
            g.club.emblem = emblem;
            server.pushHeader("TOKENS_CHANGE");
            server.push("EMBLEM_UPDATED", "Config3", Answers.emblem(emblem));
            tutorialStepDone(server, g, 2);
            return reply("Document", Answers.shop(g));
        }
        case "CUSTOMIZE_JERSEYS": {
            // the jersey as the app's Headers: pattern, primary and secondary colour
            int[] jersey = { request.i(1), request.i(2), request.i(3) };
            if (jersey[1] == jersey[2]) {
                throw new Refused(GameServer.FAILED, "the jersey needs two colours");
            }
            // the pattern is paid for, as the editor prices it
            spendTokens(g, Answers.choicePrice(jersey[0]));
            // the design is stored as a jersey item of the club's own, with no price, and worn at home: the item dialog offers to
            // remove it (a sale for nothing) and no Send, though SEND_STORAGE_ITEM sends it to a friend as any stored item
            GameState.Item own = new GameState.Item((int) g.nextId(), GameState.SHOP_JERSEYS, "customized jersey", 0, 0, 1);
            own.jersey = jersey;
            g.designs.add(own);
            store(g, own.id, 1);
            g.homeJerseyItem = own.id;
            g.club.homeJersey = jersey;
            server.pushHeader("TOKENS_CHANGE");
            server.push("JERSEY_HOME_UPDATED", "Headers", Answers.jersey(jersey));
            tutorialStepDone(server, g, 1);
            return reply("Document", Answers.shop(g));
        }
        case "AUCTION_GET_LATEST_BID":
            return reply("Ledger", Answers.auction(g, auction(g, request.num(ID), now)));
        case "AUCTION_BID": {
            GameState.Auction a = auction(g, request.num(ID), now);
            if (a.bidder == g.club.id) {
                throw new Refused(GameServer.FAILED, "the club's bid is the highest");
            }
            long price = a.price + Math.max(1000, a.price / 100), leading = price;
            // the club's other leading bids count against its money
            for (GameState.Auction other : g.auctions.values()) {
                leading += other.bidder == g.club.id ? other.price : 0;
            }
            if (g.money < leading) {
                throw new Refused(GameServer.NOT_ENOUGH_MONEY, "needs " + leading);
            }
            spendTokens(g, BID_TOKENS);
            a.price = price;
            a.bidder = g.club.id;
            a.bids++;
            a.bidders.add(g.club.id);
            a.history.add(new long[] { now, g.club.id, a.price });
            Msg ledger = Answers.auction(g, a);
            server.pushHeader("TOKENS_CHANGE");
            server.push("AUCTION_BROADCAST", "Ledger", ledger);
            return reply("Ledger", ledger);
        }
        case "AUCTION_SCOUT_BUY_PLAYER": {
            GameState.Auction a = g.scouted.get(request.num(ID));
            if (a == null) {
                throw new Refused(GameServer.NOT_FOUND, "no scouted player " + request.num(ID));
            }
            if (g.squad.size() >= GameState.MAX_SQUAD) {
                throw new Refused(GameServer.SQUAD_FULL, "the squad is full");
            }
            spendMoney(g, GameState.BOUGHT_PLAYERS, a.player.value());
            g.scouted.remove(a.player.id);
            Players.join(g, a.player);
            server.pushHeader("MONEY_CHANGE");
            server.push("GET_SQUAD_BROADCAST", "Manifest2", Answers.squad(g));
            server.push("AUCTION_SCOUT", "Manifest2", Players.listed(g, g.scouted.values()));
            return reply("Manifest2", Answers.squad(g));
        }
        case "ADD_FRIEND":
        case "CANCEL_FRIEND":
        case "CONFIRM_FRIEND":
        case "REJECT_FRIEND":
        case "UNFRIEND":
            return friend(server, g, type, request.num(ID), now);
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
            int today = Answers.today(g);
            if (g.sponsorStatus(kind, deal, today) != (sign ? 0 : 1)) {
                throw new Refused(GameServer.FAILED, sign ? "the offer can't be signed" : "the offer is not signed");
            }
            if (!sign) {
                spendTokens(g, GameState.SPONSOR_CANCEL_TOKENS[deal]);
                server.pushHeader("TOKENS_CHANGE");
            }
            g.signedSponsor[kind] = sign ? deal : -1;
            g.signedSponsorDay[kind] = today;
            if (sign && kind == 2) {
                // a media deal pays its tokens on signing
                g.tokens += g.mediaTokens(GameState.SIGNING);
                server.pushHeader("TOKENS_CHANGE");
            }
            return reply("StateReport", Answers.finances(g));
        }
        case "EXPRESS_REST": {
            // one rest a tired player, as the app's rest popup counts them
            int tired = (int) g.squad.stream().filter(p -> p.condition < 100).count();
            if (g.rests < Math.max(1, tired)) {
                throw new Refused(GameServer.NOT_ENOUGH_ITEMS, "no rests");
            }
            g.rests -= tired;
            for (GameState.Player p : g.squad) {
                p.condition = 100;
            }
            server.pushHeader("RESTS_CHANGE");
            server.push("GET_SQUAD_BROADCAST", "Manifest2", Answers.squad(g));
            return reply("Thresholds", Answers.timer(0, REST_MILLIS));
        }
        default: {
            Reply more = Matches.handle(server, g, type, request, now);
            more = more != null ? more : Players.handle(server, g, type, request, now);
            if (more == null) {
                throw new Refused(GameServer.FAILED, "not served: " + type);
            }
            return more;
        }
        }
    }

    /** Training kinds as the request's level gives them. */
    static final int LOAD_ROLES = 4, LEARN_ROLE = 5, LOAD_ABILITIES = 6, LEARN_ABILITY = 7, AUTO_ASSIGN = 8;
    static final long TRAINING_MILLIS = 3600 * 1000L, REST_MILLIS = 60 * 1000L;
    static final int ABILITY_COST = 10, ROLE_COST = 20;
    /** What a training of kind 1 gives each player, in percent: skill points gained (100 a point), condition spent; kind k k times as much. */
    static final int TRAINING_GAIN = 100, TRAINING_CONDITION = 10;

    /**
     * 1 to 3 train the whole squad (stretching, cardio, match): condition is spent, each player
     * gains skill points, and the answer is the training (its duration, gain and condition cost);
     * the others change one player and answer the squad.
     */
    private static Reply training(LocalGameServer server, GameState g, Msg request, long now) {
        int kind = request.i(LEVEL);
        if (kind >= 1 && kind <= 3) {
            for (GameState.Player p : g.squad) {
                if (p.condition < TRAINING_CONDITION * kind) {
                    throw new Refused(GameServer.FAILED, "the squad is too tired");
                }
            }
            for (GameState.Player p : g.squad) {
                p.condition -= TRAINING_CONDITION * kind;
                p.skillPoints += TRAINING_GAIN * kind / 100;
            }
            server.push("GET_SQUAD_BROADCAST", "Manifest2", Answers.squad(g));
            return reply("Thresholds", Answers.training(kind));
        }
        GameState.Player p = player(g, request.num(ID));
        if (kind == LEARN_ROLE || kind == LEARN_ABILITY) {
            int cost = kind == LEARN_ROLE ? ROLE_COST : ABILITY_COST, role = request.i(COUNT);
            if (p.skillPoints < cost) {
                throw new Refused(GameServer.FAILED, "not enough skill points");
            }
            // a goalkeeper learns no other role, and nobody learns to keep goal
            if (kind == LEARN_ROLE && (p.role == 0 || role < 1 || role >= GameState.ROLES)) {
                throw new Refused(GameServer.FAILED, "role " + role + " can't be learned");
            }
            p.skillPoints -= cost;
            if (kind == LEARN_ROLE) {
                p.extraRole = role;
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

    static final int MAX_FRIENDS = 50;

    /**
     * Friend requests answer a Status as the opponent screen reads it (ADD_FRIEND 2 sent, -1 too
     * many friends; CONFIRM_FRIEND 1; the others 4); the friend list is pushed anew. An added club
     * answers in its own time (see {@link #advanceFriends}).
     */
    private static Reply friend(LocalGameServer server, GameState g, String type, long id, long now) {
        if (id == g.club.id || !g.clubs.containsKey(id)) {
            throw new Refused(GameServer.NOT_FOUND, "no manager " + id);
        }
        boolean friend = g.friends.contains(id), asked = g.friendRequests.contains(id), sent = g.sentRequests.containsKey(id);
        switch (type) {
        case "ADD_FRIEND":
            if (friend || asked || sent) {
                throw new Refused(GameServer.FAILED, "already asked");
            }
            if (g.friends.size() + g.sentRequests.size() >= MAX_FRIENDS) {
                return reply("Status", Answers.status(-1));
            }
            // a club of a higher level takes longer to answer
            g.sentRequests.put(id, now + g.clubs.get(id).level * GameState.ANSWER_MILLIS);
            server.push("LOCAL_FRIENDS_BROADCAST", "Bundle2", Answers.friends(g));
            return reply("Status", Answers.status(2));
        case "CANCEL_FRIEND":
            if (!sent) {
                throw new Refused(GameServer.NOT_FOUND, "no request to " + id);
            }
            g.sentRequests.remove(id);
            server.push("LOCAL_FRIENDS_BROADCAST", "Bundle2", Answers.friends(g));
            return reply("Status", Answers.status(4));
        case "CONFIRM_FRIEND":
        case "REJECT_FRIEND":
            if (!asked) {
                throw new Refused(GameServer.NOT_FOUND, "no request from " + id);
            }
            g.friendRequests.remove(id);
            boolean confirm = type.equals("CONFIRM_FRIEND");
            if (confirm) {
                g.friends.add(id);
            }
            server.push("LOCAL_FRIENDS_BROADCAST", "Bundle2", Answers.friends(g));
            return reply("Status", Answers.status(confirm ? 1 : 4));
        default:
            if (!friend) {
                throw new Refused(GameServer.NOT_FOUND, "not a friend");
            }
            g.friends.remove(id);
            server.push("LOCAL_FRIENDS_BROADCAST", "Bundle2", Answers.friends(g));
            server.push(type + "_BROADCAST", "Counter", Answers.id(id));
            return reply("Status", Answers.status(4));
        }
    }

    /**
     * The clubs the club asked accept when their time comes, pushed as the other manager's
     * confirmation; and from two hours after the club was made, a league club that is not a friend
     * asks it once a day, pushed as the other manager's request, the last of the league first.
     */
    static void advanceFriends(LocalGameServer server, GameState g, long now) {
        List<Long> accepted = new ArrayList<Long>(), asking = new ArrayList<Long>();
        for (Iterator<Map.Entry<Long, Long>> i = g.sentRequests.entrySet().iterator(); i.hasNext();) {
            Map.Entry<Long, Long> sent = i.next();
            if (sent.getValue() <= now) {
                i.remove();
                g.friends.add(sent.getKey());
                accepted.add(sent.getKey());
            }
        }
        while (g.nextAsk <= now && g.asks < g.league.size()) {
            long id = g.league.get(g.league.size() - 1 - g.asks++);
            if (id != g.club.id && !g.friends.contains(id) && !g.sentRequests.containsKey(id) && g.friendRequests.add(id)) {
                asking.add(id);
                g.nextAsk += GameState.DAY;
            }
        }
        if (!accepted.isEmpty() || !asking.isEmpty()) {
            server.push("LOCAL_FRIENDS_BROADCAST", "Bundle2", Answers.friends(g));
        }
        for (long id : accepted) {
            server.push("CONFIRM_FRIEND_BROADCAST", "Counter", Answers.id(id));
        }
        for (long id : asking) {
            server.push("ADD_FRIEND_BROADCAST", "Counter", Answers.id(id));
        }
    }

    /** A health pack's currency (rests, treatments or morale boosters) goes up by its amount. */
    private static void raise(LocalGameServer server, GameState g, GameState.Item item) {
        if (item.sub() == 1) {
            g.rests += item.amount;
            server.pushHeader("RESTS_CHANGE");
        } else if (item.sub() == 2) {
            g.treatments += item.amount;
            server.pushHeader("TREATMENTS_CHANGE");
        } else {
            g.boosters += item.amount;
            server.pushHeader("MORALE_BOOSTERS_CHANGE");
        }
    }

    static GameState.Auction auction(GameState g, long playerId, long now) {
        GameState.Auction a = g.auctions.get(playerId);
        if (a == null || a.ends <= now) {
            throw new Refused(GameServer.NOT_FOUND, "no auction for " + playerId);
        }
        return a;
    }

    static GameState.Item item(GameState g, int code) {
        GameState.Item item = g.item(code);
        if (item == null) {
            throw new Refused(GameServer.NOT_FOUND, "no item " + code);
        }
        return item;
    }

    /** The tutorial goes on once its step is done: a home jersey of the club's own, then an emblem (the header with its step goes out); after that it is over. */
    static void tutorialStepDone(LocalGameServer server, GameState g, int step) {
        if (g.tutorial == step) {
            g.tutorial = step == 1 ? 2 : 0;
            if (g.tutorial == 0) {
                server.push("TUTORIAL_FINISHED", "Preferences", Answers.header(g, server.now()));
            } else {
                server.pushHeader("TOKENS_CHANGE");
            }
        }
    }

    static int stored(GameState g, int code) {
        Integer count = g.storage.get(code);
        return count == null ? 0 : count;
    }

    static void store(GameState g, int code, int change) {
        int count = stored(g, code) + change;
        if (count > 0) {
            g.storage.put(code, count);
        } else {
            g.storage.remove(code);
        }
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

    static void spendMoney(GameState g, int row, long money) {
        if (g.money < money) {
            throw new Refused(GameServer.NOT_ENOUGH_MONEY, "needs " + money);
        }
        g.spend(row, money);
    }
}
