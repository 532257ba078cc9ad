package com.vallenix.googleplayservice;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Play Games sign-in for one activity: owns the GoogleApiClient, connects it on start when
 * connect-on-start is set, disconnects it on stop, and reports the outcome of each sign-in to its
 * listener (the BaseGameActivity). A sign-in that the user asked for and that Play services can
 * resolve (the account has not authorised the game yet) starts that resolution and connects again
 * when it returns OK.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
	public interface GameHelperListener
	{
		void onSignInFailed();
		void onSignInSucceeded();
	}

	Activity m_Activity;
	GoogleApiClient m_GoogleApiClient;
	GameHelperListener m_Listener;
	boolean m_bConnectOnStart = true;
	boolean m_bUserInitiated;
	static final int RC_RESOLVE = 9001;

	public GameHelper(Activity activity)
	{
		m_Activity = activity;
	}

	/** Builds the client; must run before onStart. */
	public void setup(GameHelperListener listener)
	{
		m_Listener = listener;
		m_GoogleApiClient = new GoogleApiClient.Builder(m_Activity)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();
	}

	public GoogleApiClient getApiClient()
	{
		return m_GoogleApiClient;
	}

	public void setConnectOnStart(boolean connectOnStart)
	{
		m_bConnectOnStart = connectOnStart;
	}

	public void onStart(Activity activity)
	{
		m_Activity = activity;
		if (m_bConnectOnStart && !m_GoogleApiClient.isConnected())
			m_GoogleApiClient.connect();
	}

	public void onStop()
	{
		if (m_GoogleApiClient.isConnected() || m_GoogleApiClient.isConnecting())
			m_GoogleApiClient.disconnect();
	}

	public boolean isSignedIn()
	{
		return m_GoogleApiClient != null && m_GoogleApiClient.isConnected();
	}

	/** The user asked to sign in: connect now and again on every later start. */
	public void beginUserInitiatedSignIn()
	{
		m_bConnectOnStart = true;
		m_bUserInitiated = true;
		if (!m_GoogleApiClient.isConnected())
			m_GoogleApiClient.connect();
	}

	/** The user signed out: disconnect, and stay signed out on later starts until the next sign-in. */
	public void signOut()
	{
		m_bConnectOnStart = false;
		if (m_GoogleApiClient.isConnected() || m_GoogleApiClient.isConnecting())
			m_GoogleApiClient.disconnect();
	}

	@Override
	public void onConnected(Bundle connectionHint)
	{
		m_bUserInitiated = false;
		if (m_Listener != null)
			m_Listener.onSignInSucceeded();
	}

	@Override
	public void onConnectionSuspended(int cause)
	{
		m_GoogleApiClient.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		if (m_bUserInitiated && result.hasResolution())
		{
			m_bUserInitiated = false;
			try
			{
				result.startResolutionForResult(m_Activity, RC_RESOLVE);
				return;
			}
			catch (IntentSender.SendIntentException e)
			{
				// The resolution is no longer there: the sign-in failed.
			}
		}
		if (m_Listener != null)
			m_Listener.onSignInFailed();
	}

	/** The resolution returned: connect again on OK, else the sign-in failed. */
	public void onActivityResult(int requestCode, int resultCode)
	{
		if (requestCode != RC_RESOLVE)
			return;
		if (resultCode == Activity.RESULT_OK)
			m_GoogleApiClient.connect();
		else if (m_Listener != null)
			m_Listener.onSignInFailed();
	}
}
