package eu.jaltevia.topeleven.android.utils;

import android.graphics.Color;

/**
 * Looks of the bars ViewUtils.drawBar draws. Condition bars go from red (low) through yellow to
 * green; morale bars are blue and training bars orange.
 */
public enum BarStyle {
	CONDITION_LARGE, CONDITION_SMALL, MORALE_LARGE, MORALE_SMALL, TRAINING_LARGE;

	int colorFor(int value) {
		switch (this) {
			case MORALE_LARGE:
			case MORALE_SMALL:
				return Color.rgb(0x33, 0x99, 0xFF);
			case TRAINING_LARGE:
				return Color.rgb(0xFF, 0x99, 0x00);
			default:
				return value < 30 ? Color.RED : value < 70 ? Color.YELLOW : Color.GREEN;
		}
	}
}
