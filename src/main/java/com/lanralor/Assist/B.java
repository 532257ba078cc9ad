/*
 * Fixed configuration for the app: screen size used for layout, build numbers, store and policy
 * addresses, the remote notice and ad-setting addresses, and cross app packages. AdsSet and
 * VideoAdsSet copy ad keys into static fields of the ad classes, so those keys are set only once
 * they are called.
 */
package com.lanralor.Assist;

import com.dalrilio.ads.Ads;
import com.dalrilio.ads.VideoAds;

/**
 * App Configuration Class
 */

public final class B {

    //작업해상도 비율
    public static final float 작업해상도_가로 = 960;
    /**
     * Working resolution of 960 by 1600 that sets the layout ratio.
     */
    public static final float 작업해상도_세로 = 1600;

    public static final String 빌드버전 = "2.3.5";

    public static final String 빌드넘버 = "235";

    public static final String 구글_마켓주소 = "market://details?id=kr.lanralor.gostop_p";

    public static final String 구글_웹주소 = "https://play.google.com/store/apps/details?id=kr.lanralor.gostop_p";

    public static final String 구글_마켓검색 = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";

    /**
     * AppSet compares this name with each probability banner's package to drop the app's own
     * entry.
     */
    public static final String 패키지명 = "kr.lanralor.gostop_p";

    public static final String 앱아이디 = "723";

    public static final String 개인정보처리방침주소 = "https://app.example/public/page/provision.html";

    /**
     * Builds the notice address from the app id, ending in "/app_notice/723.txt".
     */
    public static final String 공지사항주소 = "https://notice.example/app_notice/" + 앱아이디 + ".txt";

    //================================================================
    //광고표시 설정
    //================================================================
    public static final String 광고설정주소 = "https://options.example/site/appoption/" + 앱아이디 + "/ad171";

    //================================================================
    //이 앱의 광고 아이디 셋팅
    //================================================================
    public static void AdsSet() {
        // 애드몹 앱 아이디
        Ads.애드몹_앱아이디 = "YOUR_ADMOB_APP_ID";

        // 애드몹 전면 광고 아이디
        Ads.애드몹_전면광고키 = "YOUR_ADMOB_INTERSTITIAL_ID";

        // 카울리 광고아이디
        Ads.카울리_전면광고키 = "YOUR_CAULY_KEY";

        // 팽글 아이디
        Ads.팽글_아이디 = "YOUR_PANGLE_ID";
    }

    //================================================================
    //동영상 광고 아이디 셋팅
    //================================================================
    public static void VideoAdsSet() {
        // Written into a static field of the video ad class.
        VideoAds.애드몹키 = "YOUR_ADMOB_VIDEO_ID";
    }

    // 크로스 앱 설치 여부를 확인하는 패키지 이름
    public static final String CROSS1 = "com.buzzpowder.gostop_basic";
    public static final String CROSS2 = "com.buzzpowder.gostop_2018";
    public static final String CROSS3 = "kr.caramel.quiz_stickman";
    public static final String CROSS4 = "com.lanralor.gostop3_plus";

    public static final String email_add = "support@mail.example";
    public static final String email_title = "[고스톱 PLUS] 문의";
}
