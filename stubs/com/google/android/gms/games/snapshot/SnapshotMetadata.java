// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadata (Play Games, legacy API):
// name, description and played time of one saved game.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadata {
    private final String mUniqueName;
    String mDescription;
    long mPlayedTime;
    long mLastModifiedTimestamp;

    SnapshotMetadata(String uniqueName, long lastModified) {
        mUniqueName = uniqueName;
        mLastModifiedTimestamp = lastModified;
    }

    public String getUniqueName() {
        return mUniqueName;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getPlayedTime() {
        return mPlayedTime;
    }

    public long getLastModifiedTimestamp() {
        return mLastModifiedTimestamp;
    }
}
