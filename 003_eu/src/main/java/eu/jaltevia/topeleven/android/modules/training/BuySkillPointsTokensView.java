/*
 * Shows how many skill points are bought and what they cost in tokens, as one centred row: count,
 * skill-point icon, equals sign, token count, token icon. The slider calls setSkillPoints with the
 * points above its starting value. That call asks the token cost calculator for the per-star costs
 * for the player given to setPlayer, sums them, stores both texts, pushes the sum to the action
 * bar's buy button and redraws. onDraw only lays out the two stored texts.
 */
package eu.jaltevia.topeleven.android.modules.training;

import app.proto.Config7;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.modules.tokens.TokenCostCalculator;

import java.util.ArrayList;

public class BuySkillPointsTokensView extends BaseView {

	private static final String TAG = BuySkillPointsTokensView.class.getSimpleName();
	
	private final int height;
	private final int margin;
	
	private Drawable skillPointsIcon;
	private Drawable tokensIcon;
	
	private String skillPointsText;
	private String tokensText;
	
	private Config7 player;

	private Paint paint;
	
	/**
	 * Per-star token amounts from the calculator; their sum is the displayed token count.
	 */
	private ArrayList<Integer> tokensSpentByStars;
	
	private ActionBarView actionBar;
	
	public BuySkillPointsTokensView(Context context) {
		this(context, null);
	}

	public BuySkillPointsTokensView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BuySkillPointsTokensView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Load resources
		height = getResources().getDimensionPixelSize(R.dimen.training_buy_skill_points_height);
		margin = getResources().getDimensionPixelSize(R.dimen.training_buy_skill_points_margin);

		// Load the icons
		Resources res = context.getResources();
		skillPointsIcon = res.getDrawable(R.drawable.action_bar_skill_points_icon);
		tokensIcon = res.getDrawable(R.drawable.action_bar_tokens_icon);

		// Initialize the text paint
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_paragraph_large));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSkewX(-0.25f);
		paint.setShadowLayer(1, 1, 1, 0xFF000000);
	}
	
	/**
	 * Returns a string with number of tokens needed to buy specified number of skill points.
	 * 
	 * @return String with the number of tokens
	 */
	public String getTokens(){
		return tokensText;
	}
	
	/**
	 * Returns the array of tokens spent on raising every star.
	 * 
	 * @return Array of tokens spent on raising stars
	 */
	public ArrayList<Integer> getTokensSpentByStars(){
		// This is the list held by the view itself, replaced on every setSkillPoints call.
		return tokensSpentByStars;
	}
	
	/**
	 * Reports amount of tokens spent to the action bar.
	 * 
	 * @param amount Amount of tokens spent
	 */
	private void reportSpentTokens(int amount){
		if (actionBar != null){
			// Without an action bar set, the total is only shown in this view.
			actionBar.setButtonText(ActionBarButton.BUY, ActionBarItem.TOKENS, amount);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		int endWidth = 0;		
		
		int yCenter = getHeight() / 2;
		int xCenter = getWidth() / 2;
		
		int skillPointsWidth = (int) paint.measureText(skillPointsText);
		int tokensWidth = (int) paint.measureText(tokensText);
		int equalsWidth = (int) paint.measureText("=");
		
		// Half the negative ascent is subtracted so the text sits roughly centred on the vertical
		// middle shared with the icons.
		int textYCenter = (int)(yCenter - paint.ascent()/2);
		
		endWidth += (skillPointsWidth + margin + skillPointsIcon.getIntrinsicWidth() + margin);
		endWidth += (equalsWidth + margin + tokensWidth + margin + tokensIcon.getIntrinsicWidth());
		// The full row width is halved so the row can start that far left of centre; with text
		// widths 30, 10 and 40, icons 20 wide and a margin of 5, the row is 140 px and starts 70
		// px left of centre.
		endWidth/=2;
		
		int x = xCenter - endWidth;
		
		// The paint keeps the default left alignment, so each x is the left edge of the piece
		// drawn there.
		canvas.drawText(skillPointsText, x, textYCenter, paint); 
		
		x = x + skillPointsWidth + margin;
		skillPointsIcon.setBounds(x, yCenter-skillPointsIcon.getIntrinsicHeight()/2,
				x + skillPointsIcon.getIntrinsicWidth(), yCenter+skillPointsIcon.getIntrinsicHeight()/2);
		skillPointsIcon.draw(canvas);
		
		x = x + skillPointsIcon.getIntrinsicWidth() + margin;
		canvas.drawText("=", x, textYCenter, paint);
		
		x = x + equalsWidth + margin;
		canvas.drawText(tokensText, x, textYCenter, paint);
		
		x = x + tokensWidth + margin;
		tokensIcon.setBounds(x, yCenter-tokensIcon.getIntrinsicHeight()/2,
				x + tokensIcon.getIntrinsicWidth(), yCenter+tokensIcon.getIntrinsicHeight()/2);
		tokensIcon.draw(canvas);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}
	
	public void setActionBar(ActionBarView actionBar){
		this.actionBar = actionBar;
	}
	
	public void setPlayer(Config7 player){
		this.player = player;
	}

	/**
	 * Sets amount of skill points that can be bought and calculates the tokens needed.
	 * 
	 * @param skillPoints Number of skill points to buy
	 */
	public void setSkillPoints(int skillPoints) {
		int tokensSpent = 0;
		this.skillPointsText = Integer.toString(skillPoints);
		// The cost is worked out for the player last given to setPlayer.
		tokensSpentByStars = TokenCostCalculator.getInstance().getTokensSpentByStars(player, skillPoints);
		for (final int i : tokensSpentByStars) {
			tokensSpent += i;
		}
		tokensText = Integer.toString(tokensSpent);
		// The action bar gets the same total that the tokens text shows.
		reportSpentTokens(tokensSpent);		
		invalidate();
	}
}
