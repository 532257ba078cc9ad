package com.vallenix.googleplayservice;

/**
 * Called once an asynchronous Play Games request (GooglePlayGameService.LoadAchievements) has
 * finished.
 */
public interface CompleteListener
{
	void onComplete();
}
