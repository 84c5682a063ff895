/*
 * Shows a club info screen: an action bar with a home button above two image rows, each holding
 * text drawn into a bitmap. onCreate quits at once if the session is not initialized; otherwise it
 * builds the views and only then starts the load task, so the rows exist by the time results
 * arrive. The task reads the club's texts on the UI thread, renders one bitmap per row in the
 * background and hands them to showRow on the UI thread. onDestroy cancels the task and clears the
 * row images.
 */
package eu.jaltevia.topeleven.android.modules.club;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.utils.DisplayUtils;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import java.text.DateFormat;
import java.util.Date;

public class ClubInfoActivity extends BaseActivity
{
	ActionBarView actionBar;
	private ClubInfoLoadTask loadTask;
	
	// Renders the title on top and the caption/value pair right-aligned below it,
	// shrinking the text until everything fits, then tints it with the gradient.
	static Bitmap createTitleBitmap( ClubInfoActivity activity, String title, String caption, String value )
	{
		// The bitmap is 185 by 65 dp, and each font size below is a fraction of this height: title
		// 40.5%, value 52%, caption 31.5%.
		int width = DisplayUtils.dpToPx(activity, 185.0F);
		int height = DisplayUtils.dpToPx(activity, 65.0F);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Colour 0 is fully transparent, so only the text pixels are left opaque for the gradient
		// pass.
		canvas.drawColor(0);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		// Text width grows in step with text size, so shrinking the scale shrinks every measured
		// width by the same factor.
		float scale = 1.0F;
		while (true)
		{
			paint.setTextSize(height * 0.40499997F * scale);
			float titleWidth = paint.measureText(title);
			paint.setTextSize(height * 0.52F * scale);
			float valueWidth = paint.measureText(value);
			paint.setTextSize(height * 0.315F * scale);
			float captionWidth = paint.measureText(caption);
			// The title needs the full width alone, while the caption and value share one line.
			// For example, a title measuring 1.2 times the width fits after two shrinks, since 0.9
			// × 0.9 = 0.81 and 1.2 × 0.81 ≈ 0.97.
			if (titleWidth <= width && valueWidth + captionWidth <= width)
			{
				paint.setColor(Color.BLACK);
				paint.setTextSize(height * 0.40499997F * scale);
				// A baseline of minus the ascent puts the top of the glyphs at the top edge of the
				// bitmap.
				canvas.drawText(title, 0.0F, -paint.getFontMetrics().ascent, paint);
				paint.setTextSize(height * 0.52F * scale);
				float valueDrawWidth = paint.measureText(value);
				// The value is right-aligned, and its top sits 36% of the way down.
				canvas.drawText(value, width - valueDrawWidth, height * 0.35999998F - paint.getFontMetrics().ascent, paint);
				paint.setTextSize(height * 0.315F * scale);
				// The caption ends where the value starts, so the pair reads as one right-aligned
				// line.
				canvas.drawText(caption, width - valueDrawWidth - paint.measureText(caption),
						height * 0.35999998F - paint.getFontMetrics().ascent, paint);
				Bitmap gradient = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.club_info_gradient))
						.getBitmap();
				// SRC_IN keeps the gradient only where text was drawn, using the text's alpha, so
				// the text takes the gradient's colours.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(gradient, null, new Rect(0, 0, width, height), paint);
				return bitmap;
			}
			// Each failed fit shrinks all three sizes by 10% and measures again.
			scale *= 0.9F;
		}
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState ) 
	{
		super.onCreate( savedInstanceState );
		
		// When finish() is called here, onDestroy still runs with no views or task, which is why
		// every release step there checks for null.
		if (!AppSession.isInitialized())
		{
			finish();
			return;
		}
		
		setContentView(R.layout.club_info);
		
		initViews();
		
		loadTask = new ClubInfoLoadTask(this);
        loadTask.execute(null);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clearing the drawables drops the rows' references to the generated bitmaps.
		releaseViews();
		
		if (this.loadTask != null)
		{
			// A cancelled AsyncTask does not run onPostExecute, so showRow is never called after
			// the activity is destroyed.
			this.loadTask.cancel(true);
		}	
		
		if ( actionBar != null ) {
			actionBar.release();
		}
	}

	/** The card's rows: each shows a title and, below it, a caption with its value. */
	ImageView[] rows;

	/** The action bar on top, the card's rows below it. */
	final void initViews()
	{
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		actionBar = new ActionBarView(this);
		actionBar.addButton(ActionBarButton.HOME).setOnClickListener(new HomeClickListener(this));
		content.addView(actionBar);
		rows = new ImageView[2];
		for (int i = 0; i < rows.length; i++)
		{
			rows[i] = new ImageView(this);
			content.addView(rows[i]);
		}
		((ViewGroup) findViewById(android.R.id.content)).addView(content);
	}

	final void releaseViews()
	{
		if (rows != null)
		{
			for (ImageView row : rows)
			{
				row.setImageDrawable(null);
			}
		}
	}

	/** Shows a row: its bitmap, and the same text for accessibility. */
	final void showRow(int index, String[] texts, Bitmap bitmap)
	{
		rows[index].setImageBitmap(bitmap);
		// Each caption already ends in a space or ": ", so joining it straight to the value reads
		// correctly, as in a title, then "Founded " followed by the date.
		rows[index].setContentDescription(texts[0] + " " + texts[1] + texts[2]);
	}

	static final class HomeClickListener implements View.OnClickListener
	{
		private final ClubInfoActivity activity;

		HomeClickListener(ClubInfoActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			activity.finish();
		}
	}

	/**
	 * Draws the card's rows from the club off the UI thread: its name with the founding date, and
	 * the league with the season and the club's place in it.
	 */
	static final class ClubInfoLoadTask
	{
		private final String[][] texts;
		private final AsyncTask<Void, Void, Bitmap[]> task;

		ClubInfoLoadTask(final ClubInfoActivity activity)
		{
			// The club values are read here on the UI thread, so the background step only draws.
			ClubManager club = ClubManager.getInstance();
			// The first row shows the club name, then "founded" and the date in the default
			// locale. The second row shows the league label, then the season caption as "<season>
			// <n>: " and the rank with a trailing dot.
			texts = new String[][] {
					{ club.getClubName(), activity.getString(R.string.FrmClub_founded) + " ",
							DateFormat.getDateInstance().format(new Date(club.getFoundedTime())) },
					{ activity.getString(R.string.FixLeague), activity.getString(R.string.FrmFinances_season) + " " + club.getSeason() + ": ",
							club.getRank() + "." } };
			task = new AsyncTask<Void, Void, Bitmap[]>()
			{
				@Override
				protected Bitmap[] doInBackground(Void... params)
				{
					Bitmap[] bitmaps = new Bitmap[texts.length];
					// If the task is cancelled, the loop stops early and leaves the remaining
					// entries null.
					for (int i = 0; i < texts.length && !isCancelled(); i++)
					{
						bitmaps[i] = createTitleBitmap(activity, texts[i][0], texts[i][1], texts[i][2]);
					}
					return bitmaps;
				}

				@Override
				protected void onPostExecute(Bitmap[] bitmaps)
				{
					for (int i = 0; i < bitmaps.length; i++)
					{
						activity.showRow(i, texts[i], bitmaps[i]);
					}
				}
			};
		}

		/**
		 * The argument is ignored, and the AsyncTask starts with no parameters.
		 */
		void execute(Object unused)
		{
			task.execute();
		}

		void cancel(boolean mayInterrupt)
		{
			task.cancel(mayInterrupt);
		}
	}
}
