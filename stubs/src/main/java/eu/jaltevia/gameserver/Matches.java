// Part of the game server stand-in: the requests about matches and competitions, and the pushes time brings.
package eu.jaltevia.gameserver;

import eu.jaltevia.gameserver.GameServer.Refused;
import eu.jaltevia.gameserver.GameServer.Reply;
import eu.jaltevia.gameserver.GameState.Club;
import eu.jaltevia.gameserver.GameState.Match;
import eu.jaltevia.gameserver.GameState.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Requests name a match or a club by the request's id (1), a round by its count (4), a kick-off
 * by its time (2) and a side to back by its count (1 home, 2 away). The live match is told as
 * pushes: each minute as a period, the backers when they change, the club's winnings at the end.
 */
final class Matches {

    static final int MAX_FRIENDLIES = 2, TIME = 2, NEWS = 20;
    /** The league's prizes for its final places, best first. */
    static final int[] LEAGUE_PRIZES = { 1000000, 700000, 500000, 400000, 300000, 200000, 150000, 100000 };
    /** The champions league's prizes: group stage, last sixteen, quarter, semi final, runner-up, winner. */
    static final int[] CL_PRIZES = { 500000, 1000000, 1500000, 2000000, 3000000, 5000000 };
    /** A result in a table's form: won, drawn, lost. */
    static final int[] FORM = { 3, 2, 0 };

    private Matches() {
    }

    static Reply handle(LocalGameServer server, GameState g, String type, Msg request, long now) {
        switch (type) {
        case "GET_LEAGUE_TABLE":
        case "GET_OPPONENT_LEAGUE": {
            Club club = g.clubs.get(request.num(Requests.ID));
            if (type.equals("GET_OPPONENT_LEAGUE") && club == null) {
                throw new Refused(GameServer.NOT_FOUND, "no league of " + request.num(Requests.ID));
            }
            List<Long> league = type.equals("GET_OPPONENT_LEAGUE") ? g.leagueOf(club) : g.league;
            // the round's matches come as match pushes (played: ended, else started)
            int round = request.i(Requests.COUNT) > 0 ? request.i(Requests.COUNT) : currentRound(g, GameState.LEAGUE);
            for (Match m : g.matches) {
                if (type.equals("GET_LEAGUE_TABLE") && m.competition == GameState.LEAGUE && m.round == round) {
                    server.push(m.played() ? "MATCH_ENDED_BROADCAST" : "MATCH_STARTED_BROADCAST", "Metrics", metrics(m, now));
                }
            }
            // the table stands after the round before the one being played (the app shows the one after it)
            Msg table = table(g, GameState.LEAGUE, 0, league, new Msg()).set(2, Season.WIN_PRIZE).set(3, currentRound(g, GameState.LEAGUE) - 1);
            return Requests.reply("Report2", nums(table, 4, LEAGUE_PRIZES));
        }
        case "GET_CUP_STANDINGS":
            return Requests.reply("RecordList2", matches(g, GameState.CUP, request.i(Requests.COUNT), now, new Msg()));
        case "GET_CHAMPIONS_LEAGUE_TABLES": {
            Msg tables = new Msg().set(5, currentRound(g, GameState.CHAMPIONS_LEAGUE));
            for (int group = 1; group <= Season.GROUPS; group++) {
                table(g, GameState.CHAMPIONS_LEAGUE, group, g.league, tables);
            }
            return Requests.reply("SettingsMessage", nums(tables, 4, CL_PRIZES));
        }
        case "GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND": {
            int round = request.i(Requests.COUNT);
            if (round < 1 || round > Season.GROUP_ROUNDS) {
                throw new Refused(GameServer.NOT_FOUND, "no group round " + round);
            }
            return Requests.reply("ItemList2", matches(g, GameState.CHAMPIONS_LEAGUE, round, now, new Msg()));
        }
        case "GET_CHAMPIONS_LEAGUE_KNOCKOUT_MATCHES": {
            // the drawn knockout matches, round by round (7 to 13): the rounds not drawn yet are not there
            Msg list = new Msg();
            for (int round = Season.GROUP_ROUNDS + 1; round <= Season.FINAL; round++) {
                matches(g, GameState.CHAMPIONS_LEAGUE, round, now, list);
            }
            return Requests.reply("ItemList3", list);
        }
        case "GETNEWS":
            return Requests.reply("ItemList5", news(g));
        case "MATCH_STARTED_BROADCAST":
            // the fixture list as it stands, for a model that was not there at its last push
            return Requests.reply("ItemSet2", schedule(g, now));
        case "GET_AVAILABLE_TIMESLOTS": {
            long id = request.num(Requests.ID);
            Match m = find(g, id);
            Club opponent = g.clubs.get(m == null ? id : m.home == g.club.id ? m.away : m.home);
            if (m != null ? !reschedulable(g, m, now) : opponent == null || opponent == g.club) {
                throw new Refused(GameServer.NOT_FOUND, "no match or club " + id);
            }
            Msg slots = new Msg().set(1, id).set(2, m == null ? 0 : m.rescheduled + 1).set(3, opponent.level);
            for (long slot : m == null ? Season.timeslots(g, now, 2, null, now) : Season.timeslots(g, m.time, 1, m, now)) {
                slots.addNum(5, slot);
            }
            return Requests.reply("Telemetry2", slots);
        }
        case "ARRANGE_FRIENDLY": {
            Club opponent = g.clubs.get(request.num(Requests.ID));
            long time = request.num(TIME);
            int friendlies = 0;
            for (Match m : g.matches) {
                friendlies += m.competition == GameState.FRIENDLY && !m.played() ? 1 : 0;
            }
            if (opponent == null || opponent == g.club || friendlies >= MAX_FRIENDLIES
                    || !Season.timeslots(g, now, 2, null, now).contains(time)) {
                throw new Refused(GameServer.FAILED, "no friendly then");
            }
            g.matches.add(new Match(g.nextId(), g.club.id, opponent.id, GameState.FRIENDLY, 0, time));
            return fixturesChanged(server, g, "ARRANGE_FRIENDLY_BROADCAST", now);
        }
        case "REMOVE_FRIENDLY": {
            Match m = find(g, request.num(Requests.ID));
            if (m == null || m.competition != GameState.FRIENDLY || !m.involves(g.club.id) || now >= m.time - Season.WARM_UP) {
                throw new Refused(GameServer.NOT_FOUND, "no friendly to call off");
            }
            g.matches.remove(m);
            return fixturesChanged(server, g, "REMOVE_FRIENDLY_BROADCAST", now);
        }
        case "RESCHEDULE_NON_FRIENDLY_MATCH": {
            Match m = find(g, request.num(Requests.ID));
            if (m == null || !reschedulable(g, m, now) || !Season.timeslots(g, m.time, 1, m, now).contains(request.num(TIME))) {
                throw new Refused(GameServer.FAILED, "the match can't be moved there");
            }
            int[] prices = Answers.RESCHEDULE_PRICES;
            Requests.spendTokens(g, prices[Math.min(m.rescheduled, prices.length - 1)]);
            m.time = request.num(TIME);
            m.rescheduled++;
            server.pushHeader("TOKENS_CHANGE");
            server.pushHeader("HEADER_MATCH1_CHANGE");
            return fixturesChanged(server, g, "RESCHEDULE_NON_FRIENDLY_BROADCAST", now);
        }
        case "JOIN_MATCH": {
            Match m = find(g, request.num(Requests.ID));
            if (m == null || m.played() || now < m.time - Season.WARM_UP) {
                throw new Refused(GameServer.NOT_FOUND, "no match to watch now");
            }
            int side = request.i(Requests.COUNT);
            g.watching = m.id;
            g.shownMinute = Season.minute(m, now);
            if (side == 1 || side == 2) {
                m.supporters.put(g.managerId, side);
                Season.replay(g, m, g.shownMinute + 1);
            }
            // the backers by name, also for a join that backs no side: the answer names them by id alone
            server.push("MATCH_SUPPORTERS_CHANGED", "RuleSet", backers(g, m));
            return Requests.reply("ProfileSettings", match(g, m, now));
        }
        case "CHANGE_MATCH_TACTICS": {
            // the squad in its new order (the first eleven play), each player with his team orders (24) as the app keeps them
            List<Player> order = new ArrayList<Player>();
            for (Msg sent : request.each(1)) {
                Player p = Requests.player(g, sent.num(13));
                if (!order.contains(p)) {
                    order.add(p);
                    p.orders = sent.i(24);
                }
            }
            g.squad.removeAll(order);
            g.squad.addAll(0, order);
            Match m = live(g, now);
            if (m != null && now >= m.time) {
                Season.replay(g, m, Season.minute(m, now) + 1);
            }
            return Requests.reply("Manifest2", Answers.squad(g));
        }
        case "GET_MATCH_REPORT": {
            Match m = find(g, request.num(Requests.ID));
            if (m == null || !m.played()) {
                throw new Refused(GameServer.NOT_FOUND, "no report of " + request.num(Requests.ID));
            }
            // the report's sides hold the statistics at the final whistle (as the last minute's)
            Msg report = match(g, m, now), end = period(m, Season.script(g, m), Season.MINUTES);
            // a side's manager was there (31 home, 32 away) where he backed it, as the live match shows him: his id,
            // level and bonus are the club's 16 and 6 and the backer's bonus (34)
            for (long[] backer : Season.backersOf(g, m)) {
                if (backer[0] == report.msg((int) backer[1]).num(16)) {
                    report.set(30 + (int) backer[1], true);
                }
            }
            return Requests.reply("ProfileSettings", report.set(27, end.msg(4)).set(28, end.msg(5)));
        }
        default:
            return null;
        }
    }

    static Match find(GameState g, long id) {
        for (Match m : g.matches) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The club's match being played or about to be (joinable), else null. */
    static Match live(GameState g, long now) {
        for (Match m : g.matches) {
            if (m.involves(g.club.id) && !m.played() && now >= m.time - Season.WARM_UP) {
                return m;
            }
        }
        return null;
    }

    /** The first round with a match still to play (the last when all are played). */
    static int currentRound(GameState g, int competition) {
        int round = Integer.MAX_VALUE, last = 1;
        for (Match m : g.matches) {
            if (m.competition == competition) {
                last = Math.max(last, m.round);
                round = m.played() ? round : Math.min(round, m.round);
            }
        }
        return Math.min(round, last);
    }

    static boolean reschedulable(GameState g, Match m, long now) {
        return m.involves(g.club.id) && m.competition != GameState.FRIENDLY && now < m.time - Season.WARM_UP;
    }

    private static Msg nums(Msg m, int field, int[] values) {
        for (int v : values) {
            m.addNum(field, v);
        }
        return m;
    }

    /**
     * Event table rows into field 1: 1 club id, 2 name, 3 played, 4 won, 5 drawn, 6 lost, 7 goals
     * for, 8 against, 9 points, 13 emblem, 25 place (emblem index + 1), 33 form (3 won, 2 drawn,
     * 0 lost, the latest first), 40 group, 42 place.
     */
    private static Msg table(GameState g, int competition, int group, List<Long> league, Msg into) {
        int place = 0;
        for (long[] row : Season.standings(g, competition, group, league)) {
            Club c = g.clubs.get(row[0]);
            Msg e = new Msg().set(1, c.id).set(2, c.name).set(13, Answers.emblem(c.emblem)).set(25, ++place).set(40, group).set(42, place);
            for (int i = 1; i <= 7; i++) {
                e.set(i + 2, row[i]);
            }
            for (int i = 8; i < row.length && row[i] >= 0; i++) {
                e.addNum(33, FORM[(int) row[i]]);
            }
            into.addMsg(1, e);
        }
        return into;
    }

    /** A competition's matches of a round (all rounds for 0) as Metrics into field 1. */
    private static Msg matches(GameState g, int competition, int round, long now, Msg into) {
        for (Match m : g.matches) {
            if (m.competition == competition && (round == 0 || m.round == round)) {
                into.addMsg(1, metrics(m, now));
            }
        }
        return into;
    }

    /**
     * Metrics, a match in a list: 1 and 17 id, 2 round, 4 home and 5 away club, 6 played, 7 and 8
     * the goals, 11 and 12 the shoot-out, 13 kick-off, 19 and 21 competition, 20 being played,
     * 22 the home club, 23 the stadium's owner (every match is played at the home club's ground).
     */
    static Msg metrics(Match m, long now) {
        Msg x = new Msg().set(1, m.id).set(2, m.round).set(4, m.home).set(5, m.away).set(6, m.played()).set(13, m.time)
                .set(17, m.id).set(19, m.competition).set(20, !m.played() && now >= m.time).set(21, m.competition).set(22, m.home)
                .set(23, m.home);
        if (m.played()) {
            x.set(7, m.homeGoals).set(8, m.awayGoals);
        }
        if (m.penalties != null) {
            x.set(11, m.penalties[0]).set(12, m.penalties[1]);
        }
        return x;
    }

    /**
     * Config4, a fixture: 1 where and when (Record: 1 kick-off, 2 competition, 3 id, 5 may be
     * moved, 6 home club, 7 its emblem, 8 its name, 9 away club, 10 its emblem, 11 its name),
     * 2 competition, 3 round, 4 the result (Stats4: goals, extra time, shoot-out), 5 being played, 6 id.
     */
    static Msg fixture(GameState g, Match m, long now) {
        Club home = g.clubs.get(m.home), away = g.clubs.get(m.away);
        Msg where = new Msg().set(1, m.time).set(2, m.competition).set(3, m.id).set(5, reschedulable(g, m, now)).set(6, m.home)
                .set(7, Answers.emblem(home.emblem)).set(8, home.name).set(9, m.away).set(10, Answers.emblem(away.emblem)).set(11, away.name);
        Msg f = new Msg().set(1, where).set(2, m.competition).set(3, m.round).set(5, !m.played() && now >= m.time).set(6, m.id);
        if (m.played()) {
            Msg result = new Msg().set(1, m.homeGoals).set(2, m.awayGoals);
            if (m.penalties != null) {
                result.set(5, m.penalties[0]).set(6, m.penalties[1]);
            }
            f.set(4, result);
        }
        return f;
    }

    /** ItemSet2: the club's and its friends' matches in time order. */
    static Msg schedule(GameState g, long now) {
        List<Match> shown = new ArrayList<Match>();
        for (Match m : g.matches) {
            if (m.involves(g.club.id) || g.friends.contains(m.home) || g.friends.contains(m.away)) {
                shown.add(m);
            }
        }
        shown.sort((a, b) -> Long.compare(a.time, b.time));
        Msg set = new Msg();
        for (Match m : shown) {
            set.addMsg(1, fixture(g, m, now));
        }
        return set;
    }

    private static Reply fixturesChanged(LocalGameServer server, GameState g, String broadcast, long now) {
        Msg fixtures = schedule(g, now);
        server.push(broadcast, "ItemSet2", fixtures);
        return Requests.reply("ItemSet2", fixtures);
    }

    /**
     * ProfileSettings, a match as watched or reported: 1 and 2 the clubs (club info with 9 stadium,
     * 16 manager, 20 seats), 5 and 6 their line-ups (each player with 4 his pitch position), 7 the
     * minutes so far, 8 and 9 the ground's
     * seats and name, 13 and 14 their players on the pitch (Stats9: 1 position), 21 the match
     * (Metrics, with 15 the crowd), 23 and 24 the backers (Record2:
     * 1 manager, 2 emblem, 3 level), 27 and 28 the sides (Settings5: 2 formation; a report's: see
     * GET_MATCH_REPORT), 29 and 30 their ratings (as played, once played), 33 and 34 the possession
     * bonuses in hundredths of a percent (the ground's, a backer's).
     */
    static Msg match(GameState g, Match m, long now) {
        int upTo = m.played() ? Season.MINUTES : Season.minute(m, now);
        List<long[]> script = upTo > 0 ? Season.script(g, m) : Collections.<long[]>emptyList();
        Club home = g.clubs.get(m.home);
        int crowd = home == g.club ? g.seats() * Math.max(10, 100 - g.ticketPrice[Season.index(m.competition)]) / 100 : seats(home) * 4 / 5;
        Msg x = new Msg().set(1, side(g, m.home, now)).set(2, side(g, m.away, now)).set(21, metrics(m, now).set(15, crowd));
        for (int side = 0; side < 2; side++) {
            List<Player> lineup = Season.lineup(g, side == 0 ? m.home : m.away);
            for (int i = 0; i < lineup.size(); i++) {
                x.addMsg(5 + side, Answers.player(lineup.get(i), i).set(4, GameState.FORMATION[i])).addMsg(13 + side, new Msg().set(1, GameState.FORMATION[i]));
            }
            x.addMsg(27 + side, new Msg().set(2, 0)).set(29 + side, m.strength != null ? m.strength[side] : Season.strength(g, m, side))
                    .set(33 + side, (side == 0 ? Season.HOME_BONUS : Season.BACKER_BONUS) * 100);
        }
        for (int minute = 1; minute <= upTo; minute++) {
            x.addMsg(7, period(m, script, minute));
        }
        for (long[] backer : Season.backersOf(g, m)) {
            Club c = g.clubs.get(backer[0]);
            x.addMsg(22 + (int) backer[1], new Msg().set(1, backer[0]).set(2, Answers.emblem((c == null ? g.club : c).emblem))
                    .set(3, c == null ? g.managerLevel : c.level));
        }
        return x.set(8, home == g.club ? g.seats() : seats(home)).set(9, home == g.club ? g.stadiumName : home.name);
    }

    private static int seats(Club c) {
        return 5000 + 2500 * c.level;
    }

    /** A club as a match shows it: its info, its stadium (9), its manager (16; the club's id stands for another club's) and seats (20). */
    private static Msg side(GameState g, long clubId, long now) {
        Club c = g.clubs.get(clubId);
        Msg info = Answers.club(g, c, now);
        return c == g.club ? info.set(9, g.stadiumName).set(20, g.seats()) : info.set(9, c.name).set(16, c.id).set(20, seats(c));
    }

    /**
     * Session, a minute: 1 its events (Header3: 1 home side, 2 player, 4 event code), 2 home goals so far,
     * 3 the minute, 4 and 5 the sides' statistics (Settings5: corners, free kicks, yellow and red
     * cards, substitutions), 6 away goals so far, 7 the half.
     */
    static Msg period(Match m, List<long[]> script, int minute) {
        Msg s = new Msg().set(2, Season.count(script, 0, Season.GOAL, minute)).set(3, minute)
                .set(6, Season.count(script, 1, Season.GOAL, minute)).set(7, minute <= Season.MINUTES / 2 ? 1 : 2);
        for (long[] e : script) {
            if (e[0] == minute && e[1] > 0) {
                s.addMsg(1, new Msg().set(1, e[2] == 0).set(2, e[3]).set(4, e[1]));
            }
        }
        for (int side = 0; side < 2; side++) {
            Msg stats = new Msg();
            for (int i = 0; i < Season.STATS.length; i++) {
                stats.set(i + 1, Season.count(script, side, Season.STATS[i], minute));
            }
            s.set(4 + side, stats);
        }
        return s;
    }

    /** RuleSet: the managers backing the home (1) and away (2) side (Request: 1 manager, 3 name, 14 level). */
    static Msg backers(GameState g, Match m) {
        Msg rules = new Msg();
        for (long[] backer : Season.backersOf(g, m)) {
            // the player's manager by his own name (his club has his id), another club's manager by his club's
            Club c = backer[0] == g.managerId ? null : g.clubs.get(backer[0]);
            rules.addMsg((int) backer[1], new Msg().set(1, backer[0]).set(3, c == null ? g.managerName : c.name)
                    .set(14, c == null ? g.managerLevel : c.level));
        }
        return rules;
    }

    /**
     * SettingsMessage2, what the club took from a match: 1 ticket money, 2 prize money, 4 new fans,
     * 5 substitutions, 6 won, 7 watched, 8 red cards, 9 won by three or more, 11 tokens.
     */
    static Msg winnings(GameState g, Match m) {
        int own = m.away == g.club.id ? 1 : 0, diff = (m.homeGoals - m.awayGoals) * (own == 0 ? 1 : -1);
        List<long[]> script = m.script == null ? Collections.<long[]>emptyList() : m.script;
        return new Msg().set(1, m.tickets).set(2, m.prize).set(4, m.fans).set(5, Season.count(script, own, Season.SUBSTITUTION, Season.MINUTES))
                .set(6, diff > 0).set(7, 1).set(8, Season.count(script, own, Season.RED, Season.MINUTES)).set(9, diff >= 3).set(11, m.tokens);
    }

    /**
     * ItemList5, the news (Record3: 1 id, 2 kind, 3 time, 8 its values, 9 shown at the login): the
     * club's results, latest first (kind: the competition; the opponent, the club's and the
     * opponent's goals), a welcome at the first look, and the login gift until it is claimed (kind
     * 2023: its tokens, its picture's level, its kind 1 tokens).
     */
    static Msg news(GameState g) {
        Msg news = new Msg();
        if (g.giftTokens > 0) {
            news.addMsg(1, new Msg().set(1, g.giftNews).set(2, 2023).set(3, g.loginDay * GameState.DAY).addMsg(8, new Msg().set(3, g.giftTokens))
                    .addMsg(8, new Msg().set(3, g.giftTokens)).addMsg(8, new Msg().set(3, 1)).set(9, true));
        }
        if (!g.welcomed) {
            g.welcomed = true;
            news.addMsg(1, new Msg().set(1, g.nextId()).set(2, 1000).set(3, g.club.founded).set(8, new Msg().set(5, g.managerName)).set(9, true));
        }
        List<Match> played = new ArrayList<Match>();
        for (Match m : g.matches) {
            if (m.played() && m.involves(g.club.id)) {
                played.add(m);
            }
        }
        played.sort((a, b) -> Long.compare(b.time, a.time));
        for (Match m : played.subList(0, Math.min(NEWS, played.size()))) {
            boolean home = m.home == g.club.id;
            news.addMsg(1, new Msg().set(1, m.id).set(2, m.competition).set(3, m.time + Season.LENGTH)
                    .addMsg(8, new Msg().set(5, g.clubs.get(home ? m.away : m.home).name))
                    .addMsg(8, new Msg().set(3, home ? m.homeGoals : m.awayGoals)).addMsg(8, new Msg().set(3, home ? m.awayGoals : m.homeGoals)));
        }
        return news;
    }

    /**
     * Brings the game up to now and tells the app: the watched match's backers at its kick-off,
     * its minutes and the club's winnings at its end; kick-offs and results (the fixtures, the
     * league's matches), the header when the club's match comes near or ends; then the squad's rest
     * and the transfer market (see {@link Players#advance}).
     */
    static void advance(LocalGameServer server, GameState g, long now) {
        long from = g.advancedTo;
        if (now <= from) {
            return;
        }
        g.advancedTo = now;
        List<Match> ended = g.playUntil(now);
        Match watched = find(g, g.watching);
        if (watched != null) {
            if (from < watched.time && watched.time <= now) {
                server.push("MATCH_SUPPORTERS_CHANGED", "RuleSet", backers(g, watched));
            }
            int upTo = watched.played() ? Season.MINUTES : Season.minute(watched, now);
            for (int minute = g.shownMinute + 1; minute <= upTo; minute++) {
                server.push("MATCH_PERIOD", "Session", period(watched, Season.script(g, watched), minute));
            }
            g.shownMinute = Math.max(g.shownMinute, upTo);
            if (watched.played()) {
                server.push("MATCH_ENDED_BROADCAST", "SettingsMessage2", winnings(g, watched));
                g.watching = 0;
            }
        }
        boolean shown = false, near = false, over = false;
        for (Match m : g.matches) {
            boolean kickOff = from < m.time && m.time <= now && !m.played();
            if (kickOff && m.competition == GameState.LEAGUE) {
                server.push("MATCH_STARTED_BROADCAST", "Metrics", metrics(m, now));
            }
            shown |= kickOff && (m.involves(g.club.id) || g.friends.contains(m.home) || g.friends.contains(m.away));
            near |= m.involves(g.club.id) && !m.played() && from < m.time - Season.WARM_UP && m.time - Season.WARM_UP <= now;
        }
        for (Match m : ended) {
            if (m.competition == GameState.LEAGUE) {
                server.push("MATCH_ENDED_BROADCAST", "Metrics", metrics(m, now));
            }
            over |= m.involves(g.club.id);
        }
        if (shown || !ended.isEmpty()) {
            server.push(ended.isEmpty() ? "MATCH_STARTED_BROADCAST" : "MATCH_ENDED_BROADCAST", "ItemSet2", schedule(g, now));
        }
        if (near || over) {
            server.pushHeader("MATCH_IN_PROGRESS_CHANGE");
        }
        if (over) {
            server.pushHeader("HEADER_MATCH1_CHANGE");
            server.push("GET_SQUAD_BROADCAST", "Manifest2", Answers.squad(g));
        }
        Players.advance(server, g, now);
        Requests.advanceFriends(server, g, now);
    }
}
