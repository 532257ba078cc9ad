// Stand-in for com.bumptech.glide.load.DataSource (Glide): where a loaded resource came from.
package com.bumptech.glide.load;

public enum DataSource {
    REMOTE
}
