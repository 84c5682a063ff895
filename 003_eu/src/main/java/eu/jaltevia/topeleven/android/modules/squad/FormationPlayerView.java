package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Formation;
import data.model.LineupSlot;
import data.model.Player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.Displayable;
import eu.jaltevia.topeleven.android.modules.match.MatchManager;
import eu.jaltevia.topeleven.android.modules.player.MentalityType;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadge;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadgeResolver;
import eu.jaltevia.topeleven.android.utils.BarStyle;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.List;

/**
 * A view component in the formation view area which represents a player or an empty position. During a drag and 
 * drop operation the view can change its background in order to show the user that dropping the player on it is 
 * possible.
 */
public class FormationPlayerView extends View implements Displayable {
	
	/** Whether the player is on the bench */
	private boolean onBench;
	
	/** The player which this formation position is displaying */
	private Player player;
	
	/** Variable holding the formation attributes type which represents the main attribute to show on the field area */
	private FormationInfoType formationInfoType;
	
	/** The players mentality */
	private MentalityType mentality;
	
	/** Variable containing the index of the position in the formation layout */
	private int positionIndex;
	
	/** Number of stars to be drawn  */
	private int starLevel;
	
	/** The condition value of the current player */
	private int conditionValue;
	
	/** The morale value of the current player */
	private int moraleValue;
	
	/** The height of the current players condition bar */
	private int conditionHeight;
	
	/** The alpha value which will be used for the condition, stars etc. */
	private int alpha;
	
	/** The jerseys drawable resource which will determine the jersey's look */
 	private Drawable jersey;
	
 	/** The badge drawable of the player, if any */
 	private Drawable teamIcon;
 	
 	/** The stars icon */
 	private Drawable stars;
 	
 	/** The shirt number of the current player */
	private String playerNumber;
	
	/** The short name of the player */
	private String playerName;	
	
	/** Variable holding the players position name */
	private String positionLabel;
	
	/** Background drawable of the players name */
	private Drawable conditionBackground;
	
	/** Paint used for drawing the players name */
	private Paint namePaint;
	
	/** Paint used for drawing the position name */
	private Paint positionPaint;
	
	/** X position of the drawing start position of the player position text */
	private int positionTextX;
	
	/** Y position of the drawing start position of the player position text */
	private int positionTextY;
	
	/** The size of the stars */
	private int starsHeight, starsWidth;
	
	/** The default margin used for padding the elements withing the layout */
	private int margin;
	
	/** The jerseys number paint */
	private Paint numberPaint;
	
	/** Paint used for the outline of the jersey number */
	private Paint numberOutlinePaint;
	
	/** The blue arrow shown for a defending mentality */ 
	private Drawable blueArrow;
	
	/** The red arrow shown for an attacking mentality */
	private Drawable redArrow;
	
	/** Whether the data of the player is shown */
	private boolean active;
	
	/**
	 * When set, onDraw shows only the stars, without the bar or mentality arrows, and setPlayer
	 * skips the unavailability fade. It must be set before setPlayer for the fade to follow it.
	 */
	private boolean opponentPlayer;

	/** The drawing area for the condition bar */
	private Rect barRect = new Rect();

	/** The drawing area for the jersey image */
	private Rect jerseyArea = new Rect();

	/** The jerseys full drawing bounds, calculated from the jerseys area */
	private Rect jerseyRect = new Rect();
	
	/** The drawing area for the player name */
	private Rect conditionRect = new Rect();
	
	/** The bounds of the stars */
	private Rect starsRect = new Rect();
	
	/** The bounds of the badge icon */
	private Rect cardRect = new Rect();
	
	/** The bounds for the arrow on the left side of the jersey */
	private Rect leftArrowRect = new Rect();
	
	/** The bounds for the arrow on the right side of the jersey */
	private Rect rightArrowRect = new Rect();
	
	/** Creates a new formation player view */
	public FormationPlayerView(Context context) {
		this(context, null, 0);
	}
	
	/** Constructor used by the view inflater with a styled attribute */
	public FormationPlayerView(Context context, AttributeSet attiributeSet) {
		this(context, attiributeSet, 0);
	}
	
	/** Constructor containing a styled attribute and a default style */
	public FormationPlayerView(Context context, AttributeSet attiributeSet, int defStyle) {
		super(context, attiributeSet, defStyle);
		conditionHeight = context.getResources().getDimensionPixelSize(R.dimen.squad_player_layout_condition_height);
		// mutate() keeps the per-player level and alpha set on the stars from affecting other
		// views that load the same resource.
		stars = getContext().getResources().getDrawable(R.drawable.formation_stars).mutate();
		// The star size is read once at level 1 and reused for every star level.
		stars.setLevel(1);
		starsHeight = stars.getMinimumHeight();
		starsWidth = stars.getMinimumWidth();
		
		margin = context.getResources().getDimensionPixelOffset(R.dimen.squad_player_layout_margin);
		
		namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		namePaint.setColor(context.getResources().getColor(R.color.white));
		namePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.squad_player_layout_name_text_size));
		numberOutlinePaint = new Paint(namePaint);
		numberOutlinePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.squad_player_layout_number_text_size));
		// numberPaint is copied before the bold typeface is set, so only the outline paint is
		// bold. Both copies keep the anti-alias flag and text size of the paint they copy.
		numberPaint = new Paint(numberOutlinePaint);
		numberPaint.setColor(context.getResources().getColor(R.color.black));
		numberOutlinePaint.setTypeface(Typeface.DEFAULT_BOLD);
		positionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		positionPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.squad_player_layout_position_text_size));
		positionPaint.setColor(context.getResources().getColor(R.color.gray));
		setBackgroundResource(R.drawable.squad_formations_frame);
		conditionBackground = context.getResources().getDrawable(R.drawable.squad_player_condition_background).mutate();
		blueArrow = getContext().getResources().getDrawable(R.drawable.blue_arrow);
		redArrow= getContext().getResources().getDrawable(R.drawable.red_arrow);
		
		active = true;
		// An index of -1 leaves positionLabel null until a real position is set.
		setPositionIndex(-1);
	}
	
	/**
	 * Return true if the given coordinates lie within the drawing rect of this view.
	 * @param screenX the x coordinate to test for containment.
	 * @param screenY the y coordinate to test for containment.
	 * @return boolean true if the drawing rect of this view contains the point, otherwise false.
	 */
	@Override
	public final boolean containsPoint(int screenX, int screenY) {
		// getDrawingRect gives bounds in this view's own scrolled coordinates, so the point must
		// be relative to this view and not to the screen.
		Rect rect = new Rect();
		getDrawingRect(rect);
		return rect.contains(screenX, screenY);
	}
	
	/** Disables the visualisation of this view i.e. data such as condition, name etc. are not shown. */
	@Override
	public final void disable() {
		this.active = false;
		this.setEnabled(false);
		invalidate();
	}
	
	/** Draws the name of the position, if any. */
	private void drawPosition(Canvas canvas) {
		if(positionLabel != null) {
			canvas.drawText(positionLabel, positionTextX, positionTextY, positionPaint);
		}
	}
	
	/** Draws the stars (if any) which represent the certain attribute value of the player. */
	private void drawStars(Canvas canvas) {
		if(stars != null) {
			stars.setBounds(starsRect);
			stars.draw(canvas);
		}
	}
	
	/** Returns the player currently represented by this view. */
	public final Player getPlayer() {
		return player;
	}

	/** Returns the ID of the player reside in the view. */
	public final long getPlayerId() {
		// Returns -1 for an empty position.
		return (player != null ? player.getId() : -1);
	}

	/** Returns the position index which is set to this given view. */
	public final int getPositionIndex() {
		return positionIndex;
	}
	
	/** Returns true if no player is set to this view. */
	public final boolean isEmpty() {
		return (player == null);
	}
	
	/** Returns true if the player is on the bench. */
	public final boolean isOnBench() {
		return onBench;
	}
	
	@Override
	/** onDraw() called for every redraw of the view. Responsible for drawing all bitmaps and text which represents the player. */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// There are three draw states. With a player and active, the full player data is drawn.
		// With a player but inactive, only the position name is drawn. With no player, the
		// position name is drawn only while the view is disabled, which is also the case during a
		// drag.
		if(player != null) {
			if(active) { // The player data is drawn only while the view is active
				if(!opponentPlayer) {
					// formationInfoType and mentality are read here, so they must be set before a
					// player is drawn.
					switch (formationInfoType) {
					case FORMATION_INFO_QUALITY: // Draw stars
						drawStars(canvas);
						break;
					case FORMATION_INFO_MORAL:
						ViewUtils.drawBar(getContext(), canvas, barRect, moraleValue, alpha, BarStyle.MORALE_SMALL);
						break;
					default: // If nothing is chosen we will use condition as default
						ViewUtils.drawBar(getContext(), canvas, barRect, conditionValue, alpha, BarStyle.CONDITION_SMALL);
						break;
					}
					
					// Draw left and right arrows for players mentality
					switch (mentality) {
					case MENTALITY_DEFENDING:
						blueArrow.setBounds(leftArrowRect);
						blueArrow.draw(canvas);
						blueArrow.setBounds(rightArrowRect);
						blueArrow.draw(canvas);
						break;
					case MENTALITY_ATTACKING:
						redArrow.setBounds(leftArrowRect);
						redArrow.draw(canvas);
						redArrow.setBounds(rightArrowRect);
						redArrow.draw(canvas);
						break;
					default:
						break;
					}
				}
				else
					drawStars(canvas);
				
				// Draw the background of the player name
				conditionBackground.setBounds(conditionRect);
				conditionBackground.draw(canvas);
				
				// Draw the player name
				String text = ViewUtils.fitText(playerName, conditionRect.width() - margin*2, namePaint);
				canvas.drawText(text, conditionRect.left + margin + (conditionRect.width() - (int) namePaint.measureText(text))/2, 
						conditionRect.bottom - margin - namePaint.descent(), namePaint);

				// Draw the jersey
				jersey.setBounds(jerseyRect);
				jersey.setAlpha(alpha);
				jersey.draw(canvas);
				
				// Draw the outline for the jersey number
				int markLeft = jerseyArea.left + (int) (jerseyArea.width() - numberPaint.measureText(this.playerNumber))/2;
				// Centres the shirt number vertically in jerseyArea from the number paint's ascent
				// and descent.
				int markBottom = (int) (jerseyArea.bottom  - (int) (jerseyArea.height() - numberPaint.descent() + numberPaint.ascent())/2 - numberPaint.descent());
				// The bold outline is drawn at the nine one-pixel offsets around the number. The
				// black number is drawn over it last, after the team badge, so it stays on top.
				for(int xWidth = -1; xWidth <= 1; xWidth++)
					for(int yWidth = -1; yWidth <= 1; yWidth++)
						canvas.drawText(this.playerNumber, markLeft - xWidth, markBottom - yWidth, numberOutlinePaint);
				
				// Draw team badge on the right side of the jersey
				if(teamIcon != null) {
					teamIcon.setBounds(cardRect);
					teamIcon.draw(canvas);
				}
				
				// Draw the jersey number on the jersey
				canvas.drawText(this.playerNumber, markLeft, markBottom, numberPaint);
			} else { // Draw the player position if the field is not active
				drawPosition(canvas);
			}
		} else if(!isEnabled()){
			drawPosition(canvas);
		}
	}
	
	@Override
	/** onMeasure() returns the size of this given view for proper adjustment to both fields */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size offered by both measure specs, whatever their mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        
        // Layout the stars at the bottom
        starsRect.left = (getMeasuredWidth() - starsWidth ) / 2;
        starsRect.right = starsRect.left + starsWidth;
        starsRect.bottom = getMeasuredHeight() - getPaddingBottom();
        starsRect.top = starsRect.bottom - starsHeight;
        
        // Layout the condition bar
        barRect.left = getPaddingLeft();
        barRect.right = getMeasuredWidth() - getPaddingRight();
        // The condition bar starts where the stars start. Only one of them is drawn for a given
        // formationInfoType, so they share the same space.
        barRect.top = starsRect.top;
        barRect.bottom = barRect.top + conditionHeight;
        
        // Layout the player name background
        conditionRect.left = barRect.left;
        conditionRect.right = barRect.right;
        conditionRect.bottom = barRect.top - margin;
        // The name box is one line of text tall plus a margin above and below, sitting one margin
        // above the bar.
        conditionRect.top = (int) (conditionRect.bottom + namePaint.ascent() - namePaint.descent() - (margin * 2));
        
        // The jerseyArea field is used for holding the maximum jersey bounds
        jerseyArea.left = barRect.left;
        jerseyArea.top = getPaddingTop() + margin;
        jerseyArea.right = barRect.right;
        // The jersey gets whatever height is left between the top padding and the name box.
        jerseyArea.bottom = conditionRect.top - margin;
        
        // Layout the jersey (which is nothing less but a drawable) on the player
        if(jersey != null) {
        	// Calculate the jerseys width and left point according to the given start and end points and images image size
        	int jerseyWidth = (int)((float)jerseyArea.height() / (float)jersey.getMinimumHeight() * (float)jersey.getMinimumWidth());
        	// The jersey width keeps the drawable's aspect ratio and is centred. For example, a 60
        	// px high area and a 30x40 drawable give a width of 60 / 40 * 30 = 45. These bounds
        	// are only set during measure, from the jersey held at that time.
        	int jerseyLeft = jerseyArea.left + (jerseyArea.width() - jerseyWidth) / 2 ;
        	// Set the bounds which will be drawn
        	this.jerseyRect.left = jerseyLeft;
        	this.jerseyRect.top = jerseyArea.top;
        	this.jerseyRect.right = jerseyLeft + jerseyWidth;
        	this.jerseyRect.bottom = jerseyArea.bottom; 
        }
        
        // Layout the position text
    	if(positionLabel != null) {
    		// Centres the position name within the area left after padding, using the text's
    		// ascent and descent for the vertical.
    		positionTextX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (int) positionPaint.measureText(positionLabel)) / 2;
    		positionTextY = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop() + (int) positionPaint.ascent() - (int) positionPaint.descent()) / 2 - 
    				(int) positionPaint.ascent();	
    	}
    	
    	// Calculate where the team badge icon will go on top of the jersey 
        if(teamIcon != null) {
        	// Before anything we must have the width/height ration
        	double imageRatio = ((float)teamIcon.getIntrinsicHeight()/ (float)teamIcon.getIntrinsicWidth());
        	// The team badge is 16dp tall and pinned to the top-right corner of jerseyArea, with
        	// its width taken from the image's aspect ratio. For example, 32 px tall with a
        	// height-to-width ratio of 2 gives a width of 16 px.
        	int iconWidth = ViewUtils.dpToPx(getContext(), 16.0F);
        	cardRect.left = jerseyArea.right - (int)((float) iconWidth / imageRatio);
        	cardRect.top = jerseyArea.top;
        	cardRect.bottom = jerseyArea.top + iconWidth;
        	cardRect.right = jerseyArea.right;
        	
        }
        
    	if(blueArrow != null) {
    		double imageRatio = (float)blueArrow.getIntrinsicHeight() / (float)redArrow.getIntrinsicWidth();
    		// Both arrows are 9dp wide, with height from the image ratio. They sit in the bottom
    		// corners of jerseyArea, 1dp above its bottom edge.
    		int imageWidth = ViewUtils.dpToPx(getContext(), 9.0F);
    		int imageHeight = (int) ((float) imageWidth * imageRatio);
    		int paddingOffset = ViewUtils.dpToPx(getContext(), 1.0F);
    		
    		leftArrowRect.left = jerseyArea.left;
    		leftArrowRect.right = jerseyArea.left + imageWidth;
    		leftArrowRect.bottom = jerseyArea.bottom - paddingOffset;
    		leftArrowRect.top = jerseyArea.bottom - imageHeight - paddingOffset ;
    		
    		rightArrowRect.left = jerseyArea.right - imageWidth;
    		rightArrowRect.right = jerseyArea.right;
    		rightArrowRect.bottom = jerseyArea.bottom - paddingOffset;
    		rightArrowRect.top = jerseyArea.bottom - imageHeight - paddingOffset ;
    	}
    }
	
	/** Sets the attribute type shown for the player. */
	public void setFormationInfoType(FormationInfoType formationInfoType) {
		this.formationInfoType = formationInfoType;
	}
	
	/** Sets whether the player is on the bench. */
	public void setOnBench(boolean onBench) {
		this.onBench = onBench;
	}

	/** Sets whether the player belongs to the opponent. */
	public void setOpponentPlayer(boolean opponentPlayer) {
		this.opponentPlayer = opponentPlayer;
	}
	
	/**
	 * Sets a new player and his values to the representing view i.e. name, jersey number etc.
	 * 
	 * @param playerToSet	The new player to set to this position of the field
	 * @param jersey	The jersey drawable used for field players
	 * @param squadType	The type of the squad the player is shown in
	 */
	public void setPlayer(Player playerToSet, Drawable jersey, int squadType) {
		// A null player only clears player, so the other fields keep their last values and are not
		// drawn. A first listed role of 0 selects the goalkeeper jersey instead of the jersey
		// passed in.
		if(playerToSet != null) {
			// Select a proper jersey
			if(playerToSet.getDetails().getRoles().get(0) != 0)
				this.jersey = jersey;
			else
				this.jersey = getContext().getResources().getDrawable(R.drawable.jerseys_goalkeeper);
			
			PlayerBadge badge = PlayerBadgeResolver.resolve(playerToSet, squadType == 1);
			if(badge == null) {
				teamIcon = null;
			} else {
				int badgeId = badge.getIconId();
				teamIcon = getContext().getResources().getDrawable(badgeId);
			}
			
			playerNumber = Integer.toString(playerToSet.getShirtNumber());
			playerName = playerToSet.getDetails().getName();
			conditionValue = playerToSet.getDetails().getCondition();
			moraleValue = playerToSet.getDetails().getMorale();
			starLevel = SquadManager.getInstance().getStarLevel(playerToSet.getDetails());
			LineupSlot slot = null;
			// Only lineup indices below 11 look up a slot. Others get normal mentality. With
			// squadType 1 the slot comes from the match lineup, otherwise from the currently
			// selected formation.
			if(playerToSet.getLineupIndex() < 11) {
				if(squadType == 1)
					slot = MatchManager.getInstance().getLineup().get(playerToSet.getLineupIndex());
				else {
					SquadManager sMan = SquadManager.getInstance();
					Formation formation = sMan.getFormations().get(sMan.getFormationIndex());
					slot = formation.getSlot(playerToSet.getLineupIndex());
				}
			}
			mentality = (slot != null?MentalityType.fromValue(slot.getMentality()): MentalityType.MENTALITY_NORMAL);

			// Set the stars level and the alpha of the player data
			stars.setLevel(starLevel);
			// 255 is fully opaque and 144 fades the player data. With squadType 1 the fade depends
			// only on the match state. Otherwise own players fade on a status flag, on a
			// non-positive, 15 or 16 contract length, or when unavailable.
			alpha = 255;
			switch (squadType) {
			case 1:
				if(playerToSet.getDetails().getMatchState() == 3)
					alpha = 144;
				break;
			default:
				int playerContractLength = playerToSet.getDetails().getContractYears();
				if(!opponentPlayer) {
					// Fade the player data if the player is not available
					if(playerToSet.getDetails().getStatusFlag() != 0 || playerContractLength <= 0 || playerContractLength == 15 || 
							playerContractLength == 16 || RoleNames.isUnavailable(playerToSet))
						alpha = 144;
				}
				break;
			}
			// The jersey is not faded here because it may be a drawable passed in from outside.
			// onDraw sets its alpha on each draw.
			conditionBackground.setAlpha(alpha);
			namePaint.setAlpha(alpha);
			numberPaint.setAlpha(alpha);
			numberOutlinePaint.setAlpha(alpha);
			stars.setAlpha(alpha);
		}
		
		player = playerToSet;
		requestLayout();
		invalidate();
	}
	
	/**
	 * Sets the index of this formation view within the fields layout and its position name which is calculated by 
	 * the determined index.
	 * 
	 * @param position	The index determining this formation view current position within the field
	 */
	public void setPositionIndex(int position) {
		positionIndex = position;
		// Any index outside positionRoles, including -1, gives no position label.
		int index = (positionIndex >= 0 && positionIndex < RoleNames.positionRoles.length? RoleNames.positionRoles[positionIndex]: -1);
		positionLabel = (index != -1? RoleNames.labels[index]: null);
	}
	
	/** Enables the visualization of this view i.e. data such as condition, name etc. are shown. */
	@Override
	public final void enable() {
		this.active = true;
		this.setEnabled(true);
		invalidate();
	}
	
	/**
	 * During the drag and drop operation this view changes its background to indicate that the dragged objects 
	 * position can be changed within the formation
	 */
	public final void updateDropTarget(boolean enabled, List formationData) {
		// While dragging, the view is disabled so that empty positions show their name. When the
		// drag ends, the plain frame comes back.
		this.setEnabled(!enabled);
		int positionIndex;
		if(enabled) { // If we work with a dragged object
			positionIndex = (this.positionIndex >= 0 && this.positionIndex < RoleNames.positionRoles.length? RoleNames.positionRoles[this.positionIndex]: -1);
			// indexOf uses equals, so formationData must hold Integer role values to match the
			// boxed role looked up here.
			if(formationData.indexOf(positionIndex) != -1) // Check if position is applicable for the dragged one
				setBackgroundResource(R.drawable.squad_formations_frame_valid_position);
			else
				setBackgroundResource(R.drawable.squad_formations_frame);
		} else {
			setBackgroundResource(R.drawable.squad_formations_frame);
		}
	}
}
