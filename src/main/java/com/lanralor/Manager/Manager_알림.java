/*
 * Schedules and cancels one-shot wake-up broadcast alarms aimed at two receiver classes, and does
 * nothing when AceHelper.m_bMessageAlarm is false. AlarmRegister chooses which receivers to arm
 * from user state: AlarmReceiver1 when S.G.m_i유저레벨 is above 0, and AlarmReceiver2 when fn_유저파산체크
 * returns false. AddAlarm and DelAlarm build the same PendingIntent (request code 0, explicit
 * intent, flags 0), so DelAlarm cancels what AddAlarm set.
 */
package com.lanralor.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.vallenix.Assist.AceHelper;
import com.lanralor.Assist.S;
import com.lanralor.Receiver.AlarmReceiver1;
import com.lanralor.Receiver.AlarmReceiver2;

import java.util.Calendar;

public class Manager_알림 {
	public static void AlarmRegister(Context context) {
		if (AceHelper.m_bMessageAlarm == false)
			return;

		if (S.G.m_i유저레벨 > 0)
			AddAlarm(context, AlarmReceiver1.class, 7 * 24);
		if (!S.G.fn_유저파산체크())
			AddAlarm(context, AlarmReceiver2.class, 14 * 24);
	}

	public static void AlarmCancel(Context context) {
		if (AceHelper.m_bMessageAlarm == false)
			return;

		DelAlarm(context, AlarmReceiver1.class);
		DelAlarm(context, AlarmReceiver2.class);
	}

	public static void AddAlarm(Context context, Class<?> _class, int AlarmContinuousTerm) {
		// The PendingIntent matches by target class and request code, so registering the same
		// class again replaces its pending alarm rather than adding a second one.
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, _class), 0);

		long firstTime = System.currentTimeMillis();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(firstTime);
		// The term is in hours, counted from now; for example 7 * 24 = 168 hours puts the alarm
		// seven days ahead.
		cal.add(Calendar.HOUR, AlarmContinuousTerm);

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Each branch picks the exact-time call for its API level. From API 23 the alarm can also
		// fire while the device is idle in Doze.
		if (android.os.Build.VERSION.SDK_INT < 19) {
			am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntent);
		} else if (android.os.Build.VERSION.SDK_INT >= 19 && android.os.Build.VERSION.SDK_INT < 23) {
			am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntent);
		} else if (android.os.Build.VERSION.SDK_INT >= 23) {
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntent);
		}
	}

	public static void DelAlarm(Context context, Class<?> _class) {
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, _class), 0);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pIntent);
	}


}
