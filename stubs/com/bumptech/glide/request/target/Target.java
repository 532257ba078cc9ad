// Stand-in for com.bumptech.glide.request.target.Target (Glide): what a load delivers into (here
// only an ImageView, see RequestBuilder.into).
package com.bumptech.glide.request.target;

public interface Target<R> {
}
