/*
 * Wraps Firebase and Adjust start-up, remote config and event reporting behind one lazily created
 * instance. _StartFireBase initializes Firebase and analytics, then, on the main activity's UI
 * thread, requests the messaging token, stores it in m_stoken, passes it to Adjust and turns on
 * messaging auto-init. remote_config fetches remote values and hands one string to G as value 8.
 * fbEvent sends analytics events from the UI thread, while ajEvent sends Adjust events from the
 * caller's thread.
 */
package com.lanralor.Assist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.vallenix.Manager.AppManager;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kr.lanralor.gostop_p.R;

public final class FB {
	
	/**
	 * Null until GetInstance first runs, and null again after Destroy.
	 */
	private static FB m_instance;
	
	/**
	 * Stays empty until the asynchronous token request in _StartFireBase succeeds; getTocken
	 * returns whatever is here at the time of the call.
	 */
	String m_stoken = "";
	

	private FB()
	{
	}
	
	/**
	 * Creates the instance on first call and returns that same object until Destroy clears it.
	 */
	public static FB GetInstance()
	{
		if(m_instance == null)
		{
			m_instance = new FB();
		}
		
		return m_instance;
	}
	
	/**
	 * Only drops the static reference, so the next GetInstance builds a new instance whose token
	 * starts empty.
	 */
	public void Destroy()
	{
		m_instance = null;
	}

	/**
	 * AppManager must already hold the main activity, because act is used without a null check.
	 */
	public void _StartFireBase(final Context context)
	{
		final Activity act = AppManager.GetMainActivity();
		
		FirebaseApp.initializeApp(context);
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		firebaseAnalytics.setAnalyticsCollectionEnabled(true);
		
		// The listener fires later, so m_stoken is still empty when this method returns.
		act.runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 
				 FirebaseMessaging.getInstance().getToken()
			        .addOnCompleteListener(new OnCompleteListener<String>() {
			            @Override
			            public void onComplete(Task<String> task) {
			                // A failed request leaves m_stoken as it was, and Adjust gets no
			                // token.
			                if (!task.isSuccessful()) {
			                    return;
			                }
			
			                // Get new FCM registration token
			                m_stoken = task.getResult();
			
			                Log.d("dalrilio", "FCM token : ===============>" + m_stoken);
			                
			                Adjust.setPushToken(m_stoken, context);
			            }
			        });
			 
				runtimeEnableAutoInit();
			 }
		});

	}
	
	public void remote_config()
	{
		Activity act = AppManager.GetMainActivity();
		
		final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Minimum fetch interval of one hour
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60*60)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Default values come from res/xml/remote_config_defaults.xml
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // fetch(3600) reuses cached values younger than an hour; binding the listener to act lets
        // the Tasks API remove it when that activity stops.
        mFirebaseRemoteConfig.fetch(60*60).addOnCompleteListener(act, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> activateTask) {
                            // Runs whether or not activation succeeded or changed anything, so it
                            // reads the currently active value or the default.
                            String Sys_Multi3_AllUser = mFirebaseRemoteConfig.getString("Sys_Multi3_AllUser");
                            
                            G.GetInstance().setABValue(8, Sys_Multi3_AllUser);
                        }
                    });
                }
            }
        });
	}

	public void runtimeEnableAutoInit() {
	    FirebaseMessaging.getInstance().setAutoInitEnabled(true);
	}
	
	/**
	 * The parameters are copied into finals for use inside the Runnable; data may be null, as the
	 * one-argument overload passes it.
	 */
	public void fbEvent(String eventName, Bundle data)
	{
		final String copyEventName = eventName;
		final Bundle copyData = data;
		
		AppManager.GetMainActivity().runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppManager.GetMainContext());
				 firebaseAnalytics.logEvent(copyEventName, copyData);
			 }
		});
	}
	
	public void fbEvent(String eventName)
	{
		fbEvent(eventName, null);
	}

	/**
	 * Tracks at once on the calling thread, with eventName used as the event token and no extra
	 * parameters.
	 */
	public void ajEvent(String eventName)
	{
		AdjustEvent event = new AdjustEvent(eventName);

		Adjust.trackEvent(event);
	}
	
	public String getTocken()
	{
		return m_stoken;
	}
}
