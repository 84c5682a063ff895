/*
 * Holds at most one bitmap per image type: AddImage replaces any earlier one, and
 * bitmapOfTypeExists is false both for types never added and for types stored as null.
 */
package com.calsavan.features.notifications.images;

import android.graphics.Bitmap;

import java.util.EnumMap;
import java.util.Map;

/** The push images downloaded so far, one per type. */
public class NotificationImages {
    private final Map<ImageType, Bitmap> images = new EnumMap<ImageType, Bitmap>(ImageType.class);

    public void AddImage(ImageType type, Bitmap bitmap) {
        images.put(type, bitmap);
    }

    public boolean bitmapOfTypeExists(ImageType type) {
        return images.get(type) != null;
    }

    public Bitmap getBitmapOfType(ImageType type) {
        return images.get(type);
    }
}
