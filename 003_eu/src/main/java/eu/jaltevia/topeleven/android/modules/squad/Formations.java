/*
 * Builds every pitch place once in the constructor and keeps it; refresh empties all places with
 * the club's jersey, then fills those the line-up reaches, and measuring and layout cut the view
 * into equal cells. The own club's positions come from SquadManager's current formation, another
 * club's from the opponent's data. Either way a position number indexes the places in the order
 * onLayout lays them out.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.proto.Headers;
import app.proto.Manifest2;
import app.proto.Snapshot8;
import app.proto.Stats9;

import data.model.Formation;
import data.model.Player;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentManager;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.List;

/**
 * A club's line-up on the pitch. The pitch is a grid of rowCount rows and a column for each
 * entry of columnSizes, from the goal outwards: the goalkeeper, defence, defensive midfield,
 * midfield, attacking midfield and the forwards; each column's places are centred. Each of the
 * positionCount places shows the player the line-up puts there, with what the info type says.
 */
public class Formations extends ViewGroup {

	public static final int rowCount = 5;
	/**
	 * These sizes sum to positionCount (1+5+5+5+5+3=24); onLayout hands out places by a running
	 * index, so changing one without the other breaks that match.
	 */
	public static final int[] columnSizes = { 1, 5, 5, 5, 5, 3 };
	public static final int positionCount = 24;
	/**
	 * Slot indexes below this are the starting eleven; a player with a higher slot gets no place.
	 */
	static final int LINEUP_SIZE = 11;

	private final long clubId;
	/**
	 * The index is the position number refresh uses and the order onLayout fills: 0 is the
	 * goalkeeper, 1 to 5 the defence from top to bottom.
	 */
	private final FormationPlayerView[] places = new FormationPlayerView[positionCount];
	private FormationInfoType formationInfoType = FormationInfoType.FORMATION_INFO_CONDITION;

	public Formations(Context context, AttributeSet attrs, int defStyle, long clubId) {
		super(context, attrs, defStyle);
		this.clubId = clubId;
		setBackgroundResource(R.drawable.live_match_pitch);
		for (int i = 0; i < positionCount; i++) {
			places[i] = new FormationPlayerView(context);
			places[i].setPositionIndex(i);
			addView(places[i]);
		}
	}

	public FormationInfoType getFormationInfoType() {
		return formationInfoType;
	}

	/**
	 * Passes the type to every place so places already filled switch at once.
	 */
	public void setFormationInfoType(FormationInfoType formationInfoType) {
		this.formationInfoType = formationInfoType;
		for (FormationPlayerView place : places) {
			place.setFormationInfoType(formationInfoType);
		}
		invalidate();
	}

	private boolean isOwnClub() {
		return clubId == ClubManager.getInstance().getClubId();
	}

	/** Puts the line-up's players on their places; the other places show their position's name. */
	public void refresh() {
		// A null squad marks the own club: players then come from SquadManager, with positions
		// from its formation; otherwise the opponent's entries and extras give both.
		Manifest2 squad = isOwnClub() ? null : OpponentManager.getInstance().getOpponent(clubId).getClubInfo().getPolicy();
		List<Snapshot8> players = squad == null ? SquadManager.getInstance().getPlayers() : squad.getEntriesList();
		List<Stats9> slots = squad == null ? null : squad.getExtrasList();
		Headers colours = isOwnClub() ? ClubManager.getInstance().getHomeJerseyHeaders()
				: OpponentManager.getInstance().getOpponent(clubId).getHeaders();
		// Missing jersey colours fall back to the default headers rather than passing null.
		Drawable jersey = new BitmapDrawable(getResources(), BitmapLoader.loadJersey(colours != null ? colours : Headers.getDefaultInstance()));
		// Every place is emptied and disabled first, so players gone from the line-up since the
		// last refresh leave nothing behind.
		for (FormationPlayerView place : places) {
			place.setPlayer(null, jersey, 0);
			place.disable();
		}
		// Read for every club, but used only for the own club, where slots is null.
		Formation formation = SquadManager.getInstance().getFormations().get(SquadManager.getInstance().getFormationIndex());
		for (Snapshot8 snapshot : players) {
			Player player = new Player(snapshot);
			int slot = player.getSlotIndex();
			int position = -1;
			// Own club: slot 3 looks up the formation's slot 3 and takes its position; another
			// club: the slot indexes the extras and its count is the position. A slot out of
			// either range leaves -1 and the player unplaced.
			if (slot < LINEUP_SIZE && slots == null && formation.getSlot(slot) != null) {
				position = formation.getSlot(slot).getPosition();
			} else if (slot < LINEUP_SIZE && slots != null && slot < slots.size()) {
				position = slots.get(slot).getCount();
			}
			// Positions outside 0 to 23 are skipped instead of indexing past the array.
			if (position >= 0 && position < positionCount) {
				places[position].setOpponentPlayer(!isOwnClub());
				places[position].setFormationInfoType(formationInfoType);
				places[position].setPlayer(player, jersey, 0);
				places[position].enable();
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// With no height given, the height keeps cells square: width 600 gives 600*5/6=500, so
		// each cell is 100 by 100.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			height = width * rowCount / columnSizes.length;
		}
		// Each place is measured at exactly one cell, whatever its content asks.
		int cellWidth = MeasureSpec.makeMeasureSpec(width / columnSizes.length, MeasureSpec.EXACTLY);
		int cellHeight = MeasureSpec.makeMeasureSpec(height / rowCount, MeasureSpec.EXACTLY);
		for (FormationPlayerView place : places) {
			place.measure(cellWidth, cellHeight);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Integer division leaves spare pixels at the right and bottom: width 605 gives cells of
		// 100 and 5 pixels unused.
		int cellWidth = (right - left) / columnSizes.length;
		int cellHeight = (bottom - top) / rowCount;
		int index = 0;
		for (int column = 0; column < columnSizes.length; column++) {
			// Centres a column: a five-place column starts at row 0, the three forwards at row 1
			// ((5-3)/2), the goalkeeper at row 2.
			int firstRow = (rowCount - columnSizes[column]) / 2;
			for (int row = firstRow; row < firstRow + columnSizes[column]; row++) {
				places[index++].layout(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
			}
		}
	}
}
