package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Document;

/** The jerseys and emblems the club has: they are bought once and then kept in the storage. */
public class OwnedItems {

	private static final OwnedItems instance = new OwnedItems();

	public static OwnedItems getInstance() {
		return instance;
	}

	public boolean contains(Document item) {
		return (item.hasOptions() || item.hasExtras()) && item.getSize() > 0;
	}
}
