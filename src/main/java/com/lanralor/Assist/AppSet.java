/*
 * Fetches two remote text files when the activity starts, one for an in-app notice and one for
 * cross-promotion banners, and uses them to show a notice dialog and a banner popup. The class is
 * a single shared instance: onCreate stores the activity and fires both web requests, and their
 * callbacks fill the fields by cutting values out of "{tag}value{/tag}" markers. fn_공지사항보기 later
 * checks those notice fields and shows a one- or two-button dialog once. ShowCross picks a banner
 * index, either by a daily rotation that skips apps already installed or by weighted random
 * choice, and makes makePopupView build an image popup on the UI thread. Until the callbacks have
 * run, the notice strings are null and m_iCrossDsp is 0, so both display methods return without
 * showing anything.
 */
package com.lanralor.Assist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.WebTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Random;

import kr.lanralor.gostop_p.R;

public class AppSet {
    //인스턴스
    private static AppSet m_instance = null;
    //액티비티
    Activity m_Activity;

    //생성
    public static AppSet GetInstance() {
        // Created on the first call, and every later call returns the same object, so the settings
        // fetched by onCreate are shared with every caller.
        if( m_instance == null ) m_instance = new AppSet();
        return m_instance;
    }

    // -----------------------------------------------------------------
    //         :::: 초기화 관련 ::::
    // -----------------------------------------------------------------
    // 앱 설정 불러오기
    public void onCreate( Activity activity ) {
        // The stored activity is used later for web requests, package lookups, opening links and
        // anchoring the popup, so the methods below depend on onCreate having run first.
        m_Activity = activity;

        fn_설정가져오기();
    }


    // -----------------------------------------------------------------
    //         :::: 앱 설정 불러오기 ::::
    // -----------------------------------------------------------------
    public String 노출;
    /**
     * Raw notice values as they appear between their tags; each one is null when its tag is
     * missing from the response.
     */
    public String 버전;
    public String 제목;
    public String 내용;
    public String 버튼개수;
    public String 버튼1;
    public String 버튼2;
    public String 버튼2링크;

    /**
     * Set to true only when every notice field, including the Cross display mode, parsed without
     * an exception.
     */
    public boolean m_b공지설정;
    private void fn_설정가져오기() {
        // With no connection neither request is sent, so all fields keep their defaults and
        // neither the notice nor the cross popup will appear.
        if(NetworkStatus.isConnected(S.MainActivity) == false)
            return;

        // The fields below are written only inside the completion callbacks, not when Get returns.
        WebTask webTask = new WebTask(m_Activity);

        // 공지사항을 가져온다
        webTask.Get( B.공지사항주소, new WebTask.StringListener() {
            @Override public void onComplete( String html) {
                // An empty response keeps whatever values were parsed before.
                if(S.U.IsStringEmptyOrNull(html)) return;
                try {
                    노출 = FindKeyValue( html, "{노출}", "{/노출}" );
                    버전 = FindKeyValue( html, "{버전}", "{/버전}" );
                    제목 = FindKeyValue( html, "{제목}", "{/제목}" );
                    내용 = FindKeyValue( html, "{내용}", "{/내용}" );
                    버튼개수 = FindKeyValue( html, "{버튼개수}", "{/버튼개수}" );
                    버튼1 = FindKeyValue( html, "{버튼1}", "{/버튼1}" );
                    버튼2 = FindKeyValue( html, "{버튼2}", "{/버튼2}" );
                    버튼2링크 = FindKeyValue( html, "{버튼2링크}", "{/버튼2링크}" );
                    // FindKeyIntValue throws when the Cross tag is missing or not numeric, so the
                    // string fields above stay assigned but m_b공지설정 is not set.
                    m_iCrossDsp = FindKeyIntValue(html, "{Cross}", "{/Cross}");
                    m_b공지설정 = true;
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        } );

        // 크로스 설정을 불러온다
        new WebTask(m_Activity).Get(크로스설정주소, new WebTask.StringListener() {
            @Override public void onComplete( String html) {
                if(S.U.IsStringEmptyOrNull(html)) return;
                try {
                    // A missing AppTotal tag throws here and stops the whole parse, so the
                    // probability section below is skipped as well.
                    m_iTotalApp = FindKeyIntValue(html, "{AppTotal}", "{/AppTotal}");
                    if(m_iTotalApp > 0) {
                        m_sAppBanner = new String[m_iTotalApp];
                        m_sAppPackage = new String[m_iTotalApp];
                        m_sAppLink = new String[m_iTotalApp];
                        m_sAppEventName = new String[m_iTotalApp];
                        // 크로스 앱
                        for (int i = 0; i < m_iTotalApp; i++) {
                            m_sAppBanner[i] = FindKeyValue(html, String.format("{AppBanner_%d}", i), String.format("{/AppBanner_%d}", i));
                            m_sAppPackage[i] = FindKeyValue(html, String.format("{AppPackage_%d}", i), String.format("{/AppPackage_%d}", i));
                            m_sAppLink[i] = FindKeyValue(html, String.format("{AppLink_%d}", i), String.format("{/AppLink_%d}", i));
                            m_sAppEventName[i] = FindKeyValue(html, String.format("{AppEventName_%d}", i), String.format("{/AppEventName_%d}", i));
                        }

                        // One slot per rotation app; GetCrossCusor fills it with 1 for installed
                        // and 0 for not installed.
                        m_iInstallList = new int[m_iTotalApp];

                        m_iTotalUnit = FindKeyIntValue( html, "{UnitTotal}", "{/UnitTotal}" );
                        // Returning here also skips the TotalCross parse below, so probability
                        // banners are only read when at least one unit is listed or AppTotal is 0
                        // or less.
                        if(m_iTotalUnit < 1) return;
                        m_iUnitList = new int[m_iTotalUnit];
                        for (int i = 0; i < m_iTotalUnit; i++) {
                            // Each unit value is used as an index into the rotation app arrays, so
                            // the unit list sets the order in which apps are offered.
                            m_iUnitList[i] = FindKeyIntValue(html, String.format("{Unit_%d}", i), String.format("{/Unit_%d}", i));
                        }
                    }

                    // Read whether or not any rotation apps were listed; the two banner sets are
                    // independent.
                    m_iTotalCross = FindKeyIntValue( html, "{TotalCross}", "{/TotalCross}" );
                    if(m_iTotalCross > 0) {
                        m_sCrossAppID = new String[m_iTotalCross];
                        m_sCrossAppPackage = new String[m_iTotalCross];
                        m_sCrossLink = new String[m_iTotalCross];
                        m_sCrossEventName = new String[m_iTotalCross];
                        m_iCrossRate = new int[m_iTotalCross];
                        // 크로스 앱
                        for (int i = 0; i < m_iTotalCross; i++) {
                            m_sCrossAppID[i] = FindKeyValue( html, String.format("{CrossID_%d}", i), String.format("{/CrossID_%d}", i) );
                            m_sCrossAppPackage[i] = FindKeyValue( html, String.format("{CrossPackage_%d}", i), String.format("{/CrossPackage_%d}", i) );
                            m_sCrossLink[i] = FindKeyValue( html, String.format("{CrossLink_%d}", i), String.format("{/CrossLink_%d}", i) );
                            m_sCrossEventName[i] = FindKeyValue( html, String.format("{CrossEventName_%d}", i), String.format("{/CrossEventName_%d}", i) );
                            // Rates are relative weights; GetCrossIDByRate sums them, so they do
                            // not need to add up to 100.
                            m_iCrossRate[i] = FindKeyIntValue( html, String.format("{CrossRate_%d}", i), String.format("{/CrossRate_%d}", i) );
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // -----------------------------------------------------------------
    //         :::: 유틸 관련 ::::
    // -----------------------------------------------------------------
    // 문자열에서 키값을 찾는다.
    private String FindKeyValue( String sData, String sSrcKey, String sDstKey) {
        // Only the first start tag is used, and the end tag is searched for after it. Example: in
        // "{버전}12{/버전}" the start index 0 plus the 4-character tag gives 4, the end tag is found
        // at 6, and "12" is returned. Either tag missing gives null.
        int s = sData.indexOf( sSrcKey );
        if(s==-1) return null;
        s += sSrcKey.length();
        int e = sData.indexOf( sDstKey, s);
        if(e==-1) return null;
        return sData.substring(s,e);
    }

    // 문자열에서 키값을 찾는다.
    private int FindKeyIntValue( String sData, String sSrcKey, String sDstKey) {
        String s = FindKeyValue(sData, sSrcKey, sDstKey);
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so a
        // missing tag surfaces as an exception that callers catch.
        return Integer.parseInt(s);
    }

    // -----------------------------------------------------------------
    //         :::: 공지관련 ::::
    // -----------------------------------------------------------------
    // 공지사항보기가 이미 보여졌나
    public boolean m_b공지사항;
    // 공지를 보여줌
    public void fn_공지사항보기() {
        // Gated by a global notice switch, and m_b공지사항 limits the dialog to one showing for the
        // life of this instance.
        if(S.G.m_bNotice==false) return;
        if(m_b공지사항) return;
        if(S.U.IsStringEmptyOrNull(노출)) return;
        try {
            // The visibility flag must be 0 or 1, and only 1 lets the notice show; any other
            // number returns silently.
            int i노출 = Integer.parseInt(노출);
            if(IntValueErrorCheck(i노출, 0, 1)) return;
            if(i노출==0) return;
            if(S.U.IsStringEmptyOrNull(제목)) return;
            if(S.U.IsStringEmptyOrNull(내용)) return;
            if(S.U.IsStringEmptyOrNull(버튼개수)) return;
            if(S.U.IsStringEmptyOrNull(버튼1)) return;
            int i버전 = 0;
            // With no version given, i버전 stays 0 and the installed-version check below is skipped,
            // so the notice shows on every version.
            if(S.U.IsStringEmptyOrNull(버전)==false) i버전 = Integer.parseInt(버전);

            int i버튼개수 = Integer.parseInt(버튼개수);
            // The button count must be 1 or 2; a two-button notice also needs a second label and a
            // link.
            if(IntValueErrorCheck(i버튼개수, 1, 2)) return;

            if(i버튼개수==2) {
                if(S.U.IsStringEmptyOrNull(버튼2)) return;
                if(S.U.IsStringEmptyOrNull(버튼2링크)) return;
            }

            // 업데이트가 되어있나 확인
            if(i버전 > 0) {
                PackageInfo pInfo = m_Activity.getPackageManager().getPackageInfo(m_Activity.getPackageName(), PackageManager.GET_META_DATA);
                long currentVersionCode = pInfo.versionCode;
                // The notice targets older installs only. Example: with an installed versionCode
                // of 235, a 버전 of 236 shows the dialog and 235 returns.
                if(currentVersionCode >= i버전) return;
            }

            // 보여주자
            if(i버튼개수==2) {
                ShowDialog2();
            } else {
                ShowDialog1();
            }

            //=======================================================================================
            //FB - 공지사항
            //=======================================================================================
            FB.GetInstance().ajEvent("2dgo1u");

            // Set only after the dialog is shown and the event is sent; an exception earlier
            // leaves it false, so a later call tries again.
            m_b공지사항 = true;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // 버튼 한개 팝업
    private void ShowDialog1() {
        Dialog.Show( 제목, 내용, 버튼1, null);
    }

    // 버튼 두개 팝업
    private void ShowDialog2() {
        DialogInterface.OnClickListener onBtn2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //=======================================================================================
                //FB - 공지사항 이동
                //=======================================================================================
                FB.GetInstance().ajEvent("7v97vf");

                // The second button opens 버튼2링크 with a view intent, which lets the system choose
                // the app for the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(버튼2링크));
                m_Activity.startActivity(intent);
            }
        };
        DialogInterface.OnClickListener onBtn1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //=======================================================================================
                //FB - 공지사항 닫기
                //=======================================================================================
                FB.GetInstance().ajEvent("z122du");
            }
        };
        // 버튼2 and its link listener are passed ahead of 버튼1, whose listener only logs the close
        // event.
        Dialog.Show( 제목, 내용, 버튼2, 버튼1, onBtn2, onBtn1);
    }


    // -----------------------------------------------------------------
    //         :::: 크로스 표시 관련 ::::
    // -----------------------------------------------------------------
    // 크로스 이미지 주소
    // 크로스 설정 주소
    String 크로스이미지주소 = "https://notice.example/gostop_cross/";
    /**
     * The settings file sits in the same folder as the banner images, and image names from it are
     * appended to 크로스이미지주소 when loading.
     */
    String 크로스설정주소 = 크로스이미지주소 + "cross_setting.txt";

    // 크로스 앱 정보
    int m_iCrossID = -1;

    // 크로스 표시 방식
    int m_iCrossDsp = 0;            // 0:표시안함 , 2:순환 , 그 외:확률기반
    /**
     * Indexed by rotation app index and rebuilt on every GetCrossCusor call, so installs made
     * since the last popup are taken into account.
     */
    int m_iInstallList[];
    // 순환 이벤트 배너
    int m_iTotalApp = 0;
    /**
     * Parallel arrays sharing one rotation app index: banner image name, package used for the
     * install check, click link and event name.
     */
    String m_sAppBanner[];
    String m_sAppPackage[];
    String m_sAppLink[];
    String m_sAppEventName[];
    // 확률 이벤트 배너
    int m_iTotalCross = 0;
    /**
     * Parallel arrays sharing one probability index; m_sCrossAppID holds the image file name, and
     * the package is compared with this app's own.
     */
    String m_sCrossAppID[];
    String m_sCrossAppPackage[];
    String m_sCrossLink[];
    String m_sCrossEventName[];
    int m_iCrossRate[];
    // 유닛
    int m_iTotalUnit = 0;
    /**
     * Rotation order of the units, each holding an index into the rotation app arrays.
     */
    int m_iUnitList[];

    // 크로스 이미지 보여주기 AB테스트
    int m_iABCross = 2;

    // 크로스 이미지 로딩 성공 여부
    boolean m_bLoadCross = false;

    // 크로스 팝업
    PopupWindow m_popupWindow;

    // 크로스 선택 커서값
    public int GetCrossCusor(int iCsr) {
        // Returns a unit index, not an app index, or -1 when there is nothing to show.
        if(m_iTotalApp < 1) return -1;
        if(m_iTotalUnit < 1) return -1;

        int iCheckInstall = 0;

        for(int i=0; i<m_iTotalApp; i++) {
            String sAppPackage = m_sAppPackage[i];
            if(S.U.CheckInstallPackage(sAppPackage)) {
                m_iInstallList[i] = 1;
            } else {
                m_iInstallList[i] = 0;
                iCheckInstall++;
            }
        }
        // Every rotation app is already installed, so there is nothing left to promote.
        if(iCheckInstall < 1) return -1;

        if(iCsr < 0) iCsr = 0;
        // Scans the units cyclically from the cursor. Example: with 3 units and iCsr 2 it checks
        // units 2, 0, 1 and returns the first whose app is not installed.
        for(int i=0; i<m_iTotalUnit; i++) {
            int iUnitIdx = (iCsr + i) % m_iTotalUnit;
            int iAppIdx = m_iUnitList[iUnitIdx];
            if(m_iInstallList[iAppIdx] == 0) {
                return iUnitIdx;
            }
        }

        return -1;
    }

    // 확률에 의해 크로스 이벤트 이미지를 결정
    public int GetCrossIDByRate() {
        // Returns an index into the probability arrays, or -1.
        if(m_iTotalCross < 1) return -1;

        int iList[] = new int[m_iTotalCross];
        int iListCnt = 0;
        int iTotlaRate = 0;
        for(int i=0; i<m_iTotalCross; i++) {
            String sPackage = m_sCrossAppPackage[i];
            // This app's own entry is dropped so it never promotes itself, and its weight is left
            // out of the total.
            if(B.패키지명.equals(sPackage)) continue;

            iList[iListCnt] = i;
            iTotlaRate += m_iCrossRate[i];
            iListCnt++;
        }
        if(iListCnt < 1) return -1;
        // Random.nextInt needs a positive bound, so a total weight of zero returns early.
        if(iTotlaRate < 1) return -1;

        Random random = new Random();
        // Weighted pick. Example: weights 10, 30, 60 give a total of 100; a draw of 0 to 9 picks
        // the first, 10 to 39 the second and 40 to 99 the third.
        int iRandom = random.nextInt(iTotlaRate);

        int iAcc = 0;
        for(int i=0; i<iListCnt; i++) {
            int iListIdx = iList[i];
            iAcc += m_iCrossRate[iListIdx];
            if(iRandom < iAcc) {
                return iListIdx;
            }
        }

        return -1;
    }

    // 확률 또는 순환에 의해 크로스 이미지를 결정하고 보여준다
    public void ShowCross(int iPlayTurn) {
        // Mode 0 comes from the notice file and stays 0 until it is parsed, so the popup stays off
        // by default.
        if(m_iCrossDsp == 0) return;

        // Cleared before the other early returns so a previous selection is never reused.
        m_iCrossID = -1;
        if(NetworkStatus.isConnected(S.MainActivity) == false) return;
        // No popup is shown before the second play turn.
        if(iPlayTurn < 2) return;

        if(m_iCrossDsp == 2) {
            int iDate = U.GetInstance().GetCurrentDayInt();
            // On a new day the rotation restarts from the first unit.
            if(iDate != S.G.m_iCrossCheckDate) {
                S.G.m_iCrossCheckDate = iDate;
                S.G.m_iCrossCsr = 0;
            }
            int iCusor = GetCrossCusor(S.G.m_iCrossCsr);
            // The saved cursor moves just past the unit that was picked and wraps to 0. Example:
            // with 3 units, a pick of 2 saves 0, and a result of -1 also saves 0.
            S.G.m_iCrossCsr = (iCusor + 1 < m_iTotalUnit) ? iCusor + 1 : 0;
            if(iCusor < 0) return;
            // Converts the unit index into the rotation app index used by makePopupView.
            m_iCrossID = m_iUnitList[iCusor];
        } else {
            m_iCrossID = GetCrossIDByRate();
        }
        if(m_iCrossID < 0) return;

        // The popup creates and shows views, so it is built on the UI thread.
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                makePopupView();
            }
        });

    }

    //=======================================================================================
    //크로스이벤트 취소 여부
    //=======================================================================================
    boolean m_bCrossCancel = true;

    private void makePopupView() {
        // 팝업할 이미지 URL 주소
        String PM_AppImg = "";
        // The mode decides which array m_iCrossID indexes, matching the choice made in ShowCross.
        if(m_iCrossDsp == 2) {
            PM_AppImg = m_sAppBanner[m_iCrossID];
        } else {
            PM_AppImg = m_sCrossAppID[m_iCrossID];
        }

        // inflate the custom popup layout
        final LayoutInflater inflater = (LayoutInflater) m_Activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        // 실제 보여줄 뷰
        final LinearLayout layout = (LinearLayout) inflater.inflate( R.layout.cross_portrait, null);

        final View container = layout.findViewById(R.id.linear_layout);
        // The popup fills the screen and takes focus, using the inflated container as its content.
        m_popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        View rootView = m_Activity.findViewById(android.R.id.content).getRootView();
        m_popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        // Reset for each popup: the cancel event is logged on dismiss unless a banner click clears
        // m_bCrossCancel first.
        m_bCrossCancel = true;
        m_bLoadCross = false;
        m_popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //=======================================================================================
                //FB - cross
                //=======================================================================================
                if(m_bCrossCancel) {
                    FB.GetInstance().ajEvent("gtlo3a");
                }
            }
        });

        // The top button only closes the popup, which logs it as a cancel.
        final ImageButton ib = (ImageButton) layout.findViewById(R.id.image_top);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_popupWindow.dismiss();
            }
        });

        final ImageButton cross = (ImageButton) layout.findViewById( R.id.image);
        cross.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the image has loaded just closes the popup without opening a link.
                if(m_bLoadCross) {
                    //=======================================================================================
                    //FB - cross
                    //=======================================================================================
                    FB.GetInstance().ajEvent("x3af9s");
                    // Cleared before dismiss so the dismiss listener does not also log this as a
                    // cancel.
                    m_bCrossCancel = false;
                    String sAppLink = "";
                    if(m_iCrossDsp == 2) {
                        sAppLink = m_sAppLink[m_iCrossID];
                    } else {
                        sAppLink = m_sCrossLink[m_iCrossID];
                    }

                    m_popupWindow.dismiss();

                    // 시스템 멈춤 (500 밀리초; 잠시 동안 멈추기)
                    SystemClock.sleep(500);
                    S.U.CallWebBrowser(sAppLink);
                } else {
                    m_popupWindow.dismiss();
                }
            }
        });

        // The image URL is the cross base address plus the file name from the settings file, with
        // a loading image shown meanwhile.
        Glide.with(m_Activity)
                .load( 크로스이미지주소 + PM_AppImg)
                .placeholder(R.drawable.loading)
                // 크로스 이미지 실패시 이미지가 안보이도록
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        //=======================================================================================
                        //FB - cross 실패
                        //=======================================================================================
                        m_bLoadCross = false;
                        // A failed load closes the popup, so no empty banner is left on screen.
                        m_popupWindow.dismiss();
                        // Returning false lets Glide go on with its default handling of the
                        // request.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //=======================================================================================
                        //FB - cross 보여주기
                        //=======================================================================================
                        m_bLoadCross = true;
                        // m_bLoadCross becomes true only here, which is what lets a tap on the
                        // banner open its link.
                        FB.GetInstance().ajEvent("1p1nb6");
                        return false;
                    }
                })
                .into(cross);

        // Runs after showAtLocation because it reads the window layout params of the popup that is
        // now shown.
        dimBehind(m_popupWindow);
    }

    // 팝업 뒤의 화면을 어둡게 한다
    private static void dimBehind(PopupWindow popupWindow)
    {
        View container;
        // The view that holds the popup's window layout params sits at a different depth depending
        // on whether a background is set and on the API level, so the parent chain is walked
        // accordingly.
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Adds FLAG_DIM_BEHIND to the popup window's existing flags.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dims the screen behind the popup by 0.3 on the 0 to 1 scale.
        p.dimAmount = 0.3f;

        // The changed flags only take effect once the window manager updates the layout.
        wm.updateViewLayout(container, p);

    }

    /**
     * Returns true when the value falls outside the inclusive range. Example: (2, 1, 2) gives
     * false and (3, 1, 2) gives true.
     */
    private boolean IntValueErrorCheck(int iValue, int iMin, int iMax) {
        if(iValue < iMin) return true;
        if(iValue > iMax) return true;
        return false;
    }

}
