package data.model;

import java.util.List;

/** A line-up's slots in order: the first eleven are the starting places. */
public class Formation {

	private final List<LineupSlot> slots;

	public Formation(List<LineupSlot> slots) {
		this.slots = slots;
	}

	/** The slot at the index, or null when the formation has none there. */
	public LineupSlot getSlot(int index) {
		return index >= 0 && index < slots.size() ? slots.get(index) : null;
	}
}
