package com.vallenix.googleplayservice;

import android.content.Intent;

import androidx.activity.ComponentActivity;

/**
 * Base of the game's activity: owns the Play Games sign-in (GameHelper), connecting it on start
 * and disconnecting it on stop. The subclass hears the outcome through onSignInSucceeded and
 * onSignInFailed. Activity results go to the helper, which waits for its sign-in resolution.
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (mHelper != null)
			mHelper.onActivityResult(requestCode, resultCode);
	}

	@Override
	public abstract void onSignInFailed();

	@Override
	public abstract void onSignInSucceeded();
}
