/*
 * Hands out one OpponentEntry per manager id, making it on first lookup and keeping it, so later
 * lookups of that id share it.
 */
package eu.jaltevia.topeleven.android.modules.opponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The other managers met, by id.
 */
public class OpponentCache {
    private static final OpponentCache instance = new OpponentCache();

    private final Map<Long, OpponentEntry> entries = new HashMap<Long, OpponentEntry>();

    public static OpponentCache getInstance() {
        return instance;
    }

    /**
     * Never returns null: an unknown id gets a new entry, which is stored.
     */
    public synchronized OpponentEntry get(long id) {
        OpponentEntry entry = entries.get(id);
        if (entry == null) {
            entry = new OpponentEntry(id);
            entries.put(id, entry);
        }
        return entry;
    }
}
