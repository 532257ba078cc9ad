// Stand-in for com.google.android.gms.games.achievement.AchievementBuffer (Play Games, legacy
// API): the achievements returned by Achievements.load.
package com.google.android.gms.games.achievement;

import java.util.List;

public final class AchievementBuffer {
    private final List<Achievement> mItems;

    AchievementBuffer(List<Achievement> items) {
        mItems = items;
    }

    public int getCount() {
        return mItems.size();
    }

    public Achievement get(int position) {
        return mItems.get(position);
    }

    public void release() {
    }
}
