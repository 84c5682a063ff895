// Part of the game server stand-in: the season's competitions and how their matches are played.
package eu.jaltevia.gameserver;

import eu.jaltevia.gameserver.GameState.Club;
import eu.jaltevia.gameserver.GameState.Match;
import eu.jaltevia.gameserver.GameState.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The league (a double round robin, a round a day at 20:00), the cup of the league's clubs
 * (quarter and semi finals in two legs, rounds 9 to 12, the final round 13, at 16:00) and the
 * champions league (eight groups of four, rounds 1 to 6, then the last sixteen, quarter and semi
 * finals in two legs and the final, rounds 7 to 13, at 18:00). A match is played minute by minute
 * from its kick-off; the better side, at home or backed by more managers, makes more of them.
 */
final class Season {

    static final int MINUTES = 90, GROUPS = 8, GROUP_ROUNDS = 6, FINAL = 13, CUP_START = 9;
    /** A match minute in real time; a match may be joined this long before its kick-off. */
    static final long MINUTE = 10 * 1000L, LENGTH = MINUTES * MINUTE, WARM_UP = 15 * 60 * 1000L, HOUR = 3600 * 1000L;
    /** Event codes as the app's match events number them; the negative ones are only counted. */
    static final int GOAL = 1, PENALTY_GOAL = 6, YELLOW = 10, RED = 12, INJURY = 14, SUBSTITUTION = 15, SAVE = 16,
            CORNER = -1, FREE_KICK = -2;
    /** A side's chance of each event in a minute, in hundred thousandths: a flat part and one per strength point. */
    private static final int[][] EVENTS = { { GOAL, 0, 33 }, { SAVE, 0, 40 }, { CORNER, 5500, 0 }, { FREE_KICK, 11000, 0 },
            { YELLOW, 2000, 0 }, { RED, 100, 0 }, { INJURY, 200, 0 }, { SUBSTITUTION, 1500, 0 } };
    /** The statistics the match screens show, in order: corners, free kicks, yellow and red cards, substitutions. */
    static final int[] STATS = { CORNER, FREE_KICK, YELLOW, RED, SUBSTITUTION };
    /** Prize money for a win and a draw, and the tokens and fans a win brings. */
    static final long WIN_PRIZE = 100000, DRAW_PRIZE = 40000;
    /** The strength (and possession, in percent) that playing at home and each backing manager add. */
    static final int HOME_BONUS = 5, BACKER_BONUS = 2;

    /** A group's rounds by the circle method for four: 0-3 1-2, 0-2 3-1, 0-1 2-3, then the same the other way round. */
    private static final int[][] GROUP_PAIRS = { { 0, 3, 1, 2 }, { 0, 2, 3, 1 }, { 0, 1, 2, 3 } };

    private Season() {
    }

    /** Index of a competition in the club's per competition prices: league, champions league, cup, friendly. */
    static int index(int competition) {
        return competition == GameState.LEAGUE ? 0 : competition == GameState.CHAMPIONS_LEAGUE ? 1 : competition == GameState.CUP ? 2 : 3;
    }

    static long kickOff(long leagueStart, int competition, int round) {
        int hoursEarlier = competition == GameState.CUP ? 4 : competition == GameState.CHAMPIONS_LEAGUE ? 2 : 0;
        return leagueStart + (round - 1) * GameState.DAY - hoursEarlier * HOUR;
    }

    /** Draws the cup's quarter finals and the champions league's groups (the club's is the first). */
    static void schedule(GameState g, long leagueStart) {
        g.leagueStart = leagueStart;
        List<Long> cup = new ArrayList<Long>(g.league);
        Collections.shuffle(cup, g.random);
        tie(g, cup, GameState.CUP, CUP_START, leagueStart);
        List<Long> group = new ArrayList<Long>();
        group.add(g.club.id);
        for (int i = 1; i < GROUPS * 4; i++) {
            Club c = new Club(g.managerId * 100 + 50 + i, g.name() + " FC", 2 + g.random.nextInt(3), g.club.founded);
            c.country = c.nationality = 1 + g.random.nextInt(20);
            g.clubs.put(c.id, c);
            group.add(c.id);
        }
        for (int k = 1; k <= GROUPS; k++) {
            List<Long> ids = group.subList(4 * (k - 1), 4 * k);
            for (long id : ids) {
                g.clubs.get(id).group = k;
            }
            for (int round = 0; round < GROUP_ROUNDS; round++) {
                int[] pairs = GROUP_PAIRS[round % 3];
                for (int i = 0; i < 4; i += 2) {
                    long a = ids.get(pairs[i]), b = ids.get(pairs[i + 1]);
                    Match m = add(g, round < 3 ? a : b, round < 3 ? b : a, GameState.CHAMPIONS_LEAGUE, round + 1, leagueStart);
                    m.group = k;
                }
            }
        }
    }

    private static Match add(GameState g, long home, long away, int competition, int round, long leagueStart) {
        Match m = new Match(g.nextId(), home, away, competition, round, kickOff(leagueStart, competition, round));
        g.matches.add(m);
        return m;
    }

    /** Ties of the clubs in pairs: two legs (the first at the first's ground), or the final when two are left. */
    private static void tie(GameState g, List<Long> clubs, int competition, int round, long leagueStart) {
        for (int i = 0; i + 1 < clubs.size(); i += 2) {
            long a = clubs.get(i), b = clubs.get(i + 1);
            if (clubs.size() == 2) {
                add(g, a, b, competition, FINAL, leagueStart);
            } else {
                add(g, a, b, competition, round, leagueStart);
            }
        }
        if (clubs.size() > 2) {
            for (int i = 0; i + 1 < clubs.size(); i += 2) {
                add(g, clubs.get(i + 1), clubs.get(i), competition, round + 1, leagueStart);
            }
        }
    }

    /** Finishes the matches whose time is over, then draws the next knockout rounds; the matches finished. */
    static List<Match> play(GameState g, long now) {
        List<Match> finished = new ArrayList<Match>();
        for (boolean drawn = true; drawn;) {
            for (Match m : new ArrayList<Match>(g.matches)) {
                if (!m.played() && m.time + LENGTH <= now) {
                    finish(g, m);
                    finished.add(m);
                }
            }
            drawn = draw(g, GameState.CUP) | draw(g, GameState.CHAMPIONS_LEAGUE);
        }
        return finished;
    }

    /** The minute a match has reached: 0 before the kick-off, at most 90. */
    static int minute(Match m, long now) {
        return now < m.time ? 0 : (int) Math.min(MINUTES, (now - m.time) / MINUTE + 1);
    }

    /** The side's strength: the line-up's quality and condition, or the club's level; a home and a backing bonus. */
    static int strength(GameState g, Match m, int side) {
        long clubId = side == 0 ? m.home : m.away;
        int sum = 0;
        List<Player> lineup = lineup(g, clubId);
        for (Player p : lineup) {
            sum += p.quality() * p.condition / 100;
        }
        return sum / Math.max(1, lineup.size()) + (side == 0 ? HOME_BONUS : 0) + BACKER_BONUS * backers(g, m, side + 1);
    }

    /** Managers backing a side (1 home, 2 away): the other clubs' managers back their own, and those who chose it. */
    static int backers(GameState g, Match m, int side) {
        int n = (side == 1 ? m.home : m.away) == g.club.id ? 0 : 1;
        for (int chosen : m.supporters.values()) {
            n += chosen == side ? 1 : 0;
        }
        return n;
    }

    /** The club's squad in line-up order, or another club's squad made for it. */
    static List<Player> squad(GameState g, long clubId) {
        List<Player> squad = clubId == g.club.id ? g.squad : g.otherSquads.get(clubId);
        if (squad == null) {
            squad = new ArrayList<Player>();
            Club c = g.clubs.get(clubId);
            for (int i = 0; i < 16; i++) {
                Player p = g.newPlayer(GameState.roleAt(i), 40 + 5 * c.level);
                p.number = i + 1;
                squad.add(p);
            }
            g.otherSquads.put(clubId, squad);
        }
        return squad;
    }

    /** The first eleven. */
    static List<Player> lineup(GameState g, long clubId) {
        List<Player> squad = squad(g, clubId);
        return squad.subList(0, Math.min(11, squad.size()));
    }

    /** The match's events: played out minute by minute from its kick-off, each minute by its own dice. */
    static List<long[]> script(GameState g, Match m) {
        if (m.script == null) {
            m.script = new ArrayList<long[]>();
            replay(g, m, 1);
        }
        return m.script;
    }

    /** Plays the minutes from the given one again with the sides as they are now (new orders, new backers). */
    static void replay(GameState g, Match m, int from) {
        if (m.script == null) {
            return;
        }
        for (Iterator<long[]> i = m.script.iterator(); i.hasNext();) {
            if (i.next()[0] >= from) {
                i.remove();
            }
        }
        int[] strength = m.strength = new int[] { strength(g, m, 0), strength(g, m, 1) };
        for (int minute = from; minute <= MINUTES; minute++) {
            Random dice = new Random(m.id * 100 + minute);
            for (int side = 0; side < 2; side++) {
                List<Player> lineup = lineup(g, side == 0 ? m.home : m.away);
                for (int[] event : EVENTS) {
                    if (dice.nextInt(100000) < event[1] + event[2] * strength[side]) {
                        int code = event[0] == GOAL ? GOAL + dice.nextInt(PENALTY_GOAL) : event[0];
                        Player p = lineup.get(code == SAVE ? 0 : 1 + dice.nextInt(lineup.size() - 1));
                        m.script.add(new long[] { minute, code, side, p.id });
                    }
                }
            }
        }
    }

    static boolean isGoal(long code) {
        return code >= GOAL && code <= PENALTY_GOAL;
    }

    /** A side's goals, or the count of one event (a statistic), up to the minute. */
    static int count(List<long[]> script, int side, int code, int minute) {
        int n = 0;
        for (long[] e : script) {
            if (e[0] <= minute && e[2] == side && (code == GOAL ? isGoal(e[1]) : e[1] == code)) {
                n++;
            }
        }
        return n;
    }

    /** The final whistle: the score, a shoot-out where a tie must be decided, and what the club takes from it. */
    private static void finish(GameState g, Match m) {
        List<long[]> script = script(g, m);
        m.homeGoals = count(script, 0, GOAL, MINUTES);
        m.awayGoals = count(script, 1, GOAL, MINUTES);
        Match first = firstLeg(g, m);
        int home = m.homeGoals + (first == null ? 0 : first.awayGoals), away = m.awayGoals + (first == null ? 0 : first.homeGoals);
        if (home == away && (first != null || m.round == FINAL && m.competition != GameState.LEAGUE)) {
            boolean homeWins = new Random(m.id).nextBoolean();
            m.penalties = new int[] { homeWins ? 5 : 4, homeWins ? 4 : 5 };
        }
        if (!m.involves(g.club.id)) {
            return;
        }
        int own = m.home == g.club.id ? 0 : 1, scored = own == 0 ? m.homeGoals : m.awayGoals, conceded = own == 0 ? m.awayGoals : m.homeGoals;
        int c = index(m.competition);
        if (own == 0) {
            m.tickets = (long) g.ticketPrice[c] * g.seats() * Math.max(10, 100 - g.ticketPrice[c]) / 100;
            g.ticketIncome[c] += m.tickets;
            g.earn(GameState.TICKETS, m.tickets);
        }
        if (m.competition != GameState.FRIENDLY) {
            m.prize = scored > conceded ? WIN_PRIZE : scored == conceded ? DRAW_PRIZE : 0;
            g.earn(GameState.PRIZES, m.prize);
        }
        if (scored > conceded) {
            g.spend(GameState.WIN_BONUSES, g.winBonus[c]);
            m.tokens = 1 + (m.competition == GameState.LEAGUE ? g.mediaTokens(GameState.LEAGUE_WIN) : 0);
            g.tokens += m.tokens;
        }
        m.fans = scored > conceded ? 50 : scored == conceded ? 20 : 5;
        for (Player p : lineup(g, g.club.id)) {
            p.condition = Math.max(0, p.condition - 15);
        }
        for (long[] e : script) {
            Player p = e[1] == INJURY ? g.player(e[3]) : null;
            if (p != null) {
                p.injuryDays = 1 + (int) (e[0] % 5);
            }
        }
    }

    /** The first leg of a second leg (the same clubs the other way round, the round before), else null. */
    static Match firstLeg(GameState g, Match m) {
        boolean secondLeg = m.round % 2 == 0 && (m.competition == GameState.CUP || m.competition == GameState.CHAMPIONS_LEAGUE && m.round > GROUP_ROUNDS);
        for (Match other : g.matches) {
            if (secondLeg && other.competition == m.competition && other.round == m.round - 1 && other.home == m.away && other.away == m.home) {
                return other;
            }
        }
        return null;
    }

    /** The club through: more goals over both legs, else the shoot-out of the deciding match. */
    static long winner(Match decider, Match first) {
        int home = decider.homeGoals + (first == null ? 0 : first.awayGoals), away = decider.awayGoals + (first == null ? 0 : first.homeGoals);
        if (home == away && decider.penalties != null) {
            home = decider.penalties[0];
            away = decider.penalties[1];
        }
        return home >= away ? decider.home : decider.away;
    }

    /** Draws a knockout's next round once every match of its last round is played; whether it drew one. */
    private static boolean draw(GameState g, int competition) {
        int last = 0;
        for (Match m : g.matches) {
            if (m.competition == competition) {
                last = Math.max(last, m.round);
            }
        }
        List<Long> through = new ArrayList<Long>();
        for (Match m : g.matches) {
            if (m.competition == competition && m.round == last) {
                if (!m.played()) {
                    return false;
                }
                if (last > GROUP_ROUNDS) {
                    through.add(winner(m, firstLeg(g, m)));
                }
            }
        }
        if (last == FINAL || last == 0) {
            return false;
        }
        if (last == GROUP_ROUNDS) {
            // the runners-up play the first leg at home against the winner of the next group
            for (int k = 1; k <= GROUPS; k++) {
                through.add(standings(g, competition, k % GROUPS + 1).get(1)[0]);
                through.add(standings(g, competition, k).get(0)[0]);
            }
        }
        tie(g, through, competition, last + 1, g.leagueStart);
        return true;
    }

    /**
     * A table, best first by points, goal difference and goals scored: each club's id, played,
     * won, drawn, lost, goals for, goals against, points and its last five results (0 won, 1
     * drawn, 2 lost) from the most recent. The league's clubs, or a champions league group's.
     */
    static List<long[]> standings(GameState g, int competition, int group) {
        return standings(g, competition, group, g.league);
    }

    /** The same, for the league of the given clubs. */
    static List<long[]> standings(GameState g, int competition, int group, List<Long> league) {
        List<long[]> rows = new ArrayList<long[]>();
        for (Club c : g.clubs.values()) {
            if (competition == GameState.LEAGUE ? league.contains(c.id) : c.group == group) {
                long[] row = new long[13];
                Arrays.fill(row, 8, 13, -1);
                row[0] = c.id;
                rows.add(row);
            }
        }
        for (Match m : g.matches) {
            if (m.played() && m.competition == competition && m.group == group && m.round <= (group > 0 ? GROUP_ROUNDS : FINAL)) {
                for (long[] row : rows) {
                    if (m.involves(row[0])) {
                        int scored = row[0] == m.home ? m.homeGoals : m.awayGoals, conceded = row[0] == m.home ? m.awayGoals : m.homeGoals;
                        int result = scored > conceded ? 0 : scored == conceded ? 1 : 2;
                        row[1]++;
                        row[2 + result]++;
                        row[5] += scored;
                        row[6] += conceded;
                        row[7] += result == 0 ? 3 : result == 1 ? 1 : 0;
                        System.arraycopy(row, 8, row, 9, 4);
                        row[8] = result;
                    }
                }
            }
        }
        rows.sort((a, b) -> a[7] != b[7] ? Long.compare(b[7], a[7])
                : a[5] - a[6] != b[5] - b[6] ? Long.compare(b[5] - b[6], a[5] - a[6]) : Long.compare(b[5], a[5]));
        return rows;
    }

    /** Hourly kick-offs from 12:00 to 22:00 on the given days, an hour ahead at least, two hours from the club's other matches. */
    static List<Long> timeslots(GameState g, long firstDay, int days, Match moved, long now) {
        List<Long> slots = new ArrayList<Long>();
        long from = firstDay / GameState.DAY * GameState.DAY;
        for (long day = from; day < from + days * GameState.DAY; day += GameState.DAY) {
            for (int hour = 12; hour <= 22; hour++) {
                long slot = day + hour * HOUR;
                boolean free = slot > now + HOUR;
                for (Match m : g.matches) {
                    free &= m == moved || !m.involves(g.club.id) || Math.abs(m.time - slot) >= 2 * HOUR;
                }
                if (free) {
                    slots.add(slot);
                }
            }
        }
        return slots;
    }

    /** The managers backing the sides: the clubs' own (their ids) and those who chose one. */
    static List<long[]> backersOf(GameState g, Match m) {
        List<long[]> backers = new ArrayList<long[]>();
        for (int side = 1; side <= 2; side++) {
            long clubId = side == 1 ? m.home : m.away;
            if (clubId != g.club.id) {
                backers.add(new long[] { clubId, side });
            }
        }
        for (Map.Entry<Long, Integer> chosen : m.supporters.entrySet()) {
            backers.add(new long[] { chosen.getKey(), chosen.getValue() });
        }
        return backers;
    }
}
