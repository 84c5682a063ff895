/*
 * Serves app strings, string arrays and commentary lines from caches filled by parsing a
 * localization text stream, and falls back to the packaged resources when a cache has no entry.
 * Text comes from a plain file (loadFromFile) or from every entry of a zip stream (loadFromZip);
 * both run under one lock, clear the caches first and parse line by line through loadStrings and
 * readLine. Zip files name their keys by field names, which are resolved to ids through
 * MoraleStrings and StringArrayIds read by reflection; plain files use numeric ids. saveToFile
 * writes the caches back in the plain-file format so they can be reloaded. Static helpers create,
 * scale, copy and crop bitmaps after a free-heap check and return a shared 1x1 bitmap rather than
 * failing, and loadDrawable retries a drawable that ran out of memory at a lower sample size.
 */
package eu.jaltevia.topeleven.android.localization;

import android.content.res.AssetManager;
import android.content.res.ExtResources;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.StringArrayIds;
import eu.jaltevia.topeleven.android.MoraleStrings;
import eu.jaltevia.topeleven.android.AppServices;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipInputStream;

public class ExternalResources extends ExtResources {
	private static final String TAG = ExternalResources.class.getSimpleName();

	/**
	 * Separator length used to step past a "\r\n" found in a chunk; readLine splits only on this
	 * two-char sequence.
	 */
	private static final int LINE_BREAK_LENGTH = "\r\n".length();
	
	/**
	 * Read once at class load; availableMemory compares it with the live heap figures.
	 */
	private static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();
	
	/**
	 * Shared fallbacks handed out instead of null whenever a drawable or bitmap cannot be made;
	 * callers share these same instances.
	 */
	private static final Drawable EMPTY_DRAWABLE = new ColorDrawable(0);
	private static final Bitmap EMPTY_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	
	private Resources baseResources;

	/**
	 * The four caches below are each guarded by their own monitor, so readers such as getString
	 * never need the load lock.
	 */
	private HashMap<Integer, String> stringsById;
	private HashMap<Integer, String[]> stringArraysById;
	private HashMap<String, String> stringsByKey;
	private HashMap<Integer, ArrayList<String>> commentaries;

	/**
	 * Name-to-id maps filled by loadFieldConstants at the start of each loadStrings call and
	 * cleared again by clearIdMaps at its end.
	 */
	private HashMap<String, Integer> idsByName;
	private HashMap<Integer, String> namesById;
	private HashMap<String, Integer> fieldIdsByName;

	/**
	 * State that readLine keeps between calls: the current decoded chunk and how far into it
	 * parsing has got. It is only valid between prepareReadBuffer and resetReadState.
	 */
	private char[] readBuffer;
	private String chunk;
	private int chunkLength;
	private int chunkPosition;

	/**
	 * Serializes whole loads, so two file or zip loads never clear and refill the caches at the
	 * same time.
	 */
	private Object lock;
	
	/**
	 * Returns a mutable copy, or null for a null input. It first tries the guarded scaler at the
	 * same size; only when that hands back the source instance itself is an explicit ARGB_8888
	 * copy made, and an out-of-memory there ends in EMPTY_BITMAP.
	 */
	public static Bitmap copyBitmapSafely(Bitmap bitmap) {
		Bitmap copiedBitmap = null;
		
		if (bitmap != null) {
			copiedBitmap = createScaledBitmapSafely(bitmap, bitmap.getWidth(), bitmap.getHeight());
			if (copiedBitmap == bitmap) {
				try {
					copiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				} catch (OutOfMemoryError e) {
					AppSession.onOutOfMemory();
					copiedBitmap = null;
				}
				if (copiedBitmap == null) {
					copiedBitmap = EMPTY_BITMAP;
				}
			}
		}
		
		return copiedBitmap;
	}
	
	/**
	 * Load bitmap as scaled - safely.
	 * If memory is low, it will try to sample it down at some level.
	 * It will return some bitmap, even if it is an empty bitmap
	 */
	public static Bitmap createScaledBitmapSafely(Bitmap bitmap, int desiredWidth, int desiredHeight) {
		// Returns null only for a null source. Example: 1000x1000 needs 4,000,000 bytes; with
		// 1,000,000 available the ratio is 4, its root 2, so a 500x500 bitmap is made. A ratio
		// above 16 gives a sample size over 4 and the empty bitmap.
		Bitmap scaledBitmap = null;
		if (bitmap != null) {
			long availableMemory = availableMemory();
			long imageSize = desiredWidth * desiredHeight * 4;
			if (availableMemory >= imageSize) {
				try {
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true);
				} catch (OutOfMemoryError e) {
					AppSession.onOutOfMemory();
				} 
			}
			
			// Downsampling is tried only when the estimate said memory was short; if memory looked
			// sufficient but the full-size attempt still failed, the result falls straight through
			// to EMPTY_BITMAP.
			if (scaledBitmap == null && availableMemory < imageSize) {
				int sampleSize = (int) Math.ceil(Math.sqrt((double) imageSize / (double) availableMemory));
				if (sampleSize <= 4) {
					try {
						scaledBitmap = Bitmap.createScaledBitmap(bitmap,
								desiredWidth / sampleSize,
								desiredHeight / sampleSize,
								true);
					} catch (OutOfMemoryError e) {
						AppSession.onOutOfMemory();
					} 
				}
			}
			if (scaledBitmap == null) {
				scaledBitmap = EMPTY_BITMAP;
			}
		}
		return scaledBitmap;
	}
	
	/**
	 * Create empty bitmap safely.
	 * If memory is low, it will try to scale it down at some level.
	 * It will return some bitmap, even if it is an empty bitmap
	 */
	public static Bitmap createBitmapSafely(int width, int height) {
		// Unlike the scaler, any failed first attempt leads to a second try: at half size when the
		// estimate looked sufficient, otherwise at the computed sample size.
		Bitmap emptyBitmap = null;
	
		long availableMemory = availableMemory();
		long imageSize = width * 4 * height;
		// Strict comparison here, so an image that needs exactly the available bytes goes to the
		// reduced path.
		if (availableMemory > imageSize) {
			try {
				emptyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				AppSession.onOutOfMemory();
			} 
		}
		
		if (emptyBitmap == null) {
			int sampleSize = 2;
			if (availableMemory < imageSize) {
				sampleSize = (int) Math.ceil(Math.sqrt((double) imageSize / (double) availableMemory));
			}
			
			if (sampleSize <= 4) {
				try {
					emptyBitmap = Bitmap.createBitmap(width / sampleSize, height / sampleSize, Bitmap.Config.ARGB_8888);
				} catch (OutOfMemoryError e) {
					AppSession.onOutOfMemory();
				} 
			}
		}
		if (emptyBitmap == null) {
			emptyBitmap = EMPTY_BITMAP;
		}
		
		return emptyBitmap;
	}
	
	public static Bitmap createBitmap(int width, int height) {
		return createBitmapSafely(width, height);
	}
	
	/**
	 * Create cropped bitmap safely.
	 * If memory runs out, it will return an empty bitmap
	 */
	public static Bitmap createCroppedBitmapSafely(Bitmap bitmap, int x, int y, int width, int height) {
		// A null source returns null; only an out-of-memory error turns into EMPTY_BITMAP.
		Bitmap result = null;
		try {
			if (bitmap != null) {
				result = Bitmap.createBitmap(bitmap, x, y, width, height);
			}
		} catch (OutOfMemoryError e) {
			AppSession.onOutOfMemory();
			result = EMPTY_BITMAP;
		}
		
		return result;
	}
	
	private static long availableMemory() {
		// The total is the heap that can still be grown plus the free part of the current heap.
		Runtime runtime = Runtime.getRuntime();
		// This counts heap that can still be grown plus free space inside the current heap.
		long availableMemory = MAX_MEMORY - runtime.totalMemory() + runtime.freeMemory();
		
		try {
			// Any Throwable from this subtraction is logged and the figure computed above is kept.
			availableMemory -= a();
		} catch(Throwable e) {
			AppServices.getInstance().logException(e);
		}
		
		
		/*
		 * clamp at 1 to prevent negative and zero values
		 */
		availableMemory = Math.max(availableMemory, 1);
		
		return availableMemory;
		
	}
	
	private static boolean isCommentaryKey(String key) {
		// Example: "commentary_7_3" is a commentary key, while keys ending in "cntdown" or
		// "shootout" are kept as ordinary strings even with this prefix.
		return key.startsWith("commentary_") && !key.endsWith("cntdown") && !key.endsWith("shootout");
	}

	/**
	 * Caches start empty, so until a load succeeds every lookup falls through to the base
	 * resources passed to the superclass.
	 */
	public ExternalResources(AssetManager assets, Resources r) {
		super(assets, r.getDisplayMetrics(), r.getConfiguration());
		this.baseResources = r;
		stringsById = new HashMap<Integer, String>();
		stringArraysById = new HashMap<Integer, String[]>();
		stringsByKey = new HashMap<String, String>();
		commentaries = new HashMap<Integer, ArrayList<String>>();
		idsByName = new HashMap<String, Integer>();
		namesById = new HashMap<Integer, String>();
		fieldIdsByName = new HashMap<String, Integer>();
		
		lock = new Object();
	}
	
	/**
	 * clear all string caches (stringsById, stringArraysById, stringsByKey, commentaries)
	 */
	private void clearAllCaches() {
		// Each map is cleared under its own monitor, the same one the getters use, so a reader
		// never sees a map mid-clear.
		synchronized(stringsById) {
			stringsById.clear();
		}
		synchronized(stringArraysById) {
			stringArraysById.clear();
		}
		synchronized(stringsByKey) {
			stringsByKey.clear();
		}
		synchronized(commentaries) {
			commentaries.clear();
		}
	}
	
	private void clearIdMaps() {
		idsByName.clear();
		fieldIdsByName.clear();
		namesById.clear();
	}
	
	/**
	 * Drops the 8 KB char buffer and the last chunk once parsing is done, so they are not kept
	 * between loads.
	 */
	private void resetReadState() {
		readBuffer = null;
		chunk = null;
		chunkLength = 0;
		chunkPosition = 0;
	}
	
	/**
	 * get fields from StringArrayIds class
	 * 
	 * @param key field key name
	 * @return id from field, 0 if not exist
	 */
	private int getFieldId(String key) {
		Integer id = fieldIdsByName.get(key);
		return id != null ? id.intValue() : 0;
	}
	
	/**
	 * get fields from MoraleStrings class
	 * 
	 * @param key field key name
	 * @return id from field, 0 if not exist
	 */
	private int getNameId(String key) {
		Integer id = idsByName.get(key);
		return id != null ? id.intValue() : 0;
	}
	
	/**
	 * Bypasses the cache and reads only the packaged resources, returning "" when the id is
	 * unknown.
	 */
	public String getStringOrEmpty(int id) {
		String string = "";
		try {
			string = super.getString(id);
		} catch (NotFoundException e) {
			Log.e(TAG, "String not found: " + id);
		}
		return string;
	}
	
	public HashMap<String, Integer> getNameIds() {
		return idsByName;
	}
	
	public HashMap<Integer, ArrayList<String>> getCommentaries() {
		return commentaries;
	}

	
	@Override
	public String getString(int id) {
		// Cached translations win; a miss falls back to the packaged string, and an unknown id
		// yields "" rather than an exception.
		String string;
		synchronized(stringsById) {
			string = stringsById.get(id);
		}
		if (string == null) {
			try {
				string = super.getString(id);
			} catch (NotFoundException e) {
				Log.e(TAG, "String not found: " + id);
				string = "";
			}
		}
		return string;
	}
	
	@Override
	public String getString(int key, Object... parameters) {
		return StringFormatter.format(getString(key), parameters);
	}

	@Override
	public String[] getStringArray(int id) {
		// Unlike getString, an id that is neither cached nor packaged yields null.
		String[] stringArray;
		synchronized(stringArraysById) {
			stringArray = stringArraysById.get(id);
		}
		if (stringArray == null) {
			try {
				stringArray = super.getStringArray(id);
			} catch (NotFoundException e) {
				Log.e(TAG, "String array not found: " + id);
				stringArray = null;
			}
		}
		return stringArray;
	}

	public String getStringByKey(String key) {
		// Holds only unmapped prefixed keys from the load; returns null when the key was not
		// loaded.
		synchronized(stringsByKey) {
			return stringsByKey.get(key);
		}
	}
	
	private void prepareReadBuffer() {
		readBuffer = new char[8192];
		chunk = null;
		chunkLength = 0;
		chunkPosition = 0;	
	}
	
	/**
	 * load all strings from specific stream
	 * 
	 * @param stream	string data stream (will be closed after finishing)
	 * @param fromZip	true, if this stream is from zip
	 * @return			whether strings were loaded
	 */
	private boolean loadStrings(InputStream stream, boolean fromZip) {
		// Each non-blank line is one of three forms: key=value, a "[n]id" header followed by n raw
		// lines, or anything else, which is skipped. Returns true only when stringsById is
		// non-empty afterwards, so a stream that fills only arrays or keyed strings reports false.
		int strings = 0;
		int unmappedStrings = 0;
		int stringArrays = 0;
		int stringsCharCount = 0;
		
		// Field ids must be loaded before parsing because zip keys are resolved through them;
		// clearIdMaps at the end forces a fresh load next time.
		loadFieldConstants();
		prepareReadBuffer();
		
		long timeStart = System.currentTimeMillis();
		
		InputStreamReader reader = null;
		try {
			String str, key, value;
			int pIndx, id;
			boolean commentary;
			reader = new InputStreamReader(stream, "UTF-8");
			while ((str = readLine(reader)) != null) {
				// Blank lines are skipped here, but lines read inside a "[n]id" block are taken as
				// they are, so empty array entries survive.
				if (str.equalsIgnoreCase("")) {
					continue;
				}
				pIndx = str.indexOf('=');

				// simple string
				if (pIndx != -1) {
					key = str.substring(0, pIndx);
					id = 0;
					commentary = false;
					if (fromZip) {
						id = getNameId(key);
						commentary = isCommentaryKey(key);
					} else {
						// Plain files carry numeric ids; a non-numeric key drops to the array and
						// prefixed-key handling below with id still 0.
						try {
							id = Integer.parseInt(key);
						} catch (NumberFormatException nfe) {
							// the key may be a commentary
							commentary = isCommentaryKey(key);
						}
					}
					if (id != 0) {
						strings++;
						value = new String(str.substring(pIndx+1, str.length()));
						if (commentary) {
							addCommentary(key, value);
						} else {
							synchronized(stringsById) {
								stringsById.put(id, value);
							}
						}
						stringsCharCount += value.length();
					} else {
						// Keys shaped "base_position" address one element of a packaged array.
						// Example: "12_3=x" in a plain file puts "x" at index 3 of array 12, and
						// the array is sized from the packaged array with that id.
						int index = key.lastIndexOf('_');
						if (index == -1) {
							continue;
						}
						// string array
						try {
							int position = Integer.parseInt(key.substring(index+1, key.length()));
							if (fromZip) {
								id = getFieldId(key.substring(0, index));
							} else {
								id = Integer.parseInt(key.substring(0, index));
							}
							if (id != 0) {
								String[] stringArray;
								synchronized(stringArraysById) {
									stringArray = stringArraysById.get(id);
								}
								if (stringArray == null) {
									stringArray = new String[super.getStringArray(id).length];
									synchronized(stringArraysById) {
										stringArraysById.put(id, stringArray);
									}
									stringArrays++;
								}

								// Positions beyond the packaged array's length are logged and the
								// line is dropped.
								if (position < 0 || position >= stringArray.length) {
									Log.w(TAG, "string array index out of range for " + key);
									continue;
								}
								value = new String(str.substring(pIndx+1, str.length()));
								stringArray[position] = value;
								stringsCharCount += value.length();
								continue;
							}
						} catch (NumberFormatException nfe) {
						}

						// not mapped string
						if (isPrefixedKey(key)) {
							value = new String(str.substring(pIndx+1, str.length()));
							if (commentary) {
								addCommentary(key, value);
							} else {
								synchronized(stringsByKey) {
									stringsByKey.put(key, value);
								}
							}
							unmappedStrings++;
							stringsCharCount += value.length();
						}
					}
				} else if (str.startsWith("[")) {
					// string array
					int numberStrings = Integer.parseInt(str.substring(1, str.indexOf(']')));
					id = Integer.parseInt(str.substring(str.indexOf(']')+1, str.length()));
					ArrayList<String> arrayLines = new ArrayList<String>();
					String arrayLine;
					for (int i=0; i<numberStrings && (arrayLine = readLine(reader)) != null; ++i) {
						arrayLines.add(arrayLine);
					}
					String[] stringArray = arrayLines.toArray(new String[arrayLines.size()]);
	
					synchronized(stringArraysById) {
						stringArraysById.put(id, stringArray);
						stringArrays++;
					}
				}
			}
			Log.d(TAG,	"loaded " + strings + " strings, " + stringArrays + " string arrays" +
						" and " + unmappedStrings + " unmapped strings");
		} catch (UnsupportedEncodingException e) {
			//reset
			clearAllCaches();
			Log.e(TAG, "UTF8 unsupported: " + e.getMessage());
		}  catch (IOException e) {
			//reset
			clearAllCaches();
			Log.e(TAG, "I/O error:" + e.getMessage(), e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {					
				}
			}
		}
		
		long totalTime = System.currentTimeMillis() - timeStart;
		Log.d(TAG, "loaded strings from stream in " + totalTime + "ms, total chars: " + stringsCharCount);
		
		resetReadState();
		clearIdMaps();
		
		synchronized (stringsById) {
			return !stringsById.isEmpty();
		}
	}
	
	/**
	 * Load all strings from zip stream.
	 * 
	 * @param zipStream zip stream
	 * @return whether strings were loaded
	 */
	private boolean loadAllFromZip(ZipInputStream zipStream) {
		// Caches are cleared once for the whole zip, so every entry adds to the same maps; since
		// loadStrings reports on the shared stringsById, a later entry counts as loaded once any
		// earlier one filled it.
		boolean success = true;
		
		clearAllCaches();
		
		long timeStart = System.currentTimeMillis();
		
		// Each entry is buffered whole (786,432 bytes) before parsing; an entry that fills the
		// buffer marks the load failed and its remaining bytes are not parsed.
		byte[] readBuffer = new byte[1024*768];
		try {
			while (zipStream.getNextEntry() != null) {
			
				int offset = 0;
				while (true) {
					int leftSpaceInBuffer = readBuffer.length - offset;
					if (leftSpaceInBuffer <= 0) {
						Log.e(TAG, "zip entry exceeds read buffer size");
						success = false;
						break;
					}
					int numBytes = zipStream.read(readBuffer, offset, leftSpaceInBuffer);
					if (numBytes == -1) {
						InputStream readBufferStream = new ByteArrayInputStream(readBuffer, 0, offset);
						boolean loaded = loadStrings(readBufferStream, true);
						
						success = success && loaded;
						break;
					}
					offset += numBytes;
				}//read bytes
				
				
			}//zip entry
		} catch (IOException e) {
			Log.e(TAG, "I/O error: " + e.getMessage(), e);
			success = false;
		}
		
		// Any failed entry or I/O error wipes everything, so a partial zip load is never left in
		// use.
		if (success == false) {
			clearAllCaches();
		}
		
		long totalTime = System.currentTimeMillis() - timeStart;
		Log.d(TAG, "processed THE WHOLE zip stream in " + totalTime + "ms");
		
		return success;
	}
	
	@Override	
	protected Drawable loadDrawable(TypedValue value, int id) {
		Drawable dr;
		// A value with no resource id is served as the transparent EMPTY_DRAWABLE.
		if (value.resourceId == 0) {
			dr = EMPTY_DRAWABLE;

		}
		else {
			// Loads are serialized on the base resources so the recovery path below does not run
			// for many drawables at once.
			synchronized (baseResources) {
				
				try {
					dr = baseResources.getDrawable(id);
					return dr;
				} catch (OutOfMemoryError e) {
					
					AppSession.onOutOfMemory();
						
					try {
						// Recovery: decode only the bounds, estimate the pixel bytes, and redecode
						// with a sample size. Example: 2000x1500 needs 12,000,000 bytes; with
						// 4,000,000 available the root of 3 rounds up to 2, giving half width and
						// height.
						final String file = value.string.toString();
						
						BitmapFactory.Options opts = new BitmapFactory.Options();
						InputStream bitmapIs = openRawResource(id);
						opts.inJustDecodeBounds = true;
						try {
							BitmapFactory.decodeResourceStream(this, value, bitmapIs, null, opts);
						} finally {
							try {
								bitmapIs.close();
							} catch (IOException ioe) {
							}
						}
						
						int w = opts.outWidth, h = opts.outHeight;
						
						long memoryBitmap = w * h * 4;
						long availableMemory = availableMemory();
						int scaleFactor = (int) Math.ceil(Math.sqrt((double) (float) memoryBitmap / availableMemory));
						// The full-size decode already failed, so at least a factor of 2 is used;
						// factors above 4 give up and return EMPTY_DRAWABLE.
						if (scaleFactor <= 1) scaleFactor = 2;
						if (scaleFactor <= 4) {
							opts.inJustDecodeBounds = false;
							opts.inSampleSize = scaleFactor;
							
							InputStream sampledIs = openRawResource(id);
							try {
								dr = Drawable.createFromResourceStream(this, value, sampledIs, file, opts);
							} finally {
								try {
									sampledIs.close();
								} catch (IOException ioe) {
								}
							}
							if (dr != null) {
								return dr;
							}
						}
							
					} catch (OutOfMemoryError ee) {
						Log.e(TAG, "Out of memory occured while recovering from out of memory");
					}
				}
			}
			
			dr = EMPTY_DRAWABLE;
		}
		
		return dr;
	}
	
	public boolean loadFromFile(File file) {
		// Caches are cleared before the file is opened, so a missing file leaves them empty and
		// returns false; loadStrings closes the stream.
		synchronized(lock) {
			boolean success = false;

			try {
				clearAllCaches();
				
				
				long timeStart = System.currentTimeMillis();
								
				InputStream textLocFileStream = new FileInputStream(file);
				success = loadStrings(textLocFileStream, false);
				
				
				long totalTime = System.currentTimeMillis() - timeStart;
				Log.d(TAG, "loaded strings from file in " + totalTime + "ms");
				
			} catch (FileNotFoundException e) {
				Log.e(TAG, "file not found: " + e.getMessage());
			}
			return success;
		}
	}
		
	public boolean loadFromZip(ZipInputStream zipStream) {
		synchronized(lock) {
			return loadAllFromZip(zipStream);
		}
	}
	
	private void loadFieldConstants() {
		// Runs once per parse: each public field of MoraleStrings maps its name to its int value
		// and back, and StringArrayIds fills the array id map. A reflection error leaves the maps
		// partly filled.
		if (idsByName.isEmpty() && fieldIdsByName.isEmpty()) {
			try {
				for (Field f : MoraleStrings.class.getFields()) {
					idsByName.put(f.getName(), f.getInt(null));
					namesById.put(f.getInt(null), f.getName());
				}
				for (Field f : StringArrayIds.class.getFields()) {
					fieldIdsByName.put(f.getName(), f.getInt(null));
				}
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "illegal argument: " + e.getMessage());
			} catch (IllegalAccessException e) {
				Log.e(TAG, "illegal access: " + e.getMessage());
			}
		}
	}
	
	private void addCommentary(String key, String value) {
		try {
			// The second "_" part is the commentary id, so "commentary_7_3" goes to list 7; lines
			// are appended in read order and the trailing number is not used.
			int commentaryId = Integer.parseInt(key.split("_")[1]);
			ArrayList<String> cList;
			synchronized(commentaries) {
				cList = commentaries.get(commentaryId);
			}
			// The list is created and added under the map monitor, but it is filled outside it.
			if (cList == null) {
				cList = new ArrayList<String>();
				synchronized(commentaries) {
					commentaries.put(commentaryId, cList);
				}
			}
			cList.add(value);
		} catch (NumberFormatException nfe) {
			Log.w(TAG, "wrong commentary string type for " + key);
		}
	}

	
	private String readLine(InputStreamReader reader) throws IOException {
		String line = null;
		
		int nlpos;
		
		while (true) {
			// A line may span chunks: text without a "\r\n" is kept and the loop reads another
			// chunk and continues it.
			if (chunkPosition < chunkLength) {
				if (line == null) {
					// Nothing read yet: look for a line break in the current chunk.
					nlpos = chunk.indexOf("\r\n", chunkPosition);
					
					if (nlpos != -1) {
						line = chunk.substring(chunkPosition, nlpos);
						chunkPosition = nlpos + LINE_BREAK_LENGTH;
						return line;
					} else {
						line = chunk.substring(chunkPosition, chunkLength);
						chunkPosition = chunkLength;
					}
				} else {
					// Covers a "\r\n" split across two chunks: the kept text ends in '\r' and the
					// new chunk starts with '\n', so the '\r' is dropped and the '\n' consumed.
					if (line.charAt(line.length()-1)=='\r' && chunk.charAt(chunkPosition)=='\n') {
						line = line.substring(0, line.length()-1);
						chunkPosition++;
						return line;
					}
					nlpos = chunk.indexOf("\r\n", chunkPosition);
					if (nlpos != -1) {
						line +=  chunk.substring(chunkPosition, nlpos);
						chunkPosition = nlpos + LINE_BREAK_LENGTH;
						return line;
					} else {
						line +=chunk.substring(chunkPosition, chunkLength);
						chunkPosition = chunkLength;
					}
				}
			}

			// At end of input the collected text is returned as the last line, or null when
			// nothing is left, which ends the load loop.
			chunkLength = reader.read(readBuffer);
			if (chunkLength == -1) {
				return line;
			}
			chunkPosition = 0;
			// Shift through the chunks 
			chunk = new String(readBuffer, 0, chunkLength);
		}
	}
	
	private boolean isPrefixedKey(String key) {
		// Only keys with these prefixes are kept when they map to no id; other unknown keys are
		// dropped.
		return 	key.startsWith("ClubShop_ItemLabelTemplate_") ||
				key.startsWith("commentary_") ||
				key.startsWith("welcome_notif_");
	}
	
	public boolean saveToFile(File file) {
		PrintWriter writer = null;
		
		long timeStart = System.currentTimeMillis();
		
		try {
			// Writes four sections in the format loadStrings reads back from a plain file:
			// "id=value", "[n]id" blocks, "key=value", then commentary lines. A section is written
			// only while the writer reports no error; on an error the file is closed and deleted.
			writer = new PrintWriter(file, "UTF-8");
			
			synchronized(stringsById) {
				for (Map.Entry<Integer, String> e : stringsById.entrySet()) {
					writer.write(Integer.toString(e.getKey()));
					writer.write('=');
					
					// A null value is written as an empty value, so it reloads as "".
					if (e.getValue() != null) {
						writer.write(e.getValue());
					}
					
					writer.write("\r\n");
					if (writer.checkError()) {
						writer.close();
						file.delete();

						break;
					}
				}
			}

			if (!writer.checkError()) {
				synchronized(stringArraysById) {
					for (Map.Entry<Integer, String[]> e : stringArraysById.entrySet()) {
						int sId = e.getKey();
						String[] sArr = e.getValue();

						writer.write('[');
						writer.write(String.valueOf(sArr.length));
						writer.write(']');
						writer.write(Integer.toString(sId));
						writer.write("\r\n");

						// Every slot gets its own line, null ones empty, so the count in the
						// header still matches the block on reload.
						for (String s : sArr) {
							if (s != null) {
								writer.write(s);
							}
							writer.write("\r\n");
						}

						if (writer.checkError()) {
							writer.close();
							file.delete();

							break;
						}
					}
				}
			}

			if (!writer.checkError()) {
				synchronized(stringsByKey) {
					for (Map.Entry<String, String> x : stringsByKey.entrySet()) {
						String key = x.getKey();
						String value = x.getValue();
						writer.write(key);
						writer.write('=');
						writer.write(value);
						writer.write("\r\n");

						if (writer.checkError()) {
							writer.close();
							file.delete();

							break;
						}
					}
				}
			}

			if (!writer.checkError()) {
				synchronized(commentaries) {
					for (int i : commentaries.keySet()) {
						// key example: commentary_7_3
						String commPrefix = "commentary_" + i + "_";
					    int index = 1;
					    ArrayList<String> cList = commentaries.get(i);
						for (String s : cList) {
							String key = commPrefix + index++;
							writer.write(key);
							writer.write('=');
							writer.write(s);
							writer.write("\r\n");

							if (writer.checkError()) {
								writer.close();
								file.delete();

								break;
							}
						}
					}
				}

			}
			writer.flush();
			long totalTime = System.currentTimeMillis() - timeStart;
			Log.d(TAG, "written strings to file in " + totalTime + "ms");
		} catch (FileNotFoundException e) {
			Log.e(TAG, "file not found: " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "UTF8 not supported: " + e.getMessage());
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
		// Success needs an open writer, a file that was not deleted, and no write error.
		return writer != null && file.exists() && !writer.checkError();
	}
}
