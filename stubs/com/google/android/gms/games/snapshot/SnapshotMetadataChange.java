// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadataChange (Play Games, legacy
// API) and its Builder: the metadata to apply when a snapshot is committed. A field left unset
// (null) keeps the stored value.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public final class SnapshotMetadataChange {
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange(null, null);

    private final String mDescription;
    private final Long mPlayedTimeMillis;

    SnapshotMetadataChange(String description, Long playedTimeMillis) {
        mDescription = description;
        mPlayedTimeMillis = playedTimeMillis;
    }

    public String getDescription() {
        return mDescription;
    }

    public Long getPlayedTimeMillis() {
        return mPlayedTimeMillis;
    }

    public static final class Builder {
        private String mDescription;
        private Long mPlayedTimeMillis;

        public Builder fromMetadata(SnapshotMetadata metadata) {
            mDescription = metadata.getDescription();
            mPlayedTimeMillis = metadata.getPlayedTime();
            return this;
        }

        /** The stand-in keeps no cover image. */
        public Builder setCoverImage(Bitmap coverImage) {
            return this;
        }

        public Builder setDescription(String description) {
            mDescription = description;
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            mPlayedTimeMillis = playedTimeMillis;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(mDescription, mPlayedTimeMillis);
        }
    }
}
