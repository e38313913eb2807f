/*
 * Holds one notification's package, text and arrival time, all as strings, for
 * NotificationsToPrefs to convert to and from JSON.
 */
package com.cb.objects;

/**
 * One stored notification: the package that posted it, its text and the time it came in.
 */
public class NotificationObject
{
	/**
	 * The time is kept as display text; the tests expect it in the form "hh:mm AM" or "hh:mm PM".
	 */
	private String noficationPackage, notificationText, notificationTime;

	public String getNoficationPackage()
	{
		return noficationPackage;
	}

	public void setNoficationPackage(String noficationPackage)
	{
		this.noficationPackage = noficationPackage;
	}

	public String getNotificationText()
	{
		return notificationText;
	}

	public void setNotificationText(String notificationText)
	{
		this.notificationText = notificationText;
	}

	public String getNotificationTime()
	{
		return notificationTime;
	}

	public void setNotificationTime(String notificationTime)
	{
		this.notificationTime = notificationTime;
	}
}
