package android.content.res;

import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Resources whose drawables are loaded through one overridable method, loadDrawable, so a
 * subclass can decide how (and how small) a drawable is decoded.
 */
public class ExtResources extends Resources {

	public ExtResources(AssetManager assets, DisplayMetrics metrics, Configuration config) {
		super(assets, metrics, config);
	}

	/** Bytes the native heap has allocated, where bitmaps keep their pixels. */
	protected static long a() {
		return Debug.getNativeHeapAllocatedSize();
	}

	@Override
	public Drawable getDrawable(int id) throws NotFoundException {
		return getDrawable(id, null);
	}

	@Override
	public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
		TypedValue value = new TypedValue();
		getValue(id, value, true);
		return loadDrawable(value, id);
	}

	/** Loads the drawable of a resolved resource value. */
	protected Drawable loadDrawable(TypedValue value, int id) throws NotFoundException {
		return super.getDrawable(id, null);
	}
}
