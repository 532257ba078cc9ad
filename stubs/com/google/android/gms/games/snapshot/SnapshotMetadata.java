// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadata (Play Games, legacy API):
// name, description and played time of one saved game.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadata {
    private final String mUniqueName;
    String mDescription;
    long mPlayedTime;

    SnapshotMetadata(String uniqueName) {
        mUniqueName = uniqueName;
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
}
