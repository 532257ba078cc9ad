// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadataChange (Play Games, legacy
// API) and its Builder: the metadata to apply when a snapshot is committed. A field left unset
// (null) keeps the stored value.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public final class SnapshotMetadataChange {
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange(null, null, null);

    private final String mDescription;
    private final Long mPlayedTimeMillis;
    private final Bitmap mCoverImage;

    SnapshotMetadataChange(String description, Long playedTimeMillis, Bitmap coverImage) {
        mDescription = description;
        mPlayedTimeMillis = playedTimeMillis;
        mCoverImage = coverImage;
    }

    public String getDescription() {
        return mDescription;
    }

    public Long getPlayedTimeMillis() {
        return mPlayedTimeMillis;
    }

    public Bitmap getCoverImage() {
        return mCoverImage;
    }

    public static final class Builder {
        private String mDescription;
        private Long mPlayedTimeMillis;
        private Bitmap mCoverImage;

        public Builder fromMetadata(SnapshotMetadata metadata) {
            mDescription = metadata.getDescription();
            mPlayedTimeMillis = metadata.getPlayedTime();
            return this;
        }

        public Builder setCoverImage(Bitmap coverImage) {
            mCoverImage = coverImage;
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
            return new SnapshotMetadataChange(mDescription, mPlayedTimeMillis, mCoverImage);
        }
    }
}
