package eu.jaltevia.topeleven.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import app.proto.Config3;
import app.proto.Headers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The game's pictures. Club emblems, jerseys, flags and badges are drawn from their
 * descriptions (the colours and shapes the server sends); an emblem or jersey can also be named
 * by an "emblem:" or "jersey:" URL, which load draws the same way. Other URLs are downloaded.
 */
public final class BitmapLoader {
	private static final String TAG = BitmapLoader.class.getSimpleName();
	private static final BitmapLoader instance = new BitmapLoader();

	/** Size of the drawn pictures, in pixels. */
	static final int SIZE = 96;
	private static final int[] PALETTE = {
		Color.WHITE, Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW,
		Color.rgb(0xFF, 0x80, 0x00), Color.rgb(0x80, 0x00, 0x80), Color.CYAN, Color.GRAY,
		Color.rgb(0x80, 0x00, 0x00), Color.rgb(0x00, 0x00, 0x80)
	};

	/** The picture shared with a post: the club's emblem. */
	public static final String SHARE_PICTURE = "emblem:0,0,0,-1,-1,0";
	/** A club's record in a table: played, won-drawn-lost, goals for:against. */
	public static final String scoreFormat = "{0}  {1}-{2}-{3}  {4}:{5}";

	private Context context;

	private BitmapLoader() {
	}

	public static BitmapLoader getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void init(Context context) {
		setContext(context.getApplicationContext());
	}

	/** A layer of a ground unit's picture, drawn for the unit's name. */
	public Bitmap loadBitmap(String name, BitmapType type) {
		int color = colorOf(name.hashCode());
		switch (type) {
			case UNIT_ALPHA:
				return draw(new int[] {0, 0}, Color.WHITE, Color.WHITE);
			case UNIT_GLOW:
				return draw(new int[] {0, 0}, Color.argb(0x60, 0xFF, 0xFF, 0x80), Color.TRANSPARENT);
			default:
				return draw(new int[] {0, 0}, color, Color.DKGRAY);
		}
	}

	public static Bitmap loadEmblem(Config3 emblem) {
		return emblem(values(emblem));
	}

	public static Bitmap decode(Config3 emblem) {
		return loadEmblem(emblem);
	}

	public static Bitmap decodeBitmap(Config3 emblem) {
		return loadEmblem(emblem);
	}

	public static Bitmap decodeBitmap(Headers jersey) {
		return loadJersey(jersey);
	}

	/** The emblem's shape alone, without its colours, laid over the emblem as a highlight. */
	public static Bitmap loadEmblemOverlay(Config3 emblem) {
		int[] values = values(emblem);
		return draw(values, Color.TRANSPARENT, Color.argb(0x80, 0xFF, 0xFF, 0xFF));
	}

	public static Bitmap loadJersey(Headers jersey) {
		return jersey(values(jersey));
	}

	public static Bitmap loadShirt(Headers jersey) {
		return loadJersey(jersey);
	}

	public static Bitmap loadKit(Headers jersey) {
		return loadJersey(jersey);
	}

	/** A flag in two colours picked by the country. */
	public static Bitmap loadFlag(int countryId) {
		Bitmap flag = Bitmap.createBitmap(SIZE, SIZE * 2 / 3, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(flag);
		canvas.drawColor(colorOf(countryId));
		Paint paint = new Paint();
		paint.setColor(colorOf(countryId / PALETTE.length + 1));
		canvas.drawRect(0, flag.getHeight() / 3f, flag.getWidth(), flag.getHeight() * 2 / 3f, paint);
		return flag;
	}

	public static Bitmap decodeFlag(int countryId) {
		return loadFlag(countryId);
	}

	/** The fan club's badge, by its level. */
	public static Bitmap loadFanClubBadge(int level) {
		return draw(new int[] {level, level + 1}, colorOf(level), Color.WHITE);
	}

	/** The picture of a notification: the badge of the club it is about. */
	public static Bitmap loadBitmap(String messageKey, int clubId) {
		return draw(new int[] {clubId, messageKey.length()}, colorOf(clubId), colorOf(messageKey.hashCode()));
	}

	public static String getImageUrl(Config3 emblem) {
		return "emblem:" + join(values(emblem));
	}

	public static String getBitmapUrl(Headers jersey) {
		return "jersey:" + join(values(jersey));
	}

	public static String getThumbUrl(Headers jersey) {
		return getBitmapUrl(jersey);
	}

	/** The picture of a URL; null if it can't be had. */
	public static Bitmap load(String url) {
		if (url.startsWith("emblem:")) {
			return emblem(parse(url.substring(7)));
		}
		if (url.startsWith("jersey:")) {
			return jersey(parse(url.substring(7)));
		}
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "can't load " + url + ": " + e.getMessage());
			return null;
		}
	}

	private static int[] values(Config3 emblem) {
		return new int[] {emblem.getInterval(), emblem.getSize(), emblem.getDepth(), emblem.getLimit(),
				emblem.getTimeout(), emblem.getRetries()};
	}

	private static int[] values(Headers jersey) {
		return new int[] {jersey.getFirst(), jersey.getSecond(), jersey.getThird(), jersey.getFourth() ? 1 : 0};
	}

	/** An emblem: a badge in its primary colour, ringed in its secondary, with a mark of its shape's and its symbol's colours. */
	private static Bitmap emblem(int[] values) {
		Bitmap emblem = draw(values, values[3], values[4]);
		Canvas canvas = new Canvas(emblem);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(colorOf(values[1]));
		canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 5f, paint);
		paint.setColor(colorOf(values[2]));
		canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 10f, paint);
		return emblem;
	}

	/** A shirt: body in the primary colour, sleeves in the secondary, a stripe in the pattern's palette colour. */
	private static Bitmap jersey(int[] values) {
		Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(values[2]);
		canvas.drawRect(0, SIZE / 8f, SIZE, SIZE / 2.5f, paint);
		paint.setColor(values[1]);
		canvas.drawRect(SIZE / 4f, SIZE / 8f, SIZE * 3 / 4f, SIZE, paint);
		paint.setColor(colorOf(values[0]));
		canvas.drawRect(SIZE * 7 / 16f, SIZE / 8f, SIZE * 9 / 16f, SIZE, paint);
		return bitmap;
	}

	/**
	 * A badge: a disc in the fill colour with a ring in the second colour; the first value picks
	 * the shape (disc or square).
	 */
	private static Bitmap draw(int[] values, int fill, int ring) {
		Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		boolean square = values[0] % 2 != 0;
		paint.setColor(fill);
		if (square) {
			canvas.drawRect(SIZE / 8f, SIZE / 8f, SIZE * 7 / 8f, SIZE * 7 / 8f, paint);
		} else {
			canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE * 3 / 8f, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(SIZE / 16f);
		paint.setColor(ring);
		if (square) {
			canvas.drawRect(SIZE / 8f, SIZE / 8f, SIZE * 7 / 8f, SIZE * 7 / 8f, paint);
		} else {
			canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE * 3 / 8f, paint);
		}
		return bitmap;
	}

	private static int colorOf(int value) {
		return PALETTE[Math.abs(value % PALETTE.length)];
	}

	private static String join(int[] values) {
		StringBuilder text = new StringBuilder();
		for (int value : values) {
			text.append(text.length() > 0 ? "," : "").append(value);
		}
		return text.toString();
	}

	private static int[] parse(String text) {
		String[] parts = text.split(",");
		int[] values = new int[Math.max(6, parts.length)];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i].trim());
		}
		return values;
	}
}
