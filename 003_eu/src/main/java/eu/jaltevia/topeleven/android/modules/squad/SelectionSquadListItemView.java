/*
 * Draws a squad row whose middle columns show a text built from the player's role names, then
 * morale and condition, each value with a small bar beneath it. For the header row it draws the
 * localized column titles instead. layoutColumns splits contentLength into the text column, two
 * equal value columns and separator gaps. Header and player rows both draw through drawDetails;
 * the header reaches it from drawLabels.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Player;
import data.model.PlayerDetails;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.BarStyle;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public class SelectionSquadListItemView extends SquadListItemView {

	private Rect conditionIconBounds = new Rect();
	private Rect moraleIconBounds = new Rect();
	private Rect conditionBounds = new Rect();
	private Rect last5Bounds = new Rect();
	private Rect moraleBounds = new Rect();
	/**
	 * For a player this holds the role names joined by "-", for the header its localized title.
	 */
	private String last5GamesText;
	private String moraleText;
	private String conditionText;
	/**
	 * Raw morale and condition values, kept beside their text forms so the bars can be drawn.
	 */
	private int morale;
	private int condition;
	private int last5TextWidth;
	private int separatorWidth;
	private int columnGap;
	
	@SuppressWarnings("unused")
	private static final String TAG = SelectionSquadListItemView.class.getSimpleName();
	
	public SelectionSquadListItemView(Context context) {
		this(context, null, 0);
	}

	public SelectionSquadListItemView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	
	public SelectionSquadListItemView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		
		// Starts as a header row with the localized titles until setPlayer receives a player.
		setPlayer(null, 0);
	}
	
    @Override
    protected final void measureContentLength() {
    	if (lowDensity) {
    		// Low-density screens take a fixed middle width from resources instead of the measured
    		// one.
    		contentLength = getContext().getResources().getDimensionPixelSize(R.dimen.squad_list_attribute_content_length);
    	} else {
    		super.measureContentLength();
    	}
    }
	
	@Override
	protected final void initDimensions() {
		super.initDimensions();
		
		// Sample strings fix the width of the first column and of one separator, whatever text is
		// shown later.
		last5TextWidth = (int) textPaint.measureText("_8-8-8-8-8_");
		separatorWidth = (int) textPaint.measureText("_");
		// Two equal value columns take what is left after the first column and three separators.
		// For example, a contentLength of 200, text width 100 and separator 6 give (200 − 100 −
		// 18) / 2 = 41.
		columnGap = (contentLength - last5TextWidth - 3 * separatorWidth) / 2;
	}
	
	@Override
	protected final void drawDetails(Canvas canvas) {
   		String value = ViewUtils.fitText(last5GamesText, last5Bounds.width(), textPaint);
   		canvas.drawText(value, last5Bounds.left + (last5Bounds.width() - (int) textPaint.measureText(value)) / 2,
   				last5Bounds.bottom - textPaint.descent(), textPaint);
   		value = ViewUtils.fitText(moraleText, moraleBounds.width(), textPaint);
   		canvas.drawText(value, moraleBounds.left + (moraleBounds.width() - (int) textPaint.measureText(value)) / 2,
   				moraleBounds.bottom - textPaint.descent(), textPaint);
		// Bars are drawn only for player rows; the header has no values for them.
		if (player != null) {
			ViewUtils.drawBar(getContext(), canvas, moraleIconBounds, morale, 255, BarStyle.MORALE_SMALL);
		}
   		value = ViewUtils.fitText(conditionText, conditionBounds.width(), textPaint);
   		canvas.drawText(value, conditionBounds.left + (conditionBounds.width() - (int) textPaint.measureText(value)) / 2,
   				conditionBounds.bottom - textPaint.descent(), textPaint);
		if (player != null) {
			ViewUtils.drawBar(getContext(), canvas, conditionIconBounds, condition, 255, BarStyle.CONDITION_SMALL);
		}
	}
	
	@Override
	protected final void drawLabels(Canvas canvas) {
		super.drawLabels(canvas);
		
		// Header titles use the same positions and centering as the player values.
		drawDetails(canvas);
	}
	
	@Override
	protected final void layoutColumns() {
		// Ascent is negative, so the value band ends above the row's center and leaves room for
		// the bar. For example, height 60 and ascent −14 give a band from 23 to 37, and the bar
		// starts at 37.
		conditionBounds.top = (getMeasuredHeight() + (int) textPaint.ascent()) / 2;
		conditionBounds.bottom = getMeasuredHeight() - conditionBounds.top;
		conditionBounds.right = injuryBounds.left - separatorWidth; 
		conditionBounds.left = conditionBounds.right - columnGap;
		moraleBounds.right = conditionBounds.left - separatorWidth; 
		moraleBounds.left = moraleBounds.right - columnGap;
		moraleBounds.top = conditionBounds.top;
		moraleBounds.bottom = conditionBounds.bottom;
		// The first column starts one separator in from the left edge of the middle area, which
		// begins contentLength left of the injury column.
		last5Bounds.left = injuryBounds.left - contentLength + separatorWidth;
		last5Bounds.right = last5Bounds.left + last5TextWidth;
		// This column is one text line high and centered, since it has no bar under it.
		last5Bounds.top = (getMeasuredHeight() - (int) (textPaint.descent() - textPaint.ascent())) / 2;
		last5Bounds.bottom = getMeasuredHeight() - last5Bounds.top;

		// Bars sit directly below the morale and condition values
		conditionIconBounds.left = conditionBounds.left;
		conditionIconBounds.right = conditionBounds.right;
		// The bar height equals the text descent and sits just below the value band.
		conditionIconBounds.top = conditionBounds.bottom;
		conditionIconBounds.bottom = (int) (conditionIconBounds.top + textPaint.descent());
		moraleIconBounds.left = moraleBounds.left;
		moraleIconBounds.right = moraleBounds.right;
		moraleIconBounds.top = conditionIconBounds.top;
		moraleIconBounds.bottom = conditionIconBounds.bottom;
		
		// Header row has no bars, so its labels are centered vertically
		if (player == null) {
			conditionBounds.top = (getMeasuredHeight() - (int) (textPaint.descent() - textPaint.ascent())) / 2;
			conditionBounds.bottom = getMeasuredHeight() - conditionBounds.top;
			moraleBounds.top = conditionBounds.top;
			moraleBounds.bottom = conditionBounds.bottom;	
		}
	}
	
    @Override
    public void setPlayer(Player player, int mode) {
    	super.setPlayer(player, mode);
    	
        if (player != null) {
        	StringBuffer value = new StringBuffer("");
        	PlayerDetails details = player.getDetails();
        	
        	// Joins role names with "-" between them, none after the last; a single role gives
        	// just its name, and no roles give an empty text.
        	for (int i = 0; i < details.getRoleNameCount(); i++) {
        		value.append(details.getRoleName(i));
        		if (i < details.getRoleNameCount() - 1) {
        			value.append("-");
        		}
        	}
        	
        	last5GamesText = value.toString();
        	moraleText = Integer.toString(details.getMorale());
        	morale = details.getMorale();
        	conditionText = Integer.toString(details.getCondition());
        	condition = details.getCondition();
        } else {
        	Resources resources = getContext().getResources();
        	
        	// Header branch: only the titles change; morale and condition keep their previous
        	// values but are not drawn, because the bars check player.
        	last5GamesText = resources.getString(R.string.FrmLineUp_grdPlayers_Last5Games);
        	moraleText = resources.getString(R.string.FrmLineUp_grdPlayers_Morale);
        	conditionText = resources.getString(R.string.FrmLineUp_grdPlayers_Condition);
        }
    }
}
