// Stand-in for com.google.android.gms.games.achievement.Achievements (Play Games, legacy API),
// reached through Games.Achievements. The local player's achievements are kept in memory: unlock
// marks one unlocked, increment adds steps (a step count above 0 also reveals it), load returns
// every achievement touched so far. The intent names the Play Games achievements screen.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class Achievements {
    static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

    public interface LoadAchievementsResult extends Result {
        AchievementBuffer getAchievements();
        void release();
    }

    private final Map<String, Integer> mSteps = new LinkedHashMap<>();
    private final Set<String> mUnlocked = new HashSet<>();

    public void unlock(GoogleApiClient client, String id) {
        checkConnected(client);
        synchronized (this) {
            mUnlocked.add(id);
        }
    }

    /**
     * Only adds to the stored count and never unlocks, unlike Play Games, where an incremental
     * achievement unlocks once its steps reach its total.
     */
    public void increment(GoogleApiClient client, String id, int numSteps) {
        checkConnected(client);
        synchronized (this) {
            Integer steps = mSteps.get(id);
            mSteps.put(id, (steps == null ? 0 : steps) + numSteps);
        }
    }

    /**
     * forceReload is ignored, and only achievements passed to unlock or increment are listed,
     * typed by which call was made, whereas Play Games lists every achievement of the game with
     * its configured type.
     */
    public PendingResult<LoadAchievementsResult> load(final GoogleApiClient client, boolean forceReload) {
        return new PendingResult<>(new Callable<LoadAchievementsResult>() {
            @Override
            public LoadAchievementsResult call() {
                final Status status = client.isConnected() ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.SIGN_IN_REQUIRED);
                final List<Achievement> items = new ArrayList<>();
                if (status.isSuccess()) {
                    synchronized (Achievements.this) {
                        for (Map.Entry<String, Integer> e : mSteps.entrySet()) {
                            int state = mUnlocked.contains(e.getKey()) ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED;
                            items.add(new Achievement(e.getKey(), Achievement.TYPE_INCREMENTAL, state, e.getValue()));
                        }
                        for (String id : mUnlocked) {
                            if (!mSteps.containsKey(id)) {
                                items.add(new Achievement(id, Achievement.TYPE_STANDARD, Achievement.STATE_UNLOCKED, 0));
                            }
                        }
                    }
                }
                final AchievementBuffer buffer = new AchievementBuffer(items);
                return new LoadAchievementsResult() {
                    @Override public Status getStatus() { return status; }
                    @Override public AchievementBuffer getAchievements() { return buffer; }
                    @Override public void release() { buffer.release(); }
                };
            }
        });
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent(ACTION_VIEW_ACHIEVEMENTS);
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
