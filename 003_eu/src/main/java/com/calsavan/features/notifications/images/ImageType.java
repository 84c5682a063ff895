package com.calsavan.features.notifications.images;

/** Where a downloaded push image goes in the notification. */
public enum ImageType {
    EXPANDED_BIG_PICTURE,
    EXPANDED_BIG_LARGE_ICON,
    BASIC_LARGE_ICON
}
