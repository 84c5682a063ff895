package eu.jaltevia.topeleven.android.modules.ground;

import app.proto.Batch;
import app.proto.Options2;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * The club's ground as every ground answer brings it: the stadium (owner: name, seats in size)
 * and its units, each with its building type (first), id (second), level (third), build price
 * (fourth), build days (fifth), days left to build (sixth, above 0 while it is being built) and
 * whether it is built (seventh).
 */
public class GroundManager extends BaseManager {

    /** The level of a ground unit request that renames the stadium instead of buying. */
    static final int RENAME = 1;

    private static GroundManager instance;

    private Batch ground;

    public static synchronized GroundManager getInstance() {
        if (instance == null) {
            instance = new GroundManager();
        }
        return instance;
    }

    GroundManager() {
        super(RequestType.GET_GROUND_UNITS);
    }

    @Override
    protected synchronized void onAnswer(RequestType type, Object result) {
        if (result instanceof Batch) {
            ground = (Batch) result;
            if (type != RequestType.GET_GROUND_UNITS) {
                network().setCacheValid(false, RequestType.GET_GROUND_UNITS);
            }
        }
    }

    public synchronized boolean isReady() {
        return ground != null;
    }

    public synchronized Batch getGroundData() {
        return ground == null ? Batch.getDefaultInstance() : ground;
    }

    private List<Options2> units() {
        return getGroundData().getItemList();
    }

    public String getStadiumName() {
        return getGroundData().getOwner().getName();
    }

    public int getSeatCount() {
        return getGroundData().getOwner().getSize();
    }

    /** The unit being built now, or null. */
    public Options2 getCurrentUpgrade() {
        for (Options2 unit : units()) {
            if (unit.getSixth() > 0) {
                return unit;
            }
        }
        return null;
    }

    /** The highest built unit of the type, or null when none of it is built. */
    public Options2 getBuildingState(BuildingType type) {
        Options2 best = null;
        for (Options2 unit : getUnits(type)) {
            if (unit.getSeventh() != 0 && (best == null || unit.getThird() > best.getThird())) {
                best = unit;
            }
        }
        return best;
    }

    public List<Options2> getUnits(BuildingType type) {
        List<Options2> result = new ArrayList<Options2>();
        for (Options2 unit : units()) {
            if (unit.getFirst() == type.getId()) {
                result.add(unit);
            }
        }
        return result;
    }

    public Options2 getUnit(int unitId) {
        for (Options2 unit : units()) {
            if (unit.getSecond() == unitId) {
                return unit;
            }
        }
        return null;
    }

    /** Buys (starts building) the unit. */
    public void notifyUnit(Options2 unit, ModuleListener listener) {
        sendRequest(RequestType.BUY_GROUND_UNIT, request(unit.getSecond(), unit.getFirst(), 0, null), listener);
    }

    /** Speeds up the building in progress. */
    public void refresh(ModuleListener listener) {
        Options2 upgrade = getCurrentUpgrade();
        sendRequest(RequestType.SPEED_UP_BUILDING, request(upgrade == null ? 0 : upgrade.getSecond(), 0, 0, null), listener);
    }

    public void renameStadium(String name, ModuleListener listener) {
        sendRequest(RequestType.BUY_GROUND_UNIT, request(0, 0, RENAME, name), listener);
    }

    public void register(RequestType[] types, ModuleListener listener) {
        addListener(types, listener);
    }

    public void unregister(RequestType[] types, ModuleListener listener) {
        removeListener(types, listener);
    }

    public void unregister(RequestType type, ModuleListener listener) {
        removeListener(type, listener);
    }

    public void registerListener(RequestType[] types, ModuleListener listener) {
        addListener(types, listener);
    }

    public void unregisterListener(RequestType[] types, ModuleListener listener) {
        removeListener(types, listener);
    }
}
