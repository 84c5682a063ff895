/*
 * Reuses the transfer row but swaps the deadline timer for the player's wage. The timer text
 * becomes the formatted wage, drawn right-aligned beside a money icon. The timer's content area is
 * narrowed to a fixed, price-sized width.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import data.model.Player;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.CashFormatter;

public class ScoutListItemView extends TransferListItemView {
	private int reservedWidth;
	
	public ScoutListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		showTimer = false;
		reservedWidth = (int)textPaint.measureText(".88.8M.(W)");
	}
	
	public ScoutListItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}	

	public ScoutListItemView(Context context) {
		this(context, null);
	}

	@Override
	protected final void drawTimer(Canvas canvas) {
		int spacing = timerRect.height();
		int timerWidth = (int)textPaint.measureText(timerText + ".");
		//money icon
		moneyIcon.setBounds(contentRect.right - spacing, timerRect.top, contentRect.right, timerRect.bottom);
		moneyIcon.draw(canvas);
		
		//wage string
		spacing = contentRect.right - spacing - timerWidth;
		canvas.drawText(timerText, spacing, contentRect.bottom - textPaint.descent(), textPaint);
	}
	
	@Override
	protected final void layoutTimer() {
		super.layoutTimer();
		// Centers the reserved width inside the timer: with a 120 px timer and 80 px reserved,
		// offset is 40 and the right edge moves 20 px in.
		int offset = timerRect.width() - reservedWidth;
		contentRect.right = timerRect.right - offset / 2;
	}
	
	@Override
	public void setPlayer(Player player) {
		super.setPlayer(player);
		// A null player marks the header row, so the column shows the wage label.
		if (player != null) {
			timerText = CashFormatter.formatCash(player.getContract().getWage());
		} else {
			timerText = getContext().getResources().getString(R.string.FrmLineUp_grdPlayers_Wage);
		}
	}
	
}
