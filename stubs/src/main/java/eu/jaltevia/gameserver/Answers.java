// Part of the game server stand-in: writes the game's state as the protocol messages the app reads.
package eu.jaltevia.gameserver;

/** Field numbers are those of the app's message classes named in each method's comment. */
final class Answers {

    private Answers() {
    }

    /**
     * Preferences, the manager's top bar: 1 league stage (Header: 3 once the league runs), 2 tokens
     * (Ping), 3 manager level (Toggle), 4 rests (Throttle), 5 money (Flag), 6 season (Sample: 1 its
     * days, 2 today), 8 whether the club's next rename is free, 11 next match (Record: 1 time,
     * 2 competition, 3 match id, 6 home club, 9 away club), 14 morale boosters (Header2), 16 skill
     * point boosters (Count), 19 treatments (Flag), 15 the login streak (Counters: 1 the days in a
     * row, the fourth as 0; 3 the tutorial's step).
     */
    static Msg header(GameState g, long now) {
        int days = GameState.SEASON_DAYS, today = today(g);
        Msg header = new Msg().set(1, value(3)).set(2, value(g.tokens)).set(3, value(g.managerLevel)).set(4, value(g.rests))
                .set(5, value(g.money)).set(6, new Msg().set(1, days).set(2, today)).set(8, !g.club.renamed)
                .set(14, value(g.boosters)).set(16, value(g.skillBoosters)).set(19, value(g.treatments)).set(7, Matches.live(g, now) != null)
                .set(15, new Msg().set(1, g.loginDays % 4).set(3, g.tutorial));
        GameState.Match next = g.nextMatch();
        if (next != null) {
            header.set(11, new Msg().set(1, next.time).set(2, next.competition).set(3, next.id).set(6, next.home).set(9, next.away));
        }
        return header;
    }

    /** The day of the season: the league rounds played, plus one. */
    static int today(GameState g) {
        int today = 1;
        for (GameState.Match m : g.matches) {
            if (m.played() && m.competition == GameState.LEAGUE) {
                today = Math.max(today, Math.min(GameState.SEASON_DAYS, m.round + 1));
            }
        }
        return today;
    }

    /** A message of one number in field 1. */
    private static Msg value(long number) {
        return new Msg().set(1, number);
    }

    /** The tokens a skill point costs at each star (0 to 9) of the player, and what a match may be rescheduled for, in tokens. */
    static final int[] SKILL_POINT_PRICES = { 1, 1, 1, 2, 2, 2, 3, 3, 3, 4 }, RESCHEDULE_PRICES = { 1, 2, 3, 5 };

    /** ConfigMessage rules: 1 squad limit, 2 skill point step in hundredths, 3 tokens a bid costs, 6 skill points a special ability
     *  costs, 9 the minutes a training takes, 22 reschedule prices, 24 skill point prices by star, 25 and 26 each training's skill
     *  point gain and condition cost in percent; 27 to 29 are required by the message, and the app reads none of them. */
    static Msg config() {
        Msg config = new Msg().set(1, GameState.MAX_SQUAD).set(2, 100).set(3, Requests.BID_TOKENS).set(4, Requests.RENAME_STADIUM_TOKENS)
                .set(5, Requests.SPEED_UP_TOKENS_A_DAY).set(6, Requests.ABILITY_COST).set(9, Requests.TRAINING_MILLIS / 60000)
                .set(27, 0).set(28, 0).set(29, 0);
        for (int price : RESCHEDULE_PRICES) {
            config.addNum(22, price);
        }
        for (int price : SKILL_POINT_PRICES) {
            config.addNum(24, price);
        }
        for (int kind = 1; kind <= 3; kind++) {
            config.addNum(25, Requests.TRAINING_GAIN * kind).addNum(26, Requests.TRAINING_CONDITION * kind);
        }
        return config;
    }

    /** Config3 emblem: 1 pattern, 2 shape, 3 symbol, 4 primary and 5 secondary colour, 6 symbol colour. */
    static Msg emblem(int[] e) {
        Msg m = new Msg();
        for (int i = 0; i < e.length; i++) {
            m.set(i + 1, e[i]);
        }
        return m;
    }

    /** Headers jersey: pattern, primary and secondary colour. */
    static Msg jersey(int[] j) {
        return new Msg().set(1, j[0]).set(2, j[1]).set(3, j[2]);
    }

    /**
     * CacheOptions club info: 1 id, 2 name, 3 emblem, 4 and 5 home and away jersey, 6 manager level,
     * 8 league rank, 10 its manager's nationality, 11 country, 12 fan club, 13 founded, 14 home town, 16 its manager (another
     * club's id stands for its manager), 18 squad, 19 form, 24 friendlies and friend requests taken,
     * 25 another manager's (friend requests may go to it), 27 batch (0 a managed club; 1 would hide
     * its league); the own club also 7 squad limit, 26 the visit (Span start), 29 season, 30 whether
     * the name may still be changed.
     */
    static Msg club(GameState g, GameState.Club c, long now) {
        boolean own = c == g.club;
        Msg m = new Msg().set(1, c.id).set(2, c.name).set(3, emblem(c.emblem)).set(4, jersey(c.homeJersey))
                .set(5, jersey(c.awayJersey)).set(6, own ? g.managerLevel : c.level).set(10, c.nationality)
                .set(11, c.country).set(12, c.fanClub).set(13, c.founded).set(14, c.city).set(16, own ? g.managerId : c.id)
                .set(18, squad(Season.squad(g, c.id))).set(24, true).set(25, !own).set(27, 0);
        int rank = g.table().indexOf(c) + 1;
        m.set(8, rank);
        for (GameState.Match match : g.matches) {
            if (match.played() && (match.home == c.id || match.away == c.id)) {
                int scored = match.home == c.id ? match.homeGoals : match.awayGoals;
                int conceded = match.home == c.id ? match.awayGoals : match.homeGoals;
                m.addNum(19, scored > conceded ? 0 : scored == conceded ? 1 : 2);
            }
        }
        if (own) {
            m.set(7, GameState.MAX_SQUAD).set(26, new Msg().set(1, now)).set(29, 1).set(30, !c.renamed);
        }
        return m;
    }

    /** Snapshot8 player: id (created at), line-up slot (sequence), shirt number (count), team orders (priority), Config7 details (4 his nationality, 32 to 34 the sale price: asked, lowest, highest). */
    static Msg player(GameState.Player p, int slot) {
        Msg attributes = new Msg();
        for (int i = 0; i < p.attributes.length; i++) {
            attributes.set(i + 1, p.attributes[i]);
        }
        Msg details = new Msg().set(2, p.first).set(3, p.last).set(4, p.nationality).set(5, p.age)
                .set(10, p.quality()).set(11, p.condition).set(12, p.morale).set(13, p.ability).set(14, attributes)
                .set(15, p.skillPoints).set(16, p.injuryDays).set(18, p.contractDays).set(23, -1)
                .set(24, p.value()).set(25, p.value() / 100)
                .set(32, p.value()).set(33, p.value() / 2).set(34, p.value() * 2).set(36, p.signPrice > 0 ? -p.signPrice : 1).addNum(37, p.role);
        if (p.extraRole >= 0 && p.extraRole != p.role) {
            details.addNum(37, p.extraRole);
        }
        return new Msg().set(2, slot).set(3, p.number).set(13, p.id).set(14, details).set(24, p.orders);
    }

    static Msg squad(GameState g) {
        return squad(g.squad);
    }

    /**
     * Manifest2 squad: the players in line-up order, and the line-up's slots (Stats9: 1 pitch
     * position, 2 mentality, 0 normal), the first eleven's then the substitutes' (no position).
     */
    static Msg squad(java.util.List<GameState.Player> players) {
        Msg squad = new Msg();
        for (int i = 0; i < players.size(); i++) {
            squad.addMsg(1, player(players.get(i), i));
        }
        for (int i = 0; i < Math.min(players.size(), GameState.FORMATION.length + GameState.SUBSTITUTES); i++) {
            squad.addMsg(2, i < GameState.FORMATION.length ? new Msg().set(1, GameState.FORMATION[i]).set(2, 0) : new Msg());
        }
        return squad;
    }

    /** Thresholds: what was scheduled (warning) and how long it takes in ms (limit). */
    static Msg timer(int kind, long millis) {
        return new Msg().set(1, kind).set(5, millis);
    }

    /** A training's Thresholds: its timer, and what it gives each player: 2 skill points in percent, 3 condition spent in percent. */
    static Msg training(int kind) {
        return timer(kind, Requests.TRAINING_MILLIS).set(2, Requests.TRAINING_GAIN * kind).set(3, Requests.TRAINING_CONDITION * kind);
    }

    /** The report's fields of each row of the money booked (see GameState's rows): today's, the season's. */
    static final int[][] FINANCE_FIELDS = { { 13, 20 }, { 14, 21 }, { 15, 22 }, { 17, 24 }, { 18, 25 }, { 19, 26 },
            { 5, 10 }, { 8, 9 }, { 6, 12 }, { 7, 11 } };

    /**
     * StateReport finances: the report (Counters2, FINANCE_FIELDS: today's and the season's amount
     * of each row), the sponsor offers (Report3: jersey 1, media 2; Profile2: 5 kind,
     * 10 deal, 3 money a day, 11 contract status and 16 signed, 20 the manager level it needs, 17 and
     * 18 the days it may be signed between, 4 its days, 15 its days left, 19 the tokens cancelling
     * costs), the competitions' win bonus, ticket price and
     * ticket income (Batch3 of IntMessage, three a competition) and the limits (min and max ticket
     * price, min and max win bonus, three media values, the balance).
     */
    static Msg finances(GameState g) {
        Msg report = new Msg();
        for (int row = 0; row < GameState.ROWS; row++) {
            report.set(FINANCE_FIELDS[row][0], g.advancedTo / GameState.DAY == g.bookedDay ? g.bookedToday[row] : 0)
                    .set(FINANCE_FIELDS[row][1], g.bookedSeason[row]);
        }
        Msg offers = new Msg();
        int today = today(g);
        for (int kind = 1; kind <= 2; kind++) {
            for (int i = 0; i < g.sponsorOffers[kind].length; i++) {
                boolean signed = g.signedSponsor[kind] == i;
                int days = GameState.SPONSOR_DAYS[i];
                Msg offer = new Msg().set(5, kind).set(10, i).set(3, g.sponsorOffers[kind][i]).set(11, g.sponsorStatus(kind, i, today)).set(16, signed)
                        .set(20, i).set(17, GameState.SPONSOR_FROM[i]).set(18, GameState.SPONSOR_TO[i]).set(4, days)
                        .set(15, signed ? Math.max(0, g.signedSponsorDay[kind] + days - today) : days).set(19, GameState.SPONSOR_CANCEL_TOKENS[i]);
                if (kind == 2) {
                    // a media offer's tokens: 12 on signing, 13 a day, 14 for a login in a row or a league match won (the one its type gives)
                    int[] tokens = GameState.MEDIA_TOKENS[i];
                    offer.set(12, tokens[GameState.SIGNING]).set(13, tokens[GameState.A_DAY]).set(14, tokens[GameState.LOGIN_IN_A_ROW] + tokens[GameState.LEAGUE_WIN]);
                }
                offers.addMsg(kind, offer);
            }
        }
        Msg scale = new Msg();
        for (int c = 0; c < 4; c++) {
            scale.addMsg(1, new Msg().set(1, g.winBonus[c]));
            scale.addMsg(1, new Msg().set(1, g.ticketPrice[c]));
            scale.addMsg(1, new Msg().set(1, g.ticketIncome[c]));
        }
        Msg m = new Msg().set(2, report).set(3, offers).set(4, scale);
        long[] limits = { 5, 100, 0, 100000, g.sponsorOffers[2][0], g.sponsorOffers[2][1], g.sponsorOffers[2][2], g.money };
        for (long limit : limits) {
            m.addNum(5, limit);
        }
        return m;
    }

    /**
     * Batch ground: the stadium (owner Profile2: 1 name, 4 seats) and its units (Options2: 1 type,
     * 2 id, 3 level, 4 price, 5 build days, 6 days left to build, 7 built).
     */
    static Msg ground(GameState g, long now) {
        Msg ground = new Msg().set(2, new Msg().set(1, g.stadiumName).set(4, g.seats()));
        for (int type = 1; type <= GameState.BUILDING_TYPES; type++) {
            for (int level = 1; level <= GameState.BUILDING_LEVELS; level++) {
                boolean building = g.buildingType == type && g.buildings[type] + 1 == level;
                int daysLeft = building ? (int) ((g.buildingEnds - now + GameState.DAY - 1) / GameState.DAY) : 0;
                ground.addMsg(1, new Msg().set(1, type).set(2, GameState.unitId(type, level)).set(3, level)
                        .set(4, GameState.unitPrice(type, level)).setSigned(5, GameState.unitDays(level))
                        .set(6, Math.max(building ? 1 : 0, daysLeft)).setSigned(7, g.buildings[type] >= level ? 1 : 0));
            }
        }
        return ground;
    }

    /** The jersey an item stands for: a customized one's design, else pattern, and colours from its code. */
    static int[] jerseyOf(GameState.Item item) {
        return item.jersey != null ? item.jersey : new int[] { item.id % 3 + 1, colour(item.id), colour(item.id + 1) };
    }

    static int[] emblemOf(GameState.Item item) {
        return new int[] { item.id % 4 + 1, item.id % 5 + 1, item.id % 8 + 1, colour(item.id), colour(item.id + 2), item.id + 1 };
    }

    /**
     * Document shop list, its items as children (24). An item: 27 code, 10 category, 5 sub category
     * (1 rests, 2 treatments, 3 morale boosters), 11 gift type (a gift's sub category), 3 token price
     * and 2 regular token price, 8 money price, 9 amount it gives, 6 stored count, 15 equipped,
     * 14 the home jersey, 18 jersey (Headers), 19 emblem (Config3), 20 free gift, 7 lifecycle (2 the editor),
     * 24 a package's items.
     */
    static Msg shop(GameState g) {
        Msg shop = new Msg();
        for (GameState.Item item : g.listed()) {
            Msg m = new Msg().set(27, item.id).set(10, item.category).set(5, item.sub()).set(9, item.amount)
                    .set(6, g.storage.containsKey(item.id) ? g.storage.get(item.id) : 0)
                    .set(15, item.id == g.homeJerseyItem || item.id == g.awayJerseyItem || item.id == g.emblemItem)
                    .set(14, item.id == g.homeJerseyItem).set(20, item.category == GameState.SHOP_GIFT);
            if (item.id == GameState.OWN_JERSEY || item.id == GameState.OWN_EMBLEM) {
                m.set(7, 2);
            }
            for (int i = 0; item.id == GameState.HEALTH_PACKAGE && i < GameState.PACKAGE_ITEMS.length; i++) {
                GameState.Item in = g.item(GameState.PACKAGE_ITEMS[i]);
                m.addMsg(24, new Msg().set(27, in.id).set(10, in.category).set(5, in.sub()).set(9, in.amount));
            }
            if (item.tokens > 0) {
                m.set(3, item.tokens).set(2, item.tokens);
            } else if (item.money > 0) {
                m.set(8, item.money);
            }
            if (item.category == GameState.SHOP_GIFT) {
                m.set(11, item.sub());
            } else if (item.category == GameState.SHOP_JERSEYS) {
                m.set(18, jersey(jerseyOf(item)));
            } else if (item.category == GameState.SHOP_EMBLEMS) {
                m.set(19, emblem(emblemOf(item)));
            }
            shop.addMsg(24, m);
        }
        return shop;
    }

    // the jersey editor starts from pattern 12, the emblem editor from pattern 9
    static final int COLORS = 12, PATTERNS = 9, JERSEY_PATTERNS = 12, SHAPES = 5, SYMBOLS = 8;
    /**
     * The colours the protocol carries are opaque ARGB, as the app draws them: white, black, yellow, dark green, orange,
     * red, blue, cyan, purple, gray, maroon, navy (the clubs' first jerseys take a dark primary colour on white, as
     * the live match shows it on a light page and writes it on the secondary; the shop's red jersey is 6, its blue 7).
     */
    private static final int[] PALETTE = { 0xffffffff, 0xff000000, 0xffffff00, 0xff008000, 0xffff8000, 0xffcc0000,
            0xff0000ff, 0xff00ffff, 0xff800080, 0xff888888, 0xff800000, 0xff000080 };

    /** The n-th colour (1 the first), round the palette. */
    static int colour(int n) {
        return PALETTE[(n - 1) % COLORS];
    }

    /** Limits2 choices: id and price in tokens. */
    private static Msg choices(Msg m, int field, int count) {
        for (int i = 1; i <= count; i++) {
            m.addMsg(field, new Msg().set(1, i).set(2, choicePrice(i)));
        }
        return m;
    }

    /** What a pattern, shape or symbol of the editors costs: the first of each is free. */
    static int choicePrice(int id) {
        return id > 1 ? Requests.CUSTOMIZE_TOKENS : 0;
    }

    /** Payload emblem choices: 1 patterns, 2 shapes, 3 symbols, 4 colours, 6 symbol colours. */
    static Msg emblemChoices() {
        Msg m = choices(choices(choices(choices(new Msg(), 1, PATTERNS), 2, SHAPES), 3, SYMBOLS), 6, COLORS);
        for (int i = 1; i <= COLORS; i++) {
            m.addNum(4, colour(i));
        }
        return m;
    }

    /** Bundle3 jersey choices: 1 patterns, 2 colours. */
    static Msg jerseyChoices() {
        Msg m = choices(new Msg(), 1, JERSEY_PATTERNS);
        for (int i = 1; i <= COLORS; i++) {
            m.addNum(2, colour(i));
        }
        return m;
    }

    /**
     * Ledger auction: 1 its own id (requests name it by its player), 2 price, 4 highest bidder,
     * 5 running (0 once ended), 6 round, 7 bidders, 8 end time, 9 bids, 11 whether the club may bid (its squad is under its limit),
     * 13 the bids (MetricsEvent: 1 bidder's club, 2 time, 3 round, 4 price).
     */
    static Msg auction(GameState g, GameState.Auction a) {
        Msg m = new Msg().set(1, a.id).set(2, a.price).set(4, a.bidder).set(5, 1).set(6, a.bids)
                .set(8, a.ends).set(9, a.bids).set(11, g.squad.size() < GameState.MAX_SQUAD);
        for (long bidder : a.bidders) {
            m.addNum(7, bidder);
        }
        int round = 0;
        for (long[] bid : a.history) {
            m.addMsg(13, new Msg().set(1, bid[1]).set(2, bid[0]).set(3, ++round).set(4, bid[2]));
        }
        return m;
    }

    /** Status: the outcome code of a friend request. */
    static Msg status(int value) {
        return new Msg().set(1, value);
    }

    /**
     * Bundle2 friend list, a Request a club: 1 id, 3 name, 4 state (1 friends, 2 it asked the club,
     * 3 the club asked it), 8 its manager, 14 level.
     */
    static Msg friends(GameState g) {
        Msg list = new Msg();
        for (long id : g.friends) {
            friend(list, g.clubs.get(id), 1);
        }
        for (long id : g.friendRequests) {
            friend(list, g.clubs.get(id), 2);
        }
        for (long id : g.sentRequests.keySet()) {
            friend(list, g.clubs.get(id), 3);
        }
        return list;
    }

    private static void friend(Msg list, GameState.Club c, int state) {
        list.addMsg(1, new Msg().set(1, c.id).set(3, c.name).set(4, state).set(8, c.id).set(14, c.level));
    }

    /** Counter: one id. */
    static Msg id(long value) {
        return new Msg().set(1, value);
    }
}
