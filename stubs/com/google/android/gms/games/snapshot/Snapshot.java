// Stand-in for com.google.android.gms.games.snapshot.Snapshot (Play Games, legacy API): an open
// saved game, its metadata and its contents.
package com.google.android.gms.games.snapshot;

public class Snapshot {
    private final SnapshotMetadata mMetadata;
    private final SnapshotContents mContents;

    Snapshot(SnapshotMetadata metadata, SnapshotContents contents) {
        mMetadata = metadata;
        mContents = contents;
    }

    public SnapshotMetadata getMetadata() {
        return mMetadata;
    }

    public SnapshotContents getSnapshotContents() {
        return mContents;
    }
}
