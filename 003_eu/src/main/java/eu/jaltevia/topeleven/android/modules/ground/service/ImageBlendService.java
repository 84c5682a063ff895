package eu.jaltevia.topeleven.android.modules.ground.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import eu.jaltevia.topeleven.android.modules.ground.GroundImageUtils;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.BitmapType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * Service that is bound to application and is used for blending of stadium unit images.
 * <code>ImageBlendService</code> has it's own thread responsible for blending and holds
 * priority queue for blending tasks.
 */
public class ImageBlendService extends Service {
	
	public static final String TAG = ImageBlendService.class.getSimpleName();
	
	/**
	 * Static, so listener ids keep increasing across the whole process and are never reused.
	 */
	private static int nextListenerId = 0;

	private final BlendBinder binder;

	private final BlendThread blendThread;

	/**
	 * Guarded by its own monitor, which also serves as the wait and notify object for the blend
	 * thread.
	 */
	final Queue<BlendTask> blendQueue;

	/**
	 * Guards blending and priorityPending, so only one blend runs at any time.
	 */
	private final Object lock = new Object();
	
	/**
	 * Set while blendPriority is waiting or running.
	 */
	private boolean priorityPending;
	
	private boolean blending;

	private final Map<Integer, BlendCallback> listeners = new LinkedHashMap<Integer, BlendCallback>();

	File cacheDir;

	public ImageBlendService() {
		
		this.blendThread = new BlendThread(this);
		this.binder = new BinderImpl(this);
		/* Priority queue ordered by the task comparator */
		this.blendQueue = new PriorityQueue<BlendTask>(16, new BlendTaskComparator(this));
		
		Log.d(TAG, "Starting image blending service thread");
		blendThread.start();
		BitmapLoader.getInstance().setContext(null);
		
	}


    /**
     * Performs synchronous blending of image
     * @param image information about image which should be blended
     * @return path to saved file
     */
    private String blendImage(GroundImageInfo image) {
    	String result = null;
    	/* If storage is low on free space then the blend queue is cleared */
    	if(GroundImageUtils.getFreeSpace(cacheDir) < 1048576L) {
    		/* Do not blend images until storage has available space */
    		synchronized(blendQueue) {
    			blendQueue.clear();
    		}
    	} else {
    		String imageName = GroundImageUtils.getImageName(image);
	    	String size =  GroundImageUtils.SIZE_NAMES[image.getSizeIndex()];
	    	// Create name of blended image.
	    	String blendedName = size + imageName;
	    	boolean debug = GroundImageUtils.usesAssets(image);
	    	try {
				// Write to a temporary .blending file while blending, then rename it to .png.
				File outputFile = new File(cacheDir, blendedName + ".png");
				File blendingFlag = new File(cacheDir, blendedName + ".blending");
				// Only create blended image if not already created or is not in process of creation
	    		if(!outputFile.exists() && !blendingFlag.exists()) {
			    		    	
			    	Bitmap blend = null;
		    	
			    	/* Load alpha bitmap. */
			    	Bitmap alpha = loadAlphaBitmap(blendedName, debug);
			    	// Canvas needs a mutable bitmap, which loadAlphaBitmap returns.
			    	Canvas canvas = new Canvas(alpha);
				    	
			    	/* Load base bitmap and draw it on alpha with SRC_IN Xfermode. */
			    	blend = loadBaseBitmap(blendedName, debug);
			    	Paint paint = new Paint();
			    	// SRC_IN keeps base pixels only where the alpha image has coverage, and takes
			    	// the alpha image's transparency.
			    	PorterDuffXfermode xfer = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
			    	paint.setXfermode(xfer);
				    canvas.drawBitmap(blend, 0, 0, paint);
			    	/* Blending done. */
				    // Remember to recycle used bitmap
			    	blend.recycle();
				    
			    	// Save blended image to cache folder as PNG at full quality
		    		Log.d(TAG, "Saving image " + blendedName + " to " + outputFile.getAbsoluteFile());
                    // Make sure the directories for the image exist
                    outputFile.getParentFile().mkdirs();
		    		// The PNG is written under the .blending name, so a .png in the cache is
		    		// always a complete file. While the .blending file exists, other calls skip
		    		// this image.
		    		FileOutputStream fileOutput = new FileOutputStream(blendingFlag);
					alpha.compress(Bitmap.CompressFormat.PNG, 100, fileOutput);
					fileOutput.close();
		    		// Recycle blending bitmap.
			    	alpha.recycle();
		    		// Rename the written blending file to png resource
		    		blendingFlag.renameTo(outputFile);
	    		}
				// The path is returned even when the image already existed and nothing was
				// blended.
				result = outputFile.getAbsolutePath();
				if (image.isStadiumUnit()) {
					cacheGlowImage(blendedName, debug);
				}
	    	} catch (IOException ioex) {
	    		Log.e(TAG, "Error while blending: " + ioex.getMessage());
	    	}

	    	System.gc();
	    	// Listeners are notified both after success and after an IOException.
	    	notifyListeners(image);
    	}
		return result;
    }

	private void cacheGlowImage(String glowName, boolean debug) throws IOException {
		
		File glowFile = new File(cacheDir, glowName + "_glow.png");
		File downloadingFile = new File(cacheDir, glowName + ".downloading");
		// Uses the same temporary-name scheme as blending, with a .downloading file renamed to
		// _glow.png once it is written.
		if (!glowFile.exists() && !downloadingFile.exists()) {
			/* Load glow bitmap. */
			Bitmap glow = null;
			if (debug) {
				InputStream input = null;
				input = getAssets().open(glowName + "_glow.png");
				glow = BitmapFactory.decodeStream(input);
				input.close();
			} else {
				glow = BitmapLoader.getInstance().loadBitmap(glowName, BitmapType.UNIT_GLOW);
				if (glow == null) {
					throw new IOException("Glow image: " + glowName + " cannot be downloaded from CDN");
				}
			}

			FileOutputStream fileOutput = new FileOutputStream(downloadingFile);
			/* Saves glow bitmap to the cache. */
			glow.compress(Bitmap.CompressFormat.PNG, 100, fileOutput);
			fileOutput.close();
			glow.recycle();
			downloadingFile.renameTo(glowFile);
		}
	}

	private void enqueue(GroundImageInfo image, int action) {
		synchronized(blendQueue) {
			BlendTask task = new BlendTask(image, action);
			blendQueue.add(task);
			// Wakes the blend thread if it is waiting for a task.
			blendQueue.notifyAll();
		}
	}
	
	private void enqueueAll(List<GroundImageInfo> images, int action) {
		synchronized(blendQueue) {
			for (GroundImageInfo image : images) {
				BlendTask task = new BlendTask(image, action);
				blendQueue.add(task);
			}
			// A single notify is sent after the whole batch has been added.
			blendQueue.notifyAll();
		}
	}

	private Bitmap loadAlphaBitmap(String blendedName, boolean debug) throws IOException {
		Bitmap alpha = null;
		if (debug) {
			InputStream input = null;
			input = getAssets().open(blendedName + "_android_alpha.png");
			alpha = BitmapFactory.decodeStream(input);
			input.close();
		} else {
			alpha = BitmapLoader.getInstance().loadBitmap(blendedName, BitmapType.UNIT_ALPHA);
			if (alpha == null) {
				throw new IOException("Alpha image: " + blendedName + " cannot be downloaded from CDN");
			}
		}
		// Copies into a mutable ARGB_8888 bitmap so the canvas can draw into it, then recycles the
		// decoded original.
		Bitmap mutableAlpha = alpha.copy(Bitmap.Config.ARGB_8888, true);
		alpha.recycle();
		return mutableAlpha;
	}

	private Bitmap loadBaseBitmap(String blendedName, boolean debug) throws IOException {
		Bitmap blend;
		if (debug) {
			InputStream input = getAssets().open(blendedName + ".jpg");
			blend = BitmapFactory.decodeStream(input);
			input.close();
		} else {
			blend = BitmapLoader.getInstance().loadBitmap(blendedName, BitmapType.UNIT_BASE);
			if (blend == null) {
				throw new IOException("Blend base: " + blendedName + " cannot be downloaded from CDN");
			}
		}
		return blend;
	}

	private String processTask(BlendTask task) {
		
		synchronized (lock) {
			/* If blend action is pending wait */
			while(blending) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					Log.e(TAG, e.getMessage() + "");
				}
			}
			blending = true;
		}
		blendImage(task.getInfo());
		synchronized (lock) {
			blending = false;
			lock.notifyAll();
		}
		// The path is discarded; queued callers learn about completion only through listeners.
		return null;
	}

	public void notifyListeners(GroundImageInfo image) {
		synchronized(listeners) {
			// An exception from one callback is logged and does not stop the remaining callbacks.
			// LinkedHashMap keeps them in subscription order.
			for(BlendCallback listener : listeners.values()) {
				try {
					listener.onBlendComplete(image);
				} catch(Exception e) {
					Log.e(TAG, "Error while notifying blend complete!" + e.getMessage());
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	final String blendPriority(GroundImageInfo image) {
		Log.d(TAG, "starting priority blending for: " + image);
		synchronized (lock) {
			// Marks a priority blend as waiting or running; every blend waits while another runs.
			priorityPending = true;
			/* If blend job is pending wait */
			while(blending) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					Log.e(TAG, e.getMessage() + "");
				}
			}
			blending = true;
		}
		String result = blendImage(image);
		synchronized (lock) {
			// Both flags are cleared together, and notifyAll wakes every queued task and priority
			// caller that is waiting.
			priorityPending = false;
			blending = false;
			lock.notifyAll();
		}
		return result;
	}

	final void stop() {
		Log.d(TAG, "Scheduling stop for blending thread");
		// Notifying the queue wakes a thread waiting for tasks so it can see the stop request.
		blendThread.stopThread();
		synchronized (blendQueue) {
			blendQueue.notifyAll();
		}
	}

	public void subscribe(BlendCallback callback) throws RemoteException {
		if (callback != null) {
			synchronized (listeners) {
				int id = nextListenerId++;
				listeners.put(id, callback);
				// The callback receives its id inside the lock. That id is the only key
				// unsubscribe accepts.
				callback.onSubscribed(id);
				Log.i(TAG, "Listener " + id + " subscribed");
			}
		}
	}

	public void unsubscribe(int listenerId) {
		Log.i(TAG, "Unsubscribed callback with id: " + listenerId);
		synchronized (listeners) {
			// An unknown id leaves the map unchanged.
			listeners.remove(listenerId);
		}
	}

	/** What a bound client holds: the service's blending calls. */
	public abstract static class BlendBinder extends android.os.Binder {
		public abstract String blendPriority(GroundImageInfo image);

		public abstract void enqueue(List<GroundImageInfo> images, int action);

		public abstract void setCacheDir(File dir);

		public abstract void subscribe(BlendCallback callback) throws RemoteException;

		public abstract void unsubscribe(int listenerId);

		public abstract void stop();
	}

	static final class BinderImpl extends BlendBinder {
		private final ImageBlendService service;

		BinderImpl(ImageBlendService service) {
			this.service = service;
		}

		@Override
		public String blendPriority(GroundImageInfo image) {
			return service.blendPriority(image);
		}

		@Override
		public void enqueue(List<GroundImageInfo> images, int action) {
			service.enqueueAll(images, action);
		}

		@Override
		public void setCacheDir(File dir) {
			service.cacheDir = dir;
		}

		@Override
		public void subscribe(BlendCallback callback) throws RemoteException {
			service.subscribe(callback);
		}

		@Override
		public void unsubscribe(int listenerId) {
			service.unsubscribe(listenerId);
		}

		@Override
		public void stop() {
			service.stop();
		}
	}

	/** Told of every blended picture, after it is given its subscription id. */
	public interface BlendCallback {
		void onSubscribed(int id);

		void onBlendComplete(GroundImageInfo image);
	}

	/** A queued picture; a higher action goes first, equal ones in the order they came. */
	static final class BlendTask {
		private static long sequence;
		private final GroundImageInfo info;
		final int action;
		final long order;

		BlendTask(GroundImageInfo info, int action) {
			this.info = info;
			this.action = action;
			synchronized (BlendTask.class) {
				this.order = sequence++;
			}
		}

		GroundImageInfo getInfo() {
			return info;
		}
	}

	static final class BlendTaskComparator implements java.util.Comparator<BlendTask> {
		BlendTaskComparator(ImageBlendService service) {
		}

		@Override
		public int compare(BlendTask a, BlendTask b) {
			if (a.action != b.action) {
				return a.action > b.action ? -1 : 1;
			}
			return Long.compare(a.order, b.order);
		}
	}

	/** Takes the queued pictures one by one until stopped. */
	static final class BlendThread extends Thread {
		private final ImageBlendService service;
		private volatile boolean stopped;

		BlendThread(ImageBlendService service) {
			super("ImageBlendThread");
			this.service = service;
			setDaemon(true);
		}

		void stopThread() {
			stopped = true;
		}

		@Override
		public void run() {
			while (!stopped) {
				BlendTask task;
				synchronized (service.blendQueue) {
					task = service.blendQueue.poll();
					if (task == null) {
						try {
							service.blendQueue.wait();
						} catch (InterruptedException e) {
							return;
						}
						continue;
					}
				}
				service.processTask(task);
			}
		}
	}
}
