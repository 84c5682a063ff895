package eu.jaltevia.topeleven.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import app.proto.Document;
import app.proto.Value;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import eu.jaltevia.topeleven.android.MoraleStrings;
import eu.jaltevia.topeleven.android.localization.ExternalResources;

/**
 * Text helpers: "{0}" templates, times of matches, names looked up by resource name, and the
 * measuring and placing of texts and drawables on views.
 */
public final class StringFormatter {
	private static final String TAG = StringFormatter.class.getSimpleName();

	private StringFormatter() {
	}

	/**
	 * Puts args[n] in place of every "{n}" of the template, e.g. ("{1} of {0}", 3, 5) gives
	 * "5 of 3". Placeholders without an argument stay as they are; a null template gives "".
	 */
	public static String format(String template, Object... args) {
		if (template == null) {
			return "";
		}
		String result = template;
		for (int i = 0; args != null && i < args.length; i++) {
			result = result.replace("{" + i + "}", String.valueOf(args[i]));
		}
		return result;
	}

	public static String formatText(String template, Object[] args) {
		return format(template, args);
	}

	/** The time of a match, see formatMatchTime. */
	public static String format(long time, int matchType) {
		return formatMatchTime(time, matchType);
	}

	/**
	 * "HH:mm" for a match today, "dd.MM. HH:mm" for one on another day. The match type doesn't
	 * change the text.
	 */
	public static String formatMatchTime(long time, int matchType) {
		String pattern = getDayStart(time).equals(getTodayStart()) ? "HH:mm" : "dd.MM. HH:mm";
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/** "HH:mm - HH:mm" of a period within a day. */
	public static String formatTimeRange(long start, long end) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(new Date(start)) + " - " + format.format(new Date(end));
	}

	/** Midnight (local time) that starts today, in milliseconds. */
	public static Long getTodayStart() {
		return getDayStart(System.currentTimeMillis());
	}

	/** Midnight (local time) that starts the day of the given time, in milliseconds. */
	public static Long getDayStart(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * The string resource of the given name; a translation loaded by ExternalResources under that
	 * key comes first. An unknown name gives "".
	 */
	public static String getStringByName(String name, Context context) {
		Resources resources = context.getResources();
		if (resources instanceof ExternalResources) {
			String value = ((ExternalResources) resources).getStringByKey(name);
			if (value != null) {
				return value;
			}
		}
		try {
			return resources.getString(MoraleStrings.class.getField(name).getInt(null));
		} catch (NoSuchFieldException e) {
			Log.w(TAG, "no string named " + name);
		} catch (IllegalAccessException e) {
			Log.w(TAG, "no access to string " + name);
		} catch (Resources.NotFoundException e) {
			Log.w(TAG, "no resource for string " + name);
		}
		return "";
	}

	public static String getCountryName(Context context, int countryId) {
		return getStringByName("country_" + countryId, context);
	}

	public static String getNationalityName(Context context, int countryId) {
		return getCountryName(context, countryId);
	}

	/** Regions are named after the country they lie in. */
	public static String getRegionName(Context context, int regionId) {
		return getCountryName(context, regionId);
	}

	/** The parameters of a message: each value's name, or its number when it has no name. */
	public static String[] toParams(List<Value> values, Context context) {
		String[] params = new String[values.size()];
		for (int i = 0; i < params.length; i++) {
			Value value = values.get(i);
			params[i] = value.hasName() ? value.getName() : AmountFormatter.format(value.getCount());
		}
		return params;
	}

	/** An item's label, from the label template of its kind, e.g. "{0} tokens" filled with its amount. */
	public static String formatItemName(Document item, Context context) {
		return format(getStringByName("ClubShop_ItemLabelTemplate_" + item.getLevel(), context), AmountFormatter.format(item.getHeight()));
	}

	/** The names of who sent an item, joined by ", ". */
	public static String formatSender(Document item, Context context) {
		StringBuilder sender = new StringBuilder();
		for (String name : item.getNames()) {
			if (sender.length() > 0) {
				sender.append(", ");
			}
			sender.append(name);
		}
		return sender.toString();
	}

	/** Opens the user's mail app with a message to the given address. */
	public static void sendEmail(Activity activity, String address, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, subject));
	}

	/** GETs the URL and parses the answer as a JSON object; null if that fails. */
	public static JSONObject fetchJson(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(out.toString("UTF-8"));
		} catch (IOException e) {
			Log.e(TAG, "fetching " + url + ": " + e.getMessage());
		} catch (JSONException e) {
			Log.e(TAG, "no JSON from " + url + ": " + e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
	}

	/** Whether the index names a special ability (16 and negatives mean none). */
	public static boolean isValidIndex(int index) {
		return ViewUtils.isSpecialAbility(index);
	}

	public static int max(int a, int b, int c, int d) {
		return Math.max(Math.max(a, b), Math.max(c, d));
	}

	public static String fitToWidth(String text, int width, Paint paint) {
		return ViewUtils.ellipsize(text, width, paint);
	}

	public static String ellipsize(String text, int width, Paint paint) {
		return ViewUtils.ellipsize(text, width, paint);
	}

	public static ArrayList<String> wrapText(String text, Paint paint, float width) {
		return ViewUtils.wrapText(text, paint, (int) width);
	}

	public static ArrayList<String> wrapLines(String text, Paint paint, int width) {
		return ViewUtils.wrapText(text, paint, width);
	}

	public static ArrayList<String> splitToLines(String text, Paint paint, int width) {
		return ViewUtils.wrapText(text, paint, width);
	}

	/** A view without an image (a null drawable) has nothing to place. */
	public static void setDrawableBounds(Drawable drawable, int left, int top, int right, int bottom) {
		if (drawable != null)
			drawable.setBounds(left, top, right, bottom);
	}

	public static void fitDrawableBounds(Drawable drawable, int left, int top, int right, int bottom) {
		ViewUtils.fitDrawable(drawable, left, top, right, bottom);
	}

	/** Centres the drawable at its own size in the rectangle. */
	public static void placeInBounds(Drawable drawable, int left, int top, int right, int bottom) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		int x = (left + right - width) / 2;
		int y = (top + bottom - height) / 2;
		drawable.setBounds(x, y, x + width, y + height);
	}

	/** Fits the drawable into the rectangle keeping its proportions, then scales it about its centre. */
	public static void scaleIntoBounds(Drawable drawable, int left, int top, int right, int bottom, float scale) {
		ViewUtils.fitDrawable(drawable, left, top, right, bottom);
		android.graphics.Rect b = drawable.getBounds();
		int width = (int) (b.width() * scale);
		int height = (int) (b.height() * scale);
		drawable.setBounds(b.centerX() - width / 2, b.centerY() - height / 2, b.centerX() - width / 2 + width,
				b.centerY() - height / 2 + height);
	}

	/** Gives the drawable the size width x height, centred in a container of the given size. */
	public static void centerDrawable(Drawable drawable, int width, int height, int containerWidth, int containerHeight) {
		int x = (containerWidth - width) / 2;
		int y = (containerHeight - height) / 2;
		drawable.setBounds(x, y, x + width, y + height);
	}

	/** The largest rectangle of the given width/height ratio that fits, centred, in the bounds. */
	public static void setDrawableBoundsKeepingRatio(Drawable drawable, int left, int top, int right, int bottom, float ratio) {
		if (drawable == null)
			return;
		int width = right - left;
		int height = bottom - top;
		if (width > height * ratio) {
			width = (int) (height * ratio);
		} else {
			height = (int) (width / ratio);
		}
		int x = (left + right - width) / 2;
		int y = (top + bottom - height) / 2;
		drawable.setBounds(x, y, x + width, y + height);
	}
}
