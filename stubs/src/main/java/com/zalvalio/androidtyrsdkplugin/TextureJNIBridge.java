// Stand-in for the web-view plugin's native bridge into the engine (com.zalvalio.androidtyrsdkplugin.TextureJNIBridge):
// the engine is not here, so a new frame is only counted.
package com.zalvalio.androidtyrsdkplugin;

import java.util.concurrent.atomic.AtomicInteger;

public final class TextureJNIBridge {
    /** How many new frames the engine was told of. */
    public static final AtomicInteger frames = new AtomicInteger();

    public static void notifyUnityOfNewFrame() {
        frames.incrementAndGet();
    }

    private TextureJNIBridge() {
    }
}
