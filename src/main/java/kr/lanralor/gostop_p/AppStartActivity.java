/*
 * Starts and runs the game activity: onCreate fills the shared S fields and AceHelper settings,
 * builds a cocos2d GL view with a 480x800 portrait screen size, loads local save data and
 * settings, starts the add-on libraries, then starts the loading scene and the first scene. Pause,
 * resume and the other lifecycle callbacks pass their events to the director, S.SceneManager,
 * Manager_알림 and the add-ons. Quitting through fn_앱종료 saves data, registers alarms, runs onDestroy
 * and kills the process. Google Play Games sign-in, leaderboards, achievements and the single
 * "Snapshot-1" cloud save are skipped whenever B.삼성 is true. A chain of dialogs lets the user keep
 * either the previous saved game or the current one.
 */
package kr.lanralor.gostop_p;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Caffeine.ContextUtil;
import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.Sound;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.vallenix.ads.Ads;
import com.vallenix.ads.CaulyNativeViewLoader;
import com.vallenix.ads.VideoAds;
import com.vallenix.googleplayservice.BaseGameActivity;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.vallenix.googleplayservice.GooglePlusOneService;
import com.vallenix.igaworks.IGAWorks;
import com.vallenix.igaworks.LiveOps;
import com.lanralor.Assist.AppSet;
import com.lanralor.Assist.B;
import com.lanralor.Assist.G;
import com.lanralor.Assist.P;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Setup;
import com.lanralor.Manager.Manager_알림;
import com.lanralor.Manager.SceneManager;
import com.lanralor.Manager.SoundPlayManager;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

//SDK SET UP 1
public class AppStartActivity extends BaseGameActivity
{
	/**
	 * Created in onCreate and set as the content view; the director is attached to it and draws
	 * into it.
	 */
	CCGLSurfaceView				m_GLSurfaceView;							// 게임 화면 뷰
	/**
	 * onDestroy destroys it only when it is non-null, then sets it to null.
	 */
	MovieView					m_MovieView;								// 동영상 재생용 뷰
	

	/**
	 * Registered only when B.삼성 is true. It copies focus changes into Sound.m_bLostAudioFocus and
	 * pauses or resumes the background music to match.
	 */
	private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() 
	{
		public void onAudioFocusChange(int focusChange) 
		{
			switch (focusChange) 
			{
				// All three gain kinds are handled the same way: the lost flag is cleared before
				// ResumeBgm is called.
				case AudioManager.AUDIOFOCUS_GAIN:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
					Sound.m_bLostAudioFocus = false;
					Sound.ResumeBgm();
					break;
					
				// Every loss kind pauses the music, including the one that would allow ducking, so
				// the volume is never just lowered.
				case AudioManager.AUDIOFOCUS_LOSS:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					Sound.m_bLostAudioFocus = true;
					Sound.PauseBgm();
					break;
				
				default:
					break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Keeps the display on for as long as this window is visible, so the device does not sleep
		// during a game.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// 볼륨 키로 음악 스트림 조절
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// 삼성 전용 오디오 포커스 설정
		if(B.삼성)
		{
			// Asks for long-term focus on the music stream; onDestroy gives it up under the same
			// B.삼성 check.
			AudioManager m_AudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			m_AudioManager.requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		}
		
		
		// SDK SET UP 2
		S.MainActivity = this;											// 메인 액티비티 설정
		// These S fields must be set before AceHelperSet, which copies S.P, S.SceneManager and the
		// managers held by S.G.
		S.G = G.GetInstance();											// 전역 데이터 생성
		S.U = U.GetInstance();											// 유틸리티 생성
		S.P = P.GetInstance();											// 픽셀 변환 시스템
		S.SceneManager = SceneManager.GetInstance();					// 장면 관리 시스템 생성
		S.ResourcesManager = ResourcesManager.GetInstance();			// 리소스 관리 시스템 생성
		
		AppManager.SetMainActivity(this);								// 메인 액티비티 설정
		
		// The resource manager receives the Resources before any scene starts.
		S.ResourcesManager.SetResources(getResources());				// 리소스 설정
		
		AppManager.DeviceInfoSet();										// 단말기 정보 설정
		

		
		// SDK SET UP 3
		AceHelperSet();													// 에이스 시스템 헬퍼 설정
		
		
		// 메인 액티비티 설정
		ContextUtil.CONTEXT = this;
		
		
		// 게임 화면 생성
		m_GLSurfaceView = new CCGLSurfaceView(this);
		
		
		
		// 디렉터 설정
		CCDirector.sharedDirector().attachInView(m_GLSurfaceView);
        // Matches the 480x800 given to AceHelper.SCREEN_WIDTH/SCREEN_HEIGHT and to
        // GooglePlusOneService; changing one size without the others puts them out of step.
        CCDirector.sharedDirector().setScreenSize(480, 800);
        // Portrait, which matches onConfigurationChanged forcing SCREEN_ORIENTATION_PORTRAIT.
        CCDirector.sharedDirector().setLandscape(false);
  		CCDirector.sharedDirector().setDisplayFPS(false);
		// An interval of 1/60 s sets a target of 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60); // COCOS2D 그리기 주기 등록
		
		// 윈도 설정이 끝났으면, 구현한 게임 화면 등록
		setContentView(m_GLSurfaceView);
                
        //데이터 로드
        S.G.fn_세이브파일로드(null);
        Setup.GetInstance().fn_설정로드();
		
		// AceHelperSet has already made this same call once during this onCreate.
		SoundPlayManager.SetPopupResID();
	  	
	  	// 애드온 초기화
	  	fn_애드온라이브러리_Create();
		
		// 대기 장면 시작
		S.SceneManager.StartLoadingScene();
		
		// 첫번째 장면을 시작한다
	  	S.SceneManager.StartFirstScene();
	}
	
	// 앱종료시 데이터 저장 및 리소스 해제
	public void fn_앱종료()
	{
		// Posted to the UI thread, so saving, alarm registration and teardown run there whatever
		// thread calls this.
		runOnUiThread(new Runnable()
		{
			// Saves come first because onDestroy calls S.G.Destroy(). The process is then killed,
			// so nothing runs after this.
			public void run() 
			{           	
				// 설정 데이터 저장
				Setup.GetInstance().fn_설정저장();
				// 게임 데이터 저장
				S.G.fn_세이브파일저장();
				// 알람등록
				Manager_알림.AlarmRegister(S.MainActivity);
				// 데이터 해제
				AppStartActivity.this.onDestroy();
				// 프로세스 종료
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
	
	/**
	 * Releases the add-ons, the sound engine, the director, the managers and the global data, then
	 * audio focus, and only then calls super.
	 */
	@Override
	public void onDestroy()
	{
		
		//애드온 해제
		fn_애드온라이브러리_Destroy();
		
		SoundEngine.sharedEngine().realesAllSounds();	// 사운드 해제
        SoundEngine.sharedEngine().realesAllEffects();	// 이펙트 해제       
		// Stops the shared director that was attached to m_GLSurfaceView in onCreate.
		CCDirector.sharedDirector().end();				// 엔딩
		S.ResourcesManager.Destroy(); 					// 리소스 해제
		S.U.Destroy();									// 유틸리티 해제
		S.G.Destroy();									// 전역 데이터 해제
		AppManager.Destroy();							// 앱 매니져 해제
		
		if(m_MovieView != null) m_MovieView.Destroy();
		m_MovieView = null;
		
		// Uses the same condition as the request in onCreate, so focus is given up only when it
		// was asked for.
		if(B.삼성)
			((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(m_AudioFocusChangeListener);
		
		super.onDestroy();
	}
	
	@Override
	protected void onStart()
	{
	    super.onStart();
	    // fn_애드온라이브러리_Start and fn_애드온라이브러리_Stop both have empty bodies.
	    fn_애드온라이브러리_Start();
	}
	
	@Override
	protected void onStop()
	{
        super.onStop();
        fn_애드온라이브러리_Stop();
	}
	
	/**
	 * Add-ons pause first, then the director stops drawing, then the scene manager pauses game
	 * logic. An alarm is registered while the app is in the background and cancelled again in
	 * onResume.
	 */
	@Override
	public void onPause()
    {
		fn_애드온라이브러리_Pause();
		
		CCDirector.sharedDirector().pause();	// 일단 게임을 멈춘다.
		S.SceneManager.onPause();				// 실제 게임을 멈춘다
		Manager_알림.AlarmRegister(this);
        super.onPause();
    }
	
	@Override
    public void onResume()
    {
        // The reverse of onPause: super first, then add-ons, alarm cancel, director, then scene
        // manager.
        super.onResume();
        fn_애드온라이브러리_Resume();
        Manager_알림.AlarmCancel(this);
        
        CCDirector.sharedDirector().resume(); 	// 일단 게임은 재개
        S.SceneManager.onResume(); 				// 실제 게임은 재개
        
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		// Every configuration change forces portrait again, whatever the new configuration is.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Volume keys are consumed and move the music stream with the system volume UI shown. Back
	 * goes to S.SceneManager.onKeyBack and is consumed, so the default Back handling never runs.
	 * Other keys fall through to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// 키가 눌러졌을 때
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{
			switch(keyCode)
			{
				case KeyEvent.KEYCODE_VOLUME_UP:
				{
					// The AudioManager comes from AppManager.GetMainContext(), not from this
					// activity.
					AudioManager m_AudioManager = (AudioManager) AppManager.GetMainContext().getSystemService(AUDIO_SERVICE);
		    		m_AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
					return true;
				}
					
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					AudioManager m_AudioManager = (AudioManager) AppManager.GetMainContext().getSystemService(AUDIO_SERVICE);
		    		m_AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
					return true;
					
				case KeyEvent.KEYCODE_BACK:
					S.SceneManager.onKeyBack();
					return true;
			}
			
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	/**
	 * Fills AceHelper's static settings. onCreate calls it only after the S singletons exist,
	 * since it copies S.P, S.SceneManager and three managers held by S.G.
	 */
	public void AceHelperSet()
	{
		// 애플리케이션 ID
		AceHelper.APPID = "723";
		
		// 스크린 사이즈
		AceHelper.SCREEN_WIDTH = 	(float) 480;
		AceHelper.SCREEN_HEIGHT = 	(float) 800;
		
		// 데이터 저장 경로 지정
		try{ AceHelper.DATADIR_PATH = getFilesDir().toString() + "/"; } catch(Exception e){ AceHelper.DATADIR_PATH = null;  }
		// Each path falls back to null if its lookup throws. getExternalFilesDir may return null
		// when shared storage is unavailable; the resulting NullPointerException lands in the
		// catch.
		try{ AceHelper.EXTERNALDIR_PATH = getExternalFilesDir(null).getPath() + "/"; } catch(Exception e){ AceHelper.EXTERNALDIR_PATH = null;  }
		
		// 팝업 배경 투명화 사용 여부
		AceHelper.POPUP_BACKTRANSCOLOR = false;
		
		// 팝업 배경 투명 처리 되었을 때 검은색 알파값
		AceHelper.BACKTRANSCOLOR_ALPHA = 100;
		
		// 알람 사용 여부
		AceHelper.ALARM_ENABLE = true;
		
		// 마켓 처리
		AceHelper.TSTORE = 			B.티스토어;
		// The store flags are copied unchanged from B.
		AceHelper.GOOGLE = 			B.구글;
		AceHelper.OLLEH = 			B.올레;
		AceHelper.LGUPLUS = 		B.엘지유플러스;
		AceHelper.NAVER = 			B.네이버;
		
		
		// 픽셀 변환을 위해 픽셀 클래스 등록
		AceHelper.P = S.P;
		
		
		// 씬 관리 매니져 등록
		AceHelper.m_SceneManager = 	S.SceneManager;
		
		
		// 팝업 관리 매니져 등록
		AceHelper.m_PopupManager = 	S.G.m_팝업매니저;
		
		// 액션 관리 매니져 등록
		AceHelper.m_ActionManager = S.G.m_액션매니저;
		
		// 이펙트 관리 매니져 등록
		AceHelper.m_EffectManager = S.G.m_이펙트매니저;
			
		
		// 버튼 사운드 등록
		SoundPlayManager.SetButtonResID();
		
		// 팝업 사운드 등록
		SoundPlayManager.SetPopupResID();	
	}

    /**
     * Called once from onCreate, after the save file and settings have been loaded.
     */
    public void fn_애드온라이브러리_Create()
    {
    	AppSet.GetInstance().onCreate(this);
    	
    	// GooglePlayGameService
    	GooglePlayGameService.onCreate(this, 15);
    	
    	// 삼성일 경우 로그인 헬퍼 자동 On되는 것은 닫아놓자
    	
    	if(B.삼성)
			getGameHelper().setConnectOnStart(false); // 삼성
    	else
    		getGameHelper().setConnectOnStart(true); // 구글
    	
    	
    	// Passes the real LCD size together with the same 480x800 size that is set on the
    	// director.
    	GooglePlusOneService.onCreate(this, "https://play.google.com/store/apps/details?id=kr.lanralor.gostop_p", AppManager.LCD_WIDTH, AppManager.LCD_HEIGHT, 480, 800);
    	GooglePlusOneService.NewIcon(14 , 762, true);
    	
    	
    	// 애드브릭스 초기화
    	IGAWorks.GetInstance().onCreate(this, S.G.m_sAdBrixUID);
    	
    	
    	// 라이브옵스
    	LiveOps.GetInstance().onCreate(Integer.parseInt("128"));
    	// Hands the launching intent to LiveOps, the same way onNewIntent hands it later intents.
    	onNewIntent(getIntent());
    	
    	
    	// 광고 On
    	B.AdsSet();
    	// Automatic loading is switched off before Ads.onCreate runs.
    	Ads.m_b광고자동로드 = false;
        Ads.GetInstance().onCreate(this);
    	// 동영상 광고 On
        B.VideoAdsSet();
    	VideoAds.GetInstance().onCreate(this);
    	
    }
    
    /**
     * GooglePlusOneService is the only add-on that gets a teardown call here.
     */
    public void fn_애드온라이브러리_Destroy()
    {
    	GooglePlusOneService.onDestroy();
    }
	
    public void fn_애드온라이브러리_Start()
    {
    
    }
    
    public void fn_애드온라이브러리_Stop()
    {
    
    }
    
    /**
     * Only IGAWorks and VideoAds receive a pause call.
     */
    public void fn_애드온라이브러리_Pause()
    {
		// 액티비티 Pause시 처리할 일
		IGAWorks.GetInstance().onPause();		
		VideoAds.GetInstance().onPause();
    }
    
    /**
     * Called from onResume after super.onResume.
     */
    public void fn_애드온라이브러리_Resume()
    {    	
    	GooglePlusOneService.onResume();
    	IGAWorks.GetInstance().onResume();
     	
     	// 라이브옵스
    	LiveOps.GetInstance().onResume();
		
		VideoAds.GetInstance().onResume();
    }
    
    /**
     * super runs first, then LiveOps receives the new intent.
     */
    @Override
    protected void onNewIntent(Intent arg0) 
    {
    	super.onNewIntent(arg0);
    	LiveOps.GetInstance().onNewIntent(arg0);
    }

	/**
	 * A failed sign-in is ignored, and no flag is changed.
	 */
	@Override
	public void onSignInFailed() 
	{
		
	}

	/**
	 * On builds where B.삼성 is false, marks the user as logged in, tries one cloud load, and syncs
	 * achievement steps.
	 */
	@Override
	public void onSignInSucceeded() 
	{
		// 구글 로그인
		if(!B.삼성)
		{
			// 구글 로그인이 되었다고 알림
			S.G.m_b구글로그인 = true;		
			// 구글 세이브 로드
			SavedGamesLoad();		
			// 업적 동기화
			S.Achievement_2.SyncAchievementSteps();
		}
	}
	
	
	/**
	 * Overwrites "Snapshot-1" with data on an AsyncTask, because await() blocks. If opening
	 * without create fails, SavedGamesNew creates the snapshot with the same bytes and this task
	 * returns false.
	 */
	public void SavedGamesSave(final byte[] data)
	{
		if(B.삼성) return;
		if(!isGoogleLogin()) return;
		
	    final String snapshotName = "Snapshot-1";
	
	    AsyncTask<Void, Void, Boolean> updateTask = new AsyncTask<Void, Void, Boolean>() 
	    {
	        @Override
	        protected Boolean doInBackground(Void... params) 
	        {
	            try 
	            {
	                // Open the the saved game using its name.
	                Snapshots.OpenSnapshotResult result = Games.Snapshots.open(GooglePlayGameService.GetClient(), snapshotName, false).await();
	
	                // Check the result of the open operation
	                if (result.getStatus().isSuccess()) 
	                {
	                    Snapshot snapshot = result.getSnapshot();
	
	                    // Change data but leave existing metadata
	                    snapshot.getSnapshotContents().writeBytes(data);
	
	                    // EMPTY_CHANGE keeps the existing cover, description and played time.
	                    Snapshots.CommitSnapshotResult commitResult = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), snapshot, SnapshotMetadataChange.EMPTY_CHANGE).await();
	
	                    if (!commitResult.getStatus().isSuccess()) 
	                    {
	                        return false;
	                    }
	                } 
	                else 
	                {
	                	SavedGamesNew(data);
	                	return false;
	                }
	            } 
	            catch (Exception e) 
	            {
	            	e.printStackTrace();
	                return false;
	            }
	
	            return true;
	        }
	    };
	
	    updateTask.execute();
	}
	
	/**
	 * Opens "Snapshot-1" with create set to true, writes data, and commits metadata with the app
	 * icon as the cover, a fixed description and a played time of 0.
	 */
	public void SavedGamesNew(final byte[] data)
	{
		if(B.삼성) return;
		
		// Decoded on the calling thread before the task starts, and then captured by the task.
		final Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		
		AsyncTask<Void, Void, Boolean> createTask = new AsyncTask<Void, Void, Boolean>() 
		{
	        // The same name is used by SavedGamesSave and SavedGamesLoad, so all three work on one
	        // snapshot.
	        final String snapshotName = "Snapshot-1";
	        
	        @Override
	        protected Boolean doInBackground(Void... params) 
	        {
	            try 
	            {
	            	// Open the saved game, creating it if it doesn't exist.
	            	Snapshots.OpenSnapshotResult result = Games.Snapshots.open(GooglePlayGameService.GetClient(), snapshotName, true).await();

	                if (result.getStatus().isSuccess()) 
	                {
	                    Snapshot snapshot = result.getSnapshot();
	                    snapshot.getSnapshotContents().writeBytes(data);

	                    // fromMetadata copies the current metadata, and then the cover,
	                    // description and played time are replaced.
	                    SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
	                            .fromMetadata(snapshot.getMetadata())
	                            .setCoverImage(image)
	                            .setDescription("Saved Game #1")
	                            .setPlayedTimeMillis(0)
	                            .build();

	                    Snapshots.CommitSnapshotResult commitResult = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), 
	                    		snapshot, metadataChange).await();

	                    if (!commitResult.getStatus().isSuccess()) 
	                    {
	                        return false;
	                    }
	                } 
	                else 
	                {
	                    // failed to create new snapshot
	                    return false;
	                }
	            } 
	            catch (Exception e) 
	            {
	            	e.printStackTrace();
	                // failed to create new snapshot
	                return false;
	            }
	
	            return true;
	        }
	    };
	
	    createTask.execute();
	}
	
	/**
	 * Unlike saving, loading uses a result callback instead of a blocking AsyncTask. It is skipped
	 * for B.삼성, when not logged in, or once a load has already been handled.
	 */
	public void SavedGamesLoad()
	{
		if(B.삼성) return;
		if(!isGoogleLogin()) return;
		
		if(S.G.m_b클라우드세이브로드) return;
		
		
		try
		{
			// Open the saved game using its name.
	    	PendingResult<Snapshots.OpenSnapshotResult> pendingResult = Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", false);
	
	     	// Check the result of the open operation
	    	ResultCallback<Snapshots.OpenSnapshotResult> callback = new ResultCallback<Snapshots.OpenSnapshotResult>() 
	     	{
	     		@Override
	     		public void onResult(Snapshots.OpenSnapshotResult openSnapshotResult)
	     		{
	     			// Set before the status check, so a failed open also counts as loaded. No
	     			// retry happens until GoogleLogout clears the flag.
	     			S.G.m_b클라우드세이브로드 = true;
	     			
	                if (openSnapshotResult.getStatus().isSuccess()) 
	                {
	                    try
	                    {
	                        // The bytes go to the same G loader that onCreate uses for the local
	                        // save.
	                        byte[] contents = openSnapshotResult.getSnapshot().getSnapshotContents().readFully();                     
	                        
	                        if (contents != null)
	                        {
	                            G.GetInstance().fn_세이브파일로드(contents);
	                        }
	                    }
	                    catch (IOException e) 
	                    {
	                    	e.printStackTrace();
	                    }
	                    // The snapshot was opened only to read it, so it is closed without
	                    // committing.
	                    Games.Snapshots.discardAndClose(GooglePlayGameService.GetClient(), openSnapshotResult.getSnapshot());
	                }
	    		}
	     	};
	     	
	     	pendingResult.setResultCallback(callback);
		}
		catch (Exception e) 
		{
        	e.printStackTrace();
        }
	}
    
    //유저가 하나의 데이터만 선택할때의 전송함수
  	public void fn_구글데이터로드_확인팝업(final TextPref_UTF8 pref, final int 저장레벨, final String 저장머니, final int 현재레벨, final String 현재머니)
  	{
  		// 구글 데이터 로드 유저 선택
  		final String title = "이전에 저장된 게임이 있습니다.";
  		// Both saves are shown side by side as level and money so the user can compare them.
  		final String message = "[이전 게임]\n레벨 : "+저장레벨+"\n재산 : "+저장머니+"\n\n[현재 게임]\n레벨 : "+현재레벨+"\n재산 : "+현재머니+"\n\n어떤 게임으로 진행하시겠습니까?\n(선택되지 않은 게임 데이터는 삭제됩니다.)";
  		
  		// The first button leads to the previous-game confirmation, the second to the current-game
  		// confirmation. Each confirmation's cancel button comes back here, so the user loops until
  		// one choice is confirmed.
  		Dialog.Show(title, message, "이전 게임", "현재 게임", new DialogInterface.OnClickListener() 
  		{
  			@Override
  			public void onClick(DialogInterface dialog, int which)
  			{
  				fn_이전게임로드_확인팝업(pref, 저장레벨, 저장머니, 현재레벨, 현재머니);
  			}
  		}, new DialogInterface.OnClickListener() 
  		{
  			@Override
  			public void onClick(DialogInterface dialog, int which)
  			{
  				fn_현재게임로드_확인팝업(pref, 저장레벨, 저장머니, 현재레벨, 현재머니);
  			}
  		});
  	}
  	
  	public void fn_이전게임로드_확인팝업(final TextPref_UTF8 pref, final int 저장레벨, final String 저장머니, final int 현재레벨, final String 현재머니)
  	{
  		final String title = "[이전 게임]을 선택하였습니다.";
  		// Warns that the current game's data will be deleted.
  		final String message = "[이전 게임]\n레벨 : "+저장레벨+"\n재산 : "+저장머니+"\n\n[현재 게임]\n레벨 : "+현재레벨+"\n재산 : "+현재머니+"\n\n[현재 게임] 데이터는 삭제됩니다.\n계속 하시겠습니까?";
  		
  		// On confirm, the saved data in pref is loaded into S.G with the flag true, pref.EndReady
  		// is called, the progress and loading flags are cleared, and scene 1 is called.
  		Dialog.Show(title, message, "확인", "취소", new DialogInterface.OnClickListener() 
  		{
  			@Override
  			public void onClick(DialogInterface dialog, int which)
  			{
        		 // 이전 게임 데이터 로드
        		 S.G.fn_데이터로드(pref, true);
        		 // Called only after fn_데이터로드 has read pref.
        		 pref.EndReady();
        		 S.G.m_b게임진행중 = false;
        		 
        		 ToastMessage.Show("게임을 다시 시작합니다.");
     			
        	   	 S.G.m_b로딩 = false;
  				 S.SceneManager.CallScene(1); 
  			}
  		}, new DialogInterface.OnClickListener() 
  		{
  			@Override
  			public void onClick(DialogInterface dialog, int which)
  			{
  				fn_구글데이터로드_확인팝업(pref, 저장레벨, 저장머니, 현재레벨, 현재머니);
  			}
  		});
  	}
  	
  	public void fn_현재게임로드_확인팝업(final TextPref_UTF8 pref, final int 저장레벨, final String 저장머니, final int 현재레벨, final String 현재머니)
  	{
  		final String title = "[현재 게임]을 선택하였습니다.";
  		// Warns that the previous game's data will be deleted.
  		final String message = "[이전 게임]\n레벨 : "+저장레벨+"\n재산 : "+저장머니+"\n\n[현재 게임]\n레벨 : "+현재레벨+"\n재산 : "+현재머니+"\n\n[이전 게임] 데이터는 삭제됩니다.\n계속 하시겠습니까?";
  		
  		// On confirm, only pref.EndReady runs, so S.G keeps the current game's data.
  		Dialog.Show(title, message, "확인", "취소", new DialogInterface.OnClickListener() 
  		{
  			@Override
  			public void onClick(DialogInterface dialog, int which)
  			{
        		pref.EndReady();
  			}
  		}, new DialogInterface.OnClickListener() 
  		{	
  			@Override
  			public void onClick(DialogInterface dialog, int which)
  			{
  				fn_구글데이터로드_확인팝업(pref, 저장레벨, 저장머니, 현재레벨, 현재머니);
  			}
  		});
    }
    
    /**
     * Only indexes 1 to 4 map to a leaderboard id; any other index returns null. For example, 3
     * returns the third case's id.
     */
    public String GetLeaderBoardID(int nIndex)
	{
    	String sID = null;
    	switch(nIndex)
    	{
    		case 1: sID = "CgkIk4OH6sQBEAIQBg"; break;
    		case 2: sID = "CgkIk4OH6sQBEAIQBw"; break;
    		case 3: sID = "CgkIk4OH6sQBEAIQCA"; break;
    		case 4: sID = "CgkIk4OH6sQBEAIQCQ"; break;
    	}
    	return sID;
	}
    
    public void RegisterLeaderBoard(int nID, long nScore)
    {
    	if(B.삼성) return;
    	// The leaderboard index is turned into an id through GetLeaderBoardID before submitting.
    	GooglePlayGameService.RegisterLeaderBoardScore(GetLeaderBoardID(nID), nScore);
    }
    
    public boolean RegisterUnlock(String sID)
    {
    	// Returns false without calling the service when B.삼성 is true.
    	if(B.삼성) return false;
    	return GooglePlayGameService.RegisterAchievementUnlock(sID);
    }
    
    public boolean RegisterStep(String sID, int nStep)
    {
    	// Returns false without calling the service when B.삼성 is true.
    	if(B.삼성) return false;
    	return GooglePlayGameService.RegisterAchievementStep(sID, nStep);
    }
    
    /**
     * An nID of 0 shows every leaderboard, and 1 to 4 show a single one. When the user is not
     * logged in, a login is started instead and nothing is shown.
     */
    public void ShowLeaderBoard(int nID)
    {
    	if(B.삼성) return;
    	
    	if(isGoogleLogin())
		{
    		if(nID == 0)
    			GooglePlayGameService.ShowLeaderBoard();
    		else
    			GooglePlayGameService.ShowLeaderBoard(GetLeaderBoardID(nID));
		}
		else
		{
			GoogleLogin();
		}
    }
    
    /**
     * When the user is not logged in, a login is started instead of showing the achievements.
     */
    public void ShowAchievement()
    {
    	if(B.삼성) return;
    	
    	if(isGoogleLogin())
		{
    		GooglePlayGameService.ShowAchievement();
		}
		else
		{
			GoogleLogin();
		}
    }
    
    public void GoogleLogin()
    {
    	if(B.삼성) return;
    	
    	// The flag is set before the login attempt. Login is called only when the user is not
    	// already logged in.
    	S.G.m_b구글로그인 = true;
    	
    	if(!isGoogleLogin())
    	GooglePlayGameService.Login();
    }
    
    public void GoogleLogout()
    {
    	if(B.삼성) return;
    	
    	// Both flags are cleared, so the next successful sign-in runs SavedGamesLoad again.
    	S.G.m_b구글로그인 = false;
    	S.G.m_b클라우드세이브로드 = false;
    	
    	if(isGoogleLogin())
    	GooglePlayGameService.LogOut();
    }
    
    public boolean isGoogleLogin()
    {
    	// Always false under B.삼성, which also blocks the save, load, leaderboard and achievement
    	// paths that check it.
    	if(B.삼성) return false;
    	return GooglePlayGameService.isLogin();
    }
    

    
    /**
     * Builds a layout holding an empty 95 dp tall container and shows an exit dialog whose confirm
     * button calls fn_앱종료. Cancel only closes the dialog.
     */
    public void ShowCaulyExitDialog()
    {
    	// 레이아웃 설정
    	RelativeLayout layout = new RelativeLayout(this);
    	RelativeLayout.LayoutParams paramlinear = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	layout.setLayoutParams(paramlinear);
    	
    	RelativeLayout cauly_view = new RelativeLayout (this);
    	// The height of 95 dp is converted to pixels through Ads.dpToPx.
    	RelativeLayout.LayoutParams cauly_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Ads.GetInstance().dpToPx(95));
    	cauly_view.setLayoutParams(cauly_param);
    	layout.addView(cauly_view);
    	
    	// 다이얼로그 생성
    	AlertDialog.Builder dlg = new AlertDialog.Builder(this);
    	dlg.setTitle("고스톱 PLUS를 정말 종료하시겠습니까?");
    	dlg.setView(layout);
    	
    	// AlertDialog.Builder 클래스를 이용하여 종료, 취소 버튼을 생성
    	// 종료버튼 클릭시 프로세스 종료
    	dlg.setPositiveButton("종료",
    	new DialogInterface.OnClickListener()
    	{
    		public void onClick(DialogInterface dialog, int which)
    		{
    			fn_앱종료();
    		}
    	});
    	// 취소버튼 클릭시 다이얼로그 종료
    	dlg.setNegativeButton("취소",
    	new DialogInterface.OnClickListener()
    	{
    		public void onClick(DialogInterface dialog, int which)
    		{
    			dialog.cancel();
    		}
    	});
    	
    	// 다이얼로그 띄우기
    	dlg.show();
    	
    	// Called after dlg.show(). The layout passed here is the same one set as the dialog's
    	// view.
    	CaulyNativeViewLoader.showNative(this, Ads.카울리_전면광고키,layout);

    }
    
}
