// Stand-in for com.bumptech.glide.load.engine.GlideException (Glide): why a load failed.
package com.bumptech.glide.load.engine;

public final class GlideException extends Exception {
    public GlideException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
