package com.vallenix.googleplayservice;

import androidx.activity.ComponentActivity;

/**
 * Base of the game's activity: owns the Play Games sign-in (GameHelper), connecting it on start
 * and disconnecting it on stop. The subclass hears the outcome through onSignInSucceeded and
 * onSignInFailed.
 */
public abstract class BaseGameActivity extends ComponentActivity implements GameHelper.GameHelperListener
{
	protected GameHelper mHelper;

	public GameHelper getGameHelper()
	{
		if (mHelper == null)
		{
			mHelper = new GameHelper(this);
			mHelper.setup(this);
		}
		return mHelper;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if (mHelper != null)
			mHelper.onStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (mHelper != null)
			mHelper.onStop();
	}

	@Override
	public abstract void onSignInFailed();

	@Override
	public abstract void onSignInSucceeded();
}
