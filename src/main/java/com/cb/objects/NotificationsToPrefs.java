/*
 * Stores the notification list as one JSON string. Every change reads the whole list, changes it
 * in memory and writes the whole list back. AddInPrefs composes GetNotificationsList with
 * EditWhenClickedNotification; callers that remove entries pass their edited list to
 * EditWhenClickedNotification directly.
 */
package com.cb.objects;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps the stored notifications, newest first, as a JSON array under "notifications" in the
 * "androidl" preferences that the lock screen and the notification service share.
 */
public class NotificationsToPrefs
{
	private static final String KEY = "notifications";

	/** Stores one more notification in front of the others. */
	public static void AddInPrefs(Context context, NotificationObject notification)
	{
		ArrayList<NotificationObject> list = GetNotificationsList(context);
		// Inserting at index 0 keeps the newest first: with [n1] stored, adding n2 stores [n2,
		// n1].
		list.add(0, notification);
		EditWhenClickedNotification(context, list);
	}

	/** Returns the stored notifications, newest first; an empty list when there are none. */
	public static ArrayList<NotificationObject> GetNotificationsList(Context context)
	{
		ArrayList<NotificationObject> list = new ArrayList<NotificationObject>();
		try
		{
			// A missing key reads as "[]", giving an empty list. If the JSON is malformed part
			// way, the entries parsed before the error are still returned.
			JSONArray array = new JSONArray(getPrefs(context).getString(KEY, "[]"));
			for(int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				NotificationObject notification = new NotificationObject();
				// optString gives an empty string, not null, for a field that is missing.
				notification.setNoficationPackage(json.optString("package"));
				notification.setNotificationText(json.optString("text"));
				notification.setNotificationTime(json.optString("time"));
				list.add(notification);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		return list;
	}

	/** Replaces the stored notifications with the given list, in its order. */
	public static void EditWhenClickedNotification(Context context, ArrayList<NotificationObject> list)
	{
		JSONArray array = new JSONArray();
		try
		{
			for(NotificationObject notification: list)
			{
				array.put(new JSONObject().put("package", notification.getNoficationPackage()).put("text", notification.getNotificationText()).put("time", notification.getNotificationTime()));
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		// commit writes synchronously, so a reader right after this call gets the new list.
		getPrefs(context).edit().putString(KEY, array.toString()).commit();
	}

	private static SharedPreferences getPrefs(Context context)
	{
		return context.getSharedPreferences("androidl", Context.MODE_PRIVATE);
	}
}
