// Stand-in for com.google.android.gms.games.snapshot.SnapshotContents (Play Games, legacy API):
// the bytes of an open snapshot. They reach the stored file only on Snapshots.commitAndClose.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents {
    private byte[] mData;
    private boolean mClosed;

    SnapshotContents(byte[] data) {
        mData = data;
    }

    public boolean writeBytes(byte[] content) {
        if (mClosed) {
            return false;
        }
        mData = content.clone();
        return true;
    }

    public byte[] readFully() throws IOException {
        if (mClosed) {
            throw new IOException("Snapshot contents are closed");
        }
        return mData.clone();
    }

    public boolean isClosed() {
        return mClosed;
    }

    byte[] data() {
        return mData;
    }

    void close() {
        mClosed = true;
    }
}
