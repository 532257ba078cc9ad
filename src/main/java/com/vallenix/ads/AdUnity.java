/*
 * Wraps the Unity Ads SDK in a lazily created single instance. onCreate stores the activity and
 * zones and starts the SDK with the event listener. PlayAD checks playability on the calling
 * thread, then again on the UI thread before it sets the zone and shows the ad. The only reported
 * event is completion, which tells the VideoAds listener whether the video was watched without
 * skipping.
 */
package com.vallenix.ads;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class AdUnity 
{
	Activity m_Activity;
	String m_sAppID;
	String m_sZone1;
	String m_sZone2;
	String m_sZone3;

	private static AdUnity m_instance;	
	public static AdUnity GetInstance() {
	      if(m_instance == null) {
	    	  m_instance = new AdUnity();       
	      } 
	      return m_instance;
    }
	private AdUnity()  
	{
	}
	
	private final IUnityAdsListener m_EventListener = new IUnityAdsListener()
    {
        @Override
        public void onFetchCompleted()
        {
        }

        @Override
        public void onFetchFailed()
        {
        }

        @Override
        public void onShow()
        {
        }

        @Override
        public void onHide()
        {
	    }

        @Override
        public void onVideoStarted()
        {
	    }
        

        @Override
        public void onVideoCompleted( String sItemKey, boolean bSkipped )
        {
		    // The result is the inverse of bSkipped, so a skipped video reports false.
		    if(VideoAds.GetInstance().m_VideoAdsListener != null)
				VideoAds.GetInstance().m_VideoAdsListener.onVideoView(!bSkipped);
        }
    };


    public void onCreate( Activity activity, String appid, String zone1, String zone2, String zone3 ) 
	{
    	m_Activity = activity;
    	m_sAppID = appid;
    	m_sZone1 = zone1;
    	m_sZone2 = zone2;
    	m_sZone3 = zone3;
    	
		UnityAds.init( activity, appid, m_EventListener );
	}
	
	public void TestModeEnable()
	{
		UnityAds.setDebugMode( true );
		UnityAds.setTestMode( true );
	}

        public void onResume()
	{
                // Points the SDK at the activity stored by onCreate, so onCreate must come first.
                UnityAds.changeActivity( m_Activity );
	}
        
	public boolean PlayAD( final int zone )
	{
	    boolean isPlay = false;
    	
	    if( IsAdPlayable() == false )
	    	return false;
	    
	    m_Activity.runOnUiThread( new Runnable(){
				@Override
				public void run() 
				{
				    // Playability is checked again because it can change before the runnable runs.
				    // If it fails, nothing is shown even though PlayAD has already returned true.
				    if( IsAdPlayable() )
				    {
				    	// When no zone matches, setZone is not called, so the SDK keeps whatever
				    	// zone it had before.
				    	if( zone == 1 && m_sZone1 != null )
				    		UnityAds.setZone( m_sZone1 );
				        else if( zone == 2 && m_sZone2 != null )
				        	UnityAds.setZone( m_sZone2 );
				        else if( zone == 3 && m_sZone3 != null )
				        	UnityAds.setZone( m_sZone3 );
				        
				        UnityAds.show();
				    }
				}
			});
	    
	    // True means the show was queued on the UI thread, not that the ad actually played.
	    isPlay = true;
	    
	    return isPlay;
	}	
    
	public boolean IsAdPlayable()
	{
		// Both SDK checks must pass for an ad to count as playable.
		return UnityAds.canShow() && UnityAds.canShowAds();
	}    
}
