/*
 * Draws a box button for a player's special ability. It shows a generic learn-ability picture
 * while no ability is known or being learned, and otherwise the picture and name of the ability at
 * abilityIndex. learnAbility takes the current and known abilities, which set knowsAbility,
 * abilityIndex and the learning flag. setIsLearningInProgress then reloads the icon from those
 * values. While an ability is known, drawLines replaces the base lines with a wrapped message,
 * which is rewrapped on each measure pass.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.PlayerDrawables;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;

public class BoxButtonLearnAbilityView extends BoxButtonBase {
	private static final String logTag = BoxButtonLearnAbilityView.class.getSimpleName();
	/**
	 * True when the known ability given to learnAbility is a valid index; it switches drawLines to
	 * the message lines.
	 */
	private boolean knowsAbility;
	/**
	 * Stays -1 until learnAbility runs. It is read only while an ability is learned or known,
	 * where it indexes both the drawable table and the special_ability strings.
	 */
	private int abilityIndex = -1;
	private ArrayList<String> abilityLines;
	private Drawable icon;

	public BoxButtonLearnAbilityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BoxButtonLearnAbilityView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BoxButtonLearnAbilityView(Context context) {
		this(context, null, 0);
	}

	@Override
	protected void drawIcon(int left, int top, int right, int bottom, Canvas canvas) {
		if (icon != null) {
			Resources resources = getResources();

			int horizontalPadding = resources
					.getDimensionPixelSize(R.dimen.box_button_learn_ability_view_drawable_padding_side);
			// The vertical inset applies only outside learning, so an ability icon fills the full
			// height while the generic picture is shrunk at top and bottom.
			int verticalPadding = learningInProgress ? 0 : resources
					.getDimensionPixelSize(R.dimen.box_button_learn_ability_view_question_mark_padding_vertical);
			StringFormatter.setDrawableBounds(icon, left + horizontalPadding, top + verticalPadding, right
					- horizontalPadding, bottom - verticalPadding);
			icon.draw(canvas);
		}
	}

	@Override
	protected void drawLines(Canvas canvas) {
		if (knowsAbility) {
			// lines are drawn bottom-up, starting from the last one
			float baseLineY = getHeight() - basePaint.getTextSize() - basePaint.descent() - getPaddingBottom();
			for (int i = 0; i < abilityLines.size(); ++i) {
				String line = abilityLines.get(abilityLines.size() - i - 1);
				float lineY = baseLineY - i * (basePaint.getTextSize() + basePaint.descent());
				canvas.drawText(line, getWidth() / 2, lineY, basePaint);
			}
		} else {
			super.drawLines(canvas);
		}
	}

	private int getContentDrawableId() {
		// Uses the same condition as getDescription, so the icon and the description always refer
		// to the same abilityIndex.
		if (learningInProgress || knowsAbility) {
			return PlayerDrawables.abilityDrawables[abilityIndex];
		} else {
			return R.drawable.player_view_learn_ability;
		}
	}

	@Override
	protected String getDescription() {
		if (learningInProgress || knowsAbility) {
			return getResources().getStringArray(R.array.special_ability)[abilityIndex];
		} else {
			return null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Rewrapped on every measure so the lines fit the width inside the horizontal padding.
		abilityLines = StringFormatter.wrapLines(getResources().getString(R.string.FrmPlayerView_cant_learn_sp_ability),
				basePaint, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
	}

	public void learnAbility(int currentAbility, int knownAbility) {
		Log.d(logTag, "learning ability: " + currentAbility);
		Log.d(logTag, "knows ability: " + knownAbility);
		knowsAbility = StringFormatter.isValidIndex(knownAbility);
		// The ability being learned wins; the known one is shown only when nothing valid is being
		// learned.
		if (!StringFormatter.isValidIndex(currentAbility)) {
			abilityIndex = knownAbility;
		} else {
			abilityIndex = currentAbility;
		}
		// Called after knowsAbility and abilityIndex are set, because the override below picks the
		// icon from them.
		setIsLearningInProgress(StringFormatter.isValidIndex(currentAbility));
		invalidate();
	}

	@Override
	public void setIsLearningInProgress(boolean isLearningInProgres) {
		super.setIsLearningInProgress(isLearningInProgres);
		// Reloads the icon on every change of the flag, so the picture follows the new state.
		icon = getResources().getDrawable(getContentDrawableId());
		invalidate();
	}

	@Override
	protected void updateLabel() {
		// Set before the base call so that call runs with the learn-ability text already in label.
		this.label = getResources().getString(R.string.FrmPlayerView_learn_ability);
		super.updateLabel();
		invalidate();
	}
}
