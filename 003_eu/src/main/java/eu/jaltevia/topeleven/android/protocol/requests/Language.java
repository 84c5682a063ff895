package eu.jaltevia.topeleven.android.protocol.requests;

import java.util.Locale;

/** The languages the game's texts come in; id and code are the number the server and the settings use. */
public enum Language {
	English_GB(new Locale("en", "GB"));

	private final Locale locale;

	Language(Locale locale) {
		this.locale = locale;
	}

	public int getId() {
		return ordinal();
	}

	public int getCode() {
		return ordinal();
	}

	public Locale getLocale() {
		return locale;
	}

	/** The language with this id or code, English_GB when there is none. */
	public static Language fromId(int id) {
		Language[] all = values();
		return id >= 0 && id < all.length ? all[id] : English_GB;
	}
}
