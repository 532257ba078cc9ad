/*
 * Groups the game's fixed values into nested classes: scene ids, scene lifecycle states, base
 * settings such as the save file name and feature switches, and player ids.
 */
package com.lanralor.Assist;

/**
 * Game Constants class
 */

public final class D {
    public static final class SCENE {
        public static final int 로딩 = 0;
        public static final int 로고 = 1;
        public static final int 게임 = 2;
    }
    public static final class SCENESTATE {
        public static final int INIT = 0;
        public static final int DESTROY = 1;
        public static final int RUNNING = 2;
    }

    public static final class BASE {
        /**
         * Name of the file used for saved settings.
         */
        public static final String 세이브_파일명 = "set.pref";
        public static final boolean 알림사용 = true;
        public static final boolean 동영상뷰사용 = false;

        public static final boolean 반투명배경팝업사용 = false;
        public static final int 반투명배경팝업알파값 = 100;
    }

    public static final class USER {
        public static final int 컴 = 0;
        public static final int 유저 = 1;
        /**
         * 9 is kept apart from the two player values 0 and 1 to mean no player.
         */
        public static final int 없음 = 9;
    }
}
