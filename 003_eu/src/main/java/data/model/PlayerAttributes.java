/*
 * Copies the fifteen integers of an attribute message into an array once, at construction, and
 * hands them out through one getter per fixed index, so later reads never touch the message.
 */
package data.model;

import app.proto.Settings8;

/** A player's fifteen attributes, in the order the attribute message holds them. */
public class PlayerAttributes {

	/**
	 * Equals the length of the array that values builds; the getters cover indexes 0 to COUNT - 1.
	 */
	public static final int COUNT = 15;

	private final int[] values;

	public PlayerAttributes(Settings8 attributes) {
		values = values(attributes);
	}

	/**
	 * Element order here decides which getter returns which message field, e.g. getShooting reads
	 * index 3, which holds getWeight.
	 */
	public static int[] values(Settings8 a) {
		return new int[] { a.getWidth(), a.getHeight(), a.getDepth(), a.getWeight(), a.getCount(), a.getLimit(),
				a.getOffset(), a.getRate(), a.getTimeout(), a.getRetries(), a.getPort(), a.getBuffer(), a.getQuota(),
				a.getLevel(), a.getMode() };
	}

	public int getPassing() {
		return values[0];
	}

	public int getDribbling() {
		return values[1];
	}

	public int getCrossing() {
		return values[2];
	}

	public int getShooting() {
		return values[3];
	}

	public int getFinishing() {
		return values[4];
	}

	public int getTackling() {
		return values[5];
	}

	public int getMarking() {
		return values[6];
	}

	public int getPositioning() {
		return values[7];
	}

	public int getHeading() {
		return values[8];
	}

	public int getHandling() {
		return values[9];
	}

	public int getFitness() {
		return values[10];
	}

	public int getStrength() {
		return values[11];
	}

	public int getAggression() {
		return values[12];
	}

	public int getSpeed() {
		return values[13];
	}

	public int getCreativity() {
		return values[14];
	}
}
