package eu.jaltevia.topeleven.android.modules.ground.slide;

import android.content.Context;
import android.content.res.Resources;
import android.view.View.OnClickListener;

import app.proto.Batch;
import app.proto.Options2;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.ground.BuildingType;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;

/** Fills a slide control with what it shows of the stadium, the seats or one building. */
public final class SlideControlBinder {

	private SlideControlBinder() {
	}

	/** A unit's name as the strings give it by id. */
	public static String unitName(Context context, Options2 unit) {
		Resources res = context.getResources();
		int id = res.getIdentifier("Ground_unit_name_" + unit.getSecond(), "string", context.getPackageName());
		return id == 0 ? String.valueOf(unit.getSecond()) : res.getString(id);
	}

	private static String capacity(Context context, int seats) {
		return context.getResources().getString(R.string.FrmGround_capacity) + ": " + seats;
	}

	/** The stadium: its name and capacity; rename, and the stadium's units. */
	public static void bindStadium(SlideControl control, Context context, OnClickListener rename, OnClickListener units) {
		GroundManager ground = GroundManager.getInstance();
		control.setTitle(ground.getStadiumName());
		control.setText(capacity(context, ground.getSeatCount()));
		control.addAction(context.getResources().getString(R.string.RenameStadiumPopup_title), rename);
		control.addAction(context.getResources().getString(R.string.Build), units);
	}

	public static void bindSeats(SlideControl control, Context context, OnClickListener units) {
		bindBuilding(control, context, BuildingType.SEATS, units);
		control.setText(control.getText() + "\n" + capacity(context, GroundManager.getInstance().getSeatCount()));
	}

	/** A building: its highest built unit (or the first to build) and level; the units to build. */
	public static void bindBuilding(SlideControl control, Context context, BuildingType type, OnClickListener units) {
		GroundManager ground = GroundManager.getInstance();
		Options2 built = ground.getBuildingState(type);
		Options2 shown = built;
		if (shown == null && !ground.getUnits(type).isEmpty()) {
			shown = ground.getUnits(type).get(0);
		}
		control.setTitle(shown == null ? type.name() : unitName(context, shown));
		control.setText(context.getResources().getString(R.string.Level) + " " + (built == null ? 0 : built.getThird()));
		control.addAction(context.getResources().getString(R.string.Build), units);
	}

	/** The control with the arrows: the stadium's name; its action opens the stadium. */
	public static void bindDefault(SlideControl control, Context context, OnClickListener open) {
		GroundManager ground = GroundManager.getInstance();
		control.setTitle(ground.getStadiumName());
		control.setText(capacity(context, ground.getSeatCount()));
		control.setOnClickListener(open);
	}

	/** Another club's ground: its name, and a page for each built unit. */
	public static void bind(SlideControl control, boolean own, Context context, OnClickListener action, String name, Object groundData) {
		control.setTitle(name);
		if (groundData instanceof Batch) {
			Batch ground = (Batch) groundData;
			control.addSlide(name, capacity(context, ground.getOwner().getSize()));
			for (Options2 unit : ground.getItemList()) {
				if (unit.getSeventh() != 0) {
					control.addSlide(unitName(context, unit), context.getResources().getString(R.string.Level) + " " + unit.getThird());
				}
			}
		}
		if (own && action != null) {
			control.addAction(context.getResources().getString(R.string.Build), action);
		}
	}
}
