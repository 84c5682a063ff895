/*
 * Draws the club's ground as a grid of plots, one per building type, and fills each plot with a
 * picture loaded off the UI thread. Building the view binds the blend service. resume starts one
 * loader thread, which asks GroundImageUtils for each shown unit's picture path, decodes the file
 * into the shared pictures map and posts progress to the UI thread. pause interrupts that thread,
 * and release also drops the pictures and listeners. Taps are mapped back to a building with the
 * same plot layout that drawing uses.
 */
package eu.jaltevia.topeleven.android.modules.ground.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.proto.Batch;
import app.proto.Options2;

import eu.jaltevia.topeleven.android.modules.ground.BuildingType;
import eu.jaltevia.topeleven.android.modules.ground.GroundImageUtils;
import eu.jaltevia.topeleven.android.modules.ground.service.GroundImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The club's ground: the pitch with a plot for each building, drawn with the building's blended
 * picture once it is loaded. A tap on a plot tells the unit click listener which building it was.
 */
public class GroundView extends View {

	/** Told how far the pictures have loaded, in percent; 100 once all are there. */
	public interface GraphicsLoadListener {
		void onProgress(int percent);
	}

	/**
	 * Plots per row; plot works out the number of rows from the number of building types.
	 */
	static final int COLUMNS = 5;

	private final Activity activity;
	private final int groundWidth;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The loader thread writes this map and onDraw reads it on the UI thread, so each access locks
	 * the map itself.
	 */
	private final Map<BuildingType, Bitmap> pictures = new HashMap<BuildingType, Bitmap>();
	private Batch groundData = Batch.getDefaultInstance();
	private List<Integer> selectedTypes = new ArrayList<Integer>();
	private boolean upgradeSelected;
	private GraphicsLoadListener loadListener;
	private OnClickListener unitClickListener;
	private BuildingType clickedType;
	private Thread loader;

	public GroundView(Activity activity, float screenWidth, float screenHeight, int width) {
		super(activity);
		this.activity = activity;
		// Clamped between 1 and the screen width.
		this.groundWidth = Math.max(1, Math.min(width, (int) screenWidth));
		setMinimumHeight((int) screenHeight);
		GroundImageUtils.getInstance().bind(activity);
	}

	public void setGraphicsLoadProgressListener(GraphicsLoadListener listener) {
		this.loadListener = listener;
	}

	public void setOnUnitClickListener(OnClickListener listener) {
		this.unitClickListener = listener;
	}

	public void setGroundData(Batch data) {
		this.groundData = data == null ? Batch.getDefaultInstance() : data;
		invalidate();
	}

	public void setSelectedTypes(List<Integer> types, boolean upgrade) {
		this.selectedTypes = types;
		this.upgradeSelected = upgrade;
		invalidate();
	}

	/** The building of the last tapped plot. */
	public BuildingType getClickedType() {
		return clickedType;
	}

	/** The built (or building) unit of each type that the ground shows. */
	private Map<BuildingType, Options2> shownUnits() {
		Map<BuildingType, Options2> units = new HashMap<BuildingType, Options2>();
		for (Options2 unit : groundData.getItemList()) {
			// Per type, keeps the unit that is built or being built with the highest level; on
			// equal levels the first one met stays.
			if (unit.getSeventh() != 0 || unit.getSixth() > 0) {
				BuildingType type = BuildingType.fromId(unit.getFirst());
				Options2 old = units.get(type);
				if (old == null || unit.getThird() > old.getThird()) {
					units.put(type, unit);
				}
			}
		}
		return units;
	}

	/** Loads the pictures of the shown units on a thread of its own. */
	public synchronized void resume() {
		// Only one loader runs at a time; pause clears the field so a later resume can start
		// another.
		if (loader != null) {
			return;
		}
		// The units are taken once here, so ground data set later isn't loaded until the next
		// resume.
		final Map<BuildingType, Options2> units = shownUnits();
		loader = new Thread("GroundLoader") {
			@Override
			public void run() {
				int done = 0;
				for (Map.Entry<BuildingType, Options2> entry : units.entrySet()) {
					// Interruption is checked only between units, so a picture already being
					// fetched or blended finishes first.
					if (isInterrupted()) {
						return;
					}
					Options2 unit = entry.getValue();
					GroundImageInfo info = new GroundImageInfo(unit.getSecond(), unit.getThird(), entry.getKey() == BuildingType.STADIUM, unit.getSixth() > 0);
					String path = GroundImageUtils.getInstance().getImage(info);
					Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
					synchronized (pictures) {
						if (picture != null) {
							pictures.put(entry.getKey(), picture);
						}
					}
					// The extra one in the divisor keeps the per-unit steps below 100: with three
					// units they are 25, 50 and 75, then the call after the loop reports 100. With
					// no units, only 100 is reported.
					progress(100 * ++done / (units.size() + 1));
				}
				progress(100);
			}
		};
		loader.start();
	}

	final void progress(final int percent) {
		// The listener and invalidate have to run on the UI thread; invalidate makes onDraw pick
		// up the newly stored picture.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadListener != null) {
					loadListener.onProgress(percent);
				}
				invalidate();
			}
		});
	}

	public synchronized void pause() {
		if (loader != null) {
			loader.interrupt();
			loader = null;
		}
	}

	public void release() {
		pause();
		synchronized (pictures) {
			pictures.clear();
		}
		loadListener = null;
		unitClickListener = null;
	}

	private Rect plot(BuildingType type) {
		int index = type.ordinal();
		// Rows round up. With seven types and five columns there are two rows, and type index 6
		// sits at column 1, row 1 (x = w, y = h). Each plot is inset by 2 pixels on every side.
		int rows = (BuildingType.values().length + COLUMNS - 1) / COLUMNS;
		int w = groundWidth / COLUMNS;
		int h = Math.max(1, getHeight()) / rows;
		int x = (index % COLUMNS) * w;
		int y = (index / COLUMNS) * h;
		return new Rect(x + 2, y + 2, x + w - 2, y + h - 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0x2E, 0x7D, 0x32));
		Map<BuildingType, Options2> units = shownUnits();
		for (BuildingType type : BuildingType.values()) {
			Rect plot = plot(type);
			Options2 unit = units.get(type);
			Bitmap picture;
			synchronized (pictures) {
				picture = pictures.get(type);
			}
			paint.setStyle(Paint.Style.FILL);
			// A plot with no shown unit is dark; a shown unit gets a light plot under its picture.
			paint.setColor(unit == null ? Color.argb(0x40, 0, 0, 0) : Color.argb(0x90, 0xEE, 0xEE, 0xEE));
			canvas.drawRect(plot, paint);
			if (picture != null) {
				canvas.drawBitmap(picture, null, plot, null);
			}
			// Outlined when the type's category is among the selected ones: yellow when the
			// selection is for an upgrade, white otherwise.
			if (selectedTypes.contains(type.getCategory())) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(3);
				paint.setColor(upgradeSelected ? Color.YELLOW : Color.WHITE);
				canvas.drawRect(plot, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			for (BuildingType type : BuildingType.values()) {
				if (plot(type).contains((int) event.getX(), (int) event.getY())) {
					clickedType = type;
					if (unitClickListener != null) {
						unitClickListener.onClick(this);
					}
					return true;
				}
			}
		}
		// Consuming every event, including the down, is what lets the view receive the later up;
		// taps outside every plot are consumed too.
		return true;
	}
}
