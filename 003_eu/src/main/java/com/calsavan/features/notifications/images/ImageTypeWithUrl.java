package com.calsavan.features.notifications.images;

/** A push image to download: its place in the notification and its address. */
public class ImageTypeWithUrl {
    private final ImageType imageType;
    private final String urlString;

    public ImageTypeWithUrl(ImageType imageType, String urlString) {
        this.imageType = imageType;
        this.urlString = urlString;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public String getUrlString() {
        return urlString;
    }
}
