package com.vallenix.System;

/**
 * A video view shown over the game. The app holds a reference (S.MovieView,
 * AppStartActivity.m_MovieView) and releases it on exit; this version of the game never opens one,
 * so there is nothing to release.
 */
public class MovieView
{
	public void Destroy()
	{
	}
}
