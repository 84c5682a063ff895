package eu.jaltevia.topeleven.android.modules.ground;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import eu.jaltevia.topeleven.android.modules.ground.service.GroundImageInfo;
import eu.jaltevia.topeleven.android.modules.ground.service.ImageBlendService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the ground's pictures come from: the blend service, bound while a ground is shown, blends
 * each unit's picture into a PNG of the cache. Says whether the device has the room for them.
 */
public class GroundImageUtils {

    private static final String TAG = GroundImageUtils.class.getSimpleName();

    /** Prefixes of the blended pictures, by size index: the small one while a unit is queued. */
    public static final String[] SIZE_NAMES = { "small_", "large_" };

    /** Free room the ground's pictures need. */
    static final int REQUIRED_MB = 8;

    /** Below this heap a device shows the static ground picture. */
    static final long LOW_MEMORY_BYTES = 48L * 1024 * 1024;

    /** Told when the blend service comes or goes, and when a picture is blended. */
    public interface StateListener {
        void onStateChanged(boolean active);
    }

    private static final GroundImageUtils instance = new GroundImageUtils();

    private final List<StateListener> listeners = new ArrayList<StateListener>();
    private ImageBlendService.BlendBinder binder;
    private File cacheDir;
    private boolean binding;

    public static GroundImageUtils getInstance() {
        return instance;
    }

    /** Binds the blend service once; the pictures go to the cache folder of the context. */
    public synchronized void bind(Context context) {
        if (binding) {
            return;
        }
        Context app = context.getApplicationContext();
        File base = isExternalStorageUsed() && app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        cacheDir = new File(base, "ground");
        binding = app.bindService(new Intent(app, ImageBlendService.class), new Connection(), Context.BIND_AUTO_CREATE);
    }

    /** Whether the blend service is bound. */
    public synchronized boolean isActive() {
        return binder != null;
    }

    /** The blended picture of the unit: blended now when the service is bound, else a cached one or null. */
    public String getImage(GroundImageInfo info) {
        ImageBlendService.BlendBinder current;
        File dir;
        synchronized (this) {
            current = binder;
            dir = cacheDir;
        }
        if (current != null) {
            return current.blendPriority(info);
        }
        if (dir == null) {
            return null;
        }
        File file = new File(dir, SIZE_NAMES[info.getSizeIndex()] + getImageName(info) + ".png");
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public Object getRequiredMemoryMb() {
        return REQUIRED_MB;
    }

    public boolean isExternalStorageUsed() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private File storage() {
        return isExternalStorageUsed() ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
    }

    /** The ground can be drawn only with room for its pictures. */
    public boolean isGraphicsLoaded() {
        return getFreeSpace(storage()) >= REQUIRED_MB * 1024L * 1024L;
    }

    public boolean isLowMemoryDevice() {
        return Runtime.getRuntime().maxMemory() < LOW_MEMORY_BYTES;
    }

    /** A static picture stands for the ground where blending its pictures doesn't fit. */
    public boolean useStaticGroundImage() {
        return isLowMemoryDevice() || !isGraphicsLoaded();
    }

    /** The main screen opens the list of buildings instead of the drawn ground. */
    public boolean shouldShowBuildings() {
        return useStaticGroundImage();
    }

    /** The large pictures, unless the unit is only queued or the device is short of memory. */
    public int sizeIndexFor(boolean queued) {
        return queued || isLowMemoryDevice() ? 0 : 1;
    }

    public static long getFreeSpace(File dir) {
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return dir == null ? 0 : dir.getUsableSpace();
    }

    /** A unit's picture is named by the unit and its level. */
    public static String getImageName(GroundImageInfo info) {
        return (info.isStadiumUnit() ? "stadium_" : "unit_") + info.getUnitId() + "_" + info.getLevel();
    }

    /** Whether the unit's layers come from the assets rather than the picture loader: the assets hold none. */
    public static boolean usesAssets(GroundImageInfo info) {
        return false;
    }

    public synchronized void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    void notifyState() {
        List<StateListener> copy;
        boolean active;
        synchronized (this) {
            copy = new ArrayList<StateListener>(listeners);
            active = binder != null;
        }
        for (StateListener listener : copy) {
            listener.onStateChanged(active);
        }
    }

    final class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (!(service instanceof ImageBlendService.BlendBinder)) {
                return;
            }
            synchronized (GroundImageUtils.this) {
                binder = (ImageBlendService.BlendBinder) service;
                binder.setCacheDir(cacheDir);
            }
            Log.d(TAG, "Blend service bound");
            notifyState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (GroundImageUtils.this) {
                binder = null;
                binding = false;
            }
            notifyState();
        }
    }
}
