package com.vallenix.googleplayservice;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.common.api.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Static front for Play Games: sign-in through the activity's GameHelper, leaderboards and
 * achievements. Score and achievement calls need a signed-in player; the Register* methods
 * report whether the call was sent.
 */
public final class GooglePlayGameService
{
	/** Request code of the Play Games screens; their result is not used. */
	static final int RC_UNUSED = 5001;

	private static BaseGameActivity m_Activity;
	private static GameHelper m_GameHelper;

	/** Achievement states from the last LoadAchievements: steps, and unlocked or not. */
	private static final Map<String, Integer> m_CurrentSteps = new HashMap<>();
	private static final Map<String, Boolean> m_CurrentUnlockState = new HashMap<>();

	private GooglePlayGameService()
	{
	}

	/** Builds the activity's sign-in helper; the client flags are not used. */
	public static void onCreate(BaseGameActivity activity, int clients)
	{
		m_Activity = activity;
		m_GameHelper = activity.getGameHelper();
	}

	public static GoogleApiClient GetClient()
	{
		return m_GameHelper.getApiClient();
	}

	public static boolean isLogin()
	{
		return m_GameHelper != null && m_GameHelper.isSignedIn();
	}

	public static void Login()
	{
		m_GameHelper.beginUserInitiatedSignIn();
	}

	public static void LogOut()
	{
		m_GameHelper.signOut();
	}

	public static void RegisterLeaderBoardScore(String boardId, long score)
	{
		if (!isLogin())
			return;
		Games.Leaderboards.submitScore(GetClient(), boardId, score);
	}

	public static boolean RegisterAchievementUnlock(String achievementId)
	{
		if (!isLogin())
			return false;
		Games.Achievements.unlock(GetClient(), achievementId);
		return true;
	}

	public static boolean RegisterAchievementStep(String achievementId, int incSteps)
	{
		if (!isLogin())
			return false;
		Games.Achievements.increment(GetClient(), achievementId, incSteps);
		return true;
	}

	public static void ShowLeaderBoard()
	{
		m_Activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GetClient()), RC_UNUSED);
	}

	public static void ShowLeaderBoard(String boardId)
	{
		m_Activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GetClient(), boardId), RC_UNUSED);
	}

	public static void ShowAchievement()
	{
		m_Activity.startActivityForResult(Games.Achievements.getAchievementsIntent(GetClient()), RC_UNUSED);
	}

	/**
	 * Loads the player's achievement states, then calls listener.onComplete() on the main thread.
	 * Nothing happens when no player is signed in or the load fails.
	 */
	public static void LoadAchievements(final CompleteListener listener)
	{
		if (!isLogin())
			return;
		Games.Achievements.load(GetClient(), true).setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>()
		{
			@Override
			public void onResult(Achievements.LoadAchievementsResult result)
			{
				if (!result.getStatus().isSuccess())
				{
					result.release();
					return;
				}
				AchievementBuffer buffer = result.getAchievements();
				m_CurrentSteps.clear();
				m_CurrentUnlockState.clear();
				for (int i = 0; i < buffer.getCount(); i++)
				{
					Achievement a = buffer.get(i);
					if (a.getType() == Achievement.TYPE_INCREMENTAL)
						m_CurrentSteps.put(a.getAchievementId(), a.getCurrentSteps());
					m_CurrentUnlockState.put(a.getAchievementId(), a.getState() == Achievement.STATE_UNLOCKED);
				}
				result.release();
				if (listener != null)
					listener.onComplete();
			}
		});
	}

	/** Steps of an incremental achievement from the last load, or fallback when it is unknown. */
	public static int GetCurrentSteps(String achievementId, int fallback)
	{
		Integer steps = m_CurrentSteps.get(achievementId);
		return steps == null ? fallback : steps;
	}

	/** Unlocked state of an achievement from the last load, or fallback when it is unknown. */
	public static boolean GetCurrentUnlockState(String achievementId, boolean fallback)
	{
		Boolean unlocked = m_CurrentUnlockState.get(achievementId);
		return unlocked == null ? fallback : unlocked;
	}
}
