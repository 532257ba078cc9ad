// Stand-in for com.google.android.gms.games.snapshot.Snapshots (Play Games, legacy API), reached
// through Games.Snapshots. Each snapshot of the local player is a file in the app's files dir
// (files/snapshots/<name>): open reads it, commitAndClose writes the contents back, so a save
// and a later load round-trip. The description and played time are kept in memory only.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class Snapshots {
    /** GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND */
    static final int STATUS_SNAPSHOT_NOT_FOUND = 4000;

    /**
     * Carries no conflict data: this stub never reports a conflict, whereas Play Games can answer
     * with STATUS_SNAPSHOT_CONFLICT and a second snapshot to resolve.
     */
    public interface OpenSnapshotResult extends Result {
        Snapshot getSnapshot();
    }

    public interface CommitSnapshotResult extends Result {
    }

    private final Map<String, SnapshotMetadata> mMetadata = new HashMap<>();

    public PendingResult<OpenSnapshotResult> open(final GoogleApiClient client, final String name, final boolean createIfNotFound) {
        return new PendingResult<>(new Callable<OpenSnapshotResult>() {
            @Override
            public OpenSnapshotResult call() throws IOException {
                if (!client.isConnected()) {
                    return openResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null);
                }
                File file = snapshotFile(client, name);
                byte[] data;
                if (file.exists()) {
                    data = Files.readAllBytes(file.toPath());
                } else if (createIfNotFound) {
                    data = new byte[0];
                } else {
                    return openResult(new Status(STATUS_SNAPSHOT_NOT_FOUND), null);
                }
                SnapshotMetadata metadata;
                synchronized (mMetadata) {
                    metadata = mMetadata.get(name);
                    if (metadata == null) {
                        metadata = new SnapshotMetadata(name);
                        mMetadata.put(name, metadata);
                    }
                }
                return openResult(Status.RESULT_SUCCESS, new Snapshot(metadata, new SnapshotContents(data)));
            }
        });
    }

    public PendingResult<CommitSnapshotResult> commitAndClose(final GoogleApiClient client, final Snapshot snapshot, final SnapshotMetadataChange change) {
        return new PendingResult<>(new Callable<CommitSnapshotResult>() {
            @Override
            public CommitSnapshotResult call() {
                final SnapshotMetadata metadata = snapshot.getMetadata();
                SnapshotContents contents = snapshot.getSnapshotContents();
                Status status = Status.RESULT_SUCCESS;
                if (!client.isConnected()) {
                    status = new Status(CommonStatusCodes.SIGN_IN_REQUIRED);
                } else if (contents.isClosed()) {
                    status = new Status(CommonStatusCodes.ERROR);
                } else {
                    try {
                        File file = snapshotFile(client, metadata.getUniqueName());
                        File tmp = new File(file.getPath() + ".tmp");
                        try (FileOutputStream out = new FileOutputStream(tmp)) {
                            out.write(contents.data());
                        }
                        if (!tmp.renameTo(file)) {
                            throw new IOException("cannot replace " + file);
                        }
                        if (change.getDescription() != null) {
                            metadata.mDescription = change.getDescription();
                        }
                        if (change.getPlayedTimeMillis() != null) {
                            metadata.mPlayedTime = change.getPlayedTimeMillis();
                        }
                        contents.close();
                    } catch (IOException e) {
                        status = new Status(CommonStatusCodes.INTERNAL_ERROR);
                    }
                }
                final Status result = status;
                return new CommitSnapshotResult() {
                    @Override public Status getStatus() { return result; }
                };
            }
        });
    }

    /** Closes the contents without writing them back; the stored file stays as it was. */
    public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
        snapshot.getSnapshotContents().close();
    }

    /**
     * The name becomes a file name as given, whereas Play Games accepts only 1 to 100 characters
     * drawn from letters, digits, hyphen, period, underscore and tilde.
     */
    private static File snapshotFile(GoogleApiClient client, String name) {
        File dir = new File(client.getContext().getFilesDir(), "snapshots");
        dir.mkdirs();
        return new File(dir, name);
    }

    private static OpenSnapshotResult openResult(final Status status, final Snapshot snapshot) {
        return new OpenSnapshotResult() {
            @Override public Status getStatus() { return status; }
            @Override public Snapshot getSnapshot() { return snapshot; }
        };
    }
}
