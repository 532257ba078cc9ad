// Stand-in for com.bumptech.glide.RequestBuilder (Glide), for a Drawable loaded from a URL:
// into() shows the placeholder, fetches and decodes the URL on a background thread, then on the
// main thread reports success or failure to the listener and, unless the listener handled it,
// sets the image (a failure keeps the placeholder).
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.net.URL;

public final class RequestBuilder<TranscodeType> {
    private final Activity mActivity;
    private final String mUrl;
    private int mPlaceholderId;
    private RequestListener<TranscodeType> mListener;

    RequestBuilder(Activity activity, String url) {
        mActivity = activity;
        mUrl = url;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        mPlaceholderId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        mListener = listener;
        return this;
    }

    /**
     * Glide throws when into() is called off the main thread; this stub does not check.
     */
    public Target<TranscodeType> into(final ImageView view) {
        final Target<TranscodeType> target = new Target<TranscodeType>() {
        };
        if (mPlaceholderId != 0) {
            view.setImageResource(mPlaceholderId);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Each load fetches the URL again with no memory or disk cache and always reports
        // DataSource.REMOTE. Unlike Glide, an earlier load into the same ImageView is not
        // cancelled, so loads can finish out of order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = null;
                Exception error = null;
                try (InputStream in = new URL(mUrl).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        drawable = new BitmapDrawable(mActivity.getResources(), bitmap);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Drawable result = drawable;
                final GlideException failure = result == null
                        ? new GlideException("Failed to load resource " + mUrl, error) : null;
                main.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (failure != null) {
                            if (mListener != null) {
                                mListener.onLoadFailed(failure, mUrl, target, true);
                            }
                            return;
                        }
                        if (mListener == null || !mListener.onResourceReady((TranscodeType) result, mUrl, target, DataSource.REMOTE, true)) {
                            view.setImageDrawable(result);
                        }
                    }
                });
            }
        }, "glide-load").start();
        return target;
    }
}
