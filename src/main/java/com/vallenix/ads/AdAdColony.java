/*
 * Wraps the AdColony SDK in a lazily created single instance. onCreate stores the activity and up
 * to three zone ids, then configures the SDK. PlayAD picks a zone, attaches the event listener and
 * shows the ad if it is ready. When an ad attempt finishes, the listener tells the VideoAds
 * listener whether the ad was shown. onPause and onResume forward lifecycle events, and onResume
 * uses the activity stored by onCreate.
 */
package com.vallenix.ads;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

public class AdAdColony 
{
	Activity m_Activity;
	String m_sAppID;
	String m_sZone1;
	String m_sZone2;
	String m_sZone3;
	

	private static AdAdColony m_instance;	
	public static AdAdColony GetInstance() {
	      if(m_instance == null) {
	    	  m_instance = new AdAdColony();       
	      } 
	      return m_instance;
    }
	private AdAdColony()  
	{
	}
	
	private final AdColonyAdListener m_EventListener = new AdColonyAdListener () 
	{		
		public void onAdColonyAdStarted( AdColonyAd ad ){
			
		}	
		
		// Reports true only when ad.shown() is true. A null VideoAds listener means the result is
		// dropped.
		public void onAdColonyAdAttemptFinished( AdColonyAd ad ){
			boolean isCompletedViewValue = false;
		    if ( ad.shown() )
		    {
		        isCompletedViewValue = true;
		    }
		    if(VideoAds.GetInstance().m_VideoAdsListener != null)
				VideoAds.GetInstance().m_VideoAdsListener.onVideoView(isCompletedViewValue);
		}
	};
	
	/**
	 * Availability changes are ignored, but the listener is still registered in onCreate.
	 */
	private final AdColonyAdAvailabilityListener m_AvailabilityListener = new AdColonyAdAvailabilityListener(){

		@Override
		public void onAdColonyAdAvailabilityChange(boolean avail_value,
				String zone_id) {
			
		}
	    
	};
	
	    public void onCreate( Activity activity, String appid, String zone1, String zone2, String zone3 ) 
	    {
	    	m_Activity = activity;
	    	m_sAppID = appid;
	    	m_sZone1 = zone1;
	    	m_sZone2 = zone2;
	    	m_sZone3 = zone3;
	    	
	    	String client_options = "version:1.0,store:google";	    			
	    	
			// The highest zone is checked first to pick the configure overload. Only non-null
			// trailing zones are passed, so setting zone1 and zone2 calls the two-zone form.
			if( zone3 != null )
				AdColony.configure( m_Activity, client_options, appid, zone1, zone2, zone3 );
			else if( zone2 != null )
				AdColony.configure( m_Activity, client_options, appid, zone1, zone2 );
			else
				AdColony.configure( m_Activity, client_options, appid, zone1 );
			
		    AdColony.addAdAvailabilityListener( m_AvailabilityListener );
		}	   
	    
	    public void onPause()
	    {
	    	AdColony.pause();
	    }
	    
	    public void onResume()
	    {
	    	AdColony.resume( m_Activity );
	    }
	    
	    public boolean PlayAD( int zone )
	    {
	    	boolean isPlay = false;
	    	AdColonyVideoAd ad;
	    	
	    	// An unknown zone number, or a requested zone that is null, falls back to an ad with
	    	// no zone id. For example, PlayAD(2) with m_sZone2 null uses AdColonyVideoAd().
	    	if( zone == 1 && m_sZone1 != null )
		   		ad = new AdColonyVideoAd( m_sZone1 ).withListener( m_EventListener );
	    	else if( zone == 2 && m_sZone2 != null )
	    		ad = new AdColonyVideoAd( m_sZone2 ).withListener( m_EventListener );
	    	else if( zone == 3 && m_sZone3 != null )
	    		ad = new AdColonyVideoAd( m_sZone3 ).withListener( m_EventListener );
	    	else
	    		ad = new AdColonyVideoAd().withListener( m_EventListener );

	    	// When the ad is not ready, nothing is shown, no listener fires, and the method
	    	// returns false.
	    	if( ad.isReady() )
	    	{
	    		ad.show();
	    		isPlay = true;
	    	}
	    	
	    	return isPlay;
	    }	
}
