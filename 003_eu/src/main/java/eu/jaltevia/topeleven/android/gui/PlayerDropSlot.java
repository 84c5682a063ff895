/*
 * Renders a squad slot that shows a centred prompt while empty, or a player's number, name and an
 * X icon once setPlayerId finds that player through SquadManager. A playerId of -1 marks the empty
 * state, and measuring, drawing and touch handling all branch on it. onMeasure fills the shared
 * baseline, textWidth and iconBounds that the draw helpers read, and drawPlayerInfo then widens
 * touchBounds for onTouchEvent. A press that starts and ends inside touchBounds posts
 * DropSlotClickTask, which hands the slot to the listener given to setXIconOnClickListener.
 */
package eu.jaltevia.topeleven.android.gui;

import app.proto.Snapshot8;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.squad.PlayerOrders;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class PlayerDropSlot extends BaseView {
	private long playerId;
	private String playerNumber;
	private String playerName;
	private Paint hintPaint;
	private Paint playerPaint;
	private int textWidth;
	/**
	 * Fixed column for the player number, measured once from a two-digit sample so the name area
	 * does not shift with the actual number.
	 */
	private int numberWidth;
	private int baseline;
	private String hintText;
	private Drawable xIcon;
	private Rect iconBounds = new Rect();
	/**
	 * Tap area for the X icon: full view height, from the icon's left edge (moved further left by
	 * drawPlayerInfo) to the right edge.
	 */
	private Rect touchBounds = new Rect();
	
	private Runnable pressRunnable = new DropSlotClickTask(this);
	private boolean pressed;
	private PlayerOrders myOrders;
	/**
	 * Package-private so DropSlotClickTask can read it; while null, a completed tap does nothing.
	 */
	View.OnClickListener xIconClickListener;
	
	public PlayerDropSlot(Context context) {
		this(context, null, 0);
	}

	public PlayerDropSlot(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public PlayerDropSlot(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
		xIcon = context.getResources().getDrawable(R.drawable.drop_slot_btn_x);
		hintText = context.getResources().getString(R.string.Squad_drops_click_here);
		numberWidth = (int)playerPaint.measureText("88 ");
		setBackgroundResource(R.drawable.manager_details_club_name);
		// Starts with no player, so name and number stay null and the hint is shown.
		setPlayerId(-1);
	}
	
	private void initPaints(Context context) {
		hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		hintPaint.setColor(context.getResources().getColor(R.color.light_blue));
		hintPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_normal));
		
		playerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		playerPaint.setColor(context.getResources().getColor(R.color.white));
		playerPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_large));
		playerPaint.setTextSkewX(-0.25f);
		playerPaint.setFakeBoldText(true);
		playerPaint.setShadowLayer(1f, 1f, 1f, 0xff000000);
	}
	
	private void drawHint(Canvas canvas) {
		String text = StringFormatter.fitToWidth(hintText, textWidth, hintPaint);
		canvas.drawText(text, getPaddingLeft() + (textWidth - (int)hintPaint.measureText(text)) / 2, baseline, hintPaint);
	}
	
	private void drawPlayerInfo(Canvas canvas) {
		canvas.drawText(playerNumber, getPaddingLeft(), baseline, playerPaint);
		String text = StringFormatter.fitToWidth(playerName, textWidth, playerPaint);
		int nameLength = (int)playerPaint.measureText(text);
		int textLeft = getPaddingLeft() + numberWidth + (textWidth - nameLength) / 2;
		canvas.drawText(text, textLeft, baseline, playerPaint);
		
		// Moves the tap area's left edge to the middle of the gap between the name's end and the
		// icon, e.g. name ending at 160 and icon left at 200 gives 200 - 40/2 = 180.
		touchBounds.left = iconBounds.left - (iconBounds.left - textLeft - nameLength) / 2;
	}
	
	private void drawXIcon(Canvas canvas) {
		xIcon.setBounds(iconBounds);
		xIcon.draw(canvas);
	}
	
	/**
	 * Returns the Orders object which this View is a part of,
	 * i.e. the Orders instance to which this slot belongs to.
	 */
	public PlayerOrders getMyOrders() {
		return myOrders;
	}
	
	public long getPlayerId() {
		return playerId;
	}
	
	private void updateHintMetrics() {
		//get the vertical centering
		float hintHeight = getMeasuredHeight() + hintPaint.ascent() - hintPaint.descent();
		baseline = (int) (hintHeight / 2f - hintPaint.ascent());
		textWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
	}
	
	private void updatePlayerMetrics() {
		float hintHeight = getMeasuredHeight() + playerPaint.ascent() - playerPaint.descent();
		baseline = (int) (hintHeight / 2f - playerPaint.ascent());
		// The name area is what remains after padding, number column and icon, e.g. width 300,
		// padding 10+10, number 40, icon 15 leaves 225.
		textWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - numberWidth - iconBounds.width();
	}
	
	private void updateIconBounds() {
		iconBounds.top = getPaddingTop();
		iconBounds.bottom = getMeasuredHeight() - getPaddingBottom();
		iconBounds.right = getMeasuredWidth() - getPaddingRight();
		// Scales the icon to fill the padded height while keeping its aspect ratio, e.g. minimum
		// size 30x40 and height 20 give width 15, right-aligned to the padding.
		iconBounds.left = (int)(iconBounds.right - (float)xIcon.getMinimumWidth() * (float)iconBounds.height() / (float)xIcon.getMinimumHeight());
		
		touchBounds.top = 0;
		touchBounds.bottom = getMeasuredHeight();
		touchBounds.right = getMeasuredWidth();
		touchBounds.left = iconBounds.left;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(playerId != -1){
			drawPlayerInfo(canvas);
			drawXIcon(canvas);
		}else {
			drawHint(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
	    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
	    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
	    	    
	    switch (heightMode) {
	    case MeasureSpec.EXACTLY:
		    setMeasuredDimension(widthSize, heightSize);
	    	break;
	    default:
		    // Any mode other than EXACTLY gives one line of player text plus vertical padding,
		    // even in the hint state, so the slot height does not change when a player is set.
		    int height = (getPaddingBottom() + getPaddingTop() - (int) playerPaint.ascent() + (int)playerPaint.descent());
		    setMeasuredDimension(widthSize, height);
	    }

	    if (playerId != -1) {
	    	// Icon bounds must be computed first because updatePlayerMetrics subtracts the icon
	    	// width.
	    	updateIconBounds();
	    	updatePlayerMetrics(); 	
	    } else {
	    	updateHintMetrics();
	    }
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press counts only when a player is shown and it lands in the tap area; returning
			// true keeps the gesture, so ACTION_UP arrives here.
			pressed = touchBounds.contains((int)ev.getX(), (int)ev.getY()) && playerId != -1;
			if (pressed) {
				return true;
			}
			return super.onTouchEvent(ev);
		case MotionEvent.ACTION_UP:
			if (pressed) {
				if (touchBounds.contains((int)ev.getX(), (int)ev.getY())) {
					// The listener fires only if the finger is released still inside the tap area,
					// and runs later from the view's message queue, outside touch dispatch.
					post(pressRunnable);
					return true;
				}
			}	
			return super.onTouchEvent(ev);
		default:
			return super.onTouchEvent(ev);
		}
	}

	public void setMyOrders(PlayerOrders myOrders) {
		this.myOrders = myOrders;
	}
	
	public void setPlayerId(long id) {
		// An id with no matching player is stored as -1 and clears the text, which empties the
		// slot.
		playerId = id;
		//obtain the player metrics
		Snapshot8 player = SquadManager.getInstance().getPlayer(id);
		if (null != player) {
			playerNumber = Integer.toString(player.getCount());
			playerName = new StringBuilder().append(player.getHeader().getName()).append(" ")
											.append(player.getHeader().getLabel()).toString();
		} else {
			playerId = -1;
			playerName = null;
			playerNumber = null;
		}
		// Relayout is needed because onMeasure picks hint or player metrics from playerId.
		requestLayout();
		invalidate();
	}
	
	public void setXIconOnClickListener(OnClickListener click) {
		xIconClickListener = click;
	}

	/** Fires the slot's X icon listener after a press released inside the slot. */
	static final class DropSlotClickTask implements Runnable {
		private final PlayerDropSlot slot;

		DropSlotClickTask(PlayerDropSlot slot) {
			this.slot = slot;
		}

		@Override
		public void run() {
			if (slot.xIconClickListener != null) {
				slot.xIconClickListener.onClick(slot);
			}
		}
	}
}
