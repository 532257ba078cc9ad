/*
 * Posts a notification under id 0 on each broadcast, with text built from fn_유저머니스트링 after G's
 * fn_세이브파일로드 has been called. It uses the same channel id and notification id as AlarmReceiver1,
 * so whichever receiver fires later replaces the other's notification. From API 26 it registers
 * the channel and uses the platform builder; on older versions it uses NotificationCompat with the
 * default sound.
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

public class AlarmReceiver2 extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
	
		// Set before the G instance is used below.
		AppManager.SetContext(context);
		G.GetInstance().fn_세이브파일로드();
		String contentTitle =context.getString(R.string.app_name);
		// %s takes the string returned by fn_유저머니스트링.
		String contentText = String.format("현재 재산은 %s입니다.",G.GetInstance().fn_유저머니스트링());
		
		
		NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if( mgr != null )
		{
			// Removes any notification with id 0, including one posted by AlarmReceiver1.
			mgr.cancel(0);
		}
		
		Intent notificationIntent = new Intent(context, AppStartActivity.class);
		// An existing AppStartActivity at the top gets this intent in place; one deeper in the
		// task has everything above it cleared.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
		
		// Request code 0 and the same target match AlarmReceiver1's PendingIntent, so
		// FLAG_UPDATE_CURRENT updates that one.
		PendingIntent intent2 = PendingIntent.getActivity(context, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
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
	         // Off 100 ms, on 200 ms, off 100 ms, on 200 ms.
	         mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
	         mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
	         // Re-creating an existing channel keeps the user's changes to it.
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
	         // With no channel below API 26, sound comes from the notification's defaults.
	         builder.setDefaults(Notification.DEFAULT_SOUND);
	         builder.setWhen(System.currentTimeMillis());
	         builder.setContentIntent(intent2);
	         mgr.notify(0, builder.build());
			
		}
		
	}
}
