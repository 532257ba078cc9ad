package com.lanralor.Manager;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Interface.SceneManager_Interface;
import com.lanralor.Assist.S;
import com.lanralor.Scene.Scene_게임;
import com.lanralor.Scene.Scene_로고;
import com.lanralor.Scene.Scene_로딩;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

/**
 * This singleton owns the single active Scene_Base. Lifecycle and input callbacks reach that scene
 * only while m_iSceneState is 2.
 */
public class SceneManager implements SceneManager_Interface {
	// =========================================================================
	// Variable
	// =========================================================================
	private static SceneManager m_instance = null;
	/**
	 * This stays null until the first NewScene, which is why every callback checks it before use.
	 */
	private Scene_Base m_Scene;
	
	// 메소드간 실행 순서 보장 확인 변수
	public int m_iSceneState = 0; // 0 - Ready, 1 - Destory, 2 - Active
	
	private SceneManager() {}
	
	/**
	 * After Destroy, the next call builds a fresh instance with no scene and state 0.
	 */
	public static SceneManager GetInstance() {
		if (m_instance == null) {
			m_instance = new SceneManager();
		}

		return m_instance;
	}

	@Override
	public void Destroy() {
		// This only drops the static reference. The current scene is neither popped nor reset
		// here.
		m_instance = null;
	}

	// =========================================================================
	// Method
	// =========================================================================
	
	// ##############################
	@Override
	public Scene_Base GetScene() {
		return m_Scene;
	}

	// ##############################
	public int GetSceneID() {
		// This returns the ID stored by setTag in NewScene, and it needs a scene to already exist.
		return m_Scene.getTag();
	}

	// ##############################
	private CCScene NewScene(int iSceneID) {
		// Touch input is re-enabled for every new scene, so a flag cleared by the previous scene
		// does not carry over.
		S.G.m_b터치입력가능 = true;

		CCScene cc = CCScene.node();

		m_Scene = null;

		// Per the case comments, 0 is the loading scene, 1 the lobby and 2 the game.
		switch (iSceneID) {
		// ##############################################################
		// #### 로딩 씬
		// ##############################################################
		case 0:
			m_Scene = new Scene_로딩();
			break;
		// ##############################################################
		// #### 로비 씬
		// ##############################################################
		case 1:
			m_Scene = new Scene_로고();
			break;
		// ##############################################################
		// #### 게임 씬
		// ##############################################################
		case 2:
			m_Scene = new Scene_게임();
			break;
		}

		if (m_Scene != null) {
			// Tag, update scheduling and touch are all set before onInit runs.
			m_Scene.setTag(iSceneID);
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			m_Scene.onInit();
		}
		
		cc.addChild(m_Scene);

		return cc;
	}
	
	// ##############################
	// ######### 초반 : 로딩씬을 시작
	// ##############################
	private Scene_로딩 m_SceneLoading;
	
	public void StartLoadingScene() {
		CCScene cc = NewScene(0);
		// runWithScene is used only for the first scene. Later changes go through pushScene and
		// popScene.
		CCDirector.sharedDirector().runWithScene(cc);
		
		// 로딩씬
		m_SceneLoading = (Scene_로딩) m_Scene;
	}

	/**
	 * This requires StartLoadingScene to have run. m_SceneLoading keeps the loading scene even
	 * after m_Scene moves on.
	 */
	public void ChangeLoadingGameTip() {
		m_SceneLoading.changeTip();
	}
	
	public void showOffTip() {
		m_SceneLoading.showOffTip();
	}
	
	// ##############################
	// ######### 게임 시작시(중복 호출 금지)
	// ##############################
	@Override
	public void StartFirstScene() {
		// ### 현재 상태 : 준비
		m_iSceneState = 0;
		// ### 로딩 씬에서 로비 씬으로 이동
		PushScene(1);
		// ### 현재 상태 : 실행
		m_iSceneState = 2;
	}
	
	// ##############################
	// ######### 씬 변경
	// ##############################
	@Override
	public void CallScene(final int sceneid) {
		// The whole change runs later on the UI thread, so CallScene returns before the scene is
		// swapped. States 1 and 0 make pause, resume, key and touch handlers return early until
		// the push finishes.
		S.MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// ### 현재 상태 : 리소스 삭제
				m_iSceneState = 1;
				// ### POP
				PopScene();
				// ### CACHE CLEAR
				CacheClear();
				// ### 현재 상태 : 준비
				m_iSceneState = 0;
				// ### UI 스레드에서 새로운 씬을 생성, Pass
				PushScene(sceneid); 
				// ### 현재 상태 : 실행
				m_iSceneState = 2;
			}
		});
	}

	// ##############################
	// ######### 현재 씬 종료
	// ##############################
	private void PopScene() {
		// 1. 현재 씬에서 작동중인 액션 종료
		m_Scene.stopAllActions();
		// 2. 자식을 전부 제거
		m_Scene.removeAllChildren(true);
		// 3. 팝업, 액션, 이펙트 Reset
		S.G.m_팝업매니저.Reset();
		// The managers are reset after the scene's children are removed and before the director
		// pops it.
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
		// 4. 씬 종료
		CCDirector.sharedDirector().popScene();
	}
	
	// ##############################
	// ######### 새로운 씬 생성 일체
	// ##############################
	private void PushScene(int iSceneID) {
		// pushScene keeps the previous scene on the director stack. CallScene pops first so the
		// stack does not grow, while StartFirstScene pushes on top of the loading scene.
		CCScene cc = NewScene(iSceneID);
		CCDirector.sharedDirector().pushScene(cc);
		
		SoundBgmPlay(iSceneID);
	}
	
	// ##############################
	// ######### 게임이 뒤로 갈 때
	// -------------------------
	// [ 안드로이드 바로가기 > 가이드 > 활동 > 활동 라이프사이클 ]
	// onPause() 메서드는 기본적으로 현재 상태를 저장하고,
	// 작동을 멈춘 대량의 자원들을 해제, 가속도 센서를 등록해 놓았다면
	// 이것을 해제하거나 애니메이션이나 음악을 처리하던 스레드를
	// 종료하는 등의 작업을 수행해야 한다.
	// #### 팝업이 떳을때는 어떻하지?
	// ##############################
	@Override
	public void onPause() {
		// (1) 씬이 Null 일때
		if (m_Scene == null) {
			return;
		}

		// (2) 현재 준비, 초기화 상태
		if (m_iSceneState != 2) {
			// A pause that arrives mid-change is ignored entirely. onResume has the same guard, so
			// both sides stay matched.
			return;
		}

		// (3) BGM Off
		Sound.PauseBgm();
		// (4) 팝업 Off
		S.G.m_팝업매니저.Pause();
		// (5) 액션 Off
		S.G.m_액션매니저.Pause();
		// (6) 이펙트 Off
		S.G.m_이펙트매니저.Pause();
		// (7) 현재 씬 작업부울 Off
		m_Scene.onPause();
	}
	
	// ##############################
	// ######### 팝업이 켜져있을 때―
	// ##############################
	@Override
	public void onPausePopup() {
		// (1) 씬이 Null 일때
		if (m_Scene == null) {
			return;
		}

		// (2) 현재 준비, 초기화 상태
		if (m_iSceneState != 2) {
			return;
		}

		// (3) 씬에 팝업 Off
		m_Scene.onPausePopup();
	}

	// ##############################
	// ######### 게임이 다시 시작 됬을 때(뒤로갔다가 왔을때)
	// ##############################
	@Override
	public void onResume() {
		// (1) 씬이 Null 일때
		if (m_Scene == null) {
			return;
		}

		// (2) 현재 준비, 초기화 상태
		if (m_iSceneState != 2) {
			return;
		}

		// (3) BGM On
		Sound.ResumeBgm();
		// (4) 팝업 On
		S.G.m_팝업매니저.Resume();
		// (5) 액션 On
		S.G.m_액션매니저.Resume();
		// (6) 이펙트 On
		S.G.m_이펙트매니저.Resume();
		// (7) 현재 씬 작업부울 On
		m_Scene.onResume();
	}

	// ##############################
	// ######### 팝업이 켜져있을 때
	// ##############################
	@Override
	public void onResumePopup() {
		// (1) 씬이 Null 일때
		if (m_Scene == null) {
			return;
		}

		// (2) 현재 준비, 초기화 상태
		if (m_iSceneState != 2) {
			return;
		}

		// (3) 씬에 팝업 On
		m_Scene.onResumePopup();
	}

	// ##############################
	// ######### UI 이벤트 처리
	// -------------------------
	// [ 안드로이드 바로가기 > 가이드 > 입력 이벤트 ]
	// 기존 액티비티에 뒤로가기 버튼 이후, 더블 백을 해서 종료시켰다면 이제는 안드로이드의 키 다운에서 이벤트를 캐치하고,
	// 팝업을 의뢰할때 InputDown 시 그 팝업에 확인을 맡기면 된다. onKeyDown Event 에서는 Yes/No 를 처리하지 마라.
	// #### 팝업이 켜져 있다면, 무시해야 하는건가?
	// ##############################
	@Override
	public void onKeyBack() {
		// (1) 게임 내 키 다운 입력 처리 가능
		if (!S.G.m_b키다운입력가능) {
			// This key flag is checked first, even before there is a scene.
			return;
		}

		// (2) 씬이 Null 일때
		if (m_Scene == null) {
			return;
		}

		// (3) 현재 준비, 초기화 상태
		if (m_iSceneState != 2) {
			return;
		}

		// (4) 팝업이 On 상태?
		if (S.G.m_팝업매니저.IsPopup()) {
			// 팝업이 켜져있다면, 씬에게 부탁하지 않는다.
			S.G.m_팝업매니저.KeyBack(); 
		} else {
			// The scene only sees the back key when no popup is showing.
			m_Scene.onKeyBack();
		}
	}

	// ##############################
	// ######### UI 터치이벤트 처리
	// -------------------------
	// [ 안드로이드 바로가기 > 가이드 > 입력 이벤트 ]
	// TouchDownCheck() / TouchUpCheck() / TouchMoveCheck() 로 분석한 것은 Touch 이벤트를 Mouse 이벤트로
	// 바꿔준 것일 뿐, 실제 모바일 이벤트가 아니다. 그래서 터치 손가락이 2개 이상일때는 정상작동 안한다.
	// #### 팝업이 켜져 있다면?
	// ##############################
	@Override
	public void onTouchEvent(MotionEvent pEvent) {
		// (1) 씬이 Null 일때
		if (m_Scene == null) {
			return;
		}

		// (2) 현재 준비, 초기화 상태
		if (m_iSceneState != 2) {
			return;
		}

		// (3) 이벤트 Motion 확인
		int iMotion = pEvent.getAction();

		// (4) OpenGL 에서 스크린 사이즈가 내것과 달라서 좌표가 일치하지 않는다.
		CGPoint pPoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(pEvent.getX(), pEvent.getY()));
		
		// (5) 이벤트
		if( S.G.m_팝업매니저.IsPopup()) {	// 현재 팝업이 On?
			// A popup receives every touch even when m_b터치입력가능 is false, because that flag only
			// gates the scene branch. Other action codes, including cancel and the multi-touch
			// pointer events that getAction reports with index bits, match none of these branches
			// and are dropped.
			if (iMotion == MotionEvent.ACTION_DOWN) {
				S.G.m_팝업매니저.TouchDownCheck(pPoint.x, pPoint.y);
			} else if (iMotion == MotionEvent.ACTION_UP) {
				S.G.m_팝업매니저.TouchUpCheck(pPoint.x, pPoint.y);
			} else if (iMotion == MotionEvent.ACTION_MOVE) {
				S.G.m_팝업매니저.TouchMoveCheck(pPoint.x, pPoint.y);
			}
		} else {
			// (5-1) 터치 이벤트 불가능
			if (S.G.m_b터치입력가능 == false) {
				return;
			}
			
			// (5-2) 씬의 터치이벤트 처리부울
			if (iMotion == MotionEvent.ACTION_DOWN) {
				// The coordinates are already converted to GL space, so scenes receive
				// flipped-origin positions.
				m_Scene.onTouchDown(pPoint.x, pPoint.y);
			} else if (iMotion == MotionEvent.ACTION_UP) {
				m_Scene.onTouchUp(pPoint.x, pPoint.y);
			} else if (iMotion == MotionEvent.ACTION_MOVE) {
				m_Scene.onTouchMove(pPoint.x, pPoint.y);
			}
		}
	}

	// ##############################
	// ######### 캐시 정리 (현재 비어 있음)
	// ##############################
	public void CacheClear() {
	}
	
	// ##############################
	// ######### 배경 음악 재생 (현재 비어 있음)
	// ##############################
	public void SoundBgmPlay(int iSceneID) {
	}
}
