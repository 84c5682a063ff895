package eu.jaltevia.topeleven.android.modules;

import android.graphics.Bitmap;

/** A manager as the app knows them: id, social network id, name and picture. */
public class ManagerInfo {

	private final long id;
	private final long socialNetworkId;
	private String firstName;
	private String lastName;

	public ManagerInfo(long id, long socialNetworkId, String name) {
		this.id = id;
		this.socialNetworkId = socialNetworkId;
		setName(name);
	}

	public long getId() {
		return id;
	}

	/** The id the player quotes to support: the manager id. */
	public long getUserId() {
		return id;
	}

	public long getSocialNetworkId() {
		return socialNetworkId;
	}

	public String getName() {
		return lastName.isEmpty() ? firstName : firstName + " " + lastName;
	}

	/** Splits the name at its last space into first and last name. */
	public void setName(String name) {
		String trimmed = name == null ? "" : name.trim();
		int space = trimmed.lastIndexOf(' ');
		firstName = space < 0 ? trimmed : trimmed.substring(0, space);
		lastName = space < 0 ? "" : trimmed.substring(space + 1);
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	/** The first name alone, as the header shows it. */
	public CharSequence getDisplayName() {
		return firstName;
	}

	/** The social network picture; none is loaded, so callers show their own placeholder. */
	public Bitmap getPicture() {
		return null;
	}

	public Bitmap getAvatar() {
		return getPicture();
	}
}
