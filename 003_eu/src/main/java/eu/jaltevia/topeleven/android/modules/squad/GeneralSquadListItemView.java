/*
 * Draws a squad row with three extra columns between the name area and the injury icon:
 * nationality flag, age and special-ability icon. For the header row it draws their localized
 * titles instead. The base class measures the row, places the shared columns, then calls
 * layoutColumns here to split the middle area. The base onDraw picks the path by whether a player
 * is set: drawDetails for player rows, drawLabels for the header. The flag arrives later through
 * the FlagHolder setters, which store it and request a redraw.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.FlagHolder;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public class GeneralSquadListItemView extends SquadListItemView implements FlagHolder {

	private Rect ageBounds = new Rect();
	private Rect nationalityBounds = new Rect();
	private Rect specialBounds = new Rect();
	/**
	 * Stays null until setFlag or setFlagAsync supplies one; drawDetails skips the flag while it
	 * is null.
	 */
	private Drawable flag;
	private int flagWidth;
	private int columnWidth;
	private Drawable specialAbilityIcon;
	private String age;
	/**
	 * Only the header branch of setPlayer sets nationality and special, and only drawLabels reads
	 * them.
	 */
	private String nationality;
	private String special;
	
	public GeneralSquadListItemView(Context context) {
		this(context, null, 0);
	}

	public GeneralSquadListItemView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	
	public GeneralSquadListItemView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		
		// mutate gives this row its own drawable state, so the per-player setLevel in setPlayer
		// does not change the icon in other rows loaded from the same resource.
		specialAbilityIcon = context.getResources().getDrawable(R.drawable.transfer_special_ability).mutate();
		
		// Starts as a header row, which fills the nationality, age and special titles; a later
		// setPlayer with a player turns it into a player row.
		setPlayer(null, 0);
	}
	
    @Override
    protected final void measureContentLength() {
    	// Low-density screens use a fixed width from resources instead of the base class's
    	// text-measured width.
    	if (lowDensity) {
    		contentLength = getContext().getResources().getDimensionPixelSize(R.dimen.squad_list_general_content_length);
    	} else {
    		super.measureContentLength();
    	}
    }
	
	@Override
	protected final void initDimensions() {
		super.initDimensions();
		
    	flagWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.squad_list_flag_width);
    	// contentLength is ready here because super.initDimensions ends by calling
    	// measureContentLength. For example, a contentLength of 150 gives three columns of 50
    	// pixels.
    	columnWidth = contentLength / 3;
	}
	
	private void drawAge(Canvas canvas) {
		// The text is shortened to fit the column, centered horizontally, and its baseline sits at
		// the bottom of the band minus the descent.
		String value = ViewUtils.fitText(age, ageBounds.width(), textPaint);
		canvas.drawText(value, ageBounds.left + (ageBounds.width() - (int) textPaint.measureText(value)) / 2, ageBounds.bottom - textPaint.descent(), textPaint);
	}
	
	@Override
	protected final void drawDetails(Canvas canvas) {
    	// Centers the icon at its intrinsic size in the special column; the icon's level was set
    	// from the player's special level in setPlayer.
    	int x = specialBounds.left + (specialBounds.width() - specialAbilityIcon.getMinimumWidth()) / 2;
    	int y = specialBounds.top + (specialBounds.height() - specialAbilityIcon.getMinimumHeight()) / 2;
    	specialAbilityIcon.setBounds(x, y, x + specialAbilityIcon.getMinimumWidth(),
    			y + specialAbilityIcon.getMinimumHeight());
    	specialAbilityIcon.draw(canvas);
   		drawAge(canvas);
   		if (flag != null) {
   			// Scale the flag to the fixed flag width, keeping its aspect ratio
   			double ratio = (double) flagWidth / flag.getMinimumWidth();
   			int width = flagWidth;
   			// Example: a flag of 32 by 24 with flagWidth 24 gives ratio 0.75 and a drawn size of
   			// 24 by 18, centered in the nationality column.
   			int height = (int) (ratio * flag.getMinimumHeight());
   			x = nationalityBounds.left + (nationalityBounds.width() - width) / 2; 
   			y = nationalityBounds.top + (nationalityBounds.height() - height) / 2; 
   			flag.setBounds(x, y, x + width, y + height);
   			flag.draw(canvas);
   		}
	}
	
	@Override
	protected final void drawLabels(Canvas canvas) {
		super.drawLabels(canvas);
		
		String value = ViewUtils.fitText(nationality, nationalityBounds.width(), textPaint);
   		canvas.drawText(value, nationalityBounds.left + (nationalityBounds.width() - (int) textPaint.measureText(value)) / 2,
   				nationalityBounds.bottom - textPaint.descent(), textPaint);
   		value = ViewUtils.fitText(special, specialBounds.width(), textPaint);
   		canvas.drawText(value, specialBounds.left + (specialBounds.width() - (int) textPaint.measureText(value)) / 2,
   				specialBounds.bottom - textPaint.descent(), textPaint);
   		// The age title goes through the same drawAge as a player's age, so header and rows line
   		// up.
   		drawAge(canvas);		
	}

	@Override
	protected final void layoutColumns() {
		// Columns are placed right to left, starting next to the injury icon
		specialBounds.right = injuryBounds.left - 1;
		// Example: with injuryBounds.left 400 and columnWidth 50, special spans 349–399, age
		// 298–348 and nationality 247–297, with a one-pixel gap between each.
		specialBounds.left = specialBounds.right - columnWidth;
		specialBounds.top = 0;
		specialBounds.bottom = getMeasuredHeight();
		ageBounds.right = specialBounds.left - 1;
		ageBounds.left = ageBounds.right - columnWidth;
		// Age gets a band just one text line high, centered vertically, so drawAge's
		// bottom-minus-descent baseline puts the number in the middle of the row.
		ageBounds.top = (getMeasuredHeight() - (int) (textPaint.descent() - textPaint.ascent())) / 2;
		ageBounds.bottom = getMeasuredHeight() - ageBounds.top;
		nationalityBounds.right = ageBounds.left - 1; 
		nationalityBounds.left = nationalityBounds.right - columnWidth;
		nationalityBounds.top = 0;
		nationalityBounds.bottom = getMeasuredHeight();
	}
	
	@Override
	public final void setFlagAsync(BitmapDrawable flag) {
		this.flag = flag;
		// postInvalidate may be called off the UI thread, unlike the invalidate used by setFlag.
		postInvalidate();
	}
	
	@Override
	public void setFlag(BitmapDrawable flag) {
		this.flag = flag;
		invalidate();
	}
	
    @Override
    public void setPlayer(Player player, int mode) {
    	super.setPlayer(player, mode);
    	
        if (player != null) {
        	// For a player only age and the icon level change; nationality and special keep the
        	// header titles, and the flag arrives separately.
        	age = Integer.toString(player.getDetails().getAge());
        	specialAbilityIcon.setLevel(player.getDetails().getSpecialLevel());
        } else {
        	Resources resources = getContext().getResources();
        	
        	nationality = resources.getString(R.string.FrmLineUp_grdPlayers_Nat);
        	age = resources.getString(R.string.FrmLineUp_grdPlayers_Age);
        	special = resources.getString(R.string.FrmLineUp_grdPlayers_Special);
        }
    }
}
