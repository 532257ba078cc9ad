/*
 * Posts one status notification under id 0 each time this receiver gets a broadcast; tapping it
 * opens AppStartActivity. AppManager gets the context and G's fn_세이브파일로드 is called before any
 * value is read from the G instance for the text. From API 26 a channel is registered and the
 * platform builder is used; below that NotificationCompat is used with the default sound.
 */
package com.lanralor.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.vallenix.Manager.AppManager;
import com.lanralor.Activity.AppStartActivity;
import com.lanralor.Assist.G;
import com.fsn.cauly.R;

public class AlarmReceiver1 extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// Runs first, before the G calls that follow it.
		AppManager.SetContext(context);
		// Called before the level and string below are read from the same G instance.
		G.GetInstance().fn_세이브파일로드();
		String contentTitle =context.getString(R.string.app_name);
		// %d takes the int field m_i유저레벨, %s the string from fn_컴머니스트링.
		String contentText = String.format("레벨%d. %s 남았습니다.",G.GetInstance().m_i유저레벨, G.GetInstance().fn_컴머니스트링());
		
		NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if( mgr != null )
		{
			// Clears whatever is shown under id 0, the same id that notify uses below.
			mgr.cancel(0);
		}
		
		Intent notificationIntent = new Intent(context, AppStartActivity.class);
		// With both flags, an AppStartActivity already on top of the task receives the intent in
		// place; one lower down has the activities above it closed.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
		// updates it rather than creating another.
		PendingIntent intent2 = PendingIntent.getActivity(context, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		// From API 26 a notification must name a channel or it is not shown.
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)//API26
		{
			// 버전 오레오 이상일 경우
			String channelId    = "gostop_p_noti";
			CharSequence name = contentTitle +" 알림";
			String description = contentTitle +" 알림 설정";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			
			 NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
	         mChannel.setDescription(description);
	         mChannel.enableLights(true);
	         mChannel.setLightColor(Color.GREEN);
	         mChannel.enableVibration(true);
	         // Milliseconds, alternating off and on: wait 100, vibrate 200, wait 100, vibrate 200.
	         mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
	         mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
	         // Creating a channel whose id already exists changes only its name and description
	         // and keeps the user's settings.
	         mgr.createNotificationChannel(mChannel);
	         
	         Notification.Builder builder = new Notification.Builder(context, channelId);
	         builder.setSmallIcon(com.vallenix.cocos2d.R.drawable.icon);
	         builder.setContentTitle(contentTitle);
	         builder.setContentText(contentText);
	         builder.setWhen(System.currentTimeMillis());
	         builder.setContentIntent(intent2);
	         mgr.notify(0, builder.build());

	         
		}
		else
		{
			// 버전 오레오 미만일 경우
			 NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
	         builder.setSmallIcon(com.vallenix.cocos2d.R.drawable.icon);
	         builder.setContentTitle(contentTitle);
	         builder.setContentText(contentText);
	         // There is no channel here, so sound is set on the notification itself.
	         builder.setDefaults(Notification.DEFAULT_SOUND);
	         builder.setWhen(System.currentTimeMillis());
	         builder.setContentIntent(intent2);
	         mgr.notify(0, builder.build());
			
		}
		
	}
}
