package eu.jaltevia.topeleven.android.modules.clubshop;

/**
 * How long an item is offered: always, as a special offer, or as a client dummy, the shop's
 * "create your own" jersey or emblem that opens the editor.
 */
public enum ItemLifecycle {
	Regular(0), Special(1), ClientDummy(2);

	final int id;

	ItemLifecycle(int id) {
		this.id = id;
	}

	public static ItemLifecycle fromId(int id) {
		for (ItemLifecycle lifecycle : values()) {
			if (lifecycle.id == id) {
				return lifecycle;
			}
		}
		return null;
	}
}
