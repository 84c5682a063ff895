package eu.jaltevia.topeleven.android.utils.validation;

/** The rules for a player's name and shirt number that a manager may set. */
public final class PlayerValidator {
	static final int MAX_NAME_LENGTH = 20;

	private PlayerValidator() {
	}

	/** 2 to 20 characters: letters, spaces, hyphens and apostrophes, starting with a letter. */
	public static boolean isFirstNameValid(String name) {
		return name != null && name.length() >= 2 && name.length() <= MAX_NAME_LENGTH
				&& name.matches("\\p{L}[\\p{L} '\\-]*");
	}

	public static boolean isLastNameValid(String name) {
		return isFirstNameValid(name);
	}

	/** Shirt numbers go from 1 to 99. */
	public static boolean isNumberInRange(int number) {
		return number >= 1 && number <= 99;
	}
}
