/*
 * Runs the game as a single portrait activity. onCreate stores itself and the shared singletons
 * into fields of S, builds a cocos2d GL surface at a fixed 960x1600 design size, loads local save
 * data and settings, starts the ad and Play Games libraries, and then hands control to the scene
 * manager. The lifecycle callbacks pass pause and resume on to the director, the scene manager and
 * the ads, and register the alarm on pause and cancel it on resume. Snapshot methods save and load
 * one Play Games slot named "Snapshot-1". Each shows a progress dialog that every result-message
 * method hides. Quitting through fn_앱종료 or fn_quit_app_now ends in onDestroy, which releases
 * everything and kills the process.
 */
package com.lanralor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.Sound;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.vallenix.googleplayservice.BaseGameActivity;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.lanralor.Assist.AppSet;
import com.lanralor.Assist.B;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.G;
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
import com.dalrilio.ads.Ads;
import com.dalrilio.ads.VideoAds;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class AppStartActivity extends BaseGameActivity
{
	  /**
	   * The view cocos2d draws into. It is created in onCreate, so onPause and onResume depend on
	   * onCreate having run first.
	   */
	  CCGLSurfaceView m_GLSurfaceView;
	  
	  
	  MovieView m_MovieView;
	  /**
	   * Built in the constructor so that it already exists when onCreate passes it to
	   * requestAudioFocus.
	   */
	  private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener; 
	  
	  public AppStartActivity()
	  {
			m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener()
		      {
				  @Override
				  public void onAudioFocusChange(int iFocus)
				  { 
					// Every kind of focus loss (transient, duckable or permanent) sets
					// Sound.m_bLostAudioFocus and pauses background music. Every kind of gain
					// clears the flag and resumes the music. Other codes are ignored.
					switch(iFocus) 
					{ 
						case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: 
						case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: 
						case AudioManager.AUDIOFOCUS_LOSS:
							Sound.m_bLostAudioFocus = true;
							Sound.PauseBgm(); 
							break;
						case AudioManager.AUDIOFOCUS_GAIN: 
						case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: 
						case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK: 
							Sound.m_bLostAudioFocus = false;
							Sound.ResumeBgm(); 
							break;
					} 
				}			
			};
	  }
	  
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	
  		super.onCreate(savedInstanceState);
  		// Keeps the screen awake, lets the hardware volume keys drive the music stream, and
  		// requests music focus with the listener built in the constructor.
  		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  		setVolumeControlStream(AudioManager.STREAM_MUSIC);
  		((AudioManager) getSystemService(AUDIO_SERVICE)).requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
  		// These S fields must be filled before AceHelperSet runs, because it reads S.SceneManager
  		// and managers held by S.G.
  		S.MainActivity=this;
  		S.G = G.GetInstance();
	    S.U = U.GetInstance();	
  		S.SceneManager=SceneManager.GetInstance();
  		S.ResourcesManager=ResourcesManager.GetInstance();
  		
	  	AppManager.SetMainActivity(this);
  		S.ResourcesManager.SetResources(this.getResources());  
	  	AppManager.DeviceInfoSet();
	
	  	
	  	// Must run before setScreenSize below, which reads the 960x1600 design size that
	  	// AceHelperSet writes into AceHelper.
	  	AceHelperSet();
	  	
		m_GLSurfaceView = new CCGLSurfaceView(this);
		CCDirector.sharedDirector().attachInView(m_GLSurfaceView);
		
		CCDirector.sharedDirector().setScreenSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
		
		CCDirector.sharedDirector().setLandscape(false);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// Asks the director for a frame every 1/60 s, which is about 16.7 ms.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);
		
		setContentView(m_GLSurfaceView);
		 
  	

  		// Local save data and settings are loaded before the add-on libraries start and before the
  		// first scene starts, so scenes see the loaded state.
  		S.G.setFirstTime();
  		S.G.fn_세이브파일로드();
  		Setup.GetInstance().fn_설정로드();

	   	SoundPlayManager.SetPopupResID();
	   
	   	S.G.isFirstCheck();
	   	
	  	// The ad and Play Games setup runs before any scene is started.
	  	fn_애드온라이브러리_Create();
	    FB.GetInstance()._StartFireBase(this); 
	   	S.SceneManager.StartLoadingScene();
	   	S.SceneManager.StartFirstScene();
	
		FB.GetInstance().ajEvent("6aymtw");
    } 	
    
	/**
	 * Posts the shutdown to the UI thread. Settings and the save file (argument 0) are written and
	 * the alarm is registered before onDestroy, because onDestroy kills the process.
	 */
	public void fn_앱종료(){runOnUiThread(new Runnable()
	{public void run(){
		Setup.GetInstance().fn_설정저장();
		S.G.fn_세이브파일저장(0);  
		Manager_알림.AlarmRegister(AppStartActivity.this);
		onDestroy();}
	});}	
	
	/**
	 * Same shutdown path, but it skips the settings save, the save file and the alarm.
	 */
	public void fn_quit_app_now(){runOnUiThread(new Runnable()
	{public void run(){onDestroy();}});}	
	
	/**
	 * Releases sounds, stops the director and destroys each singleton before killing the process.
	 * Because the process ends, static state does not carry over into the next launch.
	 */
	@Override public void onDestroy()
	{
		 fn_애드온라이브러리_Destroy();
		  
		 SoundEngine.sharedEngine().realesAllSounds();
		 SoundEngine.sharedEngine().realesAllEffects();
		 CCDirector.sharedDirector().end();
		  
	     S.ResourcesManager.Destroy();
	     S.U.Destroy();
	     S.G.Destroy();
	     FB.GetInstance().Destroy();
	     
	     AppManager.Destroy();
	     
		 if(m_MovieView!=null){m_MovieView.Destroy();}m_MovieView=null;
		 
		 super.onDestroy();
		 
	     // Ends the process right after super.onDestroy, so nothing runs after teardown.
	     android.os.Process.killProcess(android.os.Process.myPid()); 
	}	
	
	@Override protected void onStart() 
	{
		super.onStart();
		fn_애드온라이브러리_Start();
	}
	
	@Override protected void onStop() 
	{
		  super.onStop(); 
		  fn_애드온라이브러리_Stop();
	}
	
    @Override
    public void onPause() 
    {
    	fn_애드온라이브러리_Pause();
     	// The director and scene manager are paused before the GL surface, and the alarm is
     	// registered while the app is in the background. onResume cancels it again.
     	CCDirector.sharedDirector().pause();
    	S.SceneManager.onPause(); 	
    	Manager_알림.AlarmRegister(this);
        m_GLSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() 
    {
        super.onResume();
        // onResume runs in the reverse order of onPause: the GL surface resumes before the
        // director and the scene manager.
        m_GLSurfaceView.onResume();
    	fn_애드온라이브러리_Resume();
    	Manager_알림.AlarmCancel(this);
        CCDirector.sharedDirector().resume();
    	S.SceneManager.onResume();  
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {  
    	super.onConfigurationChanged(newConfig); 
    	// Whatever changed in the configuration, the portrait orientation is requested again.
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
         
    }
    
    @Override public boolean onKeyDown(int iKeyCode, KeyEvent event)
    {
        // Back is consumed and routed to SceneManager.onKeyBack. The volume keys change the music
        // stream and show the system volume UI. All other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (iKeyCode == KeyEvent.KEYCODE_BACK)
			{
				S.SceneManager.onKeyBack();   
				return true;
			}
			
			else if(iKeyCode == KeyEvent.KEYCODE_VOLUME_UP)
			{
				AudioManager audioManager = (AudioManager)AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				return true;  
	     
			} 
			else if(iKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
			{
				AudioManager audioManager = (AudioManager)AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE); 
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				return true;
			}
		} 
		return super.onKeyDown(iKeyCode, event); 
	}
    
    /**
     * Sets the design resolution, turns on alarms and passes managers to AceHelper. It reads
     * S.SceneManager and S.G, so those must already be assigned. SetPopupResID is also called
     * again later in onCreate.
     */
    public void AceHelperSet()
    { 
    	AceHelper.SCREEN_WIDTH=960.0f;
    	AceHelper.SCREEN_HEIGHT=1600.0f;
        AceHelper.ALARM_ENABLE=true;
        
   
    	AceHelper.m_SceneManager=S.SceneManager;
    	AceHelper.m_PopupManager = S.G.m_팝업매니저;
		AceHelper.m_ActionManager = S.G.m_액션매니저;
		AceHelper.m_EffectManager = S.G.m_이펙트매니저;
        SoundPlayManager.SetButtonResID(); 
        SoundPlayManager.SetPopupResID();
       
    }
    
  
    
    /**
     * Initialisation order: AppSet first, then Play Games (sign-in is attempted on start), then
     * each ad library after its B setup call.
     */
    public void fn_애드온라이브러리_Create()
	{
		AppSet.GetInstance().onCreate(this); 
		
		GooglePlayGameService.onCreate(this, 9); 
		getGameHelper().setConnectOnStart(true);
		
		B.AdsSet();
        Ads.GetInstance().onCreate(this);
        
        B.VideoAdsSet();
        VideoAds.GetInstance().onCreate(this);
        
    
	}   
	
    public void fn_애드온라이브러리_Destroy()
    {
    	
	}
	
    public void fn_애드온라이브러리_Start()
	{
		
	}  
	
	
    public void fn_애드온라이브러리_Stop()
	{
		
	}
	
    /**
     * Forwards the activity pause to both the banner and the video ad singletons.
     * fn_애드온라이브러리_Resume mirrors this.
     */
    public void fn_애드온라이브러리_Pause()
	{
		Ads.GetInstance().onPause();
		VideoAds.GetInstance().onPause(); 

	}
	
    public void fn_애드온라이브러리_Resume()
	{
		Ads.GetInstance().onResume();
		VideoAds.GetInstance().onResume(); 
		
	}
	
	   
	  @Override
	public void onSignInFailed()
	{
	}
	
	@Override
	public void onSignInSucceeded()
	{
		 // Once sign-in succeeds, achievement step counts are synced with the server.
		 S.Achievement_2.SyncAchievementSteps();
	}  
	  
	  
	  /**
	   * The rank is turned into a board ID through GetLeaderBoardID. Ranks outside 1–36 give a
	   * null ID.
	   */
	  public void RegisterLeaderBoard(int iRank, long lKey){GooglePlayGameService.RegisterLeaderBoardScore(GetLeaderBoardID(iRank),lKey);}
	  public boolean RegisterUnlock(String strCode){return GooglePlayGameService.RegisterAchievementUnlock(strCode);}
	  public boolean RegisterStep(String strCode,int iIncSteps) {return GooglePlayGameService.RegisterAchievementStep(strCode,iIncSteps);}
	  
	  /**
	   * Rank 0 opens the list of all leaderboards and any other rank opens one board. If the
	   * player is not signed in, sign-in is started instead.
	   */
	  public void ShowLeaderBoard(int iRank){if (isGoogleLogin()) {if (iRank==0){GooglePlayGameService.ShowLeaderBoard();}else{GooglePlayGameService.ShowLeaderBoard(GetLeaderBoardID(iRank));}} else  GoogleLogin();}
	  public void ShowAchievement(){if(isGoogleLogin()){GooglePlayGameService.ShowAchievement();} else  {GoogleLogin();}} 
	  
	  public void GoogleLogin(){if(!isGoogleLogin()){GooglePlayGameService.Login();}}
	  /**
	   * Does nothing when the player is not signed in.
	   */
	  public void GoogleLogout(){if(!isGoogleLogin()){return;} GooglePlayGameService.LogOut();}
	  public boolean isGoogleLogin(){return GooglePlayGameService.isLogin();}
	  
	  /**
	   * Returns silently when the player is not signed in. The progress dialog is shown on the UI
	   * thread, and the AsyncTask runs the blocking await() calls off it.
	   */
	  public void SavedGamesSave(final byte[] data)
	  {
		  if(!isGoogleLogin()){return;}
		  runOnUiThread(new Runnable()
		  {
			  public void run() 
			  {
				  S.U.ShowProgressDialog(S.MainActivity,"게임데이터","서버 저장 중");
				  
				  new AsyncTask<Void, Void, Boolean>()
				  {
					@Override protected Boolean doInBackground( Void ... params )
					{
						try
						{
							// Opens the slot without creating it. If the slot exists, the bytes
							// are written and committed with an empty metadata change.
							PendingResult<Snapshots.OpenSnapshotResult> pending_result = Games.Snapshots.open(GooglePlayGameService.GetClient(),"Snapshot-1", false);
							 
							Snapshots.OpenSnapshotResult rst = pending_result.await();  
							if(rst.getStatus().isSuccess())
							{
								Snapshot ss = rst.getSnapshot();
								 
								ss.getSnapshotContents().writeBytes(data);
										
								Snapshots.CommitSnapshotResult cmr = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), ss, SnapshotMetadataChange.EMPTY_CHANGE).await();									 
								if(cmr.getStatus().isSuccess())
								{
									ShowSavedGamesSaveSuccessMessage();
									return true;
								}
								ShowSavedGamesSaveFailMessage();
								return false;
							}
							// no existing snapshot could be opened: create a new one
							SavedGamesNew(data);
							return false;
						}
						catch(Exception e)
						{
							e.printStackTrace();
							ShowSavedGamesSaveFailMessage();
						}
						return false;								 
					}									
				}.execute();							
			}
		});		
	}
	 
	/**
	 * Creates or overwrites "Snapshot-1" with the create flag set. It also sets the app icon as
	 * the cover image, a fixed description and a played time of 0. The icon is decoded on the
	 * calling thread before the AsyncTask starts.
	 */
	public void SavedGamesNew(final byte[] data)
	{
		 final Bitmap  bmScreenshot = BitmapFactory.decodeResource(getResources(), com.vallenix.cocos2d.R.drawable.icon);							
		 new AsyncTask<Void, Void, Boolean>()
		 {
			 @Override protected Boolean doInBackground( Void ... params )
			 {
				 try
				 {
					PendingResult<Snapshots.OpenSnapshotResult> pending_result = Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", true );
					Snapshots.OpenSnapshotResult rst = pending_result.await();								 
					 
					if(rst.getStatus().isSuccess())
					{
						Snapshot ss = rst.getSnapshot();
								
						ss.getSnapshotContents().writeBytes(data);
								
						// fromMetadata copies the existing metadata first, so that only the cover,
						// description and played time are replaced.
						SnapshotMetadataChange change = new SnapshotMetadataChange.Builder()
						.fromMetadata(ss.getMetadata())
						.setCoverImage(bmScreenshot)
						.setDescription("Saved Game #1")
						.setPlayedTimeMillis(0)
						.build();
										
						Snapshots.CommitSnapshotResult cmr = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), ss, change).await();									 
						if(cmr.getStatus().isSuccess())
						{
							ShowSavedGamesSaveSuccessMessage();
							return true;
						}
						ShowSavedGamesSaveFailMessage();
						return false;
					}
					// Every path ends in a success or failure message, so the progress dialog
					// opened by SavedGamesSave is always hidden.
					ShowSavedGamesSaveFailMessage();
					return false;
				}
				catch(Exception e)
				{
					e.printStackTrace();
					ShowSavedGamesSaveFailMessage();	 
				}
				return false;								 
			}							
		}.execute();							
	}	
	 
	 /**
	  * Runs on the UI thread, so the open result comes back through a callback instead of await().
	  * A missing slot or a failed open shows the load-failure message.
	  */
	 public void SavedGamesLoad()
	 {
		 if(!isGoogleLogin()){return;}
		 runOnUiThread(new Runnable() 
		 {
			 public void run()
			 {
				 S.U.ShowProgressDialog(S.MainActivity,"게임데이터","불러오기");
				 try 
				 {
					PendingResult<Snapshots.OpenSnapshotResult> pending_result = Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", false);
					 
					pending_result.setResultCallback(new ResultCallback<Snapshots.OpenSnapshotResult>() 
					{
						@Override
						public void onResult(Snapshots.OpenSnapshotResult result)
						{
							if(result.getStatus().isSuccess())
							{
								try
								{
									Snapshot ss = result.getSnapshot();
									// A null read and an IOException both count as "no saved
									// data". Only non-null bytes go on to the overwrite dialog.
									byte[] mSaveGameData = ss.getSnapshotContents().readFully();
									if(mSaveGameData!=null)
									{
										ShowSavedGamesLoadDialog(mSaveGameData);
									}
									else
									{
										ShowSavedGamesLoadNoDataMessage();
									}
								} 
								catch (IOException e) 
								{
									ShowSavedGamesLoadNoDataMessage();
									e.printStackTrace();
								}								
								finally
								{
									// Closes the snapshot without committing, so loading never
									// changes the server copy.
									Games.Snapshots.discardAndClose(GooglePlayGameService.GetClient(), result.getSnapshot());
								}
							}
							else
							{
								ShowSavedGamesLoadFailMessage();
							}
						}
					 });
				}
				catch(Exception e)
				{
					ShowSavedGamesLoadFailMessage();
					e.printStackTrace();
				}
			}							
		});
	}	 
	 
	 public void ShowSavedGamesSaveSuccessMessage()
	 {
		 S.U.HideProgressDialog();
 		 // Stores the current time as the latest cloud save time before the toast is shown.
 		 S.G.m_l구글저장시간 = java.lang.System.currentTimeMillis();
		 ToastMessage.Show("게임 데이터를 서버에 저장했습니다.");
	 }
	 
	 public void ShowSavedGamesSaveFailMessage()
	 {
		 S.U.HideProgressDialog();
		 ToastMessage.Show("게임 데이터 저장 실패. 잠시 후 다시 시도해 주세요.");
	 }
	 
	 public void ShowSavedGamesLoadNoDataMessage()
	 {
		 S.U.HideProgressDialog();
		 ToastMessage.Show("불러오기 실패. 저장된 게임 데이터가 없습니다.");
	 }
	 
	 public void ShowSavedGamesLoadFailMessage()
	 {
		 S.U.HideProgressDialog();
		 ToastMessage.Show("불러오기 실패. 잠시 후 다시 시도해 주세요.");
	 }
	 
	 /**
	  * The confirm button applies the bytes as game data and reloads settings, then quits through
	  * fn_앱종료. The cancel button has no listener and does nothing.
	  */
	 public void ShowSavedGamesLoadDialog(final byte[] data)
	 {
		 S.U.HideProgressDialog();
		 Dialog.Show("", "불러온 게임 데이터를\n현재 게임에 덮어쓰시겠습니까?\n(덮어쓰기 선택 시 앱이 종료됩니다.\n앱을 다시 실행하면 적용이 완료됩니다.)", "덮어쓰기","취소",
			 new DialogInterface.OnClickListener() 
			 {
			 public void onClick(DialogInterface dialog, int which)
			 {
				 // keep the last cloud save time across the overwrite
				 long l구글저장시간 = S.G.m_l구글저장시간;
				 TextPref_UTF8 txtLoadData = new TextPref_UTF8(data);
				 S.G.fn_데이터로드(txtLoadData);
				 Setup.GetInstance().fn_설정로드();
				 txtLoadData.EndReady();
				 S.G.m_l구글저장시간 = l구글저장시간;
				 
				 fn_앱종료();
			}},null);
	 }
	 
	 /**
	  * Builds a three-button dialog. Quit logs an event, blocks the UI thread for 500 ms and then
	  * quits with saving. The data-save button opens fn_데이터저장팝업, and cancel only logs an event. A
	  * separate event is logged each time the dialog is shown.
	  */
	 public void fn_앱종료팝업()
	 {
		 DialogInterface.OnClickListener onSaveClick = new DialogInterface.OnClickListener() 
		 {	
			 public void onClick(DialogInterface dialog, int which) 
			 {
				fn_데이터저장팝업();
			 }
		 };
		String str종료 = "종료";
		Dialog.Show("게임을 종료", "고스톱 PLUS를 종료하시겠습니까?", str종료, "데이터 저장", "취소", 
		new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				FB.GetInstance().ajEvent("c404fb");
				SystemClock.sleep(500);
				fn_앱종료();
			}},onSaveClick,new DialogInterface.OnClickListener() 
				{public void onClick(DialogInterface dialog, int which){FB.GetInstance().ajEvent("hyzl38");}});
		FB.GetInstance().ajEvent("cool6w");
		
	 }

	 /**
	  * The save button requires a network connection. If the player is signed in, it logs an event
	  * and calls fn_세이브파일저장 with argument 1; otherwise it only starts sign-in, and the player has
	  * to tap save again.
	  */
	 public void fn_데이터저장팝업() 
	 {
		 	Dialog.Show("데이터 저장", "게임 데이터를 구글 서버에 저장합니다.\n\n저장된 게임 데이터는 업데이트 및 백업 메뉴에서 다시 불러올 수 있습니다.", "저장","취소",
			new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					{	
						if(!NetworkStatus.isConnected(S.MainActivity))
						{ToastMessage.Show("네트워크 연결이 필요합니다.");}
						else
						{	
							if(S.MainActivity.isGoogleLogin())
							{						
								FB.GetInstance().ajEvent("b8foc7");
								S.G.fn_세이브파일저장(1); 	
							}
							else{GoogleLogin();}
							}
					}
				}
			},null);
	 }
	 
	 
	 /**
	  * Registered as a field initializer so that registration happens before the activity starts,
	  * which registerForActivityResult requires. The result only logs a granted or denied event.
	  */
	 private final ActivityResultLauncher<String> requestPermissionLauncher =
			 registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> 
			 {
				 	if (isGranted) { FB.GetInstance().ajEvent("84m76y");}
					else { FB.GetInstance().ajEvent("6opxq4");}
			 });
	 
	 /**
	  * The runtime request happens only on API 33 and above, and only when the permission is not
	  * already granted. Lower API levels skip it.
	  */
	 public void askNotificationPermission()
	 {
			 if(Build.VERSION.SDK_INT >= 33)
			 {
				if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
				{
					requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
				}
			 }
	 }
	 
	 /**
	  * API 26 and above opens the notification settings through the public package extra. API
	  * 21–25 uses the "app_package" and "app_uid" extras. Below API 21 nothing is opened.
	  */
	 public void launchNotificationPermission()
	 {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		    {
		        Intent intent = new Intent();
		        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
		        intent.putExtra(Settings.EXTRA_APP_PACKAGE, "kr.lanralor.gostop_p");
	
		        startActivity(intent);
		    }
		    else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
		    {
		        Intent intent = new Intent();
		        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
	
		        intent.putExtra("app_package", "kr.lanralor.gostop_p");
		        intent.putExtra("app_uid", AppManager.GetMainActivity().getApplicationInfo().uid);
	
		        startActivity(intent);
		    }
	 }
	 
	 
	/**
	 * Maps leaderboard ranks 1 through 36 to fixed board IDs. Any other value, including 0,
	 * returns null.
	 */
	public String GetLeaderBoardID(int iRank)
	 {
		 String strCodes0=null;
		switch(iRank) 
		 {
			case 1:  strCodes0 = "CgkIk4OH6sQBEAIQBg";  break;
			case 2:  strCodes0 = "CgkIk4OH6sQBEAIQBw";  break;
			case 3:  strCodes0 = "CgkIk4OH6sQBEAIQCA";  break;
			case 4:  strCodes0 = "CgkIk4OH6sQBEAIQCQ";  break;
						
			case 5:  strCodes0 = "CgkIk4OH6sQBEAIQPQ";  break;
			case 6:  strCodes0 = "CgkIk4OH6sQBEAIQPg";  break;
			case 7:  strCodes0 = "CgkIk4OH6sQBEAIQPw";  break;
			case 8:  strCodes0 = "CgkIk4OH6sQBEAIQQA";  break;
									
			case 9: strCodes0 = "CgkIk4OH6sQBEAIQQQ";  break;
			case 10: strCodes0 = "CgkIk4OH6sQBEAIQQg";  break;
			case 11: strCodes0 = "CgkIk4OH6sQBEAIQQw";  break;
			case 12: strCodes0 = "CgkIk4OH6sQBEAIQRA";  break;
						
			case 13: strCodes0 = "CgkIk4OH6sQBEAIQRQ";  break;
			case 14: strCodes0 = "CgkIk4OH6sQBEAIQRg";  break;
			case 15: strCodes0 = "CgkIk4OH6sQBEAIQRw";  break;
			case 16: strCodes0 = "CgkIk4OH6sQBEAIQSA";  break;
						 
			case 17: strCodes0 = "CgkIk4OH6sQBEAIQSQ";  break;
			case 18: strCodes0 = "CgkIk4OH6sQBEAIQSg";  break;
			case 19: strCodes0 = "CgkIk4OH6sQBEAIQSw";  break;
			case 20: strCodes0 = "CgkIk4OH6sQBEAIQTA";  break;
						
			case 21: strCodes0 = "CgkIk4OH6sQBEAIQTQ";  break;
			case 22: strCodes0 = "CgkIk4OH6sQBEAIQTg";  break;
			case 23: strCodes0 = "CgkIk4OH6sQBEAIQTw";  break;
			case 24: strCodes0 = "CgkIk4OH6sQBEAIQUA";  break;
						
			case 25: strCodes0 = "CgkIk4OH6sQBEAIQUQ";  break;
			case 26: strCodes0 = "CgkIk4OH6sQBEAIQUg";  break;
			case 27: strCodes0 = "CgkIk4OH6sQBEAIQUw";  break;
			case 28: strCodes0 = "CgkIk4OH6sQBEAIQVA";  break;
			
			case 29: strCodes0 = "CgkIk4OH6sQBEAIQVQ";  break;
			case 30: strCodes0 = "CgkIk4OH6sQBEAIQVg";  break;
			
			case 31: strCodes0 = "CgkIk4OH6sQBEAIQVw";  break;
			case 32: strCodes0 = "CgkIk4OH6sQBEAIQWA";  break; 
			case 33: strCodes0 = "CgkIk4OH6sQBEAIQWQ";  break; 
			case 34: strCodes0 = "CgkIk4OH6sQBEAIQWg";  break;
			
			case 35: strCodes0 = "CgkIk4OH6sQBEAIQWw";  break;
			case 36: strCodes0 = "CgkIk4OH6sQBEAIQXA";  break;
		}
		 
		 return strCodes0;
	 }
	 
	 


}
