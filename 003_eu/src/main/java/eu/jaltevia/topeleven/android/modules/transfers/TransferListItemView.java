/*
 * Draws one row of the transfer list on a canvas, or the column header row when no player is set.
 * setPlayer turns a player and its transfer into display strings, drawable levels and a timer
 * background. onMeasure fixes the row height, calls layoutTimer, then lays the columns out right
 * to left from the timer, leaving the rest to the name; onDraw paints from those rects. Subclasses
 * replace layoutTimer and drawTimer. A nested registry resolves players from auction data and
 * records finished auctions.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import data.model.Player;
import model.data.TransferData;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.CashFormatter;
import eu.jaltevia.topeleven.android.utils.FlagHolder;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public class TransferListItemView extends View implements FlagHolder {

	protected Player player;
	protected Drawable moneyIcon;
	/**
	 * Text in the timer column: remaining time, auction outcome, a subclass's own text, or the
	 * deadline header.
	 */
	protected String timerText;
	/**
	 * When false, setPlayer leaves the timer text and drawable alone and shows the player's value
	 * as the price.
	 */
	protected boolean showTimer = true;
	/**
	 * timerRect is the timer background's outer box; contentRect is its inner area after the
	 * drawable padding, where the timer text goes. Both are set by layoutTimer.
	 */
	protected Rect timerRect;
	protected Rect contentRect;
	protected Paint textPaint;
	
	private String nameText;
	private String prefPosText;
	private String nationalityText;
	private String ageText;
	private String specialText;
	private String overallText;
	private String priceText;
	private BitmapDrawable flagImage;
	private TransferData transferInfo;
	
	private int ageWidth;
	private int flagWidth;
	/**
	 * Padding of one role background, used by every role cell for its width, height and label
	 * placement.
	 */
	private Rect padding;
	private int roleWidth;
	private int roleHeight;
	
	private String[] roleLabels;
	private int specialWidth;
	private int starsWidth;

	private int starsHeight;

	private int priceWidth;

	private Paint timerPaint;
	
	private Rect ageRect;
	private Rect flagRect;
	private Rect nameRect;
	private Paint namePaint;
	private Paint rolePaint;
	private Rect roleRect;
	private Drawable[] roleDrawables;
	private Rect overallRect;
	private Rect specialRect;
	private Rect priceRect;
	private Drawable specialAbilityIcon;
	private Drawable starsDrawable;
	private int listSpacing;
	private Drawable clubBackground;
	private Drawable timerDrawable;
	/**
	 * Current user's id, compared with the transfer's bidder ids to pick the outcome text and
	 * timer colour.
	 */
	private long userId;
	/**
	 * Width of the timer column on every device, not only low-dp ones; low-dp devices just get a
	 * smaller value.
	 */
	private int lowDpWidth;
	private boolean lowDp;
	private final int timerSpacing; 
    
	/**
	 * Indexed by the role numbers in the player details: 0 goalkeeper, 1 to 3 defence, 4 to 12
	 * midfield, 13 attack. A role number outside 0 to 13 throws when setPlayer looks it up.
	 */
	public static final int[] roleBackgrounds = {
		R.drawable.transfers_role_background_goalkeeper_turquoise,
		R.drawable.transfers_role_background_defence_green,
		R.drawable.transfers_role_background_defence_green,
		R.drawable.transfers_role_background_defence_green,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_attack_orange
	};
	
	private static TransferRegistry playerLookup = TransferRegistry.getInstance();
		
	public TransferListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
		//squad list items backgrounds
		clubBackground = context.getResources().getDrawable(R.drawable.manager_details_club_name);
		setBackgroundDrawable(clubBackground);
		
		//money sign
		moneyIcon = context.getResources().getDrawable(R.drawable.action_bar_money_icon);
		
		//special ability icon
		specialAbilityIcon = getContext().getResources().getDrawable(R.drawable.transfer_special_ability).mutate();
		//stars
		starsDrawable = getContext().getResources().getDrawable(R.drawable.squad_stars);
		
		// On low-dp layouts the name column shows only the last name and the timer column is
		// narrower.
		lowDp = getContext().getResources().getBoolean(R.bool.is_low_dp);
		
		listSpacing  = getContext().getResources().getDimensionPixelSize(R.dimen.standard_list_element_spacing);
		timerSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.transfer_list_value_timer_spacing);
		ageRect 	= new Rect();
		flagRect 	= new Rect();
		nameRect 	= new Rect();
		roleRect 	= new Rect();
		specialRect = new Rect();
		overallRect	= new Rect();
		timerRect	= new Rect();
		contentRect = new Rect();
		priceRect   = new Rect();
		
		// Read once per view, so a session with a user must exist when a row is constructed.
		userId		= ServiceLocator.getInstance().getSession().getUser().getId();
		
		final Resources resources = getContext().getResources();
		final int textColor = resources.getColor(R.color.squad_list_text);
		final int roleLabelTextColor = resources.getColor(R.color.squad_list_role_text);
		
		//set text paint for main text elements
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.transfer_list_item_timer_text_size));

		//timer text paint
		timerPaint = new Paint(textPaint);
		// timerPaint copies textPaint's colour, size and anti-aliasing, then adds bold and a
		// shadow; namePaint is copied from timerPaint below.
		timerPaint.setTypeface(Typeface.DEFAULT_BOLD);
		timerPaint.setShadowLayer(1, 1, 1, roleLabelTextColor);
		
		//player name, will draw with italics 
		namePaint = new Paint(timerPaint);
		namePaint.setTextSize(resources.getDimensionPixelSize(R.dimen.transfer_list_item_name_text_size));
		// A negative skew slants glyphs to the right, giving a synthetic italic.
		namePaint.setTextSkewX(-.25f);
		
		//set text paint for role labels
		rolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rolePaint.setTextSize(resources.getDimension(R.dimen.squad_list_role_text_size));
		rolePaint.setColor(roleLabelTextColor);
		rolePaint.setTypeface(Typeface.DEFAULT_BOLD);
		rolePaint.setShadowLayer(1, 1, 1, textColor);
		
		final Resources res = getContext().getResources();
		//Measure column widths
		ageWidth 	  = (int) namePaint.measureText(".88");
		// The flag column is as wide as the row background is tall.
		flagWidth	  = clubBackground.getMinimumHeight();
		padding		  = new Rect();
	    res.getDrawable(R.drawable.transfers_role_background_goalkeeper_turquoise).
	    	getPadding(padding);
	    
	    //role cell width, sized for a three letter label
	    roleWidth	  = padding.left + padding.right + (int) rolePaint.measureText("DDD");
	    
	    // Cell height is the label's full text height plus the vertical padding.
	    roleHeight	  = padding.bottom + padding.top +
	    (int) (rolePaint.descent() - rolePaint.ascent());
	    
	    // Icon width plus one dot width on each side.
	    specialWidth  = (int) namePaint.measureText(".") * 2 +
	    res.getDrawable(R.drawable.transfer_special_ability_corner_specialist).
	    getMinimumWidth();
	    
	    starsWidth    = starsDrawable.getMinimumWidth();
	    starsHeight   = starsDrawable.getMinimumHeight();

	    // Sample widest price, including a one-letter suffix in parentheses like the one setPlayer
	    // adds for price type 1.
	    priceWidth    = (int) textPaint.measureText(".88.8M.(W)");
	    
	    // timerRect is borrowed here to hold the blue timer background's padding; layoutTimer
	    // overwrites it later.
	    res.getDrawable(R.drawable.transfers_timer_blue).getPadding(timerRect);
	    
	    //timer width: widest timer text plus the timer background padding
	    lowDpWidth = timerRect.left + timerRect.right + 
	    			 (int)namePaint.measureText("8:88:88");
	    
	    //subtract constant for lower dp devices
	    if (lowDp) {
	    	lowDpWidth -= res.getDimensionPixelSize(R.dimen.transfer_list_timer_spacing);
	    }
	    
		// Looks up player id -1. When the registry returns null, the row enters header mode with
		// column titles and a blue timer drawable, so layoutTimer has a drawable to measure.
		setPlayer(-1);
	}
	
	public TransferListItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);		
	}
	
	public TransferListItemView(Context context) {
		this(context, null); 
	}
	
	/**
	 * Draws one background cell per player role, left to right from roleRect.left, each roleWidth
	 * wide, with its short label centered inside the padded area.
	 */
	private void drawRoles(Canvas canvas) {
		//draw role rect
		int roleLeft = roleRect.left;
		// Inner width for the label; roleText is the left offset that centers it, e.g. a 40 px
		// inner width and a 28 px label give 6.
		final int contentWidth = roleWidth - padding.left - padding.right;
		
		//find base line for player's role labels
		int roleBaseLine = roleRect.bottom - padding.bottom - (int) rolePaint.descent();
		for (int i=0; i<roleDrawables.length; i++) {
			//draw role rectangle
			int roleText = (contentWidth - (int) rolePaint.measureText(roleLabels[i])) / 2;
			
			roleDrawables[i].setBounds(roleLeft, roleRect.top, roleLeft + roleWidth, roleRect.bottom);
			roleDrawables[i].draw(canvas);
			
			//draw role label inside above rectangle
			canvas.drawText(roleLabels[i], padding.left + roleText + roleLeft, roleBaseLine, rolePaint);
		
			//move to next role rectangle
			roleLeft += roleWidth;
		}
	}
	
	/**
	 * Paints the timer background at timerRect and the timer text, ellipsized to contentRect's
	 * width and centered both ways. height is the free vertical space: contentRect's height minus
	 * the text height, since ascent is negative. With 30 px of height and 20 px of text, the
	 * text's descent line sits 5 px above contentRect.bottom.
	 */
	protected void drawTimer(Canvas canvas) {
		//draw timer rect
		timerDrawable.setBounds(timerRect);
		timerDrawable.draw(canvas);

		//draw timer text
		final String t = ViewUtils.ellipsize(timerText, contentRect.width(), timerPaint);
		final float height = contentRect.height() + timerPaint.ascent() - timerPaint.descent();
		int baseLine = contentRect.bottom - (int) (height / 2.0f);
		int left = (int)(contentRect.width() - timerPaint.measureText(t)) / 2 + contentRect.left;
		canvas.drawText(t, left, baseLine - timerPaint.descent(), timerPaint);
	}
	
	public final Player getPlayer() {
		return player;
	}
	
	/**
	 * Places timerRect at the right edge inside the view padding, lowDpWidth wide, as tall as
	 * timerDrawable's minimum height and vertically centered. It then turns the drawable's
	 * padding, plus 7 px more on the right, into the absolute contentRect inside it. Needs a
	 * measured size and a non-null timerDrawable, so setPlayer must have run first.
	 */
	protected void layoutTimer() {
		final int l = getMeasuredWidth() - getPaddingRight();
		final int t = (getMeasuredHeight() - timerDrawable.getMinimumHeight()) / 2;
		
		// contentRect briefly holds padding insets here, not coordinates.
		timerDrawable.getPadding(contentRect);
		//margin
		contentRect.right -= 7;
		timerRect.set(l - lowDpWidth,
					  t,
					  l,
					  t + timerDrawable.getMinimumHeight());
		
		// Insets become coordinates: timerRect spanning 400 to 520 with left inset 10 and right
		// inset 17 gives content from 410 to 503.
		contentRect.set(timerRect.left + contentRect.left,
						timerRect.top + contentRect.top,
						timerRect.right - contentRect.right,
						timerRect.bottom - contentRect.bottom);
	}
	
	/**
	 * With a player, paints price, stars, special icon, age, flag, timer, roles and name into the
	 * rects from onMeasure. Without one, paints each column's title centered in its rect on one
	 * shared baseline.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int left;
		int top;
		
		if (player != null) {
			super.onDraw(canvas);
			//draw money icon
			final int spacing = priceRect.right - timerRect.height();
			moneyIcon.setBounds(spacing, timerRect.top, priceRect.right, timerRect.bottom);
			moneyIcon.draw(canvas);
			
			canvas.drawText(priceText, spacing - (int) textPaint.measureText(priceText + "."),
					priceRect.bottom - textPaint.descent(), textPaint);
	
			//draw stars
			if (starsDrawable != null) {
				starsDrawable.setBounds(overallRect);
				starsDrawable.draw(canvas);
			}
	
			//draw special ability icon
			left = specialRect.left + (specialRect.width() - specialAbilityIcon.getMinimumWidth()) / 2;
			// The special icon is centered at its intrinsic size in its full-height column.
			top  = specialRect.top + (specialRect.height() - specialAbilityIcon.getMinimumHeight()) / 2;
			specialAbilityIcon.setBounds(left, top,
					left + specialAbilityIcon.getMinimumWidth(),
					top + specialAbilityIcon.getMinimumHeight());
			specialAbilityIcon.draw(canvas);

			//draw age
			left = ageRect.left + (ageRect.width() - (int) textPaint.measureText(ageText)) / 2;
			canvas.drawText(ageText, left, ageRect.bottom - textPaint.descent(), textPaint);
			
			if (flagImage != null) {
				// Scales the flag so its height equals the stars height while keeping its aspect:
				// a 32 by 24 flag with 18 px stars gives 0.75, so 24 by 18, centered horizontally
				// in flagRect.
				double aspect = (double)starsHeight / flagImage.getMinimumHeight();
				int width = (int)(flagImage.getMinimumWidth() * aspect);
				int height = (int)(aspect * flagImage.getMinimumHeight());
				left = flagRect.left + (flagRect.width() - width) / 2;		
				flagImage.setBounds(left,flagRect.top, left + width,  flagRect.top + height);
				flagImage.draw(canvas);
			}
			
			//draw timer
			drawTimer(canvas);
			//draw role labels
			drawRoles(canvas);
			//draw player's name
			String t = ViewUtils.ellipsize(nameText, nameRect.width(), namePaint);
			
			//calculate baseline
			int height = (int) (nameRect.height() + namePaint.ascent() - namePaint.descent());
			// height is the free space around the name; the bottom moves up by half of it to
			// center the name vertically. nameRect stays changed until the next onMeasure.
			nameRect.bottom = nameRect.bottom - height / 2;
			nameRect.top = nameRect.bottom + (int)(namePaint.ascent() - namePaint.descent());
			canvas.drawText(t, nameRect.left, 
							   nameRect.bottom - namePaint.descent(), namePaint);
			
		} else {
			String t;
			// Header titles share one baseline: the view's bottom less the text descent.
			final int textHeight = getMeasuredHeight() - (int) textPaint.descent();
			//draw the names of columns
			t = ViewUtils.ellipsize(nameText, nameRect.width(), textPaint);
			canvas.drawText(t, nameRect.left, textHeight, textPaint);
			
			t = ViewUtils.ellipsize(prefPosText, roleRect.width(), textPaint);
			canvas.drawText(t, roleRect.left + 
							   (roleRect.width() - (int)textPaint.
							    measureText(t)) / 2, textHeight, textPaint);
			
			t = ViewUtils.ellipsize(nationalityText, flagRect.width(), textPaint);
			canvas.drawText(t, flagRect.left + 
							   (flagRect.width() - (int)textPaint.
							   measureText(t)) / 2, textHeight, textPaint);
			
			t = ViewUtils.ellipsize(ageText, ageRect.width(), textPaint);
			canvas.drawText(t, ageRect.left + 
							   (ageRect.width() - (int)textPaint.
							   measureText(t)) / 2, textHeight, textPaint);
			
			
			t = ViewUtils.ellipsize(specialText, specialRect.width(), textPaint);
			canvas.drawText(t, specialRect.left + 
							   (specialRect.width() - (int)textPaint.
							   measureText(t)) / 2, textHeight, textPaint);
			
			t = ViewUtils.ellipsize(overallText, overallRect.width(), textPaint);
			canvas.drawText(t, overallRect.left + 
							   (overallRect.width() - (int)textPaint.
							   measureText(t)) / 2, textHeight, textPaint);
			
			
			t = ViewUtils.ellipsize(priceText, priceRect.width(), textPaint);
			canvas.drawText(t, priceRect.left + 
							   (priceRect.width() - (int)textPaint.
							   measureText(t)) / 2, textHeight, textPaint);			
			
			t = ViewUtils.ellipsize(timerText, timerRect.width(), textPaint);
			canvas.drawText(t, timerRect.left + 
							   (timerRect.width() - (int)textPaint.
							   measureText(t)) / 2, textHeight, textPaint);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Header rows are one text line tall; player rows take the club background's height.
		int height = (int)(textPaint.descent() - textPaint.ascent());

		if (player != null) {
			//height is equal to the height of club background
			height = clubBackground.getMinimumHeight();
		}
		
		//set the width and height of this view
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
		
		//lay out the timer
		layoutTimer();
		
		//price column
		priceRect.right = timerRect.left + 1;
		// Columns are placed right to left, each ending listSpacing past the left edge of its
		// right-hand neighbour. With the timer at 500, priceWidth 90 and listSpacing 4, price
		// spans 411 to 501 and the stars column ends at 415.
		priceRect.left = priceRect.right - priceWidth;
		priceRect.top = contentRect.top;
		priceRect.bottom = contentRect.bottom;
		
		//stars column for the player's rating
		overallRect.right = priceRect.left + listSpacing;
		overallRect.left  = overallRect.right - starsWidth;
		// Stars and flag are vertically centered at the stars height; price and age share the
		// timer content's vertical extent.
		overallRect.top = (getMeasuredHeight() - starsHeight) / 2;
		overallRect.bottom = overallRect.top + starsHeight;
		
		//player's special ability icon column
		specialRect.right = overallRect.left + listSpacing;
	    specialRect.left  = specialRect.right - specialWidth;
	    specialRect.top = 0;
	    specialRect.bottom = getMeasuredHeight();		
	    
	    //age column
	    ageRect.right = specialRect.left + listSpacing;
	    ageRect.left  = ageRect.right - ageWidth;
	    ageRect.top = contentRect.top;
	    ageRect.bottom = contentRect.bottom;
	    
	    //flag image column
	    flagRect.right = ageRect.left + listSpacing;
	    flagRect.left  = flagRect.right - flagWidth;
	    flagRect.top = overallRect.top;
	    flagRect.bottom = overallRect.bottom;
	    
	    //roles column
	    roleRect.right = flagRect.left + listSpacing;	    
	    // Room for three role cells, while drawRoles draws as many cells as the player has roles.
	    roleRect.left = roleRect.right - roleWidth * 3;
	    roleRect.bottom = contentRect.bottom + padding.bottom;
		roleRect.top = roleRect.bottom - roleHeight;
		
		//rest of the horizontal space is dedicated to player's name
		nameRect.set(getPaddingLeft(),
				     0,
				     roleRect.left - listSpacing,
				     getMeasuredHeight());
	}
	
	/**
	 * Uses postInvalidate, which may be called off the UI thread; setFlag below uses invalidate,
	 * which must run on the UI thread.
	 */
	@Override
	public final void setFlagImage( BitmapDrawable image ) {
		this.flagImage = image;
		postInvalidate();
	}
	
	@Override
	public void setFlag(BitmapDrawable image) {
		this.flagImage = image;
		invalidate();
	}
	
	/**
	 * When the registry finds no player it returns null, which gives the header row.
	 */
	public void setPlayer(long networkId) {
		setPlayer(playerLookup.getPlayer(networkId));
	}
	
	/**
	 * Transfer data is refreshed on every call. Name, price, stars, special level, age and role
	 * cells are rebuilt only when the player id differs from the current one, so later calls for
	 * the same player update only the timer state.
	 */
	public void setPlayer(Player player) {
		if (player != null) {
			this.transferInfo = player.getTransfer();
			
			if (this.player == null || this.player.getId() != player.getId()) {
				
				if (lowDp) {
					nameText = player.getDetails().getLastName();
					if (nameText == null) {
						nameText = player.getDetails().getFirstName();
					}
				} else {
					nameText = player.getDetails().getFirstName() +" "+ player.getDetails().getLastName();
				}

				priceText = CashFormatter.formatCash(transferInfo.getPrice());
				// Price type 1 appends the wage label's first character in parentheses.
				if(player.getContract().getPriceType() == 1){
					priceText += "("+getContext().getResources().getString(R.string.
							 FrmLineUp_grdPlayers_Wage).charAt(0)+")";
				}
				// The level selects the frame of the stars and special ability drawables;
				// specialAbilityIcon was mutated in the constructor, so its level belongs to this
				// view.
				int starRating = SquadManager.getInstance().getStarLevel(player.getDetails());
				starsDrawable.setLevel(starRating);
				specialAbilityIcon.setLevel(player.getDetails().getSpecialAbility());
				ageText = Integer.toString(player.getDetails().getAge());
				
				//reallocate
				roleDrawables = new Drawable[player.getDetails().getRoleCount()];
				roleLabels = new String[player.getDetails().getRoleCount()];
				
				for (int i=0; i<player.getDetails().getRoleCount(); i++) {
					// Each background is mutated so it keeps its own state apart from other
					// drawables loaded from the same resource.
					roleDrawables[i] = getContext().getResources().getDrawable(roleBackgrounds[player.getDetails().getRole(i)]).mutate();
					roleLabels[i] = RoleNames.shortNames[player.getDetails().getRole(i)];
				}
				// Restores the row background that header mode removes.
				setBackgroundDrawable(clubBackground);
			}
			this.player = player;
			
			if(showTimer){
				// Milliseconds left until the deadline; zero or less means the auction has ended.
				long remaining = (transferInfo.getDeadline() - System.currentTimeMillis());
				if(remaining > 0){
					timerText = CashFormatter.formatTime(remaining);
				} else {	
					// Outcome order: pending work first, then a win when the user is the top
					// bidder, a loss when the registry reports participation, otherwise just
					// finished.
					if(transferInfo.getPending() > 0){
						timerText = getContext().getResources().getString(R.string.FrmTransfers_pleaseWait).toUpperCase();
					} else {
						if(transferInfo.getBidderId() == userId){
							timerText = getContext().getResources().getString(R.string.FrmTransfers_won).toUpperCase();
						} else if(playerLookup.isParticipant(transferInfo.getTransferId())){
							timerText = getContext().getResources().getString(R.string.FrmTransfers_lost).toUpperCase();
						} else {
							timerText = getContext().getResources().getString(R.string.FrmTransfers_finished_label).toUpperCase();
						}
					}
					// Every ended auction is reported, but the registry acts only on the first
					// report for each player.
					TransferRegistry.getInstance().markFinished(this.player.getId());
				}
				
				// Timer colour: top bidder and in the bidder list gives green; top bidder but not
				// listed gives green and red; listed but not top gives yellow; others bidding
				// gives red; no bids gives blue.
				if (transferInfo.getBidderId() == userId) {
					if (transferInfo.getBidderIds().indexOf(userId) >= 0) {
						timerDrawable = getContext().getResources().getDrawable(R.drawable.transfers_timer_green);
					} else {
						timerDrawable = getContext().getResources().getDrawable(R.drawable.transfers_timer_green_red);
					}
				} else if (transferInfo.getBidderIds().indexOf(userId) >= 0) {
					timerDrawable = getContext().getResources().getDrawable(R.drawable.transfers_timer_yellow);
				} else if (transferInfo.getBidCount() > 0){
					timerDrawable = getContext().getResources().getDrawable(R.drawable.transfers_timer_red);
				} else {
					timerDrawable = getContext().getResources().getDrawable(R.drawable.transfers_timer_blue);
				}
			} else {
				// Without a timer the price column shows the player's value instead of the
				// transfer price, replacing any price text set above.
				priceText = CashFormatter.formatCash(player.getDetails().getValue());
			}
		} else {
			//draw just the names of columns
			nameText 		 = getContext().getResources().getString(R.string.
									    FrmLineUp_grdPlayers_Name);
			prefPosText 	 = getContext().getResources().getString(R.string.
								        FrmLineUp_grdPlayers_PrefPos);
			nationalityText  = getContext().getResources().getString(R.string.
								        FrmLineUp_grdPlayers_Nat);
			ageText 		 = getContext().getResources().getString(R.string.
									    FrmLineUp_grdPlayers_Age);
			specialText 	 = getContext().getResources().getString(R.string.
									    FrmLineUp_grdPlayers_Special);
			overallText 	 = getContext().getResources().getString(R.string.
									    FrmLineUp_grdPlayers_Overall);
			priceText 		 = getContext().getResources().getString(R.string.
										Price);
			timerText		 = getContext().getResources().getString(R.string.
										Deadline);
			// Header mode still needs a timer drawable so layoutTimer can size the timer column.
			timerDrawable = getContext().getResources().getDrawable(R.drawable.transfers_timer_blue).mutate();
			this.player = null;
			// The header row has no background.
			setBackgroundDrawable(null);
		}
		invalidate();
	}

	/** The transfer list's players and the auctions the club took part in. */
	static final class TransferRegistry {
		/**
		 * Single instance, created eagerly and shared by every row.
		 */
		private static final TransferRegistry instance = new TransferRegistry();

		/**
		 * Player ids already reported as finished, so each is cleared from the auction data only
		 * once.
		 */
		private final java.util.Set<Long> finished = new java.util.HashSet<Long>();

		static TransferRegistry getInstance() {
			return instance;
		}

		Player getPlayer(long playerId) {
			app.proto.Snapshot8 player = AuctionManager.getInstance().getPlayer(playerId);
			// Wraps the auction data in a new Player on each call; null when the auction manager
			// has none.
			return player == null ? null : new Player(player);
		}

		/** Whether the club bid in the auction. */
		boolean isParticipant(long auctionId) {
			java.util.List<app.proto.MetricsEvent> bids = AuctionManager.getInstance().getBids(auctionId);
			long club = eu.jaltevia.topeleven.android.modules.club.ClubManager.getInstance().getClubId();
			// A null bid list counts as no participation.
			if (bids != null) {
				for (app.proto.MetricsEvent bid : bids) {
					if (bid.getStartTime() == club) {
						return true;
					}
				}
			}
			return false;
		}

		/** A finished auction's player leaves the market, unless the club bid for him. */
		synchronized void markFinished(long playerId) {
			// add returns true only for a new id, so clearPlayer runs once per player for the
			// process's lifetime; synchronized keeps two threads from both passing the check.
			if (finished.add(playerId)) {
				AuctionManager.getInstance().clearPlayer(playerId);
			}
		}
	}
}
