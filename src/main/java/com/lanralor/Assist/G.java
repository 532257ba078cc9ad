/*
 * Keeps one lazily created G that holds the card game's shared state: settings, the user and
 * computer balances as capped BigIntegers, item counts, win and loss records and per-year bests.
 * fn_세이브파일로드 fills these fields from set.pref through fn_데이터로드, and fn_세이브파일저장 writes them back
 * under the same keys, optionally also handing the bytes to SavedGamesSave. At the end of a round
 * fn_게임결과계산 scores it, moves money between the two balances, then calls fn_게임결과기록 to update
 * counters and send milestone events. fn_유저레벨업 raises the level and then recomputes the stake and
 * the computer's money, in that order. Copies of the settings file whose names end in prev are
 * made, pruned and restored by the auto-save methods.
 */
package com.lanralor.Assist;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;
import com.lanralor.Game.CardSlotManager;
import com.lanralor.Game.GameBackground;
import com.lanralor.Game.GameManager;
import com.lanralor.Game.MissionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

/**
 * Built only through GetInstance because the constructor is private, so every caller shares the
 * one object and its public fields.
 */
final public class G {
    /**
     * Upper bound used by fn_auto_save: when more backups than this exist, the oldest 19-character
     * names are deleted down to this count before any new copy is made.
     */
    static final public int k_max_auto_save = 5;

    /**
     * Created on the first GetInstance call and kept afterwards; nothing in this class sets it
     * back to null.
     */
    static private G m_instance = null;

    private G()
    {
    }

    /**
     * Value of the type argument that makes fn_세이브파일저장 also pass the written bytes to
     * SavedGamesSave before the commit.
     */
    public static final int 구글백업 = 1;

    /**
     * The three managers are created with the object and released by Destroy, which leaves each of
     * these fields null.
     */
    public PopupManager m_팝업매니저 = new PopupManager();
    public ActionManager m_액션매니저 = new ActionManager();
    public EffectManager m_이펙트매니저 = new EffectManager();

    /**
     * Not assigned in this class; fn_게임결과계산 and fn_게임결과기록 read score, scale, turn count and the
     * bak flags from these two, so both must be set before a round is settled.
     */
    public GameManager	m_유저게임매니저;
    public GameManager	m_컴게임매니저;
    /**
     * fn_유저패보기세팅 and fn_컴패보기세팅 call ViewChange on its closed slots, so it must be assigned before
     * either runs.
     */
    public CardSlotManager m_카드매니저;
    public GameBackground m_게임백그라운드;
    public MissionManager m_미션매니저;

    public String m_sAdBrixUID;

    public boolean m_b터치입력가능 = true;
    public boolean m_b키다운입력가능 = true;
    public boolean m_b자동치기 = false;
    public boolean m_b패리스트보기 = true;

    /**
     * Written only by the two view-setting methods near the end, from their arguments and
     * m_b손패크게보기.
     */
    public boolean m_b유저패미니뷰모드 = false;
    public boolean m_b컴패숨기기 = false;
    public boolean m_b컴아이템사용 = false;
    public boolean m_b미션사용 = false;

    public boolean m_b점수플러스이펙트보기 = true;

    public int m_i유저레벨 = 0;
    public int m_i컴AI난이도 = 0;
    /**
     * Takes the winner code after each decided round; fn_게임결과기록 and fn_밀기게임결과기록 leave it unchanged
     * when the winner code is 9.
     */
    public int m_i현재게임선 = 1;
    public int m_i현재턴유저 = 1;

    /**
     * Winner code of the last round: 1 for the user, 0 for the computer, and 9, the initial value,
     * for no winner. fn_게임결과계산 handles any value other than 0 or 1 as no winner.
     */
    public int m_i현재승리자 = 9;
    /**
     * Copied from m_i현재승리자 after each round; fn_데이터로드 falls back to 0 here, not 9, when the key is
     * absent.
     */
    public int m_i이전승리자 = 9;

    public boolean m_b게임진행중 = false;
    /**
     * When true the round carries no stakes: fn_set_seedmoney sets the stake to 0, the user
     * balance and the won/lost totals are left alone, and fn_게임결과기록 returns before touching any
     * statistic.
     */
    public boolean m_b호구게임 = false;
    /**
     * Read by fn_게임결과계산, where either flag overrides the winner's base score before the scale is
     * applied.
     */
    public boolean m_b총통 = false;
    public boolean m_b쓰리뻑 = false;
    public boolean m_b밀기 = false;
    /**
     * Cleared to 0 together with m_b밀기 and m_i나가리횟수 at the end of every fn_게임결과계산.
     */
    public int m_i밀기횟수 = 0;
    public int m_i나가리횟수 = 0;

    /**
     * Money per point. It scales the round payout, the starting user money and the computer's
     * money; the largest value fn_set_seedmoney assigns, 1,000,000,000, still fits in an int.
     */
    public int m_i점당판돈 = 10;

    /**
     * Decimal form of the balance cap, 9×10^18, which is below Long.MAX_VALUE (about 9.22×10^18),
     * so any clamped amount converts to long exactly through longValue.
     */
    public final String 머니최대값 = "9000000000000000000";
    private BigInteger m_bi머니최대값 = new BigInteger(머니최대값);
    /**
     * Private so that every change passes through the add and delete methods below, which clamp to
     * 0 and to the cap.
     */
    private BigInteger m_bi유저머니 = BigInteger.ZERO;
    private BigInteger m_bi컴머니 = BigInteger.ZERO;

    /**
     * Snapshot pair written by fn_복구머니기록 and restored by fn_복구머니지급; both values are also saved and
     * loaded with the settings.
     */
    private BigInteger m_bi유저복구머니 = BigInteger.ZERO;
    private BigInteger m_bi컴복구머니 = BigInteger.ZERO;

    /**
     * Raised by fn_게임결과계산 when the round beats a stored best and the user already had more than
     * one win; both are cleared at the start of each calculation.
     */
    public boolean m_b최고획득금액 = false;
    public boolean m_b최고획득점수 = false;

    /**
     * Results of the last fn_게임결과계산: the scale, the score after scaling, and the money that
     * actually moved, which is less than requested when the loser's balance is short.
     */
    public BigInteger m_bi게임결과점수;
    public BigInteger m_bi게임결과배수;
    public BigInteger m_bi게임결과획득머니;

    /**
     * Reset and set by fn_게임결과계산; a bankruptcy flag is checked only for the losing side of a
     * decided round.
     */
    public boolean m_b컴승리;
    public boolean m_b유저승리;
    public boolean m_b컴파산;
    public boolean m_b유저파산;

    /**
     * Item counts. Each has a has/count/add/use method set below; use stops at zero while add
     * changes the count by whatever is passed.
     */
    private int m_i올인템개수 = 0;
    private int m_i보너스피템개수 = 0;
    private int m_i홍단템개수 = 0;
    private int m_i청단템개수 = 0;
    private int m_i초단템개수 = 0;
    private int m_i고도리템개수 = 0;
    private int m_i연승템개수 = 0;
    private int m_i밀기템개수 = 0;
    private int m_i피뺏기템개수 = 0;
    private int m_i피보호템개수 = 0;
    private int m_i열띠뺏기템개수 = 0;
    private int m_i광뺏기템개수 = 0;
    private int m_i몽땅뺏기템개수 = 0;
    private int m_i연속기술템개수 = 0;

    public int m_i총통카드번호;

    public boolean m_b홍단템사용 = false;
    public boolean m_b청단템사용 = false;
    public boolean m_b초단템사용 = false;
    public boolean m_b고도리템사용 = false;
    public boolean m_b연승템사용 = false;
    public boolean m_b올인모드 = false;

    public int m_i기술아이템사용횟수 = 0;
    public int m_i기술아이템선택번호 = 0;

    public int m_i피보호템사용횟수 = 0;

    /**
     * Day of the month of the last counted game; fn_오늘의게임수_체크 zeroes the two daily counters when
     * today's day number differs from it.
     */
    public int m_i오늘의게임_날짜 = 0;
    public int m_i오늘승리기록 = 0;
    public int m_i오늘패배기록 = 0;

    public int m_i게임수기록 = 0;
    /**
     * Incremented by fn_게임결과기록 alongside the lifetime counts, but not written by fn_세이브파일저장.
     */
    public int m_i실행후게임수기록 = 0;
    public int m_i실행후승리기록 = 0;

    public int m_i승리기록 = 0;
    public int m_i패배기록 = 0;

    /**
     * Zeroed on every level-up, so they count results since the current level began.
     */
    public int m_i현재상대승리기록 = 0;
    public int m_i현재상대패배기록 = 0;

    /**
     * Lifetime money won and lost, each clamped at the cap by fn_딴돈기록 and fn_잃은돈기록.
     */
    public BigInteger m_bi딴돈누적기록 = BigInteger.ZERO;
    public BigInteger m_bi잃은돈누적기록 = BigInteger.ZERO;

    /**
     * Best payout and best scaled score, raised by fn_게임결과계산 only on user wins that moved a
     * positive amount.
     */
    public long m_l최고대박기록 = 0;
    public long m_l최고점수 = 0;
    /**
     * m_i연승기록 and m_i연패기록 are the current streaks; fn_게임결과기록 zeroes one whenever it increments the
     * other, and m_i최다연승기록 keeps the largest win streak reached.
     */
    public int m_i최다연승기록 = 0;
    public int m_i연패기록 = 0;
    public int m_i연승기록 = 0;
    public int m_i컴파산기록 = 0;
    public int m_i유저파산기록 = 0;

    /**
     * Lifetime hand counts; of these, fn_게임결과기록 itself raises only the four bak counts, and only
     * when the computer wins.
     */
    public int m_i고도리기록 = 0;
    public int m_i홍단기록 = 0;
    public int m_i청단기록 = 0;
    public int m_i초단기록 = 0;
    public int m_i쪽기록 = 0;
    public int m_i따닥기록 = 0;
    public int m_i자뻑기록 = 0;
    public int m_i싹쓸기록 = 0;
    public int m_i뻑기록 = 0;
    public int m_i고기록 = 0;
    public int m_i스톱기록 = 0;
    public int m_i광박기록 = 0;
    public int m_i고박기록 = 0;
    public int m_i멍박기록 = 0;
    public int m_i피박기록 = 0;

    public int m_i총통기록 = 0;
    public int m_i나가리기록 = 0;

    public long m_l대전시간 = 0;
    public int m_i피뺏기카운트 = 0;
    public int m_i쪽카운트 = 0;

    /**
     * Per-year wins, best payout and best score; fn_게임결과계산 and fn_게임결과기록 touch only the triple
     * whose year equals the value from GetCurrentYear, so any other year updates none of them.
     */
    public int m_i2017승리 = 0;
    public long m_l2017금액 = 0;
    public long m_l2017점수 = 0;

    public int m_i2018승리 = 0;
    public long m_l2018금액 = 0;
    public long m_l2018점수 = 0;

    public int m_i2019승리 = 0;
    public long m_l2019금액 = 0;
    public long m_l2019점수 = 0;

    public int m_i2020승리 = 0;
    public long m_l2020금액 = 0;
    public long m_l2020점수 = 0;

    public int m_i2021승리 = 0;
    public long m_l2021금액 = 0;
    public long m_l2021점수 = 0;

    public int m_i2022승리 = 0;
    public long m_l2022금액 = 0;
    public long m_l2022점수 = 0;

    public int m_i2023승리 = 0;
    public long m_l2023금액 = 0;
    public long m_l2023점수 = 0;

    public int m_i2024승리 = 0;
    public long m_l2024금액 = 0;
    public long m_l2024점수 = 0;


    /**
     * Rule and display options, each persisted under its own field name.
     */
    public int m_i보너스피개수 = 3;
    public boolean m_b흔들기자동 = false;
    public boolean m_b총통배수2배 = false;
    public boolean m_b쪽피뺏기 = true;
    public boolean m_b보너스피받기 = true;
    public boolean m_b손패크게보기 = true;
    public boolean m_b상대손패보기 = true;

    /**
     * Parsed from a literal; fn_데이터로드 uses the same parsed value as its default.
     */
    public int m_i앱아이디 = Integer.parseInt("723");
    public int m_i배경화면 = 1;
    public int m_i승패표시 = 1;
    public int m_i시간표시 = 1;
    public int m_i게임음성 = 0;
    public int m_i효과음 = 1;
    public int m_i게임난이도 = 0;

    public boolean m_b재산표시문자 = true;
    public boolean m_b이펙트이미지 = true;
    public boolean m_b설정버튼 = true;
    public boolean m_b자동치기버튼 = true;
    public boolean m_bNotice = true;
    public boolean m_b대박판 = true;
    public boolean m_bSetConWin = true;
    public boolean m_bSetMission = true;

    /**
     * Nickname, saved and loaded under the key m_s별명 with this value as the default.
     */
    public String m_s별명 = "나";
    public long m_l구글저장시간 = 0;

    public boolean m_b공유버튼 = false;

    public int m_iCross = 0;
    public int m_iCrossCsr = 0;
    public int m_iCrossCheckDate = 0;

    public boolean m_bMoneyCheck = false;

    /**
     * Stored first-launch time in milliseconds; isFirstCheck measures its three-day window from
     * it.
     */
    public long m_lFirstAppTime;
    /**
     * Pending first-launch time: setFirstTime sets it to the current time when no settings file
     * exists and to 0 otherwise, and fn_세이브파일저장 moves a positive value into m_lFirstAppTime before
     * writing.
     */
    public long m_lFirstAppTimeTmp;
    /**
     * Counters driven by sendAudienceEvent: -1 means that event is finished, any other value
     * counts calls inside the first-launch window.
     */
    public int m_iFirstBig;
    public int m_iFirstWin;

    /**
     * fn_세이브파일로드 forces the guide cursor to 100 when no game has been recorded and to 0 when it is
     * below 100 after at least one game.
     */
    public int m_iGuideCsr;
    public int m_iTipCsr;
    public int m_iBigCsr;

    public int m_iMissionClearCnt;

    public int m_iSeason;

    public int m_i광고노출빈도 = 1;
    public int m_i광고카운트 = 1;
    public int m_i대박카운트 = 5;

    /**
     * Consecutive user wins in this run: incremented on each user win, zeroed on a loss and not
     * saved; m_iConWinPrev holds the value from before the latest round, and get_conwin_multi maps
     * it to a multiplier.
     */
    public int m_iConWinApp = 0;
    public int m_iConWinPrev = 0;

    public boolean m_b로딩;

    public boolean m_bSetChangeConWin;
    public boolean m_bSetChangeMission;
    public boolean m_bSetChangeBigChance;

    /**
     * The isPlay methods report a mode as active only when its scale is above 1.
     */
    public int m_iGScaleConWin = 1;
    public int m_iGScaleMission = 1;
    public int m_iGScaleBigChance = 1;
    public int m_i대박타입;                 // the 1-4 type rolled by Popup_찬스

    public boolean m_bPermissionChk = false;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static G GetInstance() {
        if (m_instance == null){
            m_instance = new G();
        }
        return m_instance;
    }

    /**
     * Calls Destroy on each manager and drops the reference, so these three fields stay null
     * afterwards and must not be used once this has run.
     */
    public void Destroy(){
        m_팝업매니저.Destroy();
        m_팝업매니저 = null;

        m_액션매니저.Destroy();
        m_액션매니저 = null;

        m_이펙트매니저.Destroy();
        m_이펙트매니저 = null;
    }

    public void fn_세이브파일로드(){
        // Set before the file is read; this class never clears it.
        AceHelper.m_bLoadSaveFile = true;
        TextPref_UTF8 save_helper = new TextPref_UTF8("set.pref");
        // Ready has to come before the reads in fn_데이터로드 and EndReady after them.
        save_helper.Ready();
        fn_데이터로드(save_helper);
        save_helper.EndReady();

        // Runs after the load, so the backup copies the settings file as it was on disk at launch,
        // and at most one backup is made per day prefix.
        fn_auto_save();

        // Example: with 0 recorded games the guide cursor becomes 100; with 12 games and a stored
        // 40 it becomes 0, while a stored value of 100 or more is kept.
        if (m_i게임수기록 == 0){
            m_iGuideCsr = 100;
        }else{
            if (m_iGuideCsr < 100)
                m_iGuideCsr = 0;
        }

        // Achievement data has its own load, done after the settings are in place.
        S.Achievement_2.Load();
    }

    /**
     * Reads every persisted field from an already readied reader, using the field's name as its
     * key and, in most cases, the field's initial value as the default; the keys must stay in step
     * with fn_세이브파일저장.
     */
    public void fn_데이터로드(TextPref_UTF8 save_helper){
        // When no UID is stored a new one is generated here, and either way it is mirrored into
        // AceHelper.m_sUID.
        m_sAdBrixUID = save_helper.ReadString("m_sAdBrixUID", null);
        if (m_sAdBrixUID == null)
            m_sAdBrixUID = S.U.GetUUID();
        AceHelper.m_sUID = m_sAdBrixUID;

        // A file written by fn_세이브파일저장 reads back as 235 here; a file without the key gives 0.
        AceHelper.m_iSaveVer = save_helper.ReadInt("m_iSaveVer", 0);

        AceHelper.m_bMessageAlarm = save_helper.ReadBoolean("m_bMessageAlarm", true);
        AceHelper.m_bSound = save_helper.ReadBoolean("m_bSound", true);
        AceHelper.m_bBGM = save_helper.ReadBoolean("m_bBGM", true);
        AceHelper.m_bVibrate = save_helper.ReadBoolean("m_bVibrate", true);
        AceHelper.m_bReview = save_helper.ReadBoolean("m_bReview", false);
        // Game speed defaults to 3 when the key is absent.
        AceHelper.m_iGameSpeed = save_helper.ReadInt("m_iGameSpeed", 3);

        m_i유저레벨 = save_helper.ReadInt("m_i유저레벨", 0);
        m_i현재게임선 = save_helper.ReadInt("m_i현재게임선", 1);
        m_b밀기 = save_helper.ReadBoolean("m_b밀기", false);
        m_i밀기횟수 = save_helper.ReadInt("m_i밀기횟수", 0);
        m_i나가리횟수 = save_helper.ReadInt("m_i나가리횟수", 0);
        // Default 0 here differs from the field's initial 9, so a file lacking the key yields a
        // computer previous winner.
        m_i이전승리자 = save_helper.ReadInt("m_i이전승리자", 0);
        m_i점당판돈 = save_helper.ReadInt("m_i점당판돈", 10);
        // Balances are stored as decimal strings and parsed back with new BigInteger; a stored
        // string that is not a valid integer makes the constructor throw NumberFormatException and
        // ends the load at that point.
        m_bi유저머니 = new BigInteger(save_helper.ReadString("m_bi유저머니", "0"));
        m_bi컴머니 = new BigInteger(save_helper.ReadString("m_bi컴머니", "0"));

        // The snapshot pair is read the same way, so a restore after relaunch gives back the last
        // snapshot taken.
        m_bi유저복구머니 = new BigInteger(save_helper.ReadString("m_bi유저복구머니", "0"));
        m_bi컴복구머니 = new BigInteger(save_helper.ReadString("m_bi컴복구머니", "0"));

        // Rule options; the bonus-card count defaults to 3.
        m_i보너스피개수 = save_helper.ReadInt("m_i보너스피개수", 3);
        m_b흔들기자동 = save_helper.ReadBoolean("m_b흔들기자동", false);
        m_b총통배수2배 = save_helper.ReadBoolean("m_b총통배수2배", false);
        m_b쪽피뺏기 = save_helper.ReadBoolean("m_b쪽피뺏기", true);
        m_b보너스피받기 = save_helper.ReadBoolean("m_b보너스피받기", true);
        m_b손패크게보기 = save_helper.ReadBoolean("m_b손패크게보기", true);
        m_b상대손패보기 = save_helper.ReadBoolean("m_b상대손패보기", true);

         // Daily counters come back as saved; fn_오늘의게임수_체크 zeroes them at the next recorded game
         // if the day number changed.
         m_i오늘의게임_날짜 = save_helper.ReadInt("m_i오늘의게임_날짜", 0);
         m_i오늘승리기록 = save_helper.ReadInt("m_i오늘승리기록", 0);
         m_i오늘패배기록 = save_helper.ReadInt("m_i오늘패배기록", 0);

         m_i게임수기록 = save_helper.ReadInt("m_i게임수기록", 0);
         m_i승리기록 = save_helper.ReadInt("m_i승리기록", 0);
         m_i패배기록 = save_helper.ReadInt("m_i패배기록", 0);

         m_i현재상대승리기록 = save_helper.ReadInt("m_i현재상대승리기록", 0);
         m_i현재상대패배기록 = save_helper.ReadInt("m_i현재상대패배기록", 0);

         // Lifetime won and lost totals are also kept as decimal strings, like the balances.
         m_bi딴돈누적기록 = new BigInteger(save_helper.ReadString("m_bi딴돈누적기록", "0"));
         m_bi잃은돈누적기록 = new BigInteger(save_helper.ReadString("m_bi잃은돈누적기록", "0"));

         // Bests and durations are read as long values, matching the WriteLong calls in
         // fn_세이브파일저장.
         m_l최고대박기록 = save_helper.ReadLong("m_l최고대박기록", 0);
         m_l최고점수 = save_helper.ReadLong("m_l최고점수", 0);

         m_i최다연승기록 = save_helper.ReadInt("m_i최다연승기록", 0);
         m_i연패기록 = save_helper.ReadInt("m_i연패기록", 0);
         m_i연승기록 = save_helper.ReadInt("m_i연승기록", 0);
         m_i컴파산기록 = save_helper.ReadInt("m_i컴파산기록", 0);
         m_i유저파산기록 = save_helper.ReadInt("m_i유저파산기록", 0);

         m_i고도리기록 = save_helper.ReadInt("m_i고도리기록", 0);
         m_i홍단기록 = save_helper.ReadInt("m_i홍단기록", 0);
         m_i청단기록 = save_helper.ReadInt("m_i청단기록", 0);
         m_i초단기록 = save_helper.ReadInt("m_i초단기록", 0);
         m_i쪽기록 = save_helper.ReadInt("m_i쪽기록", 0);
         m_i따닥기록 = save_helper.ReadInt("m_i따닥기록", 0);
         m_i자뻑기록 = save_helper.ReadInt("m_i자뻑기록", 0);
         m_i싹쓸기록 = save_helper.ReadInt("m_i싹쓸기록", 0);
         m_i뻑기록 = save_helper.ReadInt("m_i뻑기록", 0);
         m_i고기록 = save_helper.ReadInt("m_i고기록", 0);
         m_i스톱기록 = save_helper.ReadInt("m_i스톱기록", 0);
         m_i광박기록 = save_helper.ReadInt("m_i광박기록", 0);
         m_i고박기록 = save_helper.ReadInt("m_i고박기록", 0);
         m_i멍박기록 = save_helper.ReadInt("m_i멍박기록", 0);
         m_i피박기록 = save_helper.ReadInt("m_i피박기록", 0);

         m_i총통기록 = save_helper.ReadInt("m_i총통기록", 0);
         m_i나가리기록 = save_helper.ReadInt("m_i나가리기록", 0);

         m_l대전시간 = save_helper.ReadLong("m_l대전시간", 0);

         // Per-year triples, one int wins count and two long bests each.
         m_i2017승리 = save_helper.ReadInt("m_i2017승리", 0);
         m_l2017금액 = save_helper.ReadLong("m_l2017금액", 0);
         m_l2017점수 = save_helper.ReadLong("m_l2017점수", 0);

         m_i2018승리 = save_helper.ReadInt("m_i2018승리", 0);
         m_l2018금액 = save_helper.ReadLong("m_l2018금액", 0);
         m_l2018점수 = save_helper.ReadLong("m_l2018점수", 0);

         m_i2019승리 = save_helper.ReadInt("m_i2019승리", 0);
         m_l2019금액 = save_helper.ReadLong("m_l2019금액", 0);
         m_l2019점수 = save_helper.ReadLong("m_l2019점수", 0);

         m_i2020승리 = save_helper.ReadInt("m_i2020승리", 0);
         m_l2020금액 = save_helper.ReadLong("m_l2020금액", 0);
         m_l2020점수 = save_helper.ReadLong("m_l2020점수", 0);

         m_i2021승리 = save_helper.ReadInt("m_i2021승리", 0);
         m_l2021금액 = save_helper.ReadLong("m_l2021금액", 0);
         m_l2021점수 = save_helper.ReadLong("m_l2021점수", 0);

         m_i2022승리 = save_helper.ReadInt("m_i2022승리", 0);
         m_l2022금액 = save_helper.ReadLong("m_l2022금액", 0);
         m_l2022점수 = save_helper.ReadLong("m_l2022점수", 0);

         m_i2023승리 = save_helper.ReadInt("m_i2023승리", 0);
         m_l2023금액 = save_helper.ReadLong("m_l2023금액", 0);
         m_l2023점수 = save_helper.ReadLong("m_l2023점수", 0);

         m_i2024승리 = save_helper.ReadInt("m_i2024승리", 0);
         m_l2024금액 = save_helper.ReadLong("m_l2024금액", 0);
         m_l2024점수 = save_helper.ReadLong("m_l2024점수", 0);

         // The app id default is parsed the same way as the field's initial value.
         m_i앱아이디 = save_helper.ReadInt("m_i앱아이디", Integer.parseInt("723"));
         m_i배경화면 = save_helper.ReadInt("m_i배경화면", 1);
         m_i승패표시 = save_helper.ReadInt("m_i승패표시", 1);
         m_i시간표시 = save_helper.ReadInt("m_i시간표시", 1);
         m_i게임음성 = save_helper.ReadInt("m_i게임음성", 0);
         m_i효과음 = save_helper.ReadInt("m_i효과음", 1);
         m_i게임난이도 = save_helper.ReadInt("m_i게임난이도", 0);

         m_s별명 = save_helper.ReadString("m_s별명", "나");
         m_b재산표시문자 = save_helper.ReadBoolean("m_b재산표시문자", true);
         m_b이펙트이미지 = save_helper.ReadBoolean("m_b이펙트이미지", true);
         m_b설정버튼 = save_helper.ReadBoolean("m_b설정버튼", true);
         m_b자동치기버튼 = save_helper.ReadBoolean("m_b자동치기버튼", true);
         m_b대박판 = save_helper.ReadBoolean("m_b대박판", true);
         m_l구글저장시간 = save_helper.ReadLong("m_l구글저장시간", 0);
         m_b공유버튼 = save_helper.ReadBoolean("m_b공유버튼", false);

         m_iCross = save_helper.ReadInt("m_iCross", 0);
         m_iCrossCsr = save_helper.ReadInt("m_iCrossCsr", 0);
         m_iCrossCheckDate = save_helper.ReadInt("m_iCrossCheckDate", 0);

         m_bMoneyCheck = save_helper.ReadBoolean("m_bMoneyCheck", false);
         m_bNotice = save_helper.ReadBoolean("m_bNotice", true);

         // First-launch time and the two audience counters; a stored 0 for the time makes
         // isFirstCheck return false.
         m_lFirstAppTime = save_helper.ReadLong("m_lFirstAppTime", 0);
         m_iFirstBig = save_helper.ReadInt("m_iFirstBig", 0);
         m_iFirstWin = save_helper.ReadInt("m_iFirstWin", 0);

         // These cursors are adjusted by fn_세이브파일로드 right after this method returns.
         m_iGuideCsr = save_helper.ReadInt("m_iGuideCsr", 0);
         m_iTipCsr = save_helper.ReadInt("m_iTipCsr", 0);
         m_iBigCsr = save_helper.ReadInt("m_iBigCsr", 0);

        m_bSetConWin = save_helper.ReadBoolean("m_bSetConWin", true);
        m_bSetMission = save_helper.ReadBoolean("m_bSetMission", true);

        m_iMissionClearCnt = save_helper.ReadInt("m_iMissionClearCnt", 0);
    }

    /**
     * Writes all persisted fields under the keys fn_데이터로드 reads. ReadyWrite opens the batch and
     * CommitWrite closes it; with type equal to 구글백업 the collected bytes go to SavedGamesSave
     * before the commit, and achievements are saved last.
     */
    public void fn_세이브파일저장(int type){
        TextPref_UTF8 save_helper = new TextPref_UTF8("set.pref");

        save_helper.ReadyWrite();

        save_helper.WriteString("m_sAdBrixUID", m_sAdBrixUID);
        // The UID is written under two keys, while fn_데이터로드 reads only m_sAdBrixUID.
        save_helper.WriteString("m_sUID", AceHelper.m_sUID);

        // The save-format number is written as 235 on every save.
        save_helper.WriteInt("m_iSaveVer", Integer.parseInt("235"));
        save_helper.WriteBoolean("m_bMessageAlarm", AceHelper.m_bMessageAlarm);
        save_helper.WriteBoolean("m_bSound", AceHelper.m_bSound);
        save_helper.WriteBoolean("m_bBGM", AceHelper.m_bBGM);
        save_helper.WriteBoolean("m_bVibrate", AceHelper.m_bVibrate);
        save_helper.WriteBoolean("m_bReview", AceHelper.m_bReview);
        save_helper.WriteInt("m_iGameSpeed", AceHelper.m_iGameSpeed);

        save_helper.WriteInt("m_i유저레벨", m_i유저레벨);
        save_helper.WriteInt("m_i현재게임선", m_i현재게임선);
        save_helper.WriteBoolean("m_b밀기", m_b밀기);
        save_helper.WriteInt("m_i밀기횟수", m_i밀기횟수);
        save_helper.WriteInt("m_i나가리횟수", m_i나가리횟수);
        save_helper.WriteInt("m_i이전승리자", m_i이전승리자);
        save_helper.WriteInt("m_i점당판돈", m_i점당판돈);
        // toString gives plain decimal digits, the form new BigInteger parses on load.
        save_helper.WriteString("m_bi유저머니", m_bi유저머니.toString());
        save_helper.WriteString("m_bi컴머니", m_bi컴머니.toString());

        save_helper.WriteString("m_bi유저복구머니", m_bi유저복구머니.toString());
        save_helper.WriteString("m_bi컴복구머니", m_bi컴복구머니.toString());
        
        save_helper.WriteInt("m_i보너스피개수", m_i보너스피개수);
        save_helper.WriteBoolean("m_b흔들기자동", m_b흔들기자동);
        save_helper.WriteBoolean("m_b총통배수2배", m_b총통배수2배);
        save_helper.WriteBoolean("m_b쪽피뺏기", m_b쪽피뺏기);
        save_helper.WriteBoolean("m_b보너스피받기", m_b보너스피받기);
        save_helper.WriteBoolean("m_b손패크게보기", m_b손패크게보기);
        save_helper.WriteBoolean("m_b상대손패보기", m_b상대손패보기);

        // Daily and lifetime counters are written as ints; the since-launch counters are not among
        // them.
        save_helper.WriteInt("m_i오늘의게임_날짜", m_i오늘의게임_날짜);
        save_helper.WriteInt("m_i오늘승리기록", m_i오늘승리기록);
        save_helper.WriteInt("m_i오늘패배기록", m_i오늘패배기록);

        save_helper.WriteInt("m_i게임수기록", m_i게임수기록);
        save_helper.WriteInt("m_i승리기록", m_i승리기록);
        save_helper.WriteInt("m_i패배기록", m_i패배기록);

        save_helper.WriteInt("m_i현재상대승리기록", m_i현재상대승리기록);
        save_helper.WriteInt("m_i현재상대패배기록", m_i현재상대패배기록);

        // The won and lost totals are written as strings so a value near the cap keeps all its
        // digits.
        save_helper.WriteString("m_bi딴돈누적기록", m_bi딴돈누적기록.toString());
        save_helper.WriteString("m_bi잃은돈누적기록", m_bi잃은돈누적기록.toString());

        save_helper.WriteLong("m_l최고대박기록", m_l최고대박기록);
        save_helper.WriteLong("m_l최고점수", m_l최고점수);

        save_helper.WriteInt("m_i최다연승기록", m_i최다연승기록);
        save_helper.WriteInt("m_i연패기록", m_i연패기록);
        save_helper.WriteInt("m_i연승기록", m_i연승기록);
        save_helper.WriteInt("m_i컴파산기록", m_i컴파산기록);
        save_helper.WriteInt("m_i유저파산기록", m_i유저파산기록);

        save_helper.WriteInt("m_i고도리기록", m_i고도리기록);
        save_helper.WriteInt("m_i홍단기록", m_i홍단기록);
        save_helper.WriteInt("m_i청단기록", m_i청단기록);
        save_helper.WriteInt("m_i초단기록", m_i초단기록);
        save_helper.WriteInt("m_i쪽기록", m_i쪽기록);
        save_helper.WriteInt("m_i따닥기록", m_i따닥기록);
        save_helper.WriteInt("m_i자뻑기록", m_i자뻑기록);
        save_helper.WriteInt("m_i싹쓸기록", m_i싹쓸기록);
        save_helper.WriteInt("m_i뻑기록", m_i뻑기록);
        save_helper.WriteInt("m_i고기록", m_i고기록);
        save_helper.WriteInt("m_i스톱기록", m_i스톱기록);
        save_helper.WriteInt("m_i광박기록", m_i광박기록);
        save_helper.WriteInt("m_i고박기록", m_i고박기록);
        save_helper.WriteInt("m_i멍박기록", m_i멍박기록);
        save_helper.WriteInt("m_i피박기록", m_i피박기록);

        save_helper.WriteInt("m_i총통기록", m_i총통기록);
        save_helper.WriteInt("m_i나가리기록", m_i나가리기록);

        save_helper.WriteLong("m_l대전시간", m_l대전시간);

        // Per-year triples in the same key order used by the loader.
        save_helper.WriteInt("m_i2017승리", m_i2017승리);
        save_helper.WriteLong("m_l2017금액", m_l2017금액);
        save_helper.WriteLong("m_l2017점수", m_l2017점수);

        save_helper.WriteInt("m_i2018승리", m_i2018승리);
        save_helper.WriteLong("m_l2018금액", m_l2018금액);
        save_helper.WriteLong("m_l2018점수", m_l2018점수);

        save_helper.WriteInt("m_i2019승리", m_i2019승리);
        save_helper.WriteLong("m_l2019금액", m_l2019금액);
        save_helper.WriteLong("m_l2019점수", m_l2019점수);

        save_helper.WriteInt("m_i2020승리", m_i2020승리);
        save_helper.WriteLong("m_l2020금액", m_l2020금액);
        save_helper.WriteLong("m_l2020점수", m_l2020점수);

        save_helper.WriteInt("m_i2021승리", m_i2021승리);
        save_helper.WriteLong("m_l2021금액", m_l2021금액);
        save_helper.WriteLong("m_l2021점수", m_l2021점수);

        save_helper.WriteInt("m_i2022승리", m_i2022승리);
        save_helper.WriteLong("m_l2022금액", m_l2022금액);
        save_helper.WriteLong("m_l2022점수", m_l2022점수);

        save_helper.WriteInt("m_i2023승리", m_i2023승리);
        save_helper.WriteLong("m_l2023금액", m_l2023금액);
        save_helper.WriteLong("m_l2023점수", m_l2023점수);

        save_helper.WriteInt("m_i2024승리", m_i2024승리);
        save_helper.WriteLong("m_l2024금액", m_l2024금액);
        save_helper.WriteLong("m_l2024점수", m_l2024점수);

        save_helper.WriteInt("m_i앱아이디", m_i앱아이디);
        save_helper.WriteInt("m_i배경화면", m_i배경화면);
        save_helper.WriteInt("m_i승패표시", m_i승패표시);
        save_helper.WriteInt("m_i시간표시", m_i시간표시);
        save_helper.WriteInt("m_i게임음성", m_i게임음성);
        save_helper.WriteInt("m_i효과음", m_i효과음);
        save_helper.WriteInt("m_i게임난이도", m_i게임난이도);

        save_helper.WriteString("m_s별명", m_s별명);
        save_helper.WriteBoolean("m_b재산표시문자", m_b재산표시문자);
        save_helper.WriteBoolean("m_b이펙트이미지", m_b이펙트이미지);
        save_helper.WriteBoolean("m_b설정버튼", m_b설정버튼);
        save_helper.WriteBoolean("m_b자동치기버튼", m_b자동치기버튼);
        save_helper.WriteBoolean("m_b대박판", m_b대박판);
        save_helper.WriteLong("m_l구글저장시간", m_l구글저장시간);
        save_helper.WriteBoolean("m_b공유버튼", m_b공유버튼);

        save_helper.WriteInt("m_iCross", m_iCross);
        save_helper.WriteInt("m_iCrossCsr", m_iCrossCsr);
        save_helper.WriteInt("m_iCrossCheckDate", m_iCrossCheckDate);

        save_helper.WriteBoolean("m_bMoneyCheck", m_bMoneyCheck);
        save_helper.WriteBoolean("m_bNotice", m_bNotice);

        // A 0 from setFirstTime, the case when a settings file already existed, leaves the stored
        // first-launch time unchanged; only a positive pending value replaces it.
        if (m_lFirstAppTimeTmp > 0) {
            m_lFirstAppTime = m_lFirstAppTimeTmp;
        }
        save_helper.WriteLong("m_lFirstAppTime", m_lFirstAppTime);
        save_helper.WriteInt("m_iFirstBig", m_iFirstBig);
        save_helper.WriteInt("m_iFirstWin", m_iFirstWin);

        save_helper.WriteInt("m_iGuideCsr", m_iGuideCsr);
        save_helper.WriteInt("m_iTipCsr", m_iTipCsr);
        save_helper.WriteInt("m_iBigCsr", m_iBigCsr);

        save_helper.WriteBoolean("m_bSetConWin", m_bSetConWin);
        save_helper.WriteBoolean("m_bSetMission", m_bSetMission);

        save_helper.WriteInt("m_iMissionClearCnt", m_iMissionClearCnt);

        if (type == 구글백업)
            S.MainActivity.SavedGamesSave(save_helper.GetBytes());


        save_helper.CommitWrite();

        S.Achievement_2.Save();
    }




//유저머니 /////////////////////////////////////////////////////////////////

public String fn_get_string_user_money(){

        // Plain digits with no grouping and no unit.
        return m_bi유저머니.toString();
        }

/**
 * 유저가 가진 점수머니 정보를 얻는다.
 * @return	머니 정보
 */
public BigInteger fn_Get유저머니(){
        // Returns a separate BigInteger equal to the balance, built from its decimal string.
        return  new BigInteger(m_bi유저머니.toString());
        }

/**
 * 유저가 가진 머니에 입력된 머니만큼 추가한다.
 * @param v  추가할 머니
 */
public void fn_Add유저머니(BigInteger v){
        // In a no-stake game the balance is left as it is.
        if ( m_b호구게임 )
            return;
        // A balance already at the cap ignores additions; otherwise the sum is clamped, e.g.
        // 8.5×10^18 plus 1×10^18 gives 9.5×10^18, which is cut to 9×10^18.
        if (m_bi유저머니.compareTo(m_bi머니최대값) >= 0) return;
        m_bi유저머니 = m_bi유저머니.add(v);
        if (m_bi유저머니.compareTo(m_bi머니최대값) == 1) m_bi유저머니 = new BigInteger(머니최대값);
        }

/**
 * 유저가 가진 머니에 입력된 머니만큼 빼준다.
 * @param v		뺄 머니
 */
public void fn_Del유저머니(BigInteger v){
        if ( m_b호구게임 )
            return;
        // Nothing is taken from a zero balance, and an overdraft clamps at 0: 300 minus 500 gives
        // -200, which becomes 0.
        if (m_bi유저머니.compareTo(BigInteger.ZERO) <= 0) return;
        m_bi유저머니 = m_bi유저머니.subtract(v);
        if (m_bi유저머니.compareTo(BigInteger.ZERO) == -1) m_bi유저머니 = BigInteger.ZERO;
        }

/**
 * 유저 승리 머니를 컴머니 한도 안에서 옮긴다.
 * @param v		승리 머니
 * @return	실제로 옮긴 머니
 */
public BigInteger  fn_Add유저승리머니(BigInteger v) {
        // Caps the win at the computer's balance before moving it, so the computer can fall no
        // lower than 0: asking for 1,000 against 600 moves 600 and returns 600. In a no-stake game
        // the request is returned unchanged and nothing moves.
        BigInteger nGetMoney = v;
        if ( m_b호구게임 )
            return nGetMoney;
        if (nGetMoney.compareTo(m_bi컴머니) == 1) {
        nGetMoney = m_bi컴머니;
        }
        fn_Add유저머니(nGetMoney);
        fn_Del컴머니(nGetMoney);
        return nGetMoney;
        }

public BigInteger fn_획득가능금액(BigInteger v) {
        // Same cap as fn_Add유저승리머니 without moving anything; 1,000 requested against a computer
        // balance of 600 returns 600.
        BigInteger nGetMoney = v;
        if (nGetMoney.compareTo(m_bi컴머니) == 1) {
        nGetMoney = m_bi컴머니;
        }
        return nGetMoney;
        }


/**
 * 유저가 가진 머니가 0보다 작거나 같은지 여부를 체크한다.
 * @return true	0이하.
 */
public boolean fn_유저파산체크(){
        // Zero counts as bankrupt, so a balance drained to exactly 0 by fn_Del유저머니 reports true.
        if (m_bi유저머니.compareTo(BigInteger.ZERO) <= 0) return true;
        return false;
        }

// 컴 ////////////////////////////////////////////////////////////////////////////////
/**
 * 적컴터가 가진 점수머니 정보를 얻는다.
 * @return	머니 정보
 */
public BigInteger fn_Get컴머니(){
        // Returns a separate BigInteger equal to the computer's balance.
        return  new BigInteger(m_bi컴머니.toString());
        }

/**
 * 적컴터 머니를 셋팅한다.
 * @param v  셋팅할 머니
 */
public void fn_Set컴머니(BigInteger v){
        // Assigns directly, with none of the 0 and cap clamping the add and delete methods apply.
        m_bi컴머니 = v;
        }

/**
 * 적컴터 가진 머니에 입력된 머니만큼 추가한다.
 * @param v  추가될 머니
 */
public void fn_Add컴머니(BigInteger v){
        // Same clamping as fn_Add유저머니, without the no-stake check.
        if (m_bi컴머니.compareTo(m_bi머니최대값) >= 0) return;
        m_bi컴머니 = m_bi컴머니.add(v);
        if (m_bi컴머니.compareTo(m_bi머니최대값) == 1) m_bi컴머니 = new BigInteger(머니최대값);
        }

/**
 * 적컴터 가진 머니에 입력된 머니만큼 빼준다.
 * @param v  뺄 머니
 */
public void fn_Del컴머니(BigInteger v){
        // Same floor at 0 as fn_Del유저머니, without the no-stake check.
        if (m_bi컴머니.compareTo(BigInteger.ZERO) <= 0) return;
        m_bi컴머니 = m_bi컴머니.subtract(v);
        if (m_bi컴머니.compareTo(BigInteger.ZERO) == -1) m_bi컴머니 = BigInteger.ZERO;
        }

public BigInteger  fn_Add컴승리머니(BigInteger v) {
        // Mirror of fn_Add유저승리머니, capped by the user's balance: 2,000 requested against 1,500 held
        // moves 1,500 and returns it.
        BigInteger nGetMoney = v;
        if (nGetMoney.compareTo(m_bi유저머니) == 1) {
        nGetMoney = m_bi유저머니;
        }
        fn_Add컴머니(nGetMoney);
        fn_Del유저머니(nGetMoney);

        return nGetMoney;
        }


/**
 * 적컴터가 가진 머니가 0보다 작거나 같은지 여부를 체크한다.
 * @return true	0이하.
 */
public boolean fn_컴파산체크(){
        // Zero counts as bankrupt here as well.
        if (m_bi컴머니.compareTo(BigInteger.ZERO) <= 0) return true;
        return false;
        }


/**
 * Formats a non-negative amount in four-digit Korean units with the 냥 suffix, keeping only the two
 * highest unit groups; amounts at or above the cap return a fixed label.
 */
public String fn_머니스트링(BigInteger money) {
        if (money.compareTo(m_bi머니최대값) >= 0) return "900경+냥";

        int nMoney_len;
        int mod;
        int man = 0;
        int nums = 0;
        String ret_str;

        // Splits the digits into a leading group of 1 to 4 digits (man) and the next four digits
        // (nums); for 1,234,567,890 the length is 10, mod is 2, man is 12 and nums is 3456.
        nMoney_len = money.toString().length();
        mod = nMoney_len % 4;

        // 앞 단위(man)와 그 아래 네 자리(nums)를 나눈다
        if (nMoney_len > 4){
            // A length divisible by 4 gives a full four-digit leading group: 12,345,678 has 8
            // digits, so man is 1234 and nums is 5678.
            if(mod == 0) mod = 4;

            man = Integer.parseInt(money.toString().substring(0, mod));
            nums = Integer.parseInt(money.toString().substring(mod, mod + 4));
        }

        // Amounts of up to four digits print as plain digits with the suffix; both inner branches
        // build the same string.
        if (nMoney_len < 4) {
        if(nMoney_len < 3)	ret_str = money.toString() + "냥";
        else 				ret_str = money.toString() + "냥";
        } else if(nMoney_len < 5) {
        if(nMoney_len < 4)	ret_str = money.toString() + "냥";
        else ret_str = money.toString() + "냥";
        } else if (nMoney_len < 9) {
        // Five to eight digits: 123,456 becomes 12만 3456냥, and 120,000 has nums 0, so it becomes
        // 12만냥.
        if (nums > 0){
        ret_str = String.format("%d만 %d냥", man, nums);
        }else{
        ret_str = String.format("%d만냥", man);
        }
        } else if (nMoney_len < 13) {
        // Nine to twelve digits: man counts 억 and nums counts 만, so any digits below 만 are
        // dropped; 1,234,567,890 becomes 12억 3456만냥.
        if (nums > 0){
        ret_str = String.format("%d억 %d만냥", man, nums);
        }else{
        ret_str = String.format("%d억냥", man);
        }
        } else if (nMoney_len < 17) {
        // Thirteen to sixteen digits, counted in 조 and 억 the same way.
        if (nums > 0){
        ret_str = String.format("%d조 %d억냥", man, nums);
        }else{
        ret_str = String.format("%d조냥", man);
        }
        } else if (nMoney_len < 21) {
        // Seventeen digits and up reach 경; since the cap has 19 digits, a value below it with 19
        // digits has a three-digit leading group.
        if (nums > 0){
        ret_str = String.format("%d경 %d조냥", man, nums);
        }else{
        ret_str = String.format("%d경냥", man);
        }
        } else if (nMoney_len < 25) {
        // Any value of 20 or more digits is at least 10^19, above the cap, so it already returned
        // at the first line of this method.
        if (nums > 0){
        ret_str = String.format("%d해 %d경냥", man, nums);
        }else{
        ret_str = String.format("%d해냥", man);
        }
        } else {
        ret_str = "9999해 9999경냥";
        }

        return ret_str;
        }

/**
 * Groups digits with String.format %,d, whose separator follows the default locale; longValue is
 * exact because every amount below the cap fits in a long, and 1,234,567 prints with its grouping
 * followed by 냥.
 */
public String fn_머니스트링숫자(BigInteger money) {
        if (money.compareTo(m_bi머니최대값) >= 0) return "9,000,000,000,000,000,000+냥";

    String ret_str = String.format("%,d냥", money.longValue());

    return ret_str;
}

/**
 * Same unit split as fn_머니스트링, without the suffix and without a cap check; an amount of up to four
 * digits comes back as the unchanged string from toString.
 */
public String fn_숫자스트링(BigInteger money) {
        String ret_str;

        int nMoney_len;
        int mod;
        int nums = 0;
        int man = 0;

        ret_str = money.toString();
        nMoney_len = ret_str.length();


        mod = nMoney_len % 4;

        if (nMoney_len > 4){
                if(mod == 0) mod = 4;

                man = Integer.parseInt(money.toString().substring(0, mod));
                nums = Integer.parseInt(money.toString().substring(mod, mod + 4));
        }

        // Only five or more digits are rewritten: 50,000 gives man 5 and nums 0, so the result is
        // 5만.
        if (nMoney_len >= 4) {
                if (nMoney_len >= 5) {
                        if (nMoney_len < 9) {
                                if (nums > 0){
                                        ret_str = String.format("%d만 %d", man, nums);
                                }else{
                                        ret_str = String.format("%d만", man);
                                }
                        } else if (nMoney_len < 13) {
                                if (nums > 0){
                                        ret_str = String.format("%d억 %d만", man, nums);
                                }else{
                                        ret_str = String.format("%d억", man);
                                }
                        } else if (nMoney_len < 17) {
                                if (nums > 0){
                                        ret_str = String.format("%d조 %d억", man, nums);
                                }else{
                                        ret_str = String.format("%d조", man);
                                }
                        } else if (nMoney_len < 21) {
                                if (nums > 0){
                                        ret_str = String.format("%d경 %d조", man, nums);
                                }else{
                                        ret_str = String.format("%d경", man);
                                }
                        } else if (nMoney_len < 25) {
                                if (nums > 0){
                                        ret_str = String.format("%d해 %d경", man, nums);
                                }else{
                                        ret_str = String.format("%d해", man);
                                }
                        } else {
                                ret_str = "9999해 9999경";
                        }
                }
        }

        return ret_str;
}



/**
 * Display wrappers that pass a balance or the stake to the formatters above.
 */
public String fn_유저머니스트링() {
        return fn_머니스트링(m_bi유저머니);
        }
public String fn_유저머니스트링숫자() {
    return fn_머니스트링숫자(m_bi유저머니);
}

public String fn_컴머니스트링() {
        return fn_머니스트링(m_bi컴머니);
        }
public String fn_컴머니스트링숫자() {
    return fn_머니스트링숫자(m_bi컴머니);
}
public String fn_판돈스트링() {
        // The stake is an int, wrapped in a BigInteger so it can use the same formatter.
        return fn_머니스트링(BigInteger.valueOf(m_i점당판돈));
        }

public String fn_유저복구머니스트링() {
        return fn_머니스트링(m_bi유저복구머니);
        }


/**
 * Settles a finished round: sets the winner flags, works out scale, score and money, moves the
 * money, updates bests, checks the loser for bankruptcy, records the result and clears the 밀기
 * state, in that order.
 */
public void fn_게임결과계산() {
    // Every result flag is reset first so none carries over from the previous round.
    m_b게임진행중 = false;

    m_b유저승리 = false;
    m_b컴승리 = false;
    m_b유저파산 = false;
    m_b컴파산 = false;
    m_b최고획득금액 = false;
    m_b최고획득점수 = false;

    // 1: 유저, 0: 컴
    if (m_i현재승리자 == 1) {
        m_b유저승리 = true;
    } else if (m_i현재승리자 == 0) {
        m_b컴승리 = true;
    }



    // Score override: 총통 sets 7, then 쓰리뻑 sets 21 when the winner's turn count is 3 and 7
    // otherwise; the 쓰리뻑 check runs second, so it decides the score when both flags are set.
    if (m_i현재승리자 == 1) {
        if ( m_b총통 ) {
        m_유저게임매니저.m_iScore = 7;
        }

        if ( m_b쓰리뻑 && m_유저게임매니저.m_iTurnCount == 3 )
        {
        m_유저게임매니저.m_iScore = 21;
        }
        else if ( m_b쓰리뻑 )
        {
        m_유저게임매니저.m_iScore = 7;
        }

        // Example: a base score of 5 with scale 2 gives a scaled score of 10, and at 100 per point
        // the money asked for is 1,000.
        m_bi게임결과배수 = BigInteger.valueOf(m_유저게임매니저.m_lScale);
        m_bi게임결과점수 = BigInteger.valueOf(m_유저게임매니저.m_iScore);

        m_bi게임결과점수 = m_bi게임결과점수.multiply(m_bi게임결과배수);

        // All-in asks for the loser's whole balance instead of stake times score; the transfer
        // below still caps it at that same balance.
        if ( m_b올인모드 )
        {
            m_bi게임결과획득머니 = fn_Get컴머니();
        }
        else
        {
            m_bi게임결과획득머니 = BigInteger.valueOf(m_i점당판돈);
            m_bi게임결과획득머니 = m_bi게임결과획득머니.multiply(m_bi게임결과점수);
        }

        } else if (m_i현재승리자 == 0) {
        // The computer branch applies the same overrides and arithmetic to the computer's manager.
        if ( m_b총통 ) {
        m_컴게임매니저.m_iScore = 7;
        }

        if ( m_b쓰리뻑 && m_컴게임매니저.m_iTurnCount == 3 )
        {
        m_컴게임매니저.m_iScore = 21;
        }
        else if ( m_b쓰리뻑 )
        {
        m_컴게임매니저.m_iScore = 7;
        }

        m_bi게임결과배수 = BigInteger.valueOf(m_컴게임매니저.m_lScale);
        m_bi게임결과점수 = BigInteger.valueOf(m_컴게임매니저.m_iScore);
        m_bi게임결과점수 = m_bi게임결과점수.multiply(m_bi게임결과배수);

        if ( m_b올인모드 )
        {
            m_bi게임결과획득머니 = fn_Get유저머니();
        }
        else
        {
            m_bi게임결과획득머니 = BigInteger.valueOf(m_i점당판돈);
            m_bi게임결과획득머니 = m_bi게임결과획득머니.multiply(m_bi게임결과점수);
        }

        } else {
        // No winner: score 0 and money 0, so the transfer block below is skipped.
        m_bi게임결과배수 = BigInteger.ONE;
        m_bi게임결과점수 = BigInteger.ZERO;
        m_bi게임결과획득머니 = BigInteger.ZERO;
        }

        // A zero or negative amount moves no money and updates no best.
        if (m_bi게임결과획득머니.compareTo(BigInteger.ZERO) > 0) {
        if (m_b유저승리) {
        // The return value is what actually moved, so the recorded payout and the bests below use
        // the capped figure, not the requested one.
        m_bi게임결과획득머니 = fn_Add유저승리머니(m_bi게임결과획득머니);
        fn_딴돈기록(m_bi게임결과획득머니);
        // Bests are compared before fn_게임결과기록 increments the win count, so m_i승리기록 > 1 means at
        // least two wins before this one.
        if (m_bi게임결과획득머니.longValue() > m_l최고대박기록) {
        m_l최고대박기록 = m_bi게임결과획득머니.longValue();

        if (m_i승리기록 > 1) {
        m_b최고획득금액 = true;
        }
        }
        // The best-score comparison uses the scaled score computed above.
        if (m_bi게임결과점수.longValue() > m_l최고점수) {
        m_l최고점수 = m_bi게임결과점수.longValue();

        if (m_i승리기록 > 1) {
        m_b최고획득점수 = true;
        }
        }

        // Only the block for the current year runs, so a year outside 2017 to 2024 leaves every
        // per-year best alone; the flags need more than one earlier win in that year.
        int year = S.U.GetCurrentYear();
        if ( year == 2017 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2017금액) {
        m_l2017금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2017승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2017점수) {
        m_l2017점수 = m_bi게임결과점수.longValue();

        if (m_i2017승리 > 1) {
        m_b최고획득점수 = true;
        }
        }

        }
        else if ( year == 2018 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2018금액) {
        m_l2018금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2018승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2018점수) {
        m_l2018점수 = m_bi게임결과점수.longValue();

        if (m_i2018승리 > 1) {
        m_b최고획득점수 = true;
        }
        }
        }
        else if ( year == 2019 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2019금액) {
        m_l2019금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2019승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2019점수) {
        m_l2019점수 = m_bi게임결과점수.longValue();

        if (m_i2019승리 > 1) {
        m_b최고획득점수 = true;
        }
        }
        }
        else if ( year == 2020 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2020금액) {
        m_l2020금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2020승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2020점수) {
        m_l2020점수 = m_bi게임결과점수.longValue();

        if (m_i2020승리 > 1) {
        m_b최고획득점수 = true;
        }
        }
        }
        else if ( year == 2021 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2021금액) {
        m_l2021금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2021승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2021점수) {
        m_l2021점수 = m_bi게임결과점수.longValue();

        if (m_i2021승리 > 1) {
        m_b최고획득점수 = true;
        }
        }
        }
        else if ( year == 2022 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2022금액) {
        m_l2022금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2022승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2022점수) {
        m_l2022점수 = m_bi게임결과점수.longValue();

        if (m_i2022승리 > 1) {
        m_b최고획득점수 = true;
        }
        }
        }
        else if ( year == 2023 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2023금액) {
        m_l2023금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2023승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2023점수) {
        m_l2023점수 = m_bi게임결과점수.longValue();

        if (m_i2023승리 > 1) {
        m_b최고획득점수 = true;
        }
        }
        }
        else if ( year == 2024 )
        {
        if (m_bi게임결과획득머니.longValue() > m_l2024금액) {
        m_l2024금액 = m_bi게임결과획득머니.longValue();

        // 유저 기록 갱신.
        if (m_i2024승리 > 1) {
        m_b최고획득금액 = true;
        }
        }

        if (m_bi게임결과점수.longValue() > m_l2024점수) {
        m_l2024점수 = m_bi게임결과점수.longValue();

        if (m_i2024승리 > 1) {
        m_b최고획득점수 = true;
        }
        }
        }

        } else if (m_b컴승리) {
        // A computer win only adds to the lost-money total; no bests are tracked for it.
        m_bi게임결과획득머니 = fn_Add컴승리머니(m_bi게임결과획득머니);
        fn_잃은돈기록(m_bi게임결과획득머니);
        }
        }

        // Bankruptcy is checked after the transfer and only for the losing side.
        if (m_b유저승리) {
        m_b컴파산 = fn_컴파산체크();
        } else if (m_b컴승리) {
        m_b유저파산 = fn_유저파산체크();
        }

        // Must follow the flag settings above, since fn_게임결과기록 reads the win and bankruptcy flags
        // set in this method.
        fn_게임결과기록();

        // Runs even in a no-stake game, since fn_게임결과기록 returning early does not skip these lines.
        m_b밀기 = false;
        m_i밀기횟수 = 0;
        m_i나가리횟수 = 0;
        }

/**
 * Updates counters and sends events for the round settled by fn_게임결과계산; in a no-stake game it
 * changes nothing.
 */
public void fn_게임결과기록() {
        if ( m_b호구게임 )
            return;

        // The winner code becomes m_i현재게임선; with 9 the previous value stays.
        if ( m_i현재승리자 != 9 )
            m_i현재게임선 = m_i현재승리자;

        m_i이전승리자 = m_i현재승리자;
        // Runs before any daily counter is incremented, so the first game on a new day starts from
        // zeroed daily counts.
        fn_오늘의게임수_체크();

        ++m_i게임수기록;
        ++m_i실행후게임수기록;
        String retValue = "";

        // A token is chosen only when the lifetime game count lands exactly on a listed value,
        // such as the 1st, 5th, 100th or 10,000th recorded game; any other count leaves retValue
        // empty and sends nothing.
        if (m_i게임수기록 == 1) {
        retValue = "owqo4r";
        } else if (m_i게임수기록 == 5) {
        retValue = "8szrou";
        } else if (m_i게임수기록 == 10) {
        retValue = "9tijw8";
        } else if (m_i게임수기록 == 20) {
        retValue = "s0c79o";
        } else if (m_i게임수기록 == 30) {
        retValue = "m40c2p";
        } else if (m_i게임수기록 == 40) {
        retValue = "pst6nv";
        } else if (m_i게임수기록 == 50) {
        retValue = "yz9vpt";
        } else if (m_i게임수기록 == 60) {
        retValue = "luo2n8";
        } else if (m_i게임수기록 == 70) {
        retValue = "5uzc9n";
        } else if (m_i게임수기록 == 80) {
        retValue = "3c3o8k";
        } else if (m_i게임수기록 == 90) {
        retValue = "v0vc97";
        } else if (m_i게임수기록 == 100) {
        retValue = "nxdrf7";
        } else if (m_i게임수기록 == 200) {
        retValue = "bu94p2";
        } else if (m_i게임수기록 == 300) {
        retValue = "8c55jz";
        } else if (m_i게임수기록 == 400) {
        retValue = "alkhre";
        } else if (m_i게임수기록 == 500) {
        retValue = "mgl86r";
        } else if (m_i게임수기록 == 600) {
        retValue = "7z0991";
        } else if (m_i게임수기록 == 700) {
        retValue = "5vyyev";
        } else if (m_i게임수기록 == 800) {
        retValue = "714d8s";
        } else if (m_i게임수기록 == 900) {
        retValue = "sb92ut";
        } else if (m_i게임수기록 == 1000) {
        retValue = "fq4wzt";
        } else if (m_i게임수기록 == 2000) {
        retValue = "mdzu9j";
        } else if (m_i게임수기록 == 3000) {
        retValue = "8y0gs3";
        } else if (m_i게임수기록 == 4000) {
        retValue = "bywav5";
        } else if (m_i게임수기록 == 5000) {
        retValue = "y3fmc8";
        } else if (m_i게임수기록 == 6000) {
        retValue = "frw2yb";
        } else if (m_i게임수기록 == 7000) {
        retValue = "nnx2z9";
        } else if (m_i게임수기록 == 8000) {
        retValue = "ffa72i";
        } else if (m_i게임수기록 == 9000) {
        retValue = "furii3";
        } else if (m_i게임수기록 == 10000) {
        retValue = "d7hlao";
        }

        if (retValue.isEmpty() == false) {
        FB.GetInstance().ajEvent(retValue);
        }

        if (m_b유저승리) {
        // Clears the game-count token so the check below sends only a win-streak token.
        if (retValue.isEmpty() == false) {
        retValue = "";
        }

        // m_iConWinPrev holds the run streak from before this round, on both the win and loss
        // paths.
        m_iConWinPrev = m_iConWinApp;

        ++m_i승리기록;
        ++m_i실행후승리기록;
        ++m_i오늘승리기록;
        ++m_i현재상대승리기록;
        ++m_i연승기록;
        ++m_iConWinApp;
        m_i연패기록 = 0;



        // The best streak is updated right after the increment, so it never lags the current
        // streak.
        if ( m_i연승기록 > m_i최다연승기록 ) {
        m_i최다연승기록 = m_i연승기록;
        }

        // Streak tokens fire on the 2nd, 4th, 7th and 10th consecutive win in this run, the same
        // thresholds get_conwin_multi uses.
        if ( m_iConWinApp == 2) {
        retValue = "if5fy";
        } else if (m_iConWinApp == 4 ) {
        retValue = "ycv1as";
        } else if (m_iConWinApp == 7 ) {
        retValue = "q5afv0";
        } else if (m_iConWinApp == 10) {
        retValue = "bv878h";
        }

        if (retValue.isEmpty() == false) {
        FB.GetInstance().ajEvent(retValue);
        }

        // m_b컴파산 was set by fn_게임결과계산 just before this call.
        if ( m_b컴파산 ) {
        ++m_i컴파산기록;
        FB.GetInstance().ajEvent("mxauwn");
        }

        FB.GetInstance().ajEvent("esix2b");
        // 유저 승리
        S.G.sendAudienceEvent(1);

        // Only the current year's win count moves; other years are untouched.
        int year = S.U.GetCurrentYear();
        if ( year == 2017 )
        ++m_i2017승리;
        else if ( year == 2018 )
        ++m_i2018승리;
        else if ( year == 2019 )
        ++m_i2019승리;
        else if ( year == 2020 )
        ++m_i2020승리;
        else if ( year == 2021 )
        ++m_i2021승리;
        else if ( year == 2022 )
        ++m_i2022승리;
        else if ( year == 2023 )
        ++m_i2023승리;
        else if ( year == 2024 )
        ++m_i2024승리;

        // Mission ids 14, 11, 12 and 13 are passed for each bak flag set on the user's side, so
        // one round can report several.
        if ( m_유저게임매니저.m_bGwangBak ) {
            S.G.m_미션매니저.setMissionCount(14);
        }

        if ( m_유저게임매니저.m_bGoBak ) {
            S.G.m_미션매니저.setMissionCount(11);
        }

        if ( m_유저게임매니저.m_bMguri ) {
            S.G.m_미션매니저.setMissionCount(12);
        }

        if ( m_유저게임매니저.m_bPeeBak ) {
            S.G.m_미션매니저.setMissionCount(13);
        }

        } else if (m_b컴승리) {
        // A computer win records the streak from before this round in m_iConWinPrev, the same way
        // as the user branch.
        m_iConWinPrev = m_iConWinApp;

        // 컴퓨터가 승리
        ++m_i패배기록;
        ++m_i오늘패배기록;
        ++m_i현재상대패배기록;
        ++m_i연패기록;
        m_i연승기록 = 0;
        // A loss ends both the lifetime current streak and the run streak.
        m_iConWinApp = 0;

        if ( m_b유저파산 )
        {
        ++m_i유저파산기록;
        FB.GetInstance().ajEvent("p7rkvs");
        }

        FB.GetInstance().ajEvent("s2uzca");

        // Bak counts come from the computer's side and are only counted on computer wins.
        if ( m_컴게임매니저.m_bGwangBak )
        ++m_i광박기록;
        if ( m_컴게임매니저.m_bGoBak )
        ++m_i고박기록;
        if ( m_컴게임매니저.m_bMguri )
        ++m_i멍박기록;
        if ( m_컴게임매니저.m_bPeeBak )
        ++m_i피박기록;
        }

        }

        /**
         * Snapshots both balances; fn_복구머니지급 restores exactly this pair and discards any change
         * made since.
         */
        public void fn_복구머니기록() {
        m_bi유저복구머니 = new BigInteger(m_bi유저머니.toString());
        m_bi컴복구머니 = new BigInteger(m_bi컴머니.toString());
        }
        /**
         * Overwrites both balances with the snapshot, bypassing the clamping in the add and delete
         * methods.
         */
        public void fn_복구머니지급() {
        m_bi유저머니 = new BigInteger(m_bi유저복구머니.toString());
        m_bi컴머니 = new BigInteger(m_bi컴복구머니.toString());
        }

/**
 * 밀기 게임 결과를 기록한다.
 */
public void fn_밀기게임결과기록() {
        // Same dealer and previous-winner update as fn_게임결과기록, without touching any counter or
        // sending events.
        if ( m_i현재승리자 != 9 )
            m_i현재게임선 = m_i현재승리자;

        m_i이전승리자 = m_i현재승리자;
        }

/**
 * 밀기템 보유 여부를 얻는다.
 */
public boolean fn_밀기템보유() {
        // True from a count of 1 upward.
        return (m_i밀기템개수 > 0);
        }

/**
 * 밀기템 개수를 얻는다.
 */
public int fn_밀기템개수() {
        return m_i밀기템개수;
        }

/* 밀기템 추가 */
public void fn_밀기템추가(int nCount) {
        // Adds nCount as given.
        m_i밀기템개수 += nCount;
        }

/**
 * 밀기템을 사용한다.
 */
public void fn_밀기템사용() {
        // Using with none left does nothing, so this method never takes the count below zero.
        if ( m_i밀기템개수 > 0 ) {
        --m_i밀기템개수;
        }
        }



/* 보너스피템 보유 여부 */
public boolean fn_보너스피템보유() {
        // Same has/count/add/use pattern as the 밀기 item; only the counter differs, and the same
        // holds for every item below.
        return (m_i보너스피템개수 > 0);
        }

/* 보너스피템 개수 얻음 */
public int fn_보너스피템개수() {
        return m_i보너스피템개수;
        }

/* 보너스피템 추가 */
public void fn_보너스피템추가(int nCount) {
        m_i보너스피템개수 += nCount;
        }

/* 보너스피템 사용 */
public void fn_보너스피템사용() {
        if ( m_i보너스피템개수 > 0 ) {
        --m_i보너스피템개수;
        }
        }

/* 홍단템 보유 여부 */
        public boolean fn_홍단템보유() {
        // 홍단 item count, handled like the others.
        return (m_i홍단템개수 > 0);
        }

/* 홍단템 개수 얻음 */
public int fn_홍단템개수() {
        return m_i홍단템개수;
        }

/* 홍단템 추가 */
public void fn_홍단템추가(int nCount) {
        m_i홍단템개수 += nCount;
        }

/* 홍단템 사용 */
public void fn_홍단템사용() {
        if ( m_i홍단템개수 > 0 ) {
        --m_i홍단템개수;
        }
        }


/* 청단템 보유 여부 */
public boolean fn_청단템보유() {
        // 청단 item count, handled like the others.
        return (m_i청단템개수 > 0);
        }

/* 청단템 개수 얻음 */
public int fn_청단템개수() {
        return m_i청단템개수;
        }

/* 청단템 추가 */
public void fn_청단템추가(int nCount) {
        m_i청단템개수 += nCount;
        }

/* 청단템 사용 */
public void fn_청단템사용() {
        if ( m_i청단템개수 > 0 ) {
        --m_i청단템개수;
        }
        }


/* 초단템 보유 여부 */
public boolean fn_초단템보유() {
        // 초단 item count; its getter alone carries the Get prefix.
        return (m_i초단템개수 > 0);
        }

/* 초단 개수 얻음 */
public int fn_Get초단템개수() {
        return m_i초단템개수;
        }

/* 초단 추가 */
public void fn_초단템추가(int nCount) {
        m_i초단템개수 += nCount;
        }

/* 초단 사용 */
public void fn_초단템사용() {
        if ( m_i초단템개수 > 0 ) {
        --m_i초단템개수;
        }
        }


/* 고도리템 보유 여부 */
public boolean fn_고도리템보유() {
        // 고도리 item count, handled like the others.
        return (m_i고도리템개수 > 0);
        }

/* 고도리템 개수 얻음 */
public int fn_고도리템개수() {
        return m_i고도리템개수;
        }

/* 고도리템 추가 */
public void fn_고도리템추가(int nCount) {
        m_i고도리템개수 += nCount;
        }

/* 고도리템 사용 */
public void fn_고도리템사용() {
        if ( m_i고도리템개수 > 0 ) {
        --m_i고도리템개수;
        }
        }


/* 연승템 보유 여부 */
public boolean fn_연승템보유() {
        // 연승 item count, handled like the others.
        return (m_i연승템개수 > 0);
        }

/* 연승템 개수 얻음 */
public int fn_연승템개수() {
        return m_i연승템개수;
        }

/* 연승템 추가 */
public void fn_연승템추가(int nCount) {
        m_i연승템개수 += nCount;
        }

/* 연승템 사용 */
public void fn_연승템사용() {
        if ( m_i연승템개수 > 0 ) {
        --m_i연승템개수;
        }
        }


/* 올인템 보유 여부 */
public boolean fn_올인템보유() {
        // 올인 item count; this class does not link it to m_b올인모드.
        return (m_i올인템개수 > 0);
        }

/* 올인템 개수 얻음 */
public int fn_올인템개수() {
        return m_i올인템개수;
        }

/* 올인템 추가 */
public void fn_올인템추가(int nCount) {
        m_i올인템개수 += nCount;
        }

/* 올인템 사용 */
public void fn_올인템사용() {
        if ( m_i올인템개수 > 0 ) {
        --m_i올인템개수;
        }
        }


/* 피뺏기템 보유 여부 */
public boolean fn_피뺏기템보유() {
        // 피뺏기 item count, handled like the others.
        return (m_i피뺏기템개수 > 0);
        }

/* 피뺏기템 개수 얻음 */
public int fn_피뺏기템개수() {
        return m_i피뺏기템개수;
        }

/* 피뺏기템 추가 */
public void fn_피뺏기템추가(int nCount) {
        m_i피뺏기템개수 += nCount;
        }

/* 피뺏기템 사용 */
public void fn_피뺏기템사용() {
        if ( m_i피뺏기템개수 > 0 ) {
        --m_i피뺏기템개수;
        }
        }


/* 열띠뺏기템 보유 여부 */
public boolean fn_열띠뺏기템보유() {
        return (m_i열띠뺏기템개수 > 0);
        }

/* 열띠뺏기템 개수 얻음 */
public int fn_열띠뺏기템개수() {
        return m_i열띠뺏기템개수;
        }

/* 열띠뺏기템 추가 */
public void fn_열띠뺏기템추가(int nCount) {
        m_i열띠뺏기템개수 += nCount;
        }

/* 열띠뺏기템 사용 */
public void fn_열띠뺏기템사용() {
        if ( m_i열띠뺏기템개수 > 0 ) {
        --m_i열띠뺏기템개수;
        }
        }


/* 광뺏기템 보유 여부 */
public boolean fn_광뺏기템보유() {
        return (m_i광뺏기템개수 > 0);
        }

/* 광뺏기템 개수 얻음 */
public int fn_광뺏기템개수() {
        return m_i광뺏기템개수;
        }

/* 광뺏기템 추가 */
public void fn_광뺏기템추가(int nCount) {
        m_i광뺏기템개수 += nCount;
        }

/* 광뺏기템 사용 */
public void fn_광뺏기템사용() {
        if ( m_i광뺏기템개수 > 0 ) {
        --m_i광뺏기템개수;
        }
        }


/* 몽땅뺏기템 보유 여부 */
public boolean fn_몽땅뺏기템보유() {
        return (m_i몽땅뺏기템개수 > 0);
        }

/* 몽땅뺏기템 개수 얻음 */
public int fn_몽땅뺏기템개수() {
        return m_i몽땅뺏기템개수;
        }

/* 몽땅뺏기템 추가 */
public void fn_몽땅뺏기템추가(int nCount) {
        m_i몽땅뺏기템개수 += nCount;
        }

/* 몽땅뺏기템 사용 */
public void fn_몽땅뺏기템사용() {
        if ( m_i몽땅뺏기템개수 > 0 ) {
        --m_i몽땅뺏기템개수;
        }
        }


/* 연속기술템 보유 여부 */
public boolean fn_연속기술템보유() {
        return (m_i연속기술템개수 > 0);
        }

/* 연속기술템 개수 얻음 */
public int fn_연속기술템개수() {
        return m_i연속기술템개수;
        }

/* 연속기술템 추가 */
public void fn_연속기술템추가(int nCount) {
        m_i연속기술템개수 += nCount;
        }

/* 연속기술템 사용 */
public void fn_연속기술템사용() {
        if ( m_i연속기술템개수 > 0 ) {
        --m_i연속기술템개수;
        }
        }

/* 피보호템 보유 여부 */
public boolean fn_피보호템보유() {
        // 피보호 item count; m_i피보호템사용횟수 is a separate field not touched here.
        return (m_i피보호템개수 > 0);
        }

/* 피보호템 개수 얻음 */
public int fn_피보호템개수() {
        return m_i피보호템개수;
        }

/* 피보호템 추가 */
public void fn_피보호템추가(int nCount) {
        m_i피보호템개수 += nCount;
        }

/* 피보호템 사용 */
public void fn_피보호템사용() {
        if ( m_i피보호템개수 > 0 ) {
        --m_i피보호템개수;
        }
        }

/* 유저패 모양 설정 */
public void fn_유저패보기세팅(boolean b패리스트보기) {
        m_b패리스트보기 = b패리스트보기;
        // With the large-hand option on, the mini view is the opposite of the list view and the
        // closed user slot redraws; with it off, the mini view is forced on and no redraw happens.
        if ( m_b손패크게보기 ) {
        if ( b패리스트보기 )
        m_b유저패미니뷰모드 = false;
        else
        m_b유저패미니뷰모드 = true;
        m_카드매니저.m_UserClosedSlot.ViewChange();
        }
        else {
        m_b유저패미니뷰모드 = true;
        }
        }

/* 컴패 모양 설정 */
public void fn_컴패보기세팅(boolean b패숨기기) {
        // The stored flag is the negation of the argument: passing true sets m_b컴패숨기기 to false.
        // The closed computer slot redraws either way.
        if ( b패숨기기 )
        m_b컴패숨기기 = false;
        else
        m_b컴패숨기기 = true;

        m_카드매니저.m_ComClosedSlot.ViewChange();
        }


public void fn_유저머니초기화() {
        fn_init_user_money();
        }

/*
 * 시작 머니를 문자열로 얻는다.
 */
public String fn_개평머니() {
        return fn_get_start_money();
        }


public void fn_init_user_money() {
        // Starting money is 100 points at the current stake; the 100L keeps the product in long,
        // so a stake of 1,000,000,000 gives 100,000,000,000 instead of overflowing an int.
        long my_point = m_i점당판돈 * 100L;
        m_bi유저머니 = BigInteger.valueOf(my_point);
        }


public String fn_get_start_money() {
       // Formats the amount fn_init_user_money would assign, without changing any balance.
       long my_point = m_i점당판돈 * 100L;

        return fn_머니스트링(new BigInteger(Long.toString(my_point)));
        }

public void fn_컴머니초기화() {
        fn_init_com_money();
        }

/*
 * 적컴터 포인트 초기화
 */
public void fn_init_com_money() {
        // Level 1 gets a fixed 1,000 that is not multiplied by the stake.
        if(m_i유저레벨 == 1){
        m_bi컴머니 = new BigInteger("1000");
        return;
        }

        int lv_index = 0;

        // The row follows the level bands of fn_get_lv_index.
        lv_index = fn_get_lv_index();

        int checking_money[] = new int[28];
        int checking_index = 0;

        // Collects the columns flagged true in this level's row of GDATA.com_money_info, which has
        // 28 entries per row. At least one entry must be true, otherwise checking_index stays 0
        // and column 0 is used.
        for(int i = 0; i < 28 ; ++i){
        if(GDATA.com_money_info[lv_index][i] == true){
        checking_money[checking_index] = i;
        checking_index++;
        }
        }

        // The range passed, 0 to checking_index - 1, spans exactly the filled part of
        // checking_money, so the chosen column comes from those collected.
        int select_array_position = checking_money[S.U.GetRandom(0, checking_index - 1)];

        // The table value is in points; multiplying by the stake turns it into money, e.g. 300 at
        // a stake of 50 gives 15,000.
        m_bi컴머니 = BigInteger.valueOf(GDATA.com_money_real[select_array_position]);

        m_bi컴머니 = m_bi컴머니.multiply(BigInteger.valueOf(m_i점당판돈));
        }

public int fn_get_lv_index() {
        int lv_index = 0;

        // Levels 1 to 9 map one-to-one onto rows 0 to 8; above that each row covers a band that
        // widens with level, e.g. levels 29 to 31 share row 18, and level 625 and up use row 72.
        // The thresholds match those in fn_set_seedmoney.
        if (m_i유저레벨 < 10) 				lv_index = m_i유저레벨 - 1;
        else if (m_i유저레벨 < 12) 		lv_index = 9;
        else if (m_i유저레벨 < 14) 		lv_index = 10;
        else if (m_i유저레벨 < 16) 		lv_index = 11;
        else if (m_i유저레벨 < 18) 		lv_index = 12;
        else if (m_i유저레벨 < 20) 		lv_index = 13;
        else if (m_i유저레벨 < 22) 		lv_index = 14;
        else if (m_i유저레벨 < 24) 		lv_index = 15;
        else if (m_i유저레벨 < 26) 		lv_index = 16;
        else if (m_i유저레벨 < 29) 		lv_index = 17;
        else if (m_i유저레벨 < 32) 		lv_index = 18;
        else if (m_i유저레벨 < 35) 		lv_index = 19;
        else if (m_i유저레벨 < 38) 		lv_index = 20;
        else if (m_i유저레벨 < 41) 		lv_index = 21;
        else if (m_i유저레벨 < 44) 		lv_index = 22;
        else if (m_i유저레벨 < 47)			lv_index = 23;
        else if (m_i유저레벨 < 51) 		lv_index = 24;
        else if (m_i유저레벨 < 55) 		lv_index = 25;
        else if (m_i유저레벨 < 59) 		lv_index = 26;
        else if (m_i유저레벨 < 63) 		lv_index = 27;
        else if (m_i유저레벨 < 67) 		lv_index = 28;
        else if (m_i유저레벨 < 71) 		lv_index = 29;
        else if (m_i유저레벨 < 75) 		lv_index = 30;
        else if (m_i유저레벨 < 80) 		lv_index = 31;
        else if (m_i유저레벨 < 85) 		lv_index = 32;
        else if (m_i유저레벨 < 90) 		lv_index = 33;
        else if (m_i유저레벨 < 95) 		lv_index = 34;
        else if (m_i유저레벨 < 100) 		lv_index = 35;
        else if (m_i유저레벨 < 105) 		lv_index = 36;
        else if (m_i유저레벨 < 111) 		lv_index = 37;
        else if (m_i유저레벨 < 117) 		lv_index = 38;
        else if (m_i유저레벨 < 123) 		lv_index = 39;
        else if (m_i유저레벨 < 129) 		lv_index = 40;
        else if (m_i유저레벨 < 135) 		lv_index = 41;
        else if (m_i유저레벨 < 142) 		lv_index = 42;
        else if (m_i유저레벨 < 149) 		lv_index = 43;
        else if (m_i유저레벨 < 156) 		lv_index = 44;
        else if (m_i유저레벨 < 163) 		lv_index = 45;
        else if (m_i유저레벨 < 171) 		lv_index = 46;
        else if (m_i유저레벨 < 179) 		lv_index = 47;
        else if (m_i유저레벨 < 187) 		lv_index = 48;
        else if (m_i유저레벨 < 196) 		lv_index = 49;
        else if (m_i유저레벨 < 205) 		lv_index = 50;
        else if (m_i유저레벨 < 215) 		lv_index = 51;
        else if (m_i유저레벨 < 226) 		lv_index = 52;
        else if (m_i유저레벨 < 238) 		lv_index = 53;
        else if (m_i유저레벨 < 251) 		lv_index = 54;
        else if (m_i유저레벨 < 265) 		lv_index = 55;
        else if (m_i유저레벨 < 280) 		lv_index = 56;
        else if (m_i유저레벨 < 296) 		lv_index = 57;
        else if (m_i유저레벨 < 313) 		lv_index = 58;
        else if (m_i유저레벨 < 331) 		lv_index = 59;
        else if (m_i유저레벨 < 350) 		lv_index = 60;
        else if (m_i유저레벨 < 370) 		lv_index = 61;
        else if (m_i유저레벨 < 391) 		lv_index = 62;
        else if (m_i유저레벨 < 413) 		lv_index = 63;
        else if (m_i유저레벨 < 436) 		lv_index = 64;
        else if (m_i유저레벨 < 460) 		lv_index = 65;
        else if (m_i유저레벨 < 485) 		lv_index = 66;
        else if (m_i유저레벨 < 511) 		lv_index = 67;
        else if (m_i유저레벨 < 538) 		lv_index = 68;
        else if (m_i유저레벨 < 566) 		lv_index = 69;
        else if (m_i유저레벨 < 595) 		lv_index = 70;
        else if (m_i유저레벨 < 625) 		lv_index = 71;
        else lv_index = 72;

        return lv_index;
        }

public void fn_컴AI난이도세팅() {
        // Copies the chosen difficulty into the value the computer side reads.
        m_i컴AI난이도 = m_i게임난이도;
        }

public void fn_점당판돈세팅() {
        fn_set_seedmoney();
        }

public void fn_set_seedmoney() {
        // A no-stake game always uses a stake of 0 whatever the level.
        if ( m_b호구게임 ) {
        m_i점당판돈 = 0;
        return;
        }

        // Below level 10 the stake is level times 10, so level 3 gives 30; from 10 up it follows
        // the fn_get_lv_index bands, e.g. level 100 gives 100,000, topping out at 1,000,000,000
        // from level 625.
        if (m_i유저레벨 < 10) 				m_i점당판돈 = m_i유저레벨 * 10;
        else if (m_i유저레벨 < 12) 		m_i점당판돈 = 100;
        else if (m_i유저레벨 < 14) 		m_i점당판돈 = 200;
        else if (m_i유저레벨 < 16) 		m_i점당판돈 = 300;
        else if (m_i유저레벨 < 18) 		m_i점당판돈 = 400;
        else if (m_i유저레벨 < 20) 		m_i점당판돈 = 500;
        else if (m_i유저레벨 < 22) 		m_i점당판돈 = 600;
        else if (m_i유저레벨 < 24) 		m_i점당판돈 = 700;
        else if (m_i유저레벨 < 26) 		m_i점당판돈 = 800;
        else if (m_i유저레벨 < 29) 		m_i점당판돈 = 900;
        else if (m_i유저레벨 < 32) 		m_i점당판돈 = 1000;
        else if (m_i유저레벨 < 35) 		m_i점당판돈 = 2000;
        else if (m_i유저레벨 < 38) 		m_i점당판돈 = 3000;
        else if (m_i유저레벨 < 41) 		m_i점당판돈 = 4000;
        else if (m_i유저레벨 < 44) 		m_i점당판돈 = 5000;
        else if (m_i유저레벨 < 47)			m_i점당판돈 = 6000;
        else if (m_i유저레벨 < 51) 		m_i점당판돈 = 7000;
        else if (m_i유저레벨 < 55) 		m_i점당판돈 = 8000;
        else if (m_i유저레벨 < 59) 		m_i점당판돈 = 9000;
        else if (m_i유저레벨 < 63) 		m_i점당판돈 = 10000;
        else if (m_i유저레벨 < 67) 		m_i점당판돈 = 20000;
        else if (m_i유저레벨 < 71) 		m_i점당판돈 = 30000;
        else if (m_i유저레벨 < 75) 		m_i점당판돈 = 40000;
        else if (m_i유저레벨 < 80) 		m_i점당판돈 = 50000;
        else if (m_i유저레벨 < 85) 		m_i점당판돈 = 60000;
        else if (m_i유저레벨 < 90) 		m_i점당판돈 = 70000;
        else if (m_i유저레벨 < 95) 		m_i점당판돈 = 80000;
        else if (m_i유저레벨 < 100) 		m_i점당판돈 = 90000;
        else if (m_i유저레벨 < 105) 		m_i점당판돈 = 100000;
        else if (m_i유저레벨 < 111) 		m_i점당판돈 = 200000;
        else if (m_i유저레벨 < 117) 		m_i점당판돈 = 300000;
        else if (m_i유저레벨 < 123) 		m_i점당판돈 = 400000;
        else if (m_i유저레벨 < 129) 		m_i점당판돈 = 500000;
        else if (m_i유저레벨 < 135) 		m_i점당판돈 = 600000;
        else if (m_i유저레벨 < 142) 		m_i점당판돈 = 700000;
        else if (m_i유저레벨 < 149) 		m_i점당판돈 = 800000;
        else if (m_i유저레벨 < 156) 		m_i점당판돈 = 900000;
        else if (m_i유저레벨 < 163) 		m_i점당판돈 = 1000000;
        else if (m_i유저레벨 < 171) 		m_i점당판돈 = 2000000;
        else if (m_i유저레벨 < 179) 		m_i점당판돈 = 3000000;
        else if (m_i유저레벨 < 187) 		m_i점당판돈 = 4000000;
        else if (m_i유저레벨 < 196) 		m_i점당판돈 = 5000000;
        else if (m_i유저레벨 < 205) 		m_i점당판돈 = 6000000;
        else if (m_i유저레벨 < 215) 		m_i점당판돈 = 7000000;
        else if (m_i유저레벨 < 226) 		m_i점당판돈 = 8000000;
        else if (m_i유저레벨 < 238) 		m_i점당판돈 = 9000000;
        else if (m_i유저레벨 < 251) 		m_i점당판돈 = 10000000;
        else if (m_i유저레벨 < 265) 		m_i점당판돈 = 20000000;
        else if (m_i유저레벨 < 280) 		m_i점당판돈 = 30000000;
        else if (m_i유저레벨 < 296) 		m_i점당판돈 = 40000000;
        else if (m_i유저레벨 < 313) 		m_i점당판돈 = 50000000;
        else if (m_i유저레벨 < 331) 		m_i점당판돈 = 60000000;
        else if (m_i유저레벨 < 350) 		m_i점당판돈 = 70000000;
        else if (m_i유저레벨 < 370) 		m_i점당판돈 = 80000000;
        else if (m_i유저레벨 < 391) 		m_i점당판돈 = 90000000;
        else if (m_i유저레벨 < 413) 		m_i점당판돈 = 100000000;
        else if (m_i유저레벨 < 436) 		m_i점당판돈 = 200000000;
        else if (m_i유저레벨 < 460) 		m_i점당판돈 = 300000000;
        else if (m_i유저레벨 < 485) 		m_i점당판돈 = 400000000;
        else if (m_i유저레벨 < 511) 		m_i점당판돈 = 500000000;
        else if (m_i유저레벨 < 538) 		m_i점당판돈 = 600000000;
        else if (m_i유저레벨 < 566) 		m_i점당판돈 = 700000000;
        else if (m_i유저레벨 < 595) 		m_i점당판돈 = 800000000;
        else if (m_i유저레벨 < 625) 		m_i점당판돈 = 900000000;
        else m_i점당판돈 = 1000000000;
        }

public void fn_유저레벨업() {
        String retValue = "";

        // The milestone token comes from the level before the increment, so leaving level 1 sends
        // the level-1 token.
        if ( m_i유저레벨 == 1 )
        retValue = "evcijr";
        else if ( m_i유저레벨 == 5 )
        retValue = "s9rltm";
        else if ( m_i유저레벨 == 10 )
        retValue = "o0lrov";
        else if ( m_i유저레벨 == 20 )
        retValue = "b5s2kk";
        else if ( m_i유저레벨 == 30 )
        retValue = "me4qi4";
        else if ( m_i유저레벨 == 40 )
        retValue = "8xi2dx";
        else if ( m_i유저레벨 == 50 )
        retValue = "xylqez";
        else if ( m_i유저레벨 == 60 )
        retValue = "7m94nd";
        else if ( m_i유저레벨 == 70 )
        retValue = "ngcx8x";
        else if ( m_i유저레벨 == 80 )
        retValue = "59k0sk";
        else if ( m_i유저레벨 == 90 )
        retValue = "i7h9fm";
        else if ( m_i유저레벨 == 100 )
        retValue = "tk8s42";
        else if ( m_i유저레벨 == 200 )
        retValue = "33fpyf";
        else if ( m_i유저레벨 == 300 )
        retValue = "wmaq98";
        else if ( m_i유저레벨 == 400 )
        retValue = "736cso";
        else if ( m_i유저레벨 == 500 )
        retValue = "co03zc";
        else if ( m_i유저레벨 == 600 )
        retValue = "3zbbc7";
        else if ( m_i유저레벨 == 700 )
        retValue = "6g438g";
        else if ( m_i유저레벨 == 800 )
        retValue = "q3azjz";
        else if ( m_i유저레벨 == 900 )
        retValue = "x02p76";
        else if ( m_i유저레벨 == 1000 )
        retValue = "9078r4";
        if (retValue.isEmpty() == false) {
        FB.GetInstance().ajEvent(retValue);
        }

        // Per-level duration and opponent records restart with the new level.
        ++m_i유저레벨;
        m_l대전시간 = 0;
        m_i현재상대승리기록 = 0;
        m_i현재상대패배기록 = 0;

        // Stake first, then computer money, because fn_init_com_money multiplies its table value
        // by the new stake.
        fn_점당판돈세팅();
        fn_컴머니초기화();

        // Achievement checks and level events are skipped for the very first level-up, from 0 to
        // 1.
        if ( m_i유저레벨 > 1 ) {
        S.Achievement_2.fn_업적03_레벨업();
        S.Achievement_2.fn_업적06_10레벨();
        S.Achievement_2.fn_업적14_50레벨();
        S.Achievement_2.fn_업적33_100레벨();
        S.Achievement_2.fn_업적37_200레벨();
        S.Achievement_2.fn_업적43_300레벨();
        S.Achievement_2.fn_업적48_500레벨();

            FB.GetInstance().ajEvent("tatjr5");


            // Band tokens use the new level, e.g. reaching 15 selects the 11 to 20 band; every
            // level of 2 or more falls into one band.
            if ( m_i유저레벨 >= 2 && m_i유저레벨 < 11 ) {
            retValue = "ljid2f";
            }
            else if ( m_i유저레벨 >= 11 && m_i유저레벨 < 21 ) {
            retValue = "5r24rw";
            }
            else if ( m_i유저레벨 >= 21 && m_i유저레벨 < 31 ) {
            retValue = "ekg9yd";
            }
            else if ( m_i유저레벨 >= 31 && m_i유저레벨 < 41 ) {
            retValue = "9uopeg";
            }
            else if ( m_i유저레벨 >= 41 && m_i유저레벨 < 51 ) {
            retValue = "hld69a";
            }
            else if ( m_i유저레벨 >= 51 && m_i유저레벨 < 61 ) {
            retValue = "oh6ihw";
            }
            else if ( m_i유저레벨 >= 61 && m_i유저레벨 < 71 ) {
            retValue = "7dqzc4";
            }
            else if ( m_i유저레벨 >= 71 && m_i유저레벨 < 81 ) {
            retValue = "hqjk5e";
            }
            else if ( m_i유저레벨 >= 81 && m_i유저레벨 < 91 ) {
            retValue = "ydga9h";
            }

            else if ( m_i유저레벨 >= 91 && m_i유저레벨 < 101 ) {
            retValue = "2z5kp8";
            }
            else if ( m_i유저레벨 >= 101 && m_i유저레벨 < 151 ) {
            retValue = "c0kwi1";
            }
            else if ( m_i유저레벨 >= 151 && m_i유저레벨 < 201 ) {
            retValue = "56hqwn";
            }
            else if ( m_i유저레벨 >= 201 && m_i유저레벨 < 251 ) {
            retValue = "9j3yw2";
            }
            else if ( m_i유저레벨 >= 251 && m_i유저레벨 < 301 ) {
            retValue = "uconoq";
            }
            else if ( m_i유저레벨 >= 301 && m_i유저레벨 < 351 ) {
            retValue = "300lk2";
            }
            else if ( m_i유저레벨 >= 351 && m_i유저레벨 < 401 ) {
            retValue = "rha8b7";
            }
            else if ( m_i유저레벨 >= 401 && m_i유저레벨 < 451 ) {
            retValue = "rm57rh";
            }
            else if ( m_i유저레벨 >= 451 && m_i유저레벨 < 501 ) {
            retValue = "tfzcut";
            }
            else if ( m_i유저레벨 >= 501 && m_i유저레벨 < 551 ) {
            retValue = "je5gtb";
            }
            else if ( m_i유저레벨 >= 551 && m_i유저레벨 < 601 ) {
            retValue = "hrflxe";
            }
            else if ( m_i유저레벨 >= 601 && m_i유저레벨 < 651 ) {
            retValue = "bkowyw";
            }
            else if ( m_i유저레벨 >= 651 && m_i유저레벨 < 701 ) {
            retValue = "5vbj69";
            }
            else if ( m_i유저레벨 >= 701 && m_i유저레벨 < 751 ) {
            retValue = "eby42g";
            }
            else if ( m_i유저레벨 >= 751 && m_i유저레벨 < 801 ) {
            retValue = "hdpwnr";
            }
            else if ( m_i유저레벨 >= 801 && m_i유저레벨 < 851 ) {
            retValue = "gglbwy";
            }
            else if ( m_i유저레벨 >= 851 && m_i유저레벨 < 901 ) {
            retValue = "twrlnw";
            }
            else if ( m_i유저레벨 >= 901 && m_i유저레벨 < 951 ) {
            retValue = "vazfyi";
            }
            else if ( m_i유저레벨 >= 951 && m_i유저레벨 < 1001 ) {
            retValue = "a20842";
            }
            else if ( m_i유저레벨 >= 1001 && m_i유저레벨 < 1101 ) {
            retValue = "frmkqf";
            }
            else if ( m_i유저레벨 >= 1101 && m_i유저레벨 < 1201 ) {
            retValue = "gkj1b8";
            }
            else if ( m_i유저레벨 >= 1201 && m_i유저레벨 < 1301 ) {
            retValue = "hmsyjj";
            }
            else if ( m_i유저레벨 >= 1301 && m_i유저레벨 < 1401 ) {
            retValue = "frx9l1";
            }
            else if ( m_i유저레벨 >= 1401 && m_i유저레벨 < 1501 ) {
            retValue = "wc8lxn";
            }
            else if ( m_i유저레벨 >= 1501 && m_i유저레벨 < 1601 ) {
            retValue = "i2q9x7";
            }
            else if ( m_i유저레벨 >= 1601 && m_i유저레벨 < 1701 ) {
            retValue = "jwzp1l";
            }
            else if ( m_i유저레벨 >= 1701 && m_i유저레벨 < 1801 ) {
            retValue = "63hwdt";
            }
            else if ( m_i유저레벨 >= 1801 && m_i유저레벨 < 1901 ) {
            retValue = "2s9k36";
            }
            else if ( m_i유저레벨 >= 1901 && m_i유저레벨 < 2001 ) {
            retValue = "hvs0av";
            }
            else if ( m_i유저레벨 >= 2001 && m_i유저레벨 < 2101 ) {
            retValue = "h9qhuj";
            }
            else if ( m_i유저레벨 >= 2101 && m_i유저레벨 < 2201 ) {
            retValue = "74pa7g";
            }
            else if ( m_i유저레벨 >= 2201 && m_i유저레벨 < 2301 ) {
            retValue = "faifjs";
            }
            else if ( m_i유저레벨 >= 2301 && m_i유저레벨 < 2401 ) {
            retValue = "bbhczo";
            }
            else if ( m_i유저레벨 >= 2401 && m_i유저레벨 < 2501 ) {
            retValue = "921gkl";
            }
            else if ( m_i유저레벨 >= 2501 && m_i유저레벨 < 2601 ) {
            retValue = "vdrrqo";
            }
            else if ( m_i유저레벨 >= 2601 && m_i유저레벨 < 2701 ) {
            retValue = "r5mkqs";
            }
            else if ( m_i유저레벨 >= 2701 && m_i유저레벨 < 2801 ) {
            retValue = "p4doge";
            }
            else if ( m_i유저레벨 >= 2801 && m_i유저레벨 < 2901 ) {
            retValue = "e6lvsp";
            }
            else if ( m_i유저레벨 >= 2901 && m_i유저레벨 < 3001 ) {
            retValue = "t6g3eb";
            }
            else if ( m_i유저레벨 >= 3001 && m_i유저레벨 < 4001 ) {
            retValue = "2ux55p";
            }
            else if ( m_i유저레벨 >= 4001 && m_i유저레벨 < 5001 ) {
            retValue = "1xy98h";
            }
            else if ( m_i유저레벨 >= 5001 && m_i유저레벨 < 6001 ) {
            retValue = "wrkl4j";
            }
            else if ( m_i유저레벨 >= 6001 && m_i유저레벨 < 7001 ) {
            retValue = "ds17fi";
            }
            else if ( m_i유저레벨 >= 7001 && m_i유저레벨 < 8001 ) {
            retValue = "d66a31";
            }
            else if ( m_i유저레벨 >= 8001 && m_i유저레벨 < 9001 ) {
            retValue = "uyl1i8";
            }
            else if ( m_i유저레벨 >= 9001 && m_i유저레벨 < 10001 ) {
            retValue = "uw1cr1";
            }
            else if ( m_i유저레벨 >= 10001 && m_i유저레벨 < 12001 ) {
            retValue = "dizz4l";
            }
            else if ( m_i유저레벨 >= 12001 && m_i유저레벨 < 14001 ) {
            retValue = "l0py6o";
            }
            else if ( m_i유저레벨 >= 14001 && m_i유저레벨 < 16001 ) {
            retValue = "sbjfdd";
            }
            else if ( m_i유저레벨 >= 16001 && m_i유저레벨 < 18001 ) {
            retValue = "cm3y83";
            }

            else if ( m_i유저레벨 >= 18001 && m_i유저레벨 < 20001 ) {
            retValue = "m1m42k";
            }
            else if ( m_i유저레벨 >= 20001 && m_i유저레벨 < 30001 ) {
            retValue = "cbb3e1";
            }
            else if ( m_i유저레벨 >= 30001 && m_i유저레벨 < 40001 ) {
            retValue = "a7fqje";
            }
            else if ( m_i유저레벨 >= 40001 && m_i유저레벨 < 50001 ) {
            retValue = "7a38gz";
            }
            else if ( m_i유저레벨 >= 50001 && m_i유저레벨 < 60001 ) {
            retValue = "hefzh7";
            }
            else if ( m_i유저레벨 >= 60001 && m_i유저레벨 < 70001 ) {
            retValue = "irvhlc";
            }
            else if ( m_i유저레벨 >= 70001 && m_i유저레벨 < 80001 ) {
            retValue = "dn0hwk";
            }
            else if ( m_i유저레벨 >= 80001 && m_i유저레벨 < 90001 ) {
            retValue = "k5ijdr";
            }
            else if ( m_i유저레벨 >= 90001 && m_i유저레벨 < 100001 ) {
            retValue = "tty12r";
            }
            else if ( m_i유저레벨 >= 100001 ) {
            retValue = "33gcas";
            }

            if (retValue.isEmpty() == false) {
            FB.GetInstance().ajEvent(retValue);
            }

            // The new level is also sent as a named event with a Bundle holding it under the key
            // level.
            Bundle bundle = new Bundle();
            bundle.putLong("level", m_i유저레벨);
            FB.GetInstance().fbEvent("level_up", bundle);
        }
        }

public void fn_오늘의게임수_체크() {
        // Calendar.DATE is the day of the month, 1 to 31, so only that day number is stored and
        // compared.
        int today = Calendar.getInstance().get(Calendar.DATE);

        if (m_i오늘의게임_날짜 != today) {
        m_i오늘의게임_날짜 = today;
        m_i오늘승리기록 = 0;
        m_i오늘패배기록 = 0;
        }
        }

public void fn_딴돈기록(BigInteger 딴돈) {
        if ( m_b호구게임 )
            return;

        // Same clamp at the cap as fn_Add유저머니, applied to the lifetime won total.
        if (m_bi딴돈누적기록.compareTo(m_bi머니최대값) >= 0) return;
        m_bi딴돈누적기록 = m_bi딴돈누적기록.add(딴돈);
        if (m_bi딴돈누적기록.compareTo(m_bi머니최대값) == 1) m_bi딴돈누적기록 = new BigInteger(머니최대값);
        }

public void fn_잃은돈기록(BigInteger 잃은돈) {
        if ( m_b호구게임 )
            return;

        // Same clamp at the cap, applied to the lifetime lost total.
        if (m_bi잃은돈누적기록.compareTo(m_bi머니최대값) >= 0) return;
        m_bi잃은돈누적기록 = m_bi잃은돈누적기록.add(잃은돈);
        if (m_bi잃은돈누적기록.compareTo(m_bi머니최대값) == 1) m_bi잃은돈누적기록 = new BigInteger(머니최대값);
        }

public void fn_시즌체크() {
        int month = U.GetInstance().GetCurrentMonth();
        if ( month == 12 ) {
                m_iSeason = 1;
        }else if ( month == 1 ) {
                m_iSeason = 2;
        } else {
                m_iSeason = 0;
        }

        m_iSeason = 0;
}

public File[] get_restore_list()
{
        // Lists the files in the app's files directory whose names end in prev and returns them
        // sorted by name.
        Context ctx = AppManager.GetMainContext();
        File dir = ctx.getFilesDir();
        dir.getPath();

        FilenameFilter fileFilter = new FilenameFilter() {
@Override
public boolean accept(File dir, String name) {
        return name.endsWith("prev");
        }
        };

        File files[] = dir.listFiles(fileFilter);

        return sortFileList(files);
        }

public File[] sortFileList( File[] files )
{
        // Plain string order on names; fn_auto_save treats the first entries as the oldest, which
        // holds when names start with a fixed-width time stamp.
        Arrays.sort( files, new Comparator<Object>() {
@Override
public int compare(Object o1, Object o2) {
        File F1 = (File)o1;
        File F2 = (File)o2;

        String sF1 = F1.getName();
        String sF2 = F2.getName();

        return sF1.compareTo(sF2);
        }
        });

        return files;
}

public void fn_auto_save() {
        File files[] = get_restore_list();

        // The first eight characters of the stamp form the day key compared with each backup's
        // name.
        String temp = U.GetInstance().GetCurrentDayTimeString();
        String check = temp.substring(0,8);
        boolean isSave = true;

        if ( files != null ) {
        // 오늘 날짜의 백업이 이미 있으면 새로 만들지 않는다
        for ( File file : files ) {
        String filename = file.getName();
        // Any existing backup with the same eight-character prefix blocks a new copy for this day.
        if ( check.equals(filename.substring(0,8)) ) {
        isSave = false;
        }
        }

        int len = files.length;
        // Example: with 7 backups, cut is 2, so the first two 19-character names in sorted order
        // are deleted; names of another length are skipped and do not count toward cut. Pruning
        // happens before the new copy, so six can exist right after a save.
        if ( len > k_max_auto_save ) {
        int cut = len - k_max_auto_save;
        int flag = 0;

        for (int j = 0; j < len; ++j) {
        if (flag < cut) {
        File file = files[j];
        int size = file.getName().length();
        // A 19-character name matches a 14-character stamp plus .prev, the form this method
        // creates.
        if (size == 19) {
        if (file.exists()) {
        file.delete();
        }

        ++flag;
        }
        }
        }
        }
        }

        if (isSave) {
        Context ctx = AppManager.GetMainContext();

        File dir = ctx.getFilesDir();

        // The copy is made only when ._set.pref exists; a failed copy is printed and skipped, so
        // the caller carries on.
        File in = new File(dir + "/._set.pref");
        if (in.exists()) {
        File out = new File(dir + "/" + temp + ".prev");
        try {
                auto_copy(in, out);
        } catch (IOException ex) {
                ex.printStackTrace();
        }
        }
        }
}

private boolean isNumberic(String s){
        return s != null && s.matches("[0-9.]+");
}

public void auto_copy( File in, File out ) throws IOException
{
        // Streams close in finally blocks in reverse order of opening, so the input closes even
        // when opening the output throws; data moves 4 KB at a time until read returns no bytes.
        FileInputStream fis = new FileInputStream(in);
        try{
        FileOutputStream fos = new FileOutputStream(out);
        try{
        byte[] buf = new byte[4*1024];
        int i;

        while( (i = fis.read(buf)) > 0 ){
        fos.write(buf, 0, i);
        }
        }
        finally{
        fos.close();
        }
        }
        finally{
        fis.close();
        }
        }

public boolean recovery_save_file(String filename)
{
        // Replaces ._set.pref with the named backup and returns true only after a complete copy;
        // it returns false when either file is absent or the copy throws.
        Context ctx = AppManager.GetMainContext();

        File dir = ctx.getFilesDir();
        File in = new File(dir + "/" + filename);
        if ( in.exists() ) {
        File src = new File(dir + "/._set.pref" );
        if ( src.exists() ) {
        // The current file is deleted before the copy begins.
        src.delete();
        File out = new File(dir + "/._set.pref" );
        try {
        auto_copy(in, out);
        return true;
        } catch (IOException ex) {
        ex.printStackTrace();
        }
        }
        }

        return false;
        }


public void setFirstTime(){
        Context ctx = AppManager.GetMainContext();

        File dir = ctx.getFilesDir();
        File in = new File(dir + "/._set.pref");
        // No settings file means a first launch, so the current time is held until the next save
        // writes it.
        if ( in.exists() == false ) {
        m_lFirstAppTimeTmp = System.currentTimeMillis();
        }
        else {
        m_lFirstAppTimeTmp = 0;
        }
        }

public boolean isFirstCheck(){
        // The window is 259,200,000 ms, which is 3 × 24 × 3,600 × 1,000; with m_lFirstAppTime
        // still 0 the difference is the whole epoch time, so the result is false.
        long currentTimeMillis = System.currentTimeMillis();
        // 첫 실행 후 3일 이내
        if ( (currentTimeMillis - m_lFirstAppTime) < 259200000L )
        return true;
        else
        return false;
}

/* event 0: 대박게임, 그 외: 승리 */
public void sendAudienceEvent( int event )
        {
        // Works on one counter per event kind through S.G: inside the window a counter above 1
        // sends its token and becomes -1, a lower one is incremented, and outside the window it
        // becomes -1 for good. From 0, three calls in the window go 0 to 1, 1 to 2, then send and
        // set -1.
        int check = -1;

        if ( event == 0 ) {
        check = S.G.m_iFirstBig;
        }
        else {
        check = S.G.m_iFirstWin;
        }


        if ( check > -1 ) {
        if(S.G.isFirstCheck()){
        if(check > 1){
                if(event == 0){
                        FB.GetInstance().ajEvent("caf927");
                }
                else{
                        FB.GetInstance().ajEvent("r0bf4l");
                }
                check = -1;
        }

        if(check > -1)
                check++;
        }
        else{
        check = -1;
        }

        if(event == 0){
        S.G.m_iFirstBig = check;
        }
        else{
        S.G.m_iFirstWin = check;
        }
        }
        }

public void checkLimitMoney()
{
        // longValue is exact because the balance never exceeds the cap, which fits in a long.
        long user_money = m_bi유저머니.longValue();

        String retValue = "";

        // Below 10^16 nothing is sent; above it one token per band, in steps of 10^16 up to 10^17,
        // then 10^17 up to 10^18, then 10^18, with the last token for the cap itself.
        if ( user_money < 10000000000000000L )
        {
        return;
        }

        if ( user_money < 20000000000000000L )
        retValue = "jj462h";
        else if (user_money < 30000000000000000L )
        retValue = "h2tn7g";
        else if (user_money < 40000000000000000L )
        retValue = "sqt272";
        else if (user_money < 50000000000000000L )
        retValue = "s1h069";
        else if (user_money < 60000000000000000L )
        retValue = "i61ahj";
        else if (user_money < 70000000000000000L )
        retValue = "p914xe";
        else if (user_money < 80000000000000000L )
        retValue = "452rjh";
        else if (user_money < 90000000000000000L )
        retValue = "v0kcyy";
        else if (user_money < 100000000000000000L )
        retValue = "n007ku";
        else if (user_money < 200000000000000000L )
        retValue = "l51oe0";
        else if (user_money < 300000000000000000L )
        retValue = "6jtxz2";
        else if (user_money < 400000000000000000L )
        retValue = "9p8hnf";
        else if (user_money < 500000000000000000L )
        retValue = "h4iyoe";
        else if (user_money < 600000000000000000L )
        retValue = "xjvegx";
        else if (user_money < 700000000000000000L )
        retValue = "5sbmmu";
        else if (user_money < 800000000000000000L )
        retValue = "dtmi4v";
        else if (user_money < 900000000000000000L )
        retValue = "w1aitc";
        else if (user_money < 1000000000000000000L )
        retValue = "yj23j1";
        else if (user_money < 2000000000000000000L )
        retValue = "3o6dbo";
        else if (user_money < 3000000000000000000L )
        retValue = "lmv2tf";
        else if (user_money < 4000000000000000000L )
        retValue = "8iwzsg";
        else if (user_money < 5000000000000000000L )
        retValue = "5z5zh0";
        else if (user_money < 6000000000000000000L )
        retValue = "et3yt9";
        else if (user_money < 7000000000000000000L )
        retValue = "la9cgw";
        else if (user_money < 8000000000000000000L )
        retValue = "evxdfn";
        else if (user_money < 9000000000000000000L )
        retValue = "cz66be";
        else
        retValue = "h2lwol";

        if (retValue.isEmpty() == false) {
        FB.GetInstance().ajEvent(retValue);
        }

}

public BigInteger get_event_money(int evt_value, int lv) {
        long value = 0;

        // The cast to long comes before the multiplication so evt_value × stake × lv is computed
        // in long: 5 × 100 × 3 gives 1,500.
        value = (long) evt_value*m_i점당판돈;
        value = value*lv;

        return BigInteger.valueOf(value);
        }


public int get_conwin_multi(){
        int multi = 1;

        // A run streak of 0 or 1 gives 1, 2 to 3 gives 2, 4 to 6 gives 4, 7 to 9 gives 7, and 10
        // or more gives 10.
        if(m_iConWinApp >= 2 && m_iConWinApp < 4)
        multi = 2;
        else if(m_iConWinApp >= 4 && m_iConWinApp < 7)
        multi = 4;
        else if(m_iConWinApp >= 7 && m_iConWinApp < 10)
        multi = 7;
        else if(m_iConWinApp >= 10)
        multi = 10;

        return multi;
}

public void setABValue(int type, String value) {
        if (value.isEmpty()) {}
}

public boolean isPlayConWin() {
        // Active only when the win-streak scale is above 1.
        return m_iGScaleConWin > 1;
}

public boolean isPlayMission() {
        return m_iGScaleMission > 1;
}

public boolean isPlayBigGame() {
        return m_iGScaleBigChance > 1;
}

/**
 * True when any of the three scales is above 1.
 */
public boolean isPlaySpSound() {
        if (m_iGScaleBigChance > 1)
        return true;
        if (m_iGScaleMission > 1)
        return true;
        return m_iGScaleConWin > 1;
}

public void TestCardShuffle() {
        }


        }
