package data.model;

/** One place of a formation: the position played there and the mentality ordered for it. */
public class LineupSlot {

	private final int position;
	private final int mentality;

	public LineupSlot(int position, int mentality) {
		this.position = position;
		this.mentality = mentality;
	}

	public int getPosition() {
		return position;
	}

	public int getMentality() {
		return mentality;
	}
}
