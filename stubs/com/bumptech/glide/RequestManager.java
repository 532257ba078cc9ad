// Stand-in for com.bumptech.glide.RequestManager (Glide): load(url) gives a Drawable request.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public final class RequestManager {
    private final Activity mActivity;

    RequestManager(Activity activity) {
        mActivity = activity;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(mActivity, url);
    }
}
