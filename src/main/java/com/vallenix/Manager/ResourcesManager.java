/*
 * Lazily created singleton holding whatever Resources SetResources gave; GetResources returns null
 * before that.
 */
package com.vallenix.Manager;

import android.content.res.Resources;

/**
 * Keeps the app's Resources for the framework (Res.GetString reads from here).
 */
public class ResourcesManager
{
	private static ResourcesManager m_Instance;
	
	private Resources m_Resources;
	
	public static ResourcesManager GetInstance()
	{
		if(m_Instance == null)
			m_Instance = new ResourcesManager();
		return m_Instance;
	}
	
	public void SetResources(Resources resources)
	{
		m_Resources = resources;
	}
	
	public Resources GetResources()
	{
		return m_Resources;
	}
	
	/**
	 * Dropping the instance makes the next GetInstance build a fresh, empty one.
	 */
	public void Destroy()
	{
		m_Resources = null;
		m_Instance = null;
	}
}
