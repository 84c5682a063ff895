package eu.jaltevia.topeleven.android.modules.skillpoints;

import app.proto.ConfigMessage;
import app.proto.Preferences;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleUser;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Collections;
import java.util.List;

/**
 * Holds the manager's header (the top bar: level, money, tokens, rests, next match) as the login
 * gave it and the header pushes update it, and registers screens for server pushes.
 */
public class EventBus {

	/** The pushes that carry a new header. */
	public static final RequestType[] HEADER_PUSHES = { RequestType.TOKENS_CHANGE, RequestType.MONEY_CHANGE,
			RequestType.RESTS_CHANGE, RequestType.TREATMENTS_CHANGE, RequestType.MORALE_BOOSTERS_CHANGE,
			RequestType.HEADER_MATCH1_CHANGE, RequestType.MATCH_IN_PROGRESS_CHANGE };

	private static final EventBus instance = new EventBus();

	private volatile Preferences header;
	private volatile ConfigMessage config;
	private final Rules rules = new Rules(this);

	private EventBus() {
		NetworkService.getInstance().addListener(HEADER_PUSHES, new HeaderListener(this));
	}

	public static EventBus getInstance() {
		return instance;
	}

	/** The latest header, empty before the login. */
	public Preferences getHeader() {
		Preferences current = header;
		return current == null ? Preferences.getDefaultInstance() : current;
	}

	public boolean hasHeader() {
		return header != null;
	}

	public void setHeader(Preferences header) {
		this.header = header;
	}

	/**
	 * The game's rules as the login brought them: 1 squad limit, 2 skill point step in hundredths, 3 tokens a bid costs,
	 * 6 skill points a special ability costs, 9 the minutes a training takes, 24 the tokens a skill point costs at each star,
	 * 25 and 26 each training's skill point gain and condition cost in percent.
	 */
	public ConfigMessage getConfig() {
		ConfigMessage current = config;
		return current == null ? ConfigMessage.getDefaultInstance() : current;
	}

	public void setConfig(ConfigMessage config) {
		this.config = config;
	}

	public Rules getSettings() {
		return rules;
	}

	public Rules getPrices() {
		return rules;
	}

	public Rules getGameState() {
		return rules;
	}

	public Rules getClubInfo() {
		return rules;
	}

	public float getSkillPointStep() {
		return getConfig().getSecond() / 100f;
	}

	/** The tokens a skill point costs at each star (0 to 9), the same for every player. */
	public List<Integer> getBoosters(int playerLevel) {
		return getConfig().getSecondaryValues();
	}

	/** Skill point boosters the manager owns. */
	public int getBoosterCount() {
		return getHeader().getFont().getCount();
	}

	/** The rules and the manager's stock under the names the screens read them by. */
	public static final class Rules {
		private final EventBus bus;

		Rules(EventBus bus) {
			this.bus = bus;
		}

		public int getLimit() {
			return bus.getConfig().getFirst();
		}

		public int getBidTokens() {
			return bus.getConfig().getThird();
		}

		public int getTokens() {
			return bus.getHeader().getTokens().getValue();
		}

		public boolean isRenameFree() {
			return bus.getHeader().isVisible();
		}
	}

	public void addListener(RequestType type, ModuleListener listener) {
		NetworkService.getInstance().addListener(type, listener);
	}

	public void addListener(RequestType[] types, ModuleListener listener) {
		NetworkService.getInstance().addListener(types, listener);
	}

	public void removeListener(RequestType type, ModuleListener listener) {
		NetworkService.getInstance().removeListener(type, listener);
	}

	public void removeListener(RequestType[] types, ModuleListener listener) {
		NetworkService.getInstance().removeListener(types, listener);
	}

	public void subscribe(RequestType type, ModuleListener listener) {
		addListener(type, listener);
	}

	public void subscribe(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void unsubscribe(RequestType type, ModuleListener listener) {
		removeListener(type, listener);
	}

	public void unsubscribe(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}

	public void register(RequestType type, ModuleListener listener) {
		addListener(type, listener);
	}

	public void unregister(RequestType type, ModuleListener listener) {
		removeListener(type, listener);
	}

	/** Takes each header push's message as the new header, before the screens hear of it. */
	static final class HeaderListener extends ModuleListener {
		private final EventBus bus;

		HeaderListener(EventBus bus) {
			super(RequestType.TOKENS_CHANGE, (ModuleUser) null);
			this.bus = bus;
		}

		@Override
		public ModuleListener clone() {
			return new HeaderListener(bus);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject result) {
					if (result.getResult() instanceof Preferences) {
						bus.setHeader((Preferences) result.getResult());
					}
				}
			}));
		}
	}
}
