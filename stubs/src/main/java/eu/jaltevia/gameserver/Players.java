// Part of the game server stand-in: the requests about the club's players and the transfer market.
package eu.jaltevia.gameserver;

import eu.jaltevia.gameserver.GameServer.Refused;
import eu.jaltevia.gameserver.GameServer.Reply;
import eu.jaltevia.gameserver.GameState.Auction;
import eu.jaltevia.gameserver.GameState.Player;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Requests name a player by the request's id (1) and an amount by its count (4) unless noted;
 * they answer the squad. A staff member's help is paid in the item it uses, or in as many tokens
 * when the club has too few.
 */
final class Players {

    static final int PAGE = 20, SCOUTED = 3, MARKET = 6, MIN_SQUAD = 16, MAX_MORALE = 100;
    /** What a doctor charges for each day of healing, in treatments; the days past the list cost as the last. */
    static final int[] DOCTOR_DAYS = { 3, 2, 1 };
    /** Condition a physiotherapist's rest restores; the hours a tired squad takes to regain five points of it. */
    static final int PHYSIO_CONDITION = 15, RECOVERY = 5;
    /** Morale, out of 100 as the app reads it, that a psychologist's session adds. */
    static final int PSYCHOLOGIST_MORALE = 10;

    private Players() {
    }

    static Reply handle(LocalGameServer server, GameState g, String type, Msg request, long now) {
        long id = request.num(Requests.ID);
        int amount = Math.max(1, request.i(Requests.COUNT));
        switch (type) {
        case "AUCTION_GET_PAGE": {
            List<Auction> open = new ArrayList<Auction>(g.auctions.values());
            open.sort((a, b) -> Long.compare(a.ends, b.ends));
            int first = Math.min(open.size(), request.i(Requests.COUNT) * PAGE);
            return Requests.reply("Manifest2", listed(g, open.subList(first, Math.min(open.size(), first + PAGE))));
        }
        case "AUCTION_SCOUT": {
            // the scouts find new players the club can pay for once a day
            if (g.scoutedDay != now / GameState.DAY) {
                g.scoutedDay = now / GameState.DAY;
                g.scouted.clear();
                for (int i = 0; g.scouted.size() < SCOUTED && i < 100; i++) {
                    Player p = g.newPlayer(g.random.nextInt(GameState.ROLES), 45 + g.random.nextInt(20));
                    if (p.value() <= g.money) {
                        g.scouted.put(p.id, new Auction(g.nextId(), p, p.value() / 1000 * 1000, (g.scoutedDay + 1) * GameState.DAY));
                    }
                }
            }
            return Requests.reply("Manifest2", listed(g, g.scouted.values()));
        }
        case "ADD_TO_SHORTLIST":
        case "REMOVE_FROM_SHORTLIST":
            Requests.auction(g, id, now);
            if (type.startsWith("ADD") ? !g.shortlist.add(id) : !g.shortlist.remove(id)) {
                throw new Refused(GameServer.FAILED, "the shortlist has it so already");
            }
            return Requests.reply(null, null);
        case "AUCTION_CREATE": {
            Player p = Requests.player(g, id);
            long price = request.num(Requests.COUNT);
            if (g.squad.size() <= MIN_SQUAD || price < p.value() / 2 || price > p.value() * 2 || p.signPrice > 0) {
                throw new Refused(GameServer.FAILED, "the player can't be sold for " + price);
            }
            g.squad.remove(p);
            Auction a = new Auction(g.nextId(), p, price, now + 6 * Season.HOUR);
            a.seller = g.club.id;
            g.auctions.put(p.id, a);
            server.push("GET_SQUAD_BROADCAST", "Manifest2", Answers.squad(g));
            return Requests.reply("Manifest2", Answers.squad(g));
        }
        case "HIRE_DOCTOR":
        case "HIRE_PHYSIO_TERAPIST":
        case "HIRE_PSYCHOLOGIST": {
            Player p = Requests.player(g, id);
            int staff = type.equals("HIRE_DOCTOR") ? 0 : type.equals("HIRE_PHYSIO_TERAPIST") ? 1 : 2;
            int cost = 0;
            for (int day = 0; day < amount; day++) {
                cost += staff == 0 ? DOCTOR_DAYS[Math.min(day, DOCTOR_DAYS.length - 1)] : 1;
            }
            int[] stock = { g.treatments, g.rests, g.boosters };
            boolean needed = staff == 0 ? p.injuryDays > 0 : staff == 1 ? p.condition < 100 : p.morale < MAX_MORALE;
            if (!needed) {
                throw new Refused(GameServer.FAILED, "the player doesn't need it");
            }
            if (stock[staff] >= cost) {
                g.treatments -= staff == 0 ? cost : 0;
                g.rests -= staff == 1 ? cost : 0;
                g.boosters -= staff == 2 ? cost : 0;
                server.pushHeader(new String[] { "TREATMENTS_CHANGE", "RESTS_CHANGE", "MORALE_BOOSTERS_CHANGE" }[staff]);
            } else {
                Requests.spendTokens(g, cost);
                server.pushHeader("TOKENS_CHANGE");
            }
            p.injuryDays = staff == 0 ? Math.max(0, p.injuryDays - amount) : p.injuryDays;
            p.condition = staff == 1 ? Math.min(100, p.condition + PHYSIO_CONDITION * amount) : p.condition;
            p.morale = staff == 2 ? Math.min(MAX_MORALE, p.morale + PSYCHOLOGIST_MORALE * amount) : p.morale;
            return Requests.reply("Manifest2", Answers.squad(g));
        }
        case "SIGN_YOUNG_PLAYER": {
            // the request is a Counter: 1 the player
            Player p = Requests.player(g, id);
            if (p.signPrice <= 0) {
                throw new Refused(GameServer.FAILED, "the player is signed");
            }
            // he is counted in the squad already: signed where it is within its limit, not where unsigned players hold it past it
            if (g.squad.size() > GameState.MAX_SQUAD) {
                throw new Refused(GameServer.SQUAD_FULL, "the squad is past its limit");
            }
            Requests.spendTokens(g, p.signPrice);
            p.signPrice = 0;
            server.pushHeader("TOKENS_CHANGE");
            return Requests.reply("Manifest2", Answers.squad(g));
        }
        case "CHANGE_PLAYER_DATA": {
            // the player as the app's Snapshot8: 13 id, 3 shirt number, 14 details (2 first, 3 last name)
            Msg sent = request.each(1).isEmpty() ? request : request.each(1).get(0);
            Player p = Requests.player(g, sent.num(13));
            String first = sent.msg(14).str(2).trim(), last = sent.msg(14).str(3).trim();
            int number = sent.i(3);
            if (first.isEmpty() || last.isEmpty() || first.length() > 16 || last.length() > 16 || number < 1 || number > 99
                    || numberTaken(g, p, number)) {
                throw new Refused(GameServer.INVALID_NAME, "bad name or number");
            }
            p.first = first;
            p.last = last;
            p.number = number;
            return Requests.reply("Manifest2", Answers.squad(g));
        }
        case "SKILL_POINTS_ADDED": {
            // 4 the points bought, 14 the tokens offered for them
            Player p = Requests.player(g, id);
            // each point costs the rules' price at the star (ten points) of the quality it falls in
            int tokens = request.i(Requests.LEVEL), price = 0;
            for (int quality = p.quality(); quality < p.quality() + amount; quality++) {
                price += Answers.SKILL_POINT_PRICES[Math.min(quality / 10, Answers.SKILL_POINT_PRICES.length - 1)];
            }
            if (tokens < price) {
                throw new Refused(GameServer.FAILED, amount + " points cost more than " + tokens + " tokens");
            }
            Requests.spendTokens(g, price);
            p.skillPoints += amount;
            server.pushHeader("TOKENS_CHANGE");
            return Requests.reply("Manifest2", Answers.squad(g));
        }
        default:
            return null;
        }
    }

    private static boolean numberTaken(GameState g, Player p, int number) {
        for (Player other : g.squad) {
            if (other != p && other.number == number) {
                return true;
            }
        }
        return false;
    }

    /** Manifest2 of players on offer, each with his auction (20 Ledger) and its id (19 Stats3). */
    static Msg listed(GameState g, Iterable<Auction> auctions) {
        Msg list = new Msg();
        for (Auction a : auctions) {
            list.addMsg(1, Answers.player(a.player, 0).set(19, new Msg().set(1, a.id)).set(20, Answers.auction(g, a)));
        }
        return list;
    }

    /** A player joins the squad with the first free shirt number. */
    static void join(GameState g, Player p) {
        p.number = 1;
        while (numberTaken(g, p, p.number)) {
            p.number++;
        }
        g.squad.add(p);
    }

    /**
     * Tired players regain condition by the hour (a push of the resting squad) and the injured
     * heal by the day; finished auctions are broadcast and give their player to the highest bidding
     * club if it can pay (it pays then; a squad that filled meanwhile takes him as unsigned; else no bid wins) or, for
     * the club's own sale, its price, and new players come to the market.
     */
    static void advance(LocalGameServer server, GameState g, long now) {
        long hours = (now - g.restedTo) / Season.HOUR;
        boolean rested = false;
        if (hours > 0) {
            long days = (g.restedTo + hours * Season.HOUR) / GameState.DAY - g.restedTo / GameState.DAY;
            g.restedTo += hours * Season.HOUR;
            for (Player p : g.squad) {
                rested |= p.condition < 100 || days > 0 && p.injuryDays > 0;
                p.condition = (int) Math.min(100, p.condition + RECOVERY * hours);
                p.injuryDays = (int) Math.max(0, p.injuryDays - days);
            }
        }
        boolean money = false, squad = false;
        for (Iterator<Auction> i = g.auctions.values().iterator(); i.hasNext();) {
            Auction a = i.next();
            if (a.ends > now) {
                continue;
            }
            i.remove();
            boolean bought = a.bidder == g.club.id && g.money >= a.price;
            if (a.bidder == g.club.id && !bought) {
                // the club can't pay the player: its bid is void, the auction ends with no winning round
                a.bidder = 0;
                a.bids = 0;
            }
            server.push("AUCTION_BROADCAST", "Ledger", Answers.auction(g, a).set(5, 0));
            if (a.seller == g.club.id) {
                g.earn(GameState.PLAYERS_SOLD, a.price);
                money = true;
            } else if (bought) {
                g.spend(GameState.BOUGHT_PLAYERS, a.price);
                // the squad that filled while the auction ran (a full one is offered no bid) takes him unsigned, over its limit
                a.player.signPrice = g.squad.size() >= GameState.MAX_SQUAD ? GameState.SIGN_TOKENS : 0;
                join(g, a.player);
                money = squad = true;
            }
        }
        while (g.auctions.size() < MARKET) {
            Player p = g.newPlayer(g.random.nextInt(GameState.ROLES), 45 + g.random.nextInt(25));
            g.auctions.put(p.id, new Auction(g.nextId(), p, p.value() / 1000 * 1000, now + (1 + g.random.nextInt(6)) * Season.HOUR));
        }
        if (money) {
            server.pushHeader("MONEY_CHANGE");
        }
        if (squad || rested) {
            server.push(squad ? "GET_SQUAD_BROADCAST" : "RESTING", "Manifest2", Answers.squad(g));
        }
    }
}
