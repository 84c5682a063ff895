/*
 * Forwards each form drawing and sizing call unchanged to LeagueStandingView's static methods, so
 * other screens draw a club's form exactly as the league table does.
 */
package eu.jaltevia.topeleven.android.modules.competitions.league;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

/** A club's last five results as the league table draws them. */
public final class FormRenderer {

	private FormRenderer() {
	}

	public static float drawForm(Context context, Canvas canvas, int centerX, int centerY, List<Integer> form) {
		return LeagueStandingView.drawForm(context, canvas, centerX, centerY, form);
	}

	public static int getFormWidth(Context context) {
		return LeagueStandingView.getFormWidth(context);
	}

	public static int getFormHeight(Context context) {
		// The form's height is one box's size.
		return LeagueStandingView.getBoxSize(context);
	}
}
