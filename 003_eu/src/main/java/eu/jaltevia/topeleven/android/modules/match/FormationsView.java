package eu.jaltevia.topeleven.android.modules.match;

import app.proto.Stats9;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StyleableIds;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.modules.squad.Formations;
import eu.jaltevia.topeleven.android.modules.squad.PlayerRoles;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the pitch and one icon per formation slot. A slot is drawn only when refresh finds a
 * player for it.
 */
public class FormationsView extends BaseView {
    private static final String TAG = FormationsView.class.getSimpleName();

	private PlayerOnPitchGetter playerSource;
		
	private ArrayList<PitchPlayer> playerViews;
	
	private int playerWidth;
	
	// differentiate the two formations views
    private boolean mirrored; // false if home
    
	/**
	 * Indexed by PlayerRoles.roleIndices values, which must lie in 0..13. Entry 0 is the
	 * goalkeeper, 1–3 defence, 4–12 middle, 13 attack.
	 */
	public static final int playerIcons[] = {
		R.drawable.live_match_player_goalkeeper,
		R.drawable.live_match_player_defence,
		R.drawable.live_match_player_defence,
		R.drawable.live_match_player_defence,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_middle,
		R.drawable.live_match_player_attack,
	};
	
	public FormationsView(Context context) {
		this(context, null);
	}
	
	public FormationsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public FormationsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		setBackgroundResource(R.drawable.live_match_pitch);
		
		// find the icon size
		playerWidth = context.getResources().getDrawable(R.drawable.live_match_player_goalkeeper).getIntrinsicWidth();
					
		// create the player containers
		playerViews = new ArrayList<PitchPlayer>();		
		for (int i = 0 ; i < Formations.positionCount; ++i) {
			playerViews.add(new PitchPlayer(playerIcons[PlayerRoles.roleIndices[i]]));
		}
		
		// attributes
        TypedArray attrsArray = null;
        // If the attributes can't be read, the view falls back to the home orientation. The array
        // is recycled only when it was obtained.
        try {
	        attrsArray = context.obtainStyledAttributes(attrs, StyleableIds.LineUpView);
	        mirrored = attrsArray.getBoolean(0, false);
        } catch (Exception ex) {
        	// fall back to the home orientation
        	mirrored = false;
        }
        if (attrsArray != null)
            attrsArray.recycle();
	}
	
	/**
	 * Slots form a grid of rowCount rows and one column per columnSizes entry. Each column's
	 * players are centred vertically. Players are assigned from the last index downward, so the
	 * sizes must not add up to more than playerViews holds.
	 */
	private void layoutPlayers() {
		int height = Formations.rowCount;
		int spacing = getMeasuredHeight() / height;
		
		int playerDimension = playerWidth;
		
		int width = Formations.columnSizes.length;
		
		// Integer division. Width 600 with 6 columns gives 100 per column.
		int columnWidth = getMeasuredWidth() / width;
		
		int startX;
		int startY;
		int stepX;
		int stepY;
		
		if (mirrored) { // from top left corner
			startX = columnWidth - playerDimension;
			startY = (spacing - playerDimension) / 2; // centered on the column
			
			stepX = columnWidth;
			stepY = spacing * 1;
			
		} else { // from bottom right corner
			startX = getMeasuredWidth() - columnWidth;
			startY = getMeasuredHeight() - (spacing + playerDimension) / 2; // centered on the column
			
			stepX = columnWidth * -1;
			stepY = spacing * -1;
		}
		
		int currentX = startX; // directly on the outer layer
		int playerIdx = playerViews.size() - 1; // nothing to place yet
		for (int c = Formations.columnSizes.length - 1; c >= 0; --c) {
			
			// With 5 rows and 3 players, toCenter is 1, so rows 1 to 3 are filled.
			int toCenter = (height - Formations.columnSizes[c]) / 2;			
			int currentY = startY;
			
			// go through one column at a time
			for (int i = height - 1; i >= 0; --i) {
				// skip gaps at extremities
				if (i >= toCenter && i < toCenter + Formations.columnSizes[c]) {
					PitchPlayer playerView = playerViews.get(playerIdx--);
					// place player
					playerView.x = currentX;
					playerView.y = currentY;
				}
				// the currentY has to be incremented in any case (even to skip cells)
				currentY += stepY;
			}
			// shift to the left or right
			currentX += stepX;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);	
		for (PitchPlayer player : playerViews) {
			if (player.visible) {
				Drawable d = getContext().getResources().getDrawable(player.iconResource);				
				d.setBounds(player.x, player.y, player.x + playerWidth , player.y + playerWidth);
				d.draw(canvas);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int suggestedWidth = MeasureSpec.getSize(widthMeasureSpec);
		int suggestedHeight = MeasureSpec.getSize(heightMeasureSpec);
		// width can't be limited, but height can
		int height = suggestedHeight > getBackground().getMinimumHeight() ? getBackground().getMinimumHeight() : suggestedHeight;
		setMeasuredDimension(suggestedWidth, height);
		// Positions depend on the measured size, so layout runs after setMeasuredDimension.
		layoutPlayers();
	}
	
	/**
	 * Update the visibility of player views depending on their placement in the
	 * current list
	 */
	public void refresh() {
		Log.d(TAG, "refreshing");
		if (playerSource != null) {
			// first unmark all players
			for (PitchPlayer view : playerViews) {
				// Everything is hidden first, so players no longer listed disappear. A null list
				// leaves the whole pitch empty.
				view.visible = false;
			}
			List<Stats9> players = playerSource.getPlayersOnPitch();
			if (players != null) {
				for (Stats9 info : players) {
					// The count is used as the slot index; values outside the slots are ignored.
					if (info.getCount() >= 0 && info.getCount() < Formations.positionCount) {
						playerViews.get(info.getCount()).visible = true;
					}
				}
			}
			invalidate();
		}
	}

	/**
	 * Sets the source of the players shown on the pitch.
	 * Call refresh() after any update to it.
	 * @param source the players source
	 */
	public void setPlayerOnPitchGetter(PlayerOnPitchGetter source) {
		playerSource = source;
	}

	/** A place on the pitch: its icon, its position, and whether a player stands there. */
	static final class PitchPlayer {
		final int iconResource;
		int x;
		int y;
		boolean visible;

		PitchPlayer(int iconResource) {
			this.iconResource = iconResource;
		}
	}
}
