/*
 * Draws a box button for learning a player role, with two modes chosen by setRole. Normally it
 * shows a role icon: grey with "?" when no role is set, else the role's picture with its short
 * name, with learning marked in progress. Once the player is a goalkeeper or progress reaches 3,
 * it shows a wrapped message instead and changes the dummy button's alpha. The message depends on
 * the goalkeeper flag and is rewrapped both in onMeasure and after each setRole.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.PlayerDrawables;
import eu.jaltevia.topeleven.android.modules.squad.PlayerRoles;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;

public class BoxButtonLearnRoleView extends BoxButtonBase {
	/**
	 * Paint for the role name drawn over the icon: black, bold, header-size text with a white
	 * shadow.
	 */
	private TextPaint textPaint;

	/**
	 * True when progress is 3 or the player is a goalkeeper; selects the message branch in
	 * drawIcon.
	 */
	private boolean maxedOut;
	private boolean goalkeeper;
	private Drawable icon;
	private ArrayList<String> messageLines;

	private int roleIndex = -1;

	public BoxButtonLearnRoleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The progress maximum is taken from the squad manager once, at construction.
		int progressMax = SquadManager.getInstance().getMaxProgressValue();
		setMaxProgress(progressMax);
	}

	public BoxButtonLearnRoleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BoxButtonLearnRoleView(Context context) {
		this(context, null, 0);
	}

	private void updateMessageLines() {
		// Both messages take 3 as their format argument; only the text resource differs between
		// field players and goalkeepers.
		if (!goalkeeper) {
			String message = StringFormatter.formatText(
					getResources().getString(R.string.FrmPlayerView_has_max_roles), new Object[] { 3 });
			messageLines = StringFormatter.wrapLines(message, basePaint, getWidth() - getPaddingLeft()
					- getPaddingRight());
		} else {
			String message = StringFormatter.formatText(getResources().getString(R.string.FrmPlayerView_cant_learn_gk),
					new Object[] { 3 });
			messageLines = StringFormatter.wrapLines(message, basePaint, getWidth() - getPaddingLeft()
					- getPaddingRight());
		}
	}

	@Override
	protected void initPaint(Context context) {
		Resources resources = getResources();

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(resources.getDimension(R.dimen.text_size_header_normal));
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setShadowLayer(2, 2, 2, Color.WHITE);

		super.initPaint(context);
	}

	@Override
	protected void drawIcon(int left, int top, int right, int bottom, Canvas canvas) {
		if (!maxedOut) {
			if (icon != null) {
				Resources resources = getResources();
				int padding = resources
						.getDimensionPixelSize(R.dimen.box_button_learn_role_view_drawable_padding_side);
				int drawableHalfHeight = resources
						.getDimensionPixelSize(R.dimen.box_button_learn_role_view_drawable_height) / 2;
				// The icon keeps a fixed height from resources, centered vertically in the slot,
				// and spans the slot's width less the side padding.
				int iconCenter = (top + bottom) / 2;
				icon.setBounds(left + padding, iconCenter - drawableHalfHeight, right - padding, iconCenter
						+ drawableHalfHeight);

				icon.draw(canvas);

				if (roleIndex != -1) {
					drawLabel(PlayerRoles.roleNames[roleIndex], icon, textPaint, canvas, false);
				} else {
					drawLabel("?", icon, textPaint, canvas, false);
				}
			}
		} else {
			// Lines are stacked bottom-up and the block is centered vertically. With top 0, bottom
			// 100, two lines and a line height of 20, the block is 40 high, so the last line's
			// baseline is at 100 - 30 = 70 and the first line's at 50.
			int totalHeight = bottom - top;
			float textHeight = basePaint.getTextSize() + basePaint.descent();
			float topLine = bottom - (totalHeight - (int) (messageLines.size() * textHeight)) / 2;
			for (int i = 0; i < messageLines.size(); ++i) {
				String line = messageLines.get(messageLines.size() - i - 1);
				float baseLineY = topLine - i * textHeight;
				canvas.drawText(line, (left + right) / 2, baseLineY, basePaint);
			}
		}
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		updateMessageLines();
	}

	public void setRole(int currentRole, int currentProgress, boolean isGk) {
		// roleIndex is stored even in this mode, but drawIcon reads it only when not maxed out.
		maxedOut = currentProgress == 3 || isGk;

		roleIndex = currentRole;

		this.goalkeeper = isGk;
		if (!maxedOut) {
			dummyPaint.setColor(Color.WHITE);

			if (currentRole == -1) {
				// mutate() gives this view its own drawable state, so the setState call below does
				// not change other users of the same resource.
				icon = getContext().getResources().getDrawable(R.drawable.training_grey_role).mutate();
				setIsLearningInProgress(false);
			} else {
				icon = getContext().getResources().getDrawable(PlayerDrawables.roleDrawables[currentRole]).mutate();
				setIsLearningInProgress(true);
			}
			icon.setState(View.ENABLED_STATE_SET);
			icon.invalidateSelf();
		} else {
			setIsLearningInProgress(false);
			setDummyButtonAlpha(153);
		}
		// Rewrapped here because the goalkeeper flag may have changed which message is shown.
		updateMessageLines();

		invalidate();
	}

	@Override
	protected void updateLabel() {
		// Set before the base call so that call runs with the learn-role text already in label.
		this.label = getResources().getString(R.string.FrmPlayerView_learn_role);
		super.updateLabel();
		invalidate();
	}
}
