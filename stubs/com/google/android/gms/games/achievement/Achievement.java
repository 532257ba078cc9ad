// Stand-in for com.google.android.gms.games.achievement.Achievement (Play Games, legacy API): the
// state of one achievement of the local player.
package com.google.android.gms.games.achievement;

/**
 * A final class built only inside this package here, whereas in Play Games Achievement is an
 * interface.
 */
public final class Achievement {
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;

    private final String mId;
    private final int mType;
    private final int mState;
    private final int mCurrentSteps;

    Achievement(String id, int type, int state, int currentSteps) {
        mId = id;
        mType = type;
        mState = state;
        mCurrentSteps = currentSteps;
    }

    public String getAchievementId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public int getState() {
        return mState;
    }

    public int getCurrentSteps() {
        return mCurrentSteps;
    }
}
