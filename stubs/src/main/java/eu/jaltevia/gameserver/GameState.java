// Part of the game server stand-in: one manager's game world, kept in memory.
package eu.jaltevia.gameserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class GameState {

    static final int LEAGUE_SIZE = 8;
    static final int SQUAD_SIZE = 22;
    /** The money a new club starts with. */
    static final long MONEY = 2000000;
    /**
     * Roles as the app numbers them (0 goalkeeper, 1 to 3 defence, 4 to 12 midfield, 13 striker),
     * the role played at each of the 24 pitch positions, and the line-up's positions (4-4-2):
     * the first eleven of a squad play there, the next SUBSTITUTES sit on the bench.
     */
    static final int ROLES = 14, SUBSTITUTES = 7;
    static final int[] ROLE_AT = { 0, 1, 2, 2, 2, 3, 4, 5, 5, 5, 6, 7, 8, 8, 8, 9, 10, 11, 11, 11, 12, 13, 13, 13 },
            FORMATION = { 0, 1, 2, 4, 5, 11, 12, 14, 15, 21, 23 };
    /**
     * The squad's limit, counted as the app counts it (the main screen's won-player dialog, the scouted signing): every
     * player, signed or not. A full squad is offered no bid and refused a scouted signing, so a player comes unsigned,
     * over the limit, only where the squad filled while his auction ran; an unsigned player, counted in the squad, is
     * signed only where it is within its limit, so the signed players never pass it.
     */
    static final int MAX_SQUAD = 30;
    /** Tokens an unsigned player's contract costs: the young player's, and that of a player won when the squad is full. */
    static final int SIGN_TOKENS = 5;
    static final long DAY = 24L * 3600 * 1000;

    /** Competition codes as the header's next match gives them. */
    static final int LEAGUE = 3, CHAMPIONS_LEAGUE = 5, CUP = 7, FRIENDLY = 11;

    static final class Club {
        final long id;
        String name;
        String fanClub = "";
        String city = "";
        int country;
        int nationality;
        int language;
        int level;
        int[] emblem, homeJersey, awayJersey;
        final long founded;
        /** The champions league group (1 to 8), 0 outside it. */
        int group;
        boolean renamed;

        Club(long id, String name, int level, long founded) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.founded = founded;
            // each club a dark colour of its own (maroon, navy, black, red, blue, purple, green) on white, so two clubs tell apart;
            // away the next of them (red skipped), so two clubs of one colour tell apart too
            int colour = Answers.colour(new int[] { 11, 12, 2, 6, 7, 9, 4 }[(int) (id % 7)]);
            emblem = new int[] { 1, 1, 1, colour, Answers.colour(1), 1 };
            homeJersey = new int[] { 1, colour, Answers.colour(1) };
            awayJersey = new int[] { 2, Answers.colour(new int[] { 12, 2, 7, 7, 9, 4, 11 }[(int) (id % 7)]), Answers.colour(1) };
        }
    }

    static final class Player {
        final long id;
        String first, last;
        int role;
        int age;
        final int[] attributes = new int[15];
        int condition = 100, morale = 50, injuryDays;
        int contractDays = 30;
        int skillPoints;
        int extraRole = -1;
        int ability = 16;
        int number;
        /** His nationality, a country id as the clubs' (1 to 20). */
        int nationality;
        /** Tokens an unsigned youth player's contract costs; 0 once signed. */
        int signPrice;
        /** The team orders he is given, as the app sent them. */
        int orders;

        Player(long id) {
            this.id = id;
        }

        int quality() {
            int sum = 0;
            for (int a : attributes) {
                sum += a;
            }
            return sum / attributes.length;
        }

        long value() {
            return 10000L * quality() * quality() / Math.max(1, age - 15);
        }
    }

    static final class Match {
        final long id;
        final long home, away;
        final int competition;
        final int round;
        long time;
        int homeGoals = -1, awayGoals = -1;
        /** The champions league group of a group match; a second leg's or final's shoot-out (home, away) when level. */
        int group, rescheduled;
        int[] penalties;
        /** Minute by minute (minute, event code, side 0 home 1 away, player id), made at the kick-off. */
        List<long[]> script;
        /** The sides' strengths (home, away) the script was last played with. */
        int[] strength;
        /** Managers supporting a side (1 home, 2 away) besides the clubs' own. */
        final Map<Long, Integer> supporters = new LinkedHashMap<Long, Integer>();
        /** What the club took from it: ticket money, prize money, tokens and fans. */
        long tickets, prize;
        int tokens, fans;

        Match(long id, long home, long away, int competition, int round, long time) {
            this.id = id;
            this.home = home;
            this.away = away;
            this.competition = competition;
            this.round = round;
            this.time = time;
        }

        boolean played() {
            return homeGoals >= 0;
        }

        boolean involves(long clubId) {
            return home == clubId || away == clubId;
        }
    }

    static final class Item {
        final int id;
        final int category;
        final String name;
        final int tokens;
        final long money;
        final int amount;
        /** A customized jersey's design (pattern, primary and secondary colour), and the first away jersey's (black on white); null for the others. */
        int[] jersey;

        Item(int id, int category, String name, int tokens, long money, int amount) {
            this.id = id;
            this.category = category;
            this.name = name;
            this.tokens = tokens;
            this.money = money;
            this.amount = amount;
        }

        /** The currency a health item raises: 1 rests, 2 treatments, 3 morale boosters; 0 for the others. */
        int sub() {
            return id == 2 || id == 8 ? 1 : id == 3 ? 2 : id == 4 ? 3 : 0;
        }
    }

    static final class Auction {
        final long id;
        final Player player;
        long price;
        long bidder;
        int bids;
        final Set<Long> bidders = new LinkedHashSet<Long>();
        final List<long[]> history = new ArrayList<long[]>();
        final long ends;
        /** The selling club; 0 for the market's own players. */
        long seller;

        Auction(long id, Player player, long price, long ends) {
            this.id = id;
            this.player = player;
            this.price = price;
            this.ends = ends;
        }
    }

    /** Shop categories as the shop screen numbers them. */
    static final int SHOP_MONEY = 1, SHOP_HEALTH = 2, SHOP_EMBLEMS = 3, SHOP_JERSEYS = 4, SHOP_GIFT = 5;

    final long managerId;
    String accountId;
    String managerName;
    /** Counted from 0, as the app counts levels (it shows level 0 as "Level 1"). */
    int managerLevel = 0;
    long money = MONEY;
    int tokens = 20;
    int rests = 5, treatments = 5, boosters = 5, skillBoosters;
    /** The shop items that open the jersey and the emblem editor; a package of a rests, a treatments and a boosters pack; the club's first jerseys. */
    static final int OWN_JERSEY = 9, OWN_EMBLEM = 10, HEALTH_PACKAGE = 11, HOME_JERSEY = 12, AWAY_JERSEY = 13;
    static final int[] PACKAGE_ITEMS = { 2, 3, 4 };
    int languageCode;
    final Club club;
    final Map<Long, Club> clubs = new LinkedHashMap<Long, Club>();
    final List<Player> squad = new ArrayList<Player>();
    final List<Match> matches = new ArrayList<Match>();
    final List<Item> shop = new ArrayList<Item>();
    /** The club's own jersey designs, each by an id of its own: kept in the storage alone, the shop doesn't sell them. */
    final List<Item> designs = new ArrayList<Item>();
    /** Stored items by code: how many the club has. */
    final Map<Integer, Integer> storage = new LinkedHashMap<Integer, Integer>();
    int homeJerseyItem, awayJerseyItem, emblemItem;
    final Set<Long> giftedFriends = new LinkedHashSet<Long>();
    final Set<Long> friends = new LinkedHashSet<Long>();
    /**
     * The clubs that asked to be friends and wait for the club's answer; those the club asked and
     * when each answers (it accepts); how many league clubs have asked, and when the next one asks.
     */
    final Set<Long> friendRequests = new LinkedHashSet<Long>();
    final Map<Long, Long> sentRequests = new LinkedHashMap<Long, Long>();
    int asks;
    long nextAsk;
    static final long FIRST_ASK = 2 * Season.HOUR, ANSWER_MILLIS = 15 * 60 * 1000L;
    /** The referral quests whose reward was claimed: quest i (from 1) needs REFERRAL_FRIENDS[i - 1] friends and gives REFERRAL_TOKENS[i - 1]. */
    final Set<Integer> claimedQuests = new LinkedHashSet<Integer>();
    static final int[] REFERRAL_FRIENDS = { 1, 3, 5 }, REFERRAL_TOKENS = { 5, 10, 20 };
    /** Ground: each building type's (1 to 10) built level; one unit is built at a time. */
    static final int BUILDING_TYPES = 10, BUILDING_LEVELS = 3;
    final int[] buildings = new int[BUILDING_TYPES + 1];
    /** Named after the club when the club is first named (see RENAME_CLUB). */
    String stadiumName = "";
    int buildingType;
    long buildingEnds;
    /** Per competition (league, champions league, cup, friendly): ticket price, win bonus, ticket income. */
    final int[] ticketPrice = { 20, 30, 25, 10 };
    final int[] winBonus = { 10000, 20000, 15000, 0 };
    final long[] ticketIncome = new long[4];
    /** Sponsor offers by kind (1 jersey, 2 media): money a day each; the signed one's index or -1 and the day it was signed. */
    final long[][] sponsorOffers = { {}, { 20000, 30000, 45000, 60000 }, { 10000, 15000, 25000, 35000 } };
    final int[] signedSponsor = { -1, -1, -1 }, signedSponsorDay = new int[3];
    /** Offer i of a kind needs manager level i, may be signed between two days of the season, runs its days and costs tokens to cancel. */
    static final int SEASON_DAYS = 2 * (LEAGUE_SIZE - 1);
    static final int[] SPONSOR_FROM = { 1, 1, 1, 8 }, SPONSOR_TO = { SEASON_DAYS, 10, SEASON_DAYS, SEASON_DAYS },
            SPONSOR_DAYS = { SEASON_DAYS, 10, 7, 5 }, SPONSOR_CANCEL_TOKENS = { 5, 6, 8, 10 };
    /**
     * The tokens media offer i gives (as the app's deal types: daily tokens, logins in a row, league wins,
     * instant tokens), at most the "up to" on the offer's card (SponsorBonusType.getPercent): on signing, a day (at the day's first
     * login), for a login the day after the last, for a league match won.
     */
    static final int SIGNING = 0, A_DAY = 1, LOGIN_IN_A_ROW = 2, LEAGUE_WIN = 3;
    static final int[][] MEDIA_TOKENS = { { 2, 2, 0, 0 }, { 6, 2, 2, 0 }, { 6, 0, 0, 2 }, { 10, 0, 0, 0 } };
    /**
     * The money booked, by the finances overview's rows: income (bank investment, tickets, sponsorship,
     * competition prizes, players sold, shops: the net trade with the shop), then expenses (wages,
     * bought players, win bonuses, ground); each row's amount today (the day bookedDay) and this season.
     */
    static final int BANK = 0, TICKETS = 1, SPONSORSHIP = 2, PRIZES = 3, PLAYERS_SOLD = 4, SHOPS = 5,
            WAGES = 6, BOUGHT_PLAYERS = 7, WIN_BONUSES = 8, GROUND = 9, ROWS = 10;
    final long[] bookedToday = new long[ROWS], bookedSeason = new long[ROWS];
    long bookedDay;
    final Map<Long, Auction> auctions = new LinkedHashMap<Long, Auction>();
    /** The scouts' players, who may be bought outright, and the day they were found; the shortlisted auctions. */
    final Map<Long, Auction> scouted = new LinkedHashMap<Long, Auction>();
    long scoutedDay;
    final Set<Long> shortlist = new LinkedHashSet<Long>();
    /** The league's clubs; the other clubs' squads as made when first needed. */
    final List<Long> league = new ArrayList<Long>();
    final Map<Long, List<Player>> otherSquads = new LinkedHashMap<Long, List<Player>>();
    /** Until when the server has told the app what happened; the match being watched and its last minute told. */
    long advancedTo, restedTo, leagueStart;
    long watching;
    int shownMinute;
    boolean welcomed;
    /** The days in a row the manager logged in and the day of the last login; the tokens of the login gift not yet claimed and its news' id. */
    int loginDays, giftTokens;
    long giftNews;
    /** The first-run tutorial's step: 1 give the club its own jersey, 2 its own emblem, 0 done. */
    int tutorial = 1;
    long loginDay = -1;
    /** The codes the club has redeemed: each counts once. */
    final Set<String> redeemed = new LinkedHashSet<String>();
    final Random random;
    private long nextId;

    GameState(long managerId, String accountId, String managerName, long now, int squadSize) {
        this.managerId = managerId;
        this.accountId = accountId;
        this.managerName = managerName;
        this.random = new Random(accountId.hashCode());
        this.nextId = managerId * 1000;
        club = new Club(managerId, "", 1, now);
        clubs.put(club.id, club);
        for (int i = 1; i < LEAGUE_SIZE; i++) {
            Club other = new Club(managerId * 100 + i, name() + " " + (random.nextBoolean() ? "United" : "City"), 1 + random.nextInt(3), now);
            clubs.put(other.id, other);
        }
        for (int i = 0; i < squadSize; i++) {
            squad.add(newPlayer(roleAt(i), 40 + random.nextInt(20)));
            squad.get(i).number = i + 1;
        }
        Player youth = newPlayer(ROLES - 1, 35);
        youth.age = 17;
        youth.number = squadSize + 1;
        youth.signPrice = SIGN_TOKENS;
        squad.add(youth);
        advancedTo = restedTo = now;
        nextAsk = now + FIRST_ASK;
        schedule(now);
        shop.add(new Item(1, SHOP_MONEY, "money", 10, 0, 500000));
        shop.add(new Item(2, SHOP_HEALTH, "rests", 4, 0, 5));
        shop.add(new Item(3, SHOP_HEALTH, "treatments", 4, 0, 5));
        shop.add(new Item(4, SHOP_HEALTH, "boosters", 4, 0, 5));
        shop.add(new Item(5, SHOP_EMBLEMS, "emblem", 15, 0, 1));
        shop.add(new Item(6, SHOP_JERSEYS, "red jersey", 10, 0, 1));
        shop.add(new Item(7, SHOP_JERSEYS, "blue jersey", 0, 300000, 1));
        shop.add(new Item(8, SHOP_GIFT, "rests gift", 0, 0, 1));
        // a new club keeps its home and away jerseys in the storage, worn
        shop.add(new Item(HOME_JERSEY, SHOP_JERSEYS, "home jersey", 0, 100000, 1));
        shop.add(new Item(AWAY_JERSEY, SHOP_JERSEYS, "away jersey", 0, 100000, 1));
        storage.put(HOME_JERSEY, 1);
        storage.put(AWAY_JERSEY, 1);
        item(AWAY_JERSEY).jersey = new int[] { 2, Answers.colour(2), Answers.colour(1) };
        homeJerseyItem = HOME_JERSEY;
        awayJerseyItem = AWAY_JERSEY;
        club.homeJersey = Answers.jerseyOf(item(HOME_JERSEY));
        club.awayJersey = Answers.jerseyOf(item(AWAY_JERSEY));
        shop.add(new Item(OWN_JERSEY, SHOP_JERSEYS, "own jersey", 0, 0, 1));
        shop.add(new Item(OWN_EMBLEM, SHOP_EMBLEMS, "own emblem", 0, 0, 1));
        shop.add(new Item(HEALTH_PACKAGE, SHOP_HEALTH, "health package", 10, 0, 1));
        for (int i = 0; i < Players.MARKET; i++) {
            Player p = newPlayer(random.nextInt(ROLES), 45 + random.nextInt(25));
            auctions.put(p.id, new Auction(nextId(), p, p.value() / 1000 * 1000, now + (i + 1) * Season.HOUR));
        }
    }

    /** An offer's contract status as the app numbers it: 0 available, 1 signed, 2 locked (level or day), 3 another is signed. */
    int sponsorStatus(int kind, int i, int today) {
        if (signedSponsor[kind] == i) {
            return 1;
        }
        if (managerLevel < i || today < SPONSOR_FROM[i] || today > SPONSOR_TO[i]) {
            return 2;
        }
        return signedSponsor[kind] >= 0 ? 3 : 0;
    }

    /** The role of a squad's i-th player: that of his line-up position, two players a position. */
    static int roleAt(int i) {
        return ROLE_AT[FORMATION[i % FORMATION.length]];
    }

    long nextId() {
        return ++nextId;
    }

    /** The tokens of a kind (MEDIA_TOKENS' column) that the signed media deal gives while it runs, else 0. */
    int mediaTokens(int kind) {
        int deal = signedSponsor[2];
        return deal >= 0 && Answers.today(this) < signedSponsorDay[2] + SPONSOR_DAYS[deal] ? MEDIA_TOKENS[deal][kind] : 0;
    }

    String name() {
        String[] syllables = { "ka", "ro", "mi", "ta", "le", "no", "vi", "sa", "do", "ren", "bel", "mar" };
        String n = syllables[random.nextInt(syllables.length)] + syllables[random.nextInt(syllables.length)];
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }

    Player newPlayer(int role, int quality) {
        Player p = new Player(nextId());
        p.first = name();
        p.last = name() + syllable();
        p.role = role;
        p.age = 18 + random.nextInt(15);
        p.nationality = 1 + (int) (p.id % 20);
        for (int i = 0; i < p.attributes.length; i++) {
            p.attributes[i] = Math.max(1, Math.min(100, quality + random.nextInt(21) - 10));
        }
        return p;
    }

    private String syllable() {
        return random.nextBoolean() ? "ic" : "son";
    }

    /** A double round robin, one round a day at 20:00 from tomorrow, by the circle method. */
    private void schedule(long now) {
        league.addAll(clubs.keySet());
        List<Long> ids = new ArrayList<Long>(clubs.keySet());
        int n = ids.size();
        long first = (now / DAY + 1) * DAY + 20 * Season.HOUR;
        for (int round = 0; round < 2 * (n - 1); round++) {
            for (int i = 0; i < n / 2; i++) {
                long a = ids.get(i), b = ids.get(n - 1 - i);
                boolean swap = round >= n - 1;
                matches.add(new Match(nextId(), swap ? b : a, swap ? a : b, LEAGUE, round + 1, first + round * DAY));
            }
            ids.add(1, ids.remove(n - 1));
        }
        Season.schedule(this, first);
    }

    Item item(int code) {
        for (Item item : shop) {
            if (item.id == code) {
                return item;
            }
        }
        for (Item item : designs) {
            if (item.id == code) {
                return item;
            }
        }
        return null;
    }

    /** The items the shop list shows: the shop's, then the designs in the storage. */
    List<Item> listed() {
        List<Item> listed = new ArrayList<Item>(shop);
        for (Item design : designs) {
            if (storage.containsKey(design.id)) {
                listed.add(design);
            }
        }
        return listed;
    }

    Player player(long id) {
        for (Player p : squad) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Match nextMatch() {
        Match next = null;
        for (Match m : matches) {
            if (!m.played() && (m.home == club.id || m.away == club.id) && (next == null || m.time < next.time)) {
                next = m;
            }
        }
        return next;
    }

    /** A building's unit id: its type and level. */
    static int unitId(int type, int level) {
        return type * 10 + level;
    }

    static long unitPrice(int type, int level) {
        return 100000L * type * level;
    }

    static int unitDays(int level) {
        return level;
    }

    int seats() {
        return 5000 + 2500 * buildings[2] + 10000 * buildings[1];
    }

    /** Finishes the unit being built once its time has come. */
    void buildUntil(long now) {
        if (buildingType > 0 && buildingEnds <= now) {
            buildings[buildingType]++;
            buildingType = 0;
        }
    }

    /** Plays every match whose time has come (see {@link Season}); the matches it finished. */
    List<Match> playUntil(long now) {
        buildUntil(now);
        return Season.play(this, now);
    }

    /** A login on a new day goes on with the streak (or starts it again) and, after the first, brings a token a day in a row, one to four, round again after the fourth (as the header counts it). */
    void loggedIn(long now) {
        long day = now / DAY;
        if (day != loginDay) {
            loginDays = loginDay == day - 1 ? loginDays + 1 : 1;
            giftTokens = loginDay < 0 ? 0 : (loginDays - 1) % 4 + 1;
            giftNews = nextId();
            loginDay = day;
            // the media deal pays its tokens a day, and those for a login the day after the last
            tokens += mediaTokens(A_DAY) + (loginDays > 1 ? mediaTokens(LOGIN_IN_A_ROW) : 0);
        }
    }

    void earn(int row, long amount) {
        money += amount;
        book(row, amount);
    }

    /** Money spent in an income row (a purchase in the shop) lowers that row. */
    void spend(int row, long amount) {
        money -= amount;
        book(row, row < WAGES ? -amount : amount);
    }

    /** Books an amount in a row on the day the game has come to. */
    private void book(int row, long amount) {
        if (advancedTo / DAY != bookedDay) {
            bookedDay = advancedTo / DAY;
            Arrays.fill(bookedToday, 0);
        }
        bookedToday[row] += amount;
        bookedSeason[row] += amount;
    }

    /**
     * The clubs of a club's league: the own league's, or for a club outside it (a champions
     * league club) those of its country outside it, who play no league matches here.
     */
    List<Long> leagueOf(Club c) {
        if (league.contains(c.id)) {
            return league;
        }
        List<Long> ids = new ArrayList<Long>();
        for (Club other : clubs.values()) {
            if (other.country == c.country && !league.contains(other.id)) {
                ids.add(other.id);
            }
        }
        return ids;
    }

    /** The league table, best first: points, goal difference, goals scored. */
    List<Club> table() {
        List<Club> table = new ArrayList<Club>();
        for (long[] row : Season.standings(this, LEAGUE, 0)) {
            table.add(clubs.get(row[0]));
        }
        return table;
    }
}
