/*
 * Draws one row of the training list for a single player straight onto a canvas. The first
 * instance built loads the shared sizes and paints into static fields. setMode and setPlayer then
 * pick and load the texts and drawables for the row. onMeasure lays out two sets of rectangles,
 * one for each mode, and onDraw paints the set that matches mode. onTouchEvent passes taps on the
 * boxes to the listeners given through the setters. setPlayer reads mode, so the mode should be
 * set before the player for the loaded drawables to match what onDraw uses.
 */
package eu.jaltevia.topeleven.android.modules.training;

import data.model.Formation;
import data.model.LineupSlot;
import data.model.Player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.modules.match.MatchManager;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;
import eu.jaltevia.topeleven.android.utils.BarStyle;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * This is a custom view we use for every item in the training list. It is
 * multi-mode view (it can display in 2 modes) and depends on attached training
 * info and player.
 * 
 */
public class TrainingListItemView extends AbstractCustomView {

	private static final String TAG = TrainingListItemView.class.getSimpleName();
	
	// These 'Rect' objects are used to define areas within
	// training player container.
	private Rect grabberRect = new Rect();
	/**
	 * Mode 1 uses yearsRect, intensityRect, injuryRect, progressRect and skillPointsBoxRect, which
	 * holds the gain text. Mode 2 uses rolesRect, which holds the age, plus intensityBoxRect,
	 * rolesBoxRect, specialAbilityBoxRect and specialAbilityRect, which holds the stars. onMeasure
	 * fills all of them.
	 */
	protected Rect yearsRect = new Rect();
	protected Rect rolesRect = new Rect();
	protected Rect nameRect = new Rect();
	protected Rect skillPointsRect = new Rect();
	protected Rect skillPointsBoxRect = new Rect();
	protected Rect progressRect = new Rect();
	private Rect progressBarRect = new Rect();
	protected Rect injuryRect = new Rect();
	private Rect injuryBarRect = new Rect();
	protected Rect intensityRect = new Rect();
	protected Rect intensityBoxRect = new Rect();
	protected Rect specialAbilityRect = new Rect();
	protected Rect specialAbilityBoxRect = new Rect();
	protected Rect rolesBoxRect = new Rect();

	/**
	 * This flag is static and set once, so only the first constructor call reads the dimensions
	 * and builds the paints; every later instance shares values taken from the first context's
	 * resources.
	 */
	private static boolean initialized = false;

	/**
	 * A static method you should always use to create an instance of this view.
	 * 
	 * @param context
	 * @return new instance of this view
	 */
	public static TrainingListItemView create(Context context) {
		// Returns the nested subclass, which only forwards the context to the one-argument
		// constructor.
		return new TrainingListItemViewImpl(context);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public TrainingListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The container background is set on every instance, unlike the shared sizes and paints
		// below.
		setBackgroundResource(R.drawable.training_player_container);

		if (initialized == false) {
			Resources r = context.getResources();

			// getDimensionPixelSize turns each dimension resource into whole pixels for the
			// current display.
			itemHeight = r.getDimensionPixelSize(R.dimen.training_list_item_height);
			headerHeight = r.getDimensionPixelSize(R.dimen.training_list_item_header_height);

			namePadding = r.getDimensionPixelSize(R.dimen.training_list_item_name_padding);
			elementMarginMin = r.getDimensionPixelSize(R.dimen.training_list_item_element_margin_min);
			skillPointsWidth = r.getDimensionPixelSize(R.dimen.training_list_item_skill_points_width);
			progressWidth = r.getDimensionPixelSize(R.dimen.training_list_item_progress_width);
			gainWidth = r.getDimensionPixelSize(R.dimen.training_list_item_gain_width);
			textSize = r.getDimensionPixelSize(R.dimen.training_list_item_text_size);
			padding = r.getDimensionPixelSize(R.dimen.training_list_item_padding);
			progressBarWidth = r.getDimensionPixelSize(R.dimen.training_list_item_progress_bar_width);
			contentHeight = r.getDimensionPixelSize(R.dimen.training_list_item_content_height);
			intensityWidth = r.getDimensionPixelSize(R.dimen.training_list_item_intensity_width);
			qualityWidth = r.getDimensionPixelSize(R.dimen.training_list_item_quality_width);
			specialAbilityWidth = r.getDimensionPixelSize(R.dimen.training_list_item_special_ability_width);
			specialAbilityPadding = r.getDimensionPixelSize(R.dimen.training_list_item_special_ability_padding);
			rolesWidth = r.getDimensionPixelSize(R.dimen.training_list_item_roles_width);
			grabberWidth = r.getDimensionPixelSize(R.dimen.training_list_item_grabber_width);
			rolesMargin = r.getDimensionPixelSize(R.dimen.training_list_item_roles_margin);
			rolesTextSize = r.getDimensionPixelSize(R.dimen.training_list_item_roles_text_size);
			rolesRoleWidth = r.getDimensionPixelSize(R.dimen.training_list_item_roles_role_width);
			rolesHeight = r.getDimensionPixelSize(R.dimen.training_list_item_roles_height);
			yearsWidth = r.getDimensionPixelSize(R.dimen.training_list_item_years_width);
			conditionWidth = r.getDimensionPixelSize(R.dimen.training_list_item_condition_width);
			headerTextSize = r.getDimensionPixelSize(R.dimen.training_list_item_header_text_size);
			specialAbilityQuestionPadding = r.getDimensionPixelSize(R.dimen.training_list_item_special_ability_question_padding);
			skillPointPaddingRight = r.getDimensionPixelSize(R.dimen.training_list_item_skill_point_padding_right);
			skillPointDrawablePadding = r.getDimensionPixelSize(R.dimen.training_list_item_skill_point_drawable_padding);

			// armoredPaint is only a template: bold, white, centered text with a one-pixel black
			// shadow. Each shared paint below copies it through the Paint copy constructor and
			// then overrides single properties.
			Paint armoredPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

			armoredPaint.setTextSize(textSize);
			armoredPaint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
			armoredPaint.setColor(Color.WHITE);
			armoredPaint.setShadowLayer(1, 1, 1, Color.BLACK);
			armoredPaint.setTextAlign(Paint.Align.CENTER);

			// Inverse of the template, black text with a white shadow, used for the grabber label
			// and, through rolesPaint, for role names.
			labelPaint = new Paint(armoredPaint);
			labelPaint.setColor(Color.BLACK);
			labelPaint.setShadowLayer(1, 1, 1, Color.WHITE);

			namePaint = new Paint(armoredPaint);
			// A negative skew slants the name to the right, and left alignment lets onDraw start
			// it at the name box's inner padding.
			namePaint.setTextSkewX(-0.25f);
			namePaint.setTextAlign(Paint.Align.LEFT);

			textPaint = new Paint(armoredPaint);
			textPaint.setTypeface(Typeface.create((String) null, Typeface.NORMAL));

			dimTextPaint = new Paint(textPaint);
			// 153 of 255 is 60 percent opacity; setPlayer uses the same value to dim the learning
			// role and the learning special ability.
			dimTextPaint.setAlpha(153);

			skillPointTextPaint = new Paint(textPaint);
			// Right alignment lets onDraw pass the x where the skill point number ends, just left
			// of its icon.
			skillPointTextPaint.setTextAlign(Paint.Align.RIGHT);

			rolesPaint = new Paint(labelPaint);
			rolesPaint.setTextSize(rolesTextSize);
			dimRolesPaint = new Paint(rolesPaint);
			dimRolesPaint.setAlpha(153);

			// headerPaint and headerHeight are package-visible; this class assigns them only in
			// this block.
			headerPaint = new Paint(armoredPaint);
			headerPaint.setTextSize(headerTextSize);

			initialized = true;
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 */
	public TrainingListItemView(Context context) {
		this(context, null, 0);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param attrs
	 */
	public TrainingListItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/** This is the player that is represented by this instance. */
	private Player player;

	/**
	 * Getter for member variable player.
	 * 
	 * @return Player that is represented by this item.
	 */
	public final Player getPlayer() {
		return player;
	}

	/**
	 * Like the other static sizes below, this is filled once by the first constructor from a
	 * training_list_item dimension resource.
	 */
	private static int grabberWidth;

	private static int specialAbilityPadding;

	private static int specialAbilityQuestionPadding;

	private static int rolesMargin;

	private static int rolesRoleWidth;

	private static int rolesHeight;
	
	private static int rolesTextSize;
	
	private static int conditionWidth;
	
	private static int yearsWidth;

	/** This is the default height of this item. */
	private static int itemHeight;

	/** It's default header height. */
	static int headerHeight;

	/** This is the padding around the content inside this list item. */
	private static int padding;

	/** Width of the skill points element. */
	private static int skillPointsWidth;

	private static int skillPointPaddingRight;

	private static int skillPointDrawablePadding;

	/** Width of gain indicator element. */
	private static int gainWidth;

	/** Width of training progress indicator element. */
	private static int progressWidth;

	/** Width of the training intensity element. */
	private static int intensityWidth;

	/** Width of the training quality element. */
	private static int qualityWidth;

	/** Width of the special ability element. */
	private static int specialAbilityWidth;

	/** Width of the roles element. */
	private static int rolesWidth;

	/** Size of the text in text elements. */
	private static int textSize;

	/** Size of the headers. */
	private static int headerTextSize;

	/** Padding of the name element. */
	private static int namePadding;

	/** Minimum size of the margin between elements. */
	private static int elementMarginMin;

	/** Height of the progress bars. */
	private static int contentHeight;

	/** Width of the progress bars. */
	private static int progressBarWidth;

	/**
	 * These paints are shared by every row, so a change to one of them shows in all rows.
	 */
	static Paint headerPaint;

	private static Paint textPaint;

	private static Paint dimTextPaint;

	private static Paint skillPointTextPaint;

	private static Paint labelPaint;

	private static Paint namePaint;

	private static Paint rolesPaint;

	private static Paint dimRolesPaint;

	/** Drawable for the left part (grabber) of the player container. */
	private Drawable grabberDrawable;

	/** Drawable for the box behind the name. */
	private Drawable nameBoxDrawable;

	/** Drawable for the box behind the skill points icon. */
	private Drawable nameBoxSkillPointsDrawable;

	/** Text shown on the grabber (the player's lineup position). */
	private String label;

	/** Text displaying the name of the player. */
	private String nameText;

	/** Text that contains the number of skill points player has. */
	private String skillPointsText;

	/** Drawable for the skill points indicator. */
	private Drawable skillPointsDrawable;

	/** Text with the player's age. */
	private String ageText;

	/** Text with the player's training gain. */
	private String rolesText;

	/** Drawable for the box behind the condition bar. */
	private Drawable injuryBoxDrawable;

	/** Drawable for intensity background. */
	private Drawable intensityBoxDrawable;

	/** Drawable for the intensity icon. */
	private Drawable intensityIconDrawable;

	/** Drawable for player's stars. */
	private Drawable starsDrawable;

	/** Drawable for the player's special ability. */
	private Drawable specialAbilityDrawable;

	/** Inset of the special ability drawable inside its box. */
	private int specialAbilityPaddingValue;

	/** Drawable for the box behind the special ability. */
	private Drawable specialAbilityBoxDrawable;

	/** Drawable for players roles background, this is the container around roles icons. */
	private Drawable rolesBoxDrawable;

	/** Drawable for players roles icons. This array holds the correct ones for the current training player item. */
	private Drawable[] roleDrawables;
	/**
	 * roleNames and rolePaints run parallel to roleDrawables: index i holds the label and paint
	 * for role slot i, with dimRolesPaint for a learning role.
	 */
	private String[] roleNames;
	private Paint[] rolePaints;

	/**
	 * 1 selects the training layout (condition, progress, gain) and 2 the roles layout (roles,
	 * special ability, stars); with any other value onDraw paints only the grabber, name and skill
	 * points.
	 */
	protected int mode;

	/** Click listeners for box elements. */
	private OnClickListener nameClickListener;
    /**
     * Two listeners share the intensity box: onTouchEvent uses intensityClickListener while the
     * player's injury is zero or less, and injuryClickListener otherwise.
     */
    private OnClickListener intensityClickListener;
    private OnClickListener injuryClickListener;
	/**
	 * conditionClickListener serves the condition box of mode 1, which is separate from the injury
	 * icon in the intensity box.
	 */
	private OnClickListener conditionClickListener;
	private OnClickListener rolesClickListener;
	private OnClickListener specialAbilityClickListener;
	private OnClickListener skillPointsClickListener;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		// With no player, setPlayer leaves the drawables null, so nothing of the row is drawn.
		if (player == null) {
			return;
		}

		grabberDrawable.setBounds(grabberRect);
		grabberDrawable.draw(canvas);

		int grabberCenter = (grabberRect.left + grabberRect.right) / 2;
		// The baseline sits below the vertical middle by half the ascent, which is negative, so
		// the glyphs end up centered. With a height of 60 and an ascent of -14, the baseline is at
		// 30 + 7 = 37. Every text in this method uses the same formula.
		canvas.drawText(label, grabberCenter, getHeight() / 2 - labelPaint.ascent() / 2, labelPaint);

		nameBoxDrawable.setBounds(nameRect);
		nameBoxDrawable.draw(canvas);
		// ViewUtils.ellipsize shortens the name to the box width less namePadding on both sides,
		// and the name is drawn from the left padding.
		String shownName = ViewUtils.ellipsize(nameText, nameRect.width() - namePadding * 2, namePaint);
		canvas.drawText(shownName, nameRect.left + namePadding, getHeight() / 2 - namePaint.ascent() / 2, namePaint);

		// This drawable is set only when the player has more than zero skill points.
		if (nameBoxSkillPointsDrawable != null) {
			nameBoxSkillPointsDrawable.setBounds(skillPointsRect);
			nameBoxSkillPointsDrawable.draw(canvas);

			int skillPointsDrawableWidth = skillPointsDrawable.getMinimumWidth();
			int skillPointsDrawableHeight = skillPointsDrawable.getMinimumHeight();
			// The icon is right-aligned in skillPointsRect with a gap of skillPointPaddingRight
			// and centered vertically at its minimum size. The number is right-aligned to end
			// skillPointDrawablePadding further left.
			skillPointsDrawable.setBounds(skillPointsRect.right - skillPointsDrawableWidth - skillPointPaddingRight, getHeight() / 2 - skillPointsDrawableHeight / 2, skillPointsRect.right - skillPointPaddingRight, getHeight() / 2 + skillPointsDrawableHeight / 2);
			skillPointsDrawable.draw(canvas);
			canvas.drawText(skillPointsText, skillPointsRect.right - skillPointsDrawableWidth - skillPointPaddingRight - skillPointDrawablePadding, getHeight() / 2 - skillPointTextPaint.ascent() / 2, skillPointTextPaint);
		}

		switch (mode) {
			// training mode: condition, progress and gain
			case 1:
				// Mode 1 draws, in order, the age, the intensity box with its icon, the condition
				// box and the two bars, and finally the gain text.
				int yearsRectCenter = (yearsRect.left + yearsRect.right) / 2;
				canvas.drawText(ageText, yearsRectCenter, getHeight() / 2 - textPaint.ascent() / 2, textPaint);

				int intensityRectCenter = (intensityRect.left + intensityRect.right) / 2;
				intensityBoxDrawable.setBounds(intensityRect);
				intensityBoxDrawable.draw(canvas);

				// The icon is centered on the box's middle at its minimum size rather than
				// stretched to fill the box.
				intensityIconDrawable.setBounds(intensityRectCenter - intensityIconDrawable.getMinimumWidth() / 2,
					getHeight() / 2 - intensityIconDrawable.getMinimumHeight() / 2,
					intensityRectCenter + intensityIconDrawable.getMinimumWidth() / 2,
					getHeight() / 2 + intensityIconDrawable.getMinimumHeight() / 2);
				intensityIconDrawable.draw(canvas);
				
				// The box appears only when condition is below 99, but the condition bar below is
				// drawn in both cases.
				if (injuryBoxDrawable != null) {
					injuryBoxDrawable.setBounds(injuryRect);
					injuryBoxDrawable.draw(canvas);
				}
				// Both bars are drawn at full alpha 255 with values taken straight from the player
				// details, inside the bar rectangles that onMeasure centers in their columns.
				ViewUtils.drawBar(getContext(), canvas, injuryBarRect, player.getDetails().getCondition(), 255, BarStyle.CONDITION_LARGE);
				ViewUtils.drawBar(getContext(), canvas, progressBarRect, player.getDetails().getTrainingProgress(), 255, BarStyle.TRAINING_LARGE);

				// The gain text built in setPlayer is centered in skillPointsBoxRect, the last
				// column of the mode 1 layout.
				int rolesRectCenter = (skillPointsBoxRect.left + skillPointsBoxRect.right) / 2;
				canvas.drawText(rolesText, rolesRectCenter, getHeight() / 2 - textPaint.ascent() / 2, textPaint);
				break;

			// roles mode: roles, special ability and stars
			case 2:
				// Mode 2 has its own column set: the age goes in rolesRect, which has the years
				// width, and the intensity box goes in intensityBoxRect.
				int yearsRectCenter2 = (rolesRect.left + rolesRect.right) / 2;
				canvas.drawText(ageText, yearsRectCenter2, getHeight() / 2 - textPaint.ascent() / 2, textPaint);

				int intensityRectCenter2 = (intensityBoxRect.left + intensityBoxRect.right) / 2;
				intensityBoxDrawable.setBounds(intensityBoxRect);
				intensityBoxDrawable.draw(canvas);

				intensityIconDrawable.setBounds(intensityRectCenter2 - intensityIconDrawable.getMinimumWidth() / 2,
					getHeight() / 2 - intensityIconDrawable.getMinimumHeight() / 2,
					intensityRectCenter2 + intensityIconDrawable.getMinimumWidth() / 2,
					getHeight() / 2 + intensityIconDrawable.getMinimumHeight() / 2);
				intensityIconDrawable.draw(canvas);

				// This box exists only for players with fewer than three roles, the same condition
				// that makes the roles area tappable.
				if (rolesBoxDrawable != null) {
					rolesBoxDrawable.setBounds(rolesBoxRect);
					rolesBoxDrawable.draw(canvas);
				}
				if (roleDrawables != null) {
					// The slots are laid out as if there were always three, centered as one block
					// in the box. With a center of 400, a role width of 30 and a margin of 4, the
					// block is 98 wide, so the slots start at 351, 385 and 419. Fewer roles leave
					// the trailing slots empty rather than recentering.
					int center = (rolesBoxRect.left + rolesBoxRect.right) / 2;
					center -= ((rolesRoleWidth * 3) + (rolesMargin * 2)) / 2;

					for (int i = 0; i < roleDrawables.length; ++i) {
						int x = center + (rolesMargin + rolesRoleWidth) * i;
						roleDrawables[i].setBounds(x, getHeight() / 2 - rolesHeight / 2, x	+ rolesRoleWidth, getHeight() / 2 + rolesHeight / 2);
						roleDrawables[i].draw(canvas);
						// Subtracting half the descent as well as half the ascent centers the
						// whole glyph box, not only the part above the baseline.
						canvas.drawText(roleNames[i], x + rolesRoleWidth / 2, getHeight() / 2	- rolePaints[i].ascent() / 2 - rolePaints[i].descent() / 2, rolePaints[i]);
					}
				}

				// setPlayer sets this box only for a learning ability or the fallback icon, so a
				// player's own ability is drawn without one.
				if (specialAbilityBoxDrawable != null) {
					specialAbilityBoxDrawable.setBounds(specialAbilityBoxRect);
					specialAbilityBoxDrawable.draw(canvas);
				}
				// The icon is inset by specialAbilityPaddingValue, which setPlayer sets for each
				// kind of icon. setPlayer assigns specialAbilityDrawable only while mode is 2, so
				// this line relies on setPlayer having run in mode 2.
				ViewUtils.setBounds(specialAbilityDrawable, specialAbilityBoxRect.left + specialAbilityPaddingValue, specialAbilityBoxRect.top + specialAbilityPaddingValue, specialAbilityBoxRect.right - specialAbilityPaddingValue, specialAbilityBoxRect.bottom - specialAbilityPaddingValue);
				specialAbilityDrawable.draw(canvas);

				// The stars drawable is centered in specialAbilityRect at its minimum size;
				// setPlayer set its level from SquadManager.getStars.
				if (starsDrawable != null) {
					int x = (specialAbilityRect.left + specialAbilityRect.right) / 2;
					x -= starsDrawable.getMinimumWidth() / 2;
					int y = getHeight() / 2;
					y -= starsDrawable.getMinimumHeight() / 2;
					starsDrawable.setBounds(x, y, x + starsDrawable.getMinimumWidth(), y + starsDrawable.getMinimumHeight());
					starsDrawable.draw(canvas);
				}

				break;

			default:
				break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is whatever the parent offers, and height is always itemHeight whatever the height
		// spec says. Padding is replaced on every measure: none on the left, padding on the other
		// three sides.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight);
		setPadding(0, padding, padding, padding);

		// availableWidth is the space the mode 1 columns leave for the name: the width less the
		// grabber and its 2-pixel offset, the fixed columns and six minimum margins.
		// skillWidthSkill takes the smaller of this and the same sum for the mode 2 columns, so
		// the name box has one width in both modes and fits the tighter one.
		int availableWidth = getMeasuredWidth() - getPaddingLeft() - 2 - grabberWidth - padding - getPaddingRight() - skillPointsWidth - elementMarginMin - gainWidth - elementMarginMin - progressWidth - elementMarginMin - conditionWidth - elementMarginMin - intensityWidth - elementMarginMin - yearsWidth - elementMarginMin;
		int skillWidthSkill = Math.min(getMeasuredWidth() - getPaddingLeft() - 2 - grabberWidth - padding - getPaddingRight() - skillPointsWidth - elementMarginMin - qualityWidth - elementMarginMin - specialAbilityWidth - elementMarginMin - rolesWidth - elementMarginMin - intensityWidth - elementMarginMin - yearsWidth - elementMarginMin, availableWidth);

		// totalWidth is the space left for margins once the name width is fixed, split into six
		// gaps by integer division. In the tighter mode it equals 2 plus six minimum margins, so
		// with elementMarginMin at 8 it is 50, and 50 / 6 gives 8; the other mode gets wider gaps.
		int totalWidth = getMeasuredWidth() - getPaddingLeft() - grabberWidth - padding - getPaddingRight() - skillPointsWidth - gainWidth - progressWidth - conditionWidth - intensityWidth - yearsWidth - skillWidthSkill;
		int elementMargin = totalWidth / (5 + 1);
		// The same split for the mode 2 column widths; both sets of rectangles are computed on
		// every measure, whatever the mode.
		int totalWidthRoles = getMeasuredWidth() - getPaddingLeft() - grabberWidth - padding - getPaddingRight() - skillPointsWidth - qualityWidth - rolesWidth - specialAbilityWidth - intensityWidth - yearsWidth - skillWidthSkill;
		int elementMarginRoles = totalWidthRoles / (5 + 1);

		int top = getPaddingTop();
		int bottom = getMeasuredHeight() - getPaddingBottom();

		// The skill points box is pinned inside the right padding; its width was subtracted from
		// both layouts above.
		skillPointsRect.set(getMeasuredWidth() - getPaddingRight() - skillPointsWidth, top, getMeasuredWidth() - getPaddingRight(), bottom);

		// The grabber takes the full height less 2 pixels on each side, ignoring the vertical
		// padding the other boxes use.
		grabberRect.set(2, 2, 2 + grabberWidth, getMeasuredHeight() - 2);
		// Both layouts chain from the name box: each column starts one margin after the right edge
		// of the column before it.
		nameRect.set(grabberWidth + padding, top, grabberWidth +  padding + skillWidthSkill, bottom);
		yearsRect.set(nameRect.right + elementMargin, top, nameRect.right + elementMargin + yearsWidth, bottom);
		intensityRect.set(yearsRect.right + elementMargin, top, yearsRect.right + elementMargin + intensityWidth, bottom);
		injuryRect.set(intensityRect.right + elementMargin, top, intensityRect.right + elementMargin + conditionWidth, bottom);
		int injuryCenter = (injuryRect.left + injuryRect.right) / 2;
		// The condition bar and the progress bar below are progressBarWidth by contentHeight
		// rectangles centered in their columns.
		injuryBarRect.set(injuryCenter - progressBarWidth / 2, getMeasuredHeight() / 2 - contentHeight / 2, injuryCenter + progressBarWidth / 2, getMeasuredHeight() / 2 + contentHeight / 2);

		progressRect.set(injuryRect.right + elementMargin, top, injuryRect.right + elementMargin	+ progressWidth, bottom);
		int progressCenter = (progressRect.left + progressRect.right) / 2;
		progressBarRect.set(progressCenter - progressBarWidth / 2, getMeasuredHeight() / 2 - contentHeight / 2, progressCenter + progressBarWidth / 2, getMeasuredHeight() / 2 + contentHeight / 2);

		skillPointsBoxRect.set(progressRect.right + elementMargin, top, progressRect.right + elementMargin + gainWidth, bottom);

		// Mode 2 columns, in order: age, intensity, roles, special ability, stars.
		rolesRect.set(nameRect.right + elementMarginRoles, top, nameRect.right + elementMarginRoles + yearsWidth, bottom);
		intensityBoxRect.set(rolesRect.right + elementMarginRoles, top, rolesRect.right + elementMarginRoles + intensityWidth, bottom);
        rolesBoxRect.set(intensityBoxRect.right + elementMarginRoles, top, intensityBoxRect.right + elementMarginRoles + rolesWidth, bottom);
        specialAbilityBoxRect.set(rolesBoxRect.right + elementMarginRoles, top, rolesBoxRect.right + elementMarginRoles + specialAbilityWidth, bottom);
        specialAbilityRect.set(specialAbilityBoxRect.right + elementMarginRoles, top, specialAbilityBoxRect.right + elementMarginRoles + qualityWidth, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Boxes are tried in order, and the first handleTouch that returns true consumes the
		// event. The intensity box goes to intensityClickListener for a player with no injury and
		// to injuryClickListener otherwise, matching the icon setPlayer chose.
		if ((nameBoxDrawable != null && handleTouch(nameBoxDrawable, event, nameClickListener))
			|| (player != null && (player.getDetails().getInjury() <= 0 ? handleTouch(intensityBoxDrawable, event, intensityClickListener) : handleTouch(intensityBoxDrawable, event, injuryClickListener)))
			|| (nameBoxSkillPointsDrawable != null && handleTouch(nameBoxSkillPointsDrawable, event, skillPointsClickListener))) {
			return true;
		}
		// Mode-specific boxes are tried only when no shared box took the event; boxes that
		// setPlayer left null are skipped, so their listeners never fire.
		switch (mode) {
			case 1:
				if (injuryBoxDrawable != null && handleTouch(injuryBoxDrawable, event, conditionClickListener)) {
					return true;
				}
				break;

			case 2:
				if ((rolesBoxDrawable != null && handleTouch(rolesBoxDrawable, event, rolesClickListener))
					|| (specialAbilityBoxDrawable != null && handleTouch(specialAbilityBoxDrawable, event, specialAbilityClickListener))) {
					return true;
				}
				break;

			default:
				break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
	
    /**
     * This listener can fire only in mode 1 and only while condition is below 99, since the
     * condition box exists only then.
     */
    public void setConditionClickListener(OnClickListener conditionClickListener) {
        this.conditionClickListener = conditionClickListener;
    }

    public void setInjuryClickListener(OnClickListener injuryClickListener) {
        this.injuryClickListener = injuryClickListener;
    }

    public void setIntensityClickListener(OnClickListener intensityClickListener) {
        this.intensityClickListener = intensityClickListener;
    }
    
	/**
	 * This only stores the mode; setPlayer must run afterwards to load the texts and drawables of
	 * the new mode.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setNameClickListener(OnClickListener nameClickListener) {
		this.nameClickListener = nameClickListener;
	}

	/**
	 * Attaches a player to this item and prepares the texts and drawables
	 * shown for it in the current mode.
	 * 
	 * @param player
	 */
	public void setPlayer(Player player) {
		// Every optional drawable is cleared first so a reused row keeps nothing from its previous
		// player. grabberDrawable, label and intensityIconDrawable are not cleared here, but the
		// code below reassigns them whenever player is not null.
		this.player = player;

		nameBoxDrawable = null;

		intensityBoxDrawable = null;
		injuryBoxDrawable = null;

		rolesBoxDrawable = null;

		specialAbilityBoxDrawable = null;

		nameBoxSkillPointsDrawable = null;
		skillPointsDrawable = null;

		starsDrawable = null;

		roleDrawables = null;
		roleNames = null;

		specialAbilityDrawable = null;
		
		Resources r = getContext().getResources();
		if (player != null) {
			
			int drawableId;
			
			// Slot indexes below 11 are the starting lineup, the next getSubstituteCount slots are
			// substitutes, and the rest are reserves. A starter's label is the role name of its
			// slot's position in the current formation, shown on a green grabber.
			int pos = player.getSlotIndex();
			if (pos < 11) {
				Formation form = SquadManager.getInstance().getFormations().get((SquadManager.getInstance().getCurrentFormationIndex()));
				LineupSlot lineup = form.getSlot(this.player.getSlotIndex());
				label = RoleNames.names[RoleNames.positionRoles[lineup.getPosition()]];
				drawableId = R.drawable.training_grabber_green;
			} else if (pos < 11 + MatchManager.getInstance().getSubstituteCount()) {
				// Substitutes are numbered from 1, so slot 11 gives S1 and slot 13 gives S3, shown
				// on a blue grabber.
				label = "S" + (this.player.getSlotIndex() - 11 + 1);
				drawableId = R.drawable.training_grabber_blue;
			} else {				
			    // All other slots show RES on a yellow grabber.
			    label = "RES";
			    drawableId = R.drawable.training_grabber_yellow;			    
			}
			grabberDrawable = r.getDrawable(drawableId);
			
			String firstName = this.player.getDetails().getFirstName();
			String lastName = this.player.getDetails().getLastName();
			// The name is the first initial, a space and the last name, so a first name starting
			// with M and the last name Lee give M Lee. With no first name, only the last name is
			// used, and with neither the text is empty.
			if (firstName == null || firstName.equals("")) {
				if (lastName == null || lastName.equals("")) {
					this.nameText = "";
				} else {
					this.nameText = lastName;
				}
			} else {
				this.nameText = firstName.charAt(0) + " " + lastName;
			}
			this.nameBoxDrawable = r.getDrawable(R.drawable.training_list_box);

			int skillPoints = this.player.getDetails().getSkillPoints();
			// Zero or negative skill points leave the box, number and icon null, so onDraw and
			// onTouchEvent skip that area.
			if (skillPoints > 0) {
				nameBoxSkillPointsDrawable = r.getDrawable(R.drawable.training_list_box);
				skillPointsText = Integer.toString(skillPoints);
				skillPointsDrawable = r.getDrawable(R.drawable.training_list_skillpoint);
			}

			intensityBoxDrawable = r.getDrawable(R.drawable.training_list_box);
			// An injury above zero replaces the intensity icon with the injury icon. Otherwise
			// intensity 0, 1 and 2 pick rest, normal and hard, and any other value leaves
			// drawableId at 0.
			if (player.getDetails().getInjury() <= 0) {
				switch (player.getDetails().getTrainingIntensity()) {
					case 0:
						drawableId = R.drawable.training_intensity_rest;
						break;
					case 1:
						drawableId = R.drawable.training_intensity_normal;
						break;
					case 2:
						drawableId = R.drawable.training_intensity_hard;
						break;
					default:
						drawableId = 0;
						break;
				}
			} else {
				drawableId = R.drawable.training_injury;
			}
			intensityIconDrawable = r.getDrawable(drawableId);
			this.ageText = Integer.toString(player.getDetails().getAge());

			// Only the current mode's extras are loaded, which is why mode must be set before the
			// player.
			switch (mode) {
				case 1:
					// A gain of 3 gives the text +3.
					rolesText = "+" + player.getDetails().getTrainingGain();
					// Below 99 the condition box is created, which also makes the condition area
					// tappable; at 99 or above it stays null.
					if (player.getDetails().getCondition() < 99) {
						injuryBoxDrawable = r.getDrawable(R.drawable.training_list_box);
					}
					break;

				case 2:
					// The star count from SquadManager becomes the level of the stars drawable.
					int stars = SquadManager.getInstance().getStars(player.getDetails());
					starsDrawable = r.getDrawable(R.drawable.squad_stars);
					starsDrawable.setLevel(stars);
					
					int specialAbility = player.getDetails().getSpecialAbility();
					if (ViewUtils.isSpecialAbility(specialAbility)) {
						// mutate gives this drawable its own state, so the level and alpha set on
						// it do not leak into other drawables loaded from the same resource. The
						// player's own ability is shown at full opacity with no box, so it is not
						// tappable.
						specialAbilityDrawable = r.getDrawable(R.drawable.transfer_special_ability).mutate();
						specialAbilityDrawable.setLevel(specialAbility);
						specialAbilityPaddingValue = specialAbilityPadding;
					}

					if (specialAbilityDrawable == null) {						
						// This branch runs only when the player has no ability of their own: a
						// learning ability is shown dimmed to 153 and gets a box, which makes it
						// tappable.
						specialAbility = player.getDetails().getLearningSpecialAbility();
						if (ViewUtils.isSpecialAbility(specialAbility)) {
							specialAbilityDrawable = r.getDrawable(R.drawable.transfer_special_ability).mutate();
							specialAbilityDrawable.setLevel(specialAbility);
							specialAbilityDrawable.setAlpha(153);
							specialAbilityPaddingValue = specialAbilityPadding;
							specialAbilityBoxDrawable = r.getDrawable(R.drawable.training_list_box);
						}						
					}
					
					if (specialAbilityDrawable == null) {
						// With neither ability, a fallback icon is shown with its own padding and
						// a box, so mode 2 always ends with a non-null specialAbilityDrawable.
						specialAbilityDrawable = r.getDrawable(R.drawable.squad_contract_icon_expire);
						specialAbilityPaddingValue = specialAbilityQuestionPadding;
						specialAbilityBoxDrawable = r.getDrawable(R.drawable.training_list_box);
					}

					
					int numOfRoles = player.getDetails().getRoleCount();
					// The roles box, and with it the roles tap area, exists only for fewer than
					// three roles.
					if (numOfRoles < 3) {
						rolesBoxDrawable = r.getDrawable(R.drawable.training_list_box);
					}
					// A learning role of zero or more adds one extra slot at the end, drawn dimmed
					// with dimRolesPaint.
					boolean canLearnRole = player.getDetails().getLearningRole() >= 0;
					if (canLearnRole) {
						++numOfRoles;
					}
					// The arrays are sized from getRoleCount, so getRoles must yield exactly that
					// many roles for the loop below to fill them.
					roleDrawables = new Drawable[numOfRoles];
					roleNames = new String[numOfRoles];
					rolePaints = new Paint[numOfRoles];

					int i = 0;
					for (int role : player.getDetails().getRoles()) {
						// Each role value indexes both TransferListItemView.roleBackgrounds and
						// RoleNames.names, so it must be a valid index into both.
						roleDrawables[i] = r.getDrawable(TransferListItemView.roleBackgrounds[role]);
						roleNames[i] = RoleNames.names[role];
						rolePaints[i] = rolesPaint;
						++i;
					}
					if (canLearnRole) {
						int canLearn = player.getDetails().getLearningRole();
						roleDrawables[i] = r.getDrawable(TransferListItemView.roleBackgrounds[canLearn]).mutate();
						roleDrawables[i].setAlpha(153);
						roleNames[i] = RoleNames.names[canLearn];
						rolePaints[i] = dimRolesPaint;
					}
					break;

				default:
					break;
			}
		}
	}

	/**
	 * This listener can fire only in mode 2 and only for players with fewer than three roles,
	 * since the roles box exists only then.
	 */
	public void setRolesClickListener(OnClickListener rolesClickListener) {
		this.rolesClickListener = rolesClickListener;
	}

	/**
	 * This listener can fire only when the player has more than zero skill points.
	 */
	public void setSkillPointsClickListener(OnClickListener skillPointsClickListener) {
		this.skillPointsClickListener = skillPointsClickListener;
	}

	/**
	 * This listener can fire only in mode 2 and only when a box exists, which means a learning
	 * ability or the fallback icon.
	 */
	public void setSpecialAbilityClickListener(OnClickListener specialAbilityClickListener) {
		this.specialAbilityClickListener = specialAbilityClickListener;
	}

	/** The row the list shows: this view as it is. */
	static final class TrainingListItemViewImpl extends TrainingListItemView {
		/**
		 * Adds nothing of its own; create uses it to build rows.
		 */
		TrainingListItemViewImpl(Context context) {
			super(context);
		}
	}
}
