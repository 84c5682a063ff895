/*
 * Base for a squad-list row drawn entirely on a Canvas, acting as the header row (no player,
 * localized column titles) or as a player row. setPlayer fills texts and drawables, then
 * invalidates and requests layout. onMeasure sets the row height and places the shared columns
 * from right to left: stars, injury or badge icon, a middle area of width contentLength, up to
 * three role badges, then the name, with the grabber at the left. It then hands the middle area to
 * the subclass's layoutColumns. onDraw draws a player row through drawDetails and the shared
 * parts, or the header through drawLabels.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Formation;
import data.model.LineupSlot;
import data.model.Player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.Displayable;
import eu.jaltevia.topeleven.android.gui.DragAndDropListView;
import eu.jaltevia.topeleven.android.modules.match.MatchManager;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadge;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadgeResolver;
import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public abstract class SquadListItemView extends View implements Displayable, DragAndDropListView.DraggableItem {

	/**
	 * Read from a boolean resource; it selects last-name-only names here and fixed middle widths
	 * in subclasses.
	 */
	protected boolean lowDensity;
	
    /**
     * Width of the middle area between the role badges and the injury column, set by
     * measureContentLength.
     */
    protected int contentLength;
    
    protected int spacing;
    
    private Rect roleBackgroundPadding;
    private Rect grabberPadding;

    protected Rect starsBounds;
    private Rect roleBounds;
    protected Rect injuryBounds;
    protected Rect nameBounds;
    private Rect grabberBounds;
    
    /**
     * setOpponentPlayer sets this to false and nothing shown sets it back, so later rows in this
     * view lose the number prefix too.
     */
    private boolean showLevel = true;
    protected String nameText;
    private String preferredPosition;
    protected String overallText;
    
    private Drawable starsDrawable;
    private Drawable[] roleBadges;
    private String[] roleLabels;
    private Drawable injuryIcon;
    private Drawable grabberIcon;
    private String grabberText;
    
    private int textColor;
    private int roleTextColor;
    private int injuredColor;
    
    private int starWidth;
    private int starsHeight;
    private int injuryIconWidth;
    private int grabberWidth;
    private int roleColumnWidth;
    private int roleRowHeight;
    
    protected Paint textPaint;
    private Paint namePaint;
    private Paint skewPaint;
    private Paint rolePaint;
    private Paint grabberPaint;
    
    /**
     * False between hideContent and showContent; a player row then draws none of its own content.
     */
    private boolean visible;
    protected Player player;
    /**
     * Mode 1 selects form badges, the injured grey and the line-up check in isSelectable;
     * setOpponentPlayer uses 2.
     */
    private int mode;

	public SquadListItemView(Context context) {
        this(context, null, 0);
    }

    public SquadListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquadListItemView(Context context, AttributeSet attrs, int defStyle) {    	
    	super(context, attrs, defStyle);
    	
    	lowDensity = context.getResources().getBoolean(R.bool.is_low_dp);
        spacing = getContext().getResources().getDimensionPixelSize(R.dimen.standard_list_element_spacing);
        
        visible = true;
        grabberBounds = new Rect();
        nameBounds = new Rect();
        starsBounds = new Rect();
        roleBounds = new Rect();
        injuryBounds = new Rect();
        
        this.setBackgroundResource(R.drawable.squad_list_background_player);
        starsDrawable = getContext().getResources().getDrawable(R.drawable.squad_stars);
        
        Resources resources = getContext().getResources();
	    textColor = resources.getColor(R.color.squad_list_text);
	    roleTextColor = resources.getColor(R.color.squad_list_role_text);
	    injuredColor = resources.getColor(R.color.injured_gray);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    textPaint.setColor(textColor);
	    textPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.squad_list_smaller_text_size));
	    
	    // The copy is made while textPaint still has the smaller size, so skewPaint and namePaint
	    // keep it; moving this line below the next setTextSize would enlarge the names.
	    skewPaint = new Paint(textPaint);
	    
	    textPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.squad_list_text_size));
	    skewPaint.setTextSkewX(-0.25f);
	    
	    namePaint = new Paint(skewPaint);
	    namePaint.setTypeface(Typeface.DEFAULT_BOLD);
	    namePaint.setShadowLayer(1.0f, 1.0f, 1.0f, roleTextColor);
	    
	    rolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    rolePaint.setTextSize(resources.getDimension(R.dimen.squad_list_role_text_size));
	    rolePaint.setColor(roleTextColor);
	    rolePaint.setTypeface(Typeface.DEFAULT_BOLD);
	    rolePaint.setShadowLayer(1.0f, 1.0f, 1.0f, textColor);
	    
	    grabberPaint = new Paint(rolePaint);
	    grabberPaint.setTextSize(resources.getDimension(R.dimen.squad_list_grabber_text_size));
	    
	    // initDimensions is overridable, so subclass overrides run here, before the subclass
	    // constructor body and its field initializers.
	    initDimensions();
    }
	
	protected void measureContentLength() {
    	// The width is measured from sample strings, so it depends only on text size, not on the
    	// values shown.
    	contentLength = (int) (textPaint.measureText("..10.8") * 2 + textPaint.measureText(".88") * 5);
	}
	
	protected void initDimensions() {
		Resources resources = getContext().getResources();
		
		Drawable drawable = starsDrawable;
		// Level 1 is set before measuring so the stars are sized at one fixed level; setPlayer
		// sets the real level later.
		drawable.setLevel(1);
		starWidth = drawable.getMinimumWidth();
		starsHeight = drawable.getMinimumHeight();
		
		drawable = resources.getDrawable(R.drawable.transfers_role_background_goalkeeper_turquoise);
		roleBackgroundPadding = new Rect();
		drawable.getPadding(roleBackgroundPadding);
		// One badge fits a three-character label plus the background padding; onMeasure reserves
		// three of these.
		roleColumnWidth = roleBackgroundPadding.left + roleBackgroundPadding.right + (int) rolePaint.measureText("DDD");
		roleRowHeight = roleBackgroundPadding.bottom + roleBackgroundPadding.top + (int) (rolePaint.descent() - rolePaint.ascent());
		
		injuryIconWidth = resources.getDrawable(R.drawable.squad_icon_injury).getMinimumWidth();
		
		drawable = resources.getDrawable(R.drawable.squad_list_grabber_players_on_pitch);
		grabberPadding = new Rect();
		drawable.getPadding(grabberPadding);
		grabberWidth = drawable.getMinimumWidth(); 
		
		// Runs last, and subclasses call super.initDimensions first, so contentLength is set
		// before they derive their column widths.
		measureContentLength();
	}
	
	@Override
    public final void hideContent() {
    	visible = false;
		this.setBackgroundDrawable(null);
    	invalidate();
    }
	    
    protected void drawLabels(Canvas canvas) {
   		// All header titles share one baseline at the bottom of the text-high row.
   		int baseline = getMeasuredHeight() - (int) textPaint.descent();

   		String value = ViewUtils.fitText(nameText, nameBounds.width(), textPaint);
   		canvas.drawText(value, nameBounds.left, baseline, textPaint);
   		value = ViewUtils.fitText(preferredPosition, roleBounds.width(), textPaint);
   		canvas.drawText(value, roleBounds.left + (roleBounds.width() - (int) textPaint.measureText(value)) / 2,
   				baseline, textPaint);
   		value = ViewUtils.fitText(overallText, starsBounds.width(), textPaint);
   		canvas.drawText(value, starsBounds.left + (starsBounds.width() - (int) textPaint.measureText(value)) / 2,
   				baseline, textPaint);
   	}
	    
	protected void drawRoleBadges(Canvas canvas) {
		// Badges are placed left to right from the start of the role area, each roleColumnWidth
		// wide.
		int currentRight = roleBounds.left;
    	int badgeContentWidth = roleColumnWidth - roleBackgroundPadding.left - roleBackgroundPadding.right;
    	int baseline = roleBounds.bottom - roleBackgroundPadding.bottom - (int) rolePaint.descent(); 

    	for (int i = 0; i < roleBadges.length; i++) {
    		// The label is centered within the padded content of its badge; textX is relative to
    		// the badge's left edge.
    		int textX = roleBackgroundPadding.left + (badgeContentWidth - (int) rolePaint.measureText(roleLabels[i])) / 2;
    		
    		roleBadges[i].setBounds(currentRight, roleBounds.top, currentRight + roleColumnWidth, roleBounds.bottom);
    		roleBadges[i].draw(canvas);
    		canvas.drawText(roleLabels[i], currentRight + textX, baseline, rolePaint);
    		currentRight += roleColumnWidth;
    	}
	}
	
	public final Player getPlayer() {
		return player;
	}

	/** A player's row is dragged by its grabber. */
	@Override
	public boolean hitTestDragHandle(int x, int y) {
		return player != null && grabberBounds.contains(x, y);
	}

	@Override
	public void resetAfterDrag() {
		showContent();
	}
	
	protected abstract void drawDetails(Canvas canvas);
	
	protected void layoutColumns() {
		// Extends the role area right to the injury column plus spacing, overwriting the right
		// edge set in onMeasure; subclasses that override this method skip it.
		roleBounds.right = injuryBounds.left + spacing - 1;		
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
        if (player != null) {
        	super.onDraw(canvas);
        	if (visible) {
	        	int textX = (int) (grabberWidth - grabberPaint.measureText(grabberText)) / 2;
	        	// Centers the grabber text vertically. Example: height 40, descent 3 and ascent
	        	// −11 give (40 − 3 − 11) / 2 = 13, so the baseline is at bottom − 16 and the text
	        	// fills bottom − 27 to bottom − 13, leaving 13 pixels above and below.
	        	int textY = grabberBounds.bottom - (int) (grabberBounds.height() - grabberPaint.descent() + grabberPaint.ascent()) / 2;
	        	
	        	grabberIcon.setBounds(grabberBounds);
	        	grabberIcon.draw(canvas);
	        	// In mode 1, an injury state of 3 draws the grabber label in the injured colour;
	        	// the name below follows the same rule.
	        	if (mode == 1 && player.getDetails().getInjuryState() == 3) {
	        		grabberPaint.setColor(injuredColor);
	        	} else {
	        		grabberPaint.setColor(roleTextColor);
	        	}
	        	canvas.drawText(grabberText, textX, textY - grabberPaint.descent(), grabberPaint);
	        	
	        	if (injuryIcon != null) {
	        		// Recomputed here because the icon can change after the last measure.
	        		injuryBounds.top = (getMeasuredHeight() - injuryIcon.getMinimumHeight()) / 2;
	        		injuryBounds.bottom = injuryBounds.top + injuryIcon.getMinimumHeight();
	        		int offset = injuryBounds.left + (injuryBounds.width() - injuryIcon.getMinimumWidth()) / 2;
	        		injuryIcon.setBounds(offset, injuryBounds.top, offset + injuryIcon.getMinimumWidth(), injuryBounds.bottom);
	        		injuryIcon.draw(canvas);
	        	}
	        	
	        	// Details are drawn before the stars, badges and name, so those paint over any
	        	// overlap.
	        	drawDetails(canvas);
	    	
	        	if (starsDrawable != null) {
	        		starsDrawable.setBounds(starsBounds);
	        		starsDrawable.draw(canvas);
	        	}
	    		drawRoleBadges(canvas);
	    		
	    		// The name is fitted with namePaint, whose bold skewed text is wider than
	    		// textPaint.
	    		String text = ViewUtils.fitText(nameText, nameBounds.width(), namePaint);
	    		if (mode == 1 && player.getDetails().getInjuryState() == 3) {
	    			namePaint.setColor(injuredColor);
	    		} else {
	    			namePaint.setColor(textColor);
	    		}
	    		canvas.drawText(text, nameBounds.left, nameBounds.bottom - namePaint.descent(), namePaint);
        	}
        } else {
        	drawLabels(canvas);
        }
    }
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int width = MeasureSpec.getSize(widthMeasureSpec);    	
        // The header is one text line high; a player row takes the height of the player background
        // drawable, so switching between them changes the height.
        int height = (int) (textPaint.descent() - textPaint.ascent());
        
        if (player != null) {
        	height = getContext().getResources().getDrawable(R.drawable.squad_list_background_player_normal).getMinimumHeight();
        } 
        
        setMeasuredDimension(width, height);
        
        // Columns are placed from the right edge leftwards: stars, injury icon, content, roles, name
        starsBounds.right = getMeasuredWidth() - getPaddingRight();
        starsBounds.left = starsBounds.right - starWidth;
        starsBounds.top = (getMeasuredHeight() - starsHeight) / 2;
        starsBounds.bottom = starsBounds.top + starsHeight;
        // The injury column overlaps the stars by spacing + 1 pixels to its right.
        injuryBounds.right = starsBounds.left + spacing + 1;
        injuryBounds.left = injuryBounds.right - injuryIconWidth;
        if (injuryIcon != null) {
    		injuryBounds.top = (getMeasuredHeight() - injuryIcon.getMinimumHeight()) / 2;
    		injuryBounds.bottom = getMeasuredHeight() - injuryBounds.top;
        }
        // The middle area for subclass columns is exactly contentLength wide, left of the injury
        // column.
        roleBounds.right = injuryBounds.left - contentLength;
        roleBounds.left = roleBounds.right - 3 * roleColumnWidth;
		// The badge row is bottom-aligned with the stars, extended by the badge's bottom padding.
		roleBounds.bottom = starsBounds.bottom + roleBackgroundPadding.bottom;
		roleBounds.top = roleBounds.bottom - roleRowHeight;
		grabberBounds.left = getPaddingLeft();
		grabberBounds.top = getPaddingTop();
		grabberBounds.right = grabberBounds.left + grabberWidth;
		grabberBounds.bottom = getMeasuredHeight() - getPaddingBottom();
		nameBounds.left = grabberBounds.right + 1;
        nameBounds.top = starsBounds.top;
        nameBounds.right = roleBounds.left - 1;
        nameBounds.bottom = starsBounds.bottom;	

        // Runs after every shared bound is set, since subclasses position their columns from
        // injuryBounds and the measured height.
        layoutColumns();
    }
	
	public void setOpponentPlayer(Player player) {
		// showLevel is cleared before setPlayer so the name gets no number prefix, and injuryIcon
		// is cleared after because setPlayer may assign one.
		showLevel = false;
		setPlayer(player, 2);
		injuryIcon = null;
	}
	
	public void setPlayer(Player player, int mode) {
    	if (player != null) {
    		// Texts and drawables are rebuilt only when id or number differ from the current
    		// player; the same player passed again, even with another mode, only updates player,
    		// mode and the redraw.
    		if (this.player == null || this.player.getId() != player.getId() || this.player.getNumber() != player.getNumber()) {
		    	if (showLevel) {
		    		// Example: number 7 gives the prefix "7 ", followed by the last name on
		    		// low-density screens, or by first and last name otherwise.
		    		nameText = new StringBuilder(String.valueOf(player.getNumber())).append(" ").toString();
		    	} else {
		    		nameText = "";
		    	}
		    	if (lowDensity) {
		    		nameText = new StringBuilder(nameText).append(player.getDetails().getLastName()).toString();
		    	} else {
		    		nameText = new StringBuilder(nameText).append(player.getDetails().getFirstName()).
		    				append(" ").append(player.getDetails().getLastName()).toString();
		    	}
		        
		        int level = SquadManager.getInstance().getLevelFor(player.getDetails());
		        int icon = 0;
	
		        starsDrawable.setLevel(level);
		        roleBadges = new Drawable[player.getDetails().getRoleCount()];
		        roleLabels = new String[player.getDetails().getRoleCount()];
		        for (int i = 0; i < player.getDetails().getRoleCount(); i++) {
		        	// Each badge is mutated so setBounds in drawRoleBadges works on this row's own
		        	// copy; its background and label are picked by the same role index.
		        	roleBadges[i] =  getContext().getResources().getDrawable(TransferListItemView.roleBackgrounds[player.getDetails().getRoleIndex(i)]).mutate();
		        	roleLabels[i] = RoleNames.NAMES[player.getDetails().getRoleIndex(i)];
		        }
		        
				switch (mode) {
					case 1:
						// Mode 1 shows the form badge, any other mode the general badge; a missing
						// badge leaves icon at 0, so no injury icon is drawn.
						PlayerBadge badge = PlayerBadgeResolver.resolveFormBadge(player); 
						if (badge != null) {
							icon = badge.getIconResId();
						}
						break;
					default:
						badge = PlayerBadgeResolver.resolveBadge(player);
						if (badge != null) {
							icon = badge.getIconResId();
						}
						break;
				}
				if (icon != 0) {
					injuryIcon = getContext().getResources().getDrawable(icon);
				} else {
					injuryIcon = null;
				}
				PlayerPosition position = PlayerPosition.forPlayer(player, mode);
				grabberIcon = getContext().getResources().getDrawable(position.getIconResId());
				grabberText = position.getLabel(player, mode);
				
				// Restores the player background, which the header branch and hideContent remove.
				this.setBackgroundResource(R.drawable.squad_list_background_player);
    		}
    		this.player = player;
        } else {
        	nameText = getContext().getResources().getString(R.string.FrmLineUp_grdPlayers_Name);
        	preferredPosition = getContext().getResources().getString(R.string.FrmLineUp_grdPlayers_PrefPos);
        	overallText = getContext().getResources().getString(R.string.FrmLineUp_grdPlayers_Overall);
        	
        	this.player = null;
    		this.setBackgroundDrawable(null);
        }
        this.mode = mode;
        // A layout request is needed as well as a redraw, because header and player rows differ in
        // height.
        invalidate();
    	requestLayout();
    }
	
    @Override
    public final void showContent() {
    	visible = true;
    	if (player != null) {
    		this.setBackgroundResource(R.drawable.squad_list_background_player);
    	}
    	invalidate();
    }
	
	@Override
	public final boolean isSelectable(int mode, int position) {
		boolean result = false;
		
		// The stored row mode decides, not the mode argument. In mode 1 a player already in the
		// match line-up cannot be selected, and the header is never selectable.
		switch (this.mode) {
			case 1:
				result = player != null && !MatchManager.getInstance().getPlayerMatch(player.getId()).isLineupPlayer();
				break;
			default:
				result = player != null;
				break;
		}
		
		return result;
	}

	/**
	 * Where a player stands in the line-up, shown on the row's grabber: the first eleven (with
	 * the role of his place), the substitutes (S1, S2, ...) and the reserves. In a match (mode 1)
	 * the match's substitutes count, otherwise the squad's line-up.
	 */
	enum PlayerPosition {
		LINEUP(R.drawable.training_grabber_green),
		SUBSTITUTE(R.drawable.training_grabber_blue),
		RESERVE(R.drawable.training_grabber_yellow);

		static final int LINEUP_SIZE = 11;

		private final int iconResId;

		PlayerPosition(int iconResId) {
			this.iconResId = iconResId;
		}

		/**
		 * Example: with 5 substitutes, slot 3 is LINEUP, slot 13 is SUBSTITUTE (labelled S3 since
		 * 13 − 11 + 1 = 3), and slot 16 is RESERVE.
		 */
		static PlayerPosition forPlayer(Player player, int mode) {
			int slot = player.getSlotIndex();
			if (slot < LINEUP_SIZE) {
				return LINEUP;
			}
			return slot < LINEUP_SIZE + MatchManager.getInstance().getSubstituteCount() ? SUBSTITUTE : RESERVE;
		}

		int getIconResId() {
			return iconResId;
		}

		String getLabel(Player player, int mode) {
			switch (this) {
			case LINEUP:
				// Looks up the slot in the current formation and shows the role name of its
				// position; a missing slot or an out-of-range position gives an empty label.
				Formation formation = SquadManager.getInstance().getFormations().get(SquadManager.getInstance().getFormationIndex());
				LineupSlot slot = formation.getSlot(player.getSlotIndex());
				return slot != null && slot.getPosition() >= 0 && slot.getPosition() < RoleNames.positionRoles.length
						? RoleNames.names[RoleNames.positionRoles[slot.getPosition()]] : "";
			case SUBSTITUTE:
				return "S" + (player.getSlotIndex() - LINEUP_SIZE + 1);
			default:
				return "RES";
			}
		}
	}
}
