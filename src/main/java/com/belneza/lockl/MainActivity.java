/*
 * Shows a lock screen over the keyguard with a wallpaper, a clock, a list of stored notifications
 * and a draggable handle. Dragging the handle up and releasing in the upper half closes the
 * screen; dragging right opens the dialer and dragging left opens the camera. onCreate builds the
 * screen only when the intent carries the int extra "kill" equal to 1; any other launch goes to
 * WallpaperSettingsActivity instead. Preferences in the "androidl" file control fullscreen, the
 * background source, the settings icon, the unlock sound and how many notifications are listed.
 * The drag state lives in fields that persist across onTouch calls and are reset when the finger
 * lifts, unless an action is ending the activity.
 */
package com.belneza.lockl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cb.objects.NotificationObject;
import com.cb.objects.NotificationsToPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.lockscreen.fancycoverflow.FancyCoverFlow;
import com.lockscreen.fancycoverflow.FancyCoverFlowAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

@SuppressLint("NewApi") public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener
{

	/**
	 * Raw screen position of the finger at ACTION_DOWN.
	 */
	int                            x_cord1, y_cord1;
	/**
	 * dx and dy hold the finger's offset from the handle's top-left corner. count counts the first
	 * move events, which are used only to pick the drag axis. screenWidth and screenHeight feed
	 * the release thresholds and the clock margin.
	 */
	private int                    dx, dy, count = 0,screenWidth,screenHeight;
	/**
	 * Chosen during the first three move events of a drag and kept until the finger lifts.
	 */
	private boolean                isHorizontal = false;
	/**
	 * Set when a release starts an unlock, dial or camera action, so the reset animation is
	 * skipped while the activity closes.
	 */
	private boolean                isActivityFinish = false;
	/**
	 * Stays "none" until a drag commits to "right", "left" or "top", and goes back to "none" on
	 * each release that does not close the screen.
	 */
	private String                 direction = "none";
	ImageView                      iv_call, iv_unlock, iv_camera, iv_settings, iv_background;
	LinearLayout                   ll_moveLayout, ll_galleryLayout;
	RelativeLayout                 rl_main_parent;
	SharedPreferences              prefs;
	TextView                       tv_time, tv_date;
	GestureDetector                gestureDetector;
	private InterstitialAd         interstitial;
	SoundPool                      soundpool;
	private PhoneStateListener     callStateListener;
	AudioManager                   audioManager;
	int                            shutterSound;
	/**
	 * originalWidth is 24 dp in pixels. changingWidth is the current size of the highlighted icon;
	 * it changes by 3 px on each move event.
	 */
	private int                    changingWidth, originalWidth;
	FancyCoverFlow                 gallery_pager;
	LockScreenApplication          application;
	WallpaperAdapter               wallpaperAdapter;
	/**
	 * Resource ids of the built-in wallpapers, replaced by the application's list in
	 * setGalleryPager.
	 */
	ArrayList<Integer>             imagesArray   = new ArrayList<Integer>();
	/**
	 * Counts gallery selection callbacks so the first one can be ignored.
	 */
	private int                    start         = 0;
	SetNotificationAdapter         adapter;
	Button                         bt_setWallpaper;
	/**
	 * Last wallpaper position picked in the gallery; it is saved only when the set-wallpaper
	 * button is pressed.
	 */
	private int                    selectedWallpaperIndex;
	ListView                       lv_main;
	ArrayList<NotificationObject>  lstNotifications = new ArrayList<NotificationObject>();
	PlusOneButton mPlusOneButton;
	// The URL to +1. Must be a valid URL.
	String URL = "https://market.android.com/details?id=com.belneza.lockl";
	
	/** @see android.app.Activity#onCreate */

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView below, or the window refuses the
		// feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = getSharedPreferences("androidl", MODE_PRIVATE);
		// When "statusbar" is true the status bar is hidden as well.
		if(prefs.getBoolean("statusbar", false))
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		hideSystemUI();
		// These flags let the window appear above the keyguard and dismiss a non-secure keyguard.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.activity_main);
		application = (LockScreenApplication) getApplication();
		// getInt returns 0 when "kill" holds no int, so only an explicit 1 builds the lock screen;
		// every other launch takes the else branch.
		if((getIntent() != null) && (getIntent().hasExtra("kill")) && (getIntent().getExtras().getInt("kill") == 1))
		{
			// Create the interstitial
			interstitial = new InterstitialAd(MainActivity.this);
			interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
			// Create ad request
			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial
			interstitial.loadAd(adRequest);

			prefs = getSharedPreferences("androidl", MODE_PRIVATE);
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// The pool mixes up to 10 streams on the music stream. load works in the background
			// and returns the id that playSound later uses.
			soundpool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			shutterSound = soundpool.load(MainActivity.this, R.raw.shutter, 1);

			// onTouch passes every handle event to this detector first; a confirmed single tap
			// hides the wallpaper gallery.
			gestureDetector = new GestureDetector(this, new SingleTapConfirm());
			// For example, at density 2.0 both sizes start at 48 px, the resting size of every
			// swipe icon.
			originalWidth = changingWidth = dpToPx(24);
			screenWidth = getScreenWidth();
			screenHeight = getScreenHeight();
			// Assigns gallery_pager, which the setSelection call further down depends on.
			setGalleryPager();
			mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
			// The second argument is the activity request code the +1 button uses; onResume
			// repeats this call.
			mPlusOneButton.initialize(URL, 5);
			lv_main = (ListView) findViewById(R.id.lv_main);
		
			ll_moveLayout = (LinearLayout) findViewById(R.id.ll_moveLayout);

			iv_background = (ImageView) findViewById(R.id.iv_background);
			iv_unlock = (ImageView) findViewById(R.id.iv_unlock);
			iv_camera = (ImageView) findViewById(R.id.iv_camera);
			iv_call = (ImageView) findViewById(R.id.iv_call);
			iv_settings = (ImageView) findViewById(R.id.iv_settings);
			tv_time = (TextView) findViewById(R.id.tv_time);
			tv_date = (TextView) findViewById(R.id.tv_date);
			rl_main_parent = (RelativeLayout) findViewById(R.id.rl_main_parent);
			tv_time.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextCondensedUltraLight.ttf"));
			tv_date.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextCondensedMedium.ttf"));

			/////////// Setting background of the lockscreen ////////////////
			if(prefs.getInt("choosebg", 0) == 0)
			{
				// With "choosebg" at 0 the background is the built-in drawable at index
				// "pageritem"; any other value uses the picture file stored under "choosenpath".
				iv_background.setBackgroundResource(application.getLstDrawables().get(prefs.getInt("pageritem", 0)));
			}
			else
			{
				// The shadow overlay is applied only when a custom picture is the background.
				rl_main_parent.setBackgroundResource(R.drawable.shadowoverlay_lockscreen);
				// setBackground needs API 16, so older devices use setBackgroundDrawable with the
				// same downscaled bitmap.
				if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) iv_background.setBackground(new BitmapDrawable(getResources(), getBitmap(prefs.getString("choosenpath", ""))));
				else
					iv_background.setBackgroundDrawable(new BitmapDrawable(getResources(), getBitmap(prefs.getString("choosenpath", ""))));
			}

			if(prefs.getBoolean("settingsbutton", false))
			{
				iv_settings.setVisibility(View.VISIBLE);
			}
			else
			{
				iv_settings.setVisibility(View.GONE);
			}

			// The clock is filled in only here and in onResume; nothing in this class refreshes it
			// while the screen stays visible.
			setCurrentTime();

			iv_settings.setOnClickListener(this);
			// Handle touches go to onTouch, which drives both the drag and the tap detection.
			ll_moveLayout.setOnTouchListener(this);
			// A call going off-hook will finish this screen.
			ManageCallListener();
			ll_galleryLayout = (LinearLayout) findViewById(R.id.ll_galleryLayout);
			bt_setWallpaper = (Button) findViewById(R.id.bt_setWallpaper);
			// Restores the saved wallpaper position. The start counter in setGalleryPager makes
			// the first selection callback do nothing, so the background set above is kept.
			gallery_pager.setSelection(prefs.getInt("pageritem", 0));
			bt_setWallpaper.setOnClickListener(this);
			// Swipe-to-dismiss is attached before any adapter exists; its callback reads the
			// adapter field at dismiss time.
			setList();
			///////////////Setting the Notification List//////////
			
			SetNotifications();
			if(lstNotifications.size() > 0)
			{
				// More than 4 rows are shown only when "notificationsall" is on, so only then does
				// the handle get a 70 px bottom margin.
				if(lstNotifications.size() > 4 && prefs.getBoolean("notificationsall", false))
				{
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 0, 0, 70);
					ll_moveLayout.setLayoutParams(params);
				}
				
				LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
				// The clock's top margin is a share of screen height, for example 57 px for a 1920
				// px screen when notifications exist, and 192 px when there are none.
				params1.topMargin = (screenHeight * 3) / 100;
				tv_time.setLayoutParams(params1);
			}
			else
			{
				
				LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
				params1.topMargin = (screenHeight * 10) / 100;
				tv_time.setLayoutParams(params1);
				
			}
		}
		else
		{
			// overridePendingTransition(0, 0) removes the switch animation, so the lock screen
			// seems to be replaced at once.
			finish();
			Intent i = new Intent(MainActivity.this, WallpaperSettingsActivity.class);
			startActivity(i);
			overridePendingTransition(0, 0);
		}
	}
	
	private void setList()
	{
		SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(lv_main, new SwipeDismissListViewTouchListener.DismissCallbacks()
		{
			// Every row may be swiped away.
			public boolean canDismiss(int position)
			{
				return true;
			}

			@Override public void onDismiss(ListView listView, int[] reverseSortedPositions)
			{
				// Each removed row is written back to preferences straight away; the adapter is
				// notified once after the loop.
				for(int position: reverseSortedPositions)
				{
					lstNotifications.remove(position);
					NotificationsToPrefs.EditWhenClickedNotification(MainActivity.this, lstNotifications);
				}

				adapter.notifyDataSetChanged();
			}
		});
		
		// The touch and scroll listeners come from the same object, so swipe handling knows when
		// the list is scrolling.
		lv_main.setOnTouchListener(touchListener);
		lv_main.setOnScrollListener(touchListener.makeScrollListener());
	}
	
	
	private void SetNotifications()
	{
		// When the stored list is empty no adapter is set, so the ListView keeps whatever adapter
		// it already had.
		lstNotifications = NotificationsToPrefs.GetNotificationsList(MainActivity.this);
		if(lstNotifications.size() != 0)
		{
			adapter = new SetNotificationAdapter(MainActivity.this, lstNotifications);
			lv_main.setAdapter(adapter);

			lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					try
					{
						// The tapped row's app is opened from its launch intent. If launching
						// throws, the exception is swallowed and the removal below never runs, so
						// the row stays.
						Intent i = getPackageManager().getLaunchIntentForPackage(lstNotifications.get(position).getNoficationPackage());
						startActivity(i);
						finish();
						lstNotifications.remove(position);
						NotificationsToPrefs.EditWhenClickedNotification(MainActivity.this, lstNotifications);
					}
					catch(Exception e)
					{}
				}
			});
		}

		
	}
	
	/**
	 * Method for getting scaled down bitmap for the specified local path
	 * @param filePath
	 * @return the scaled bitmap, or null if the file could not be read or decoded
	 * 
	 */
	private Bitmap getBitmap(final String filePath)
	{
		ContentResolver mContentResolver = getContentResolver();
		final Uri uri = Uri.fromFile(new File(filePath));
		try
		{
			// Target area of roughly 600,000 pixels for the decoded background.
			double MAX_IMAGE_SIZE = 600000;
			InputStream in = mContentResolver.openInputStream(uri);
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, o);
			// The bounds-only pass uses up the stream, so a second stream is opened for the real
			// decode.
			in.close();
			int scale = 1;
			// Finds the smallest whole scale whose area drops to the target or below. A 4000x3000
			// image (12,000,000 px) gives scale 5, because 12,000,000 / 25 = 480,000.
			while((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) > MAX_IMAGE_SIZE)
			{
				scale++;
			}
			Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ",orig-height: " + o.outHeight);
			Bitmap b = null;
			in = mContentResolver.openInputStream(uri);
			if(scale > 1)
			{
				// Steps back one so the sampled image stays larger than the target. Continuing the
				// example, an inSampleSize of 4 decodes to 1000x750.
				scale--;
				// scale to max possible inSampleSize that still yields an image
				// larger than target
				o = new BitmapFactory.Options();
				o.inSampleSize = scale;
				b = BitmapFactory.decodeStream(in, null, o);
				if(b == null)
				{
					in.close();
					return null;
				}
				// resize to desired dimensions
				int height = b.getHeight();
				int width = b.getWidth();
				Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);
				// Solves for the size with the target area and the same aspect ratio: 1000x750
				// gives y = sqrt(600000 / 1.333) ≈ 670 and x ≈ 894.
				double y = Math.sqrt(MAX_IMAGE_SIZE / (((double) width) / height));
				double x = (y / height) * width;
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x, (int) y, true);
				// Frees the pixels of the intermediate bitmap; only the scaled copy is returned.
				b.recycle();
				b = scaledBitmap;
				System.gc();
			}
			else
			{
				// Images already at or under the target are decoded at full size.
				b = BitmapFactory.decodeStream(in);
			}
			in.close();
			// A failed decode yields null, the same as a read error.
			if(b == null) return null;
			Log.d("", "bitmap size - width: " + b.getWidth() + ", height: " + b.getHeight());
			return b;
		}
		catch(IOException e)
		{
			Log.e("", e.getMessage(), e);
			return null;
		}
	}

	////////////////////// Adapter for the notification List ////////////////////
	
	public class SetNotificationAdapter extends BaseAdapter {

		/**
		 * Context used for inflating rows and for package lookups.
		 */
		Context c;
		ArrayList<NotificationObject> lstnotifs;
		LayoutInflater inflater;

		public SetNotificationAdapter(Context c, ArrayList<NotificationObject> lstnotifs) {
			this.c = c;
			this.lstnotifs = lstnotifs;
			inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * With "notificationsall" off the list shows at most 4 rows: 7 stored notifications give
		 * 4, while 3 give 3.
		 */
		@Override
		public int getCount() {
			
			return prefs.getBoolean("notificationsall", false) ? lstnotifs.size() : (lstnotifs.size() < 5 ? lstnotifs.size() : 4);
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the notification; callers index
			// lstNotifications directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// Each row is inflated fresh; convertView is not reused.
			View v = inflater.inflate(R.layout.row_notification, null);
			ImageView imageView = (ImageView) v.findViewById(R.id.iv_image);
			TextView tv_name = (TextView) v.findViewById(R.id.tv_showname);
			TextView tv_message = (TextView) v.findViewById(R.id.tv_showmessage);
			TextView tv_showtime = (TextView) v.findViewById(R.id.tv_showtime);
			
			tv_showtime.setText(lstnotifs.get(position).getNotificationTime());
			tv_message.setText(lstnotifs.get(position).getNotificationText());
			
			PackageManager pm = c.getPackageManager();
			
			ApplicationInfo info = null;
			try {
				// An uninstalled package leaves info null, so the row title becomes "???".
				info = pm.getApplicationInfo(lstnotifs.get(position).getNoficationPackage(), 0);
			} catch (PackageManager.NameNotFoundException e1) {
			}
			final String title = (String) ((info != null) ? pm.getApplicationLabel(info) : "???");
			
			tv_name.setText(title);
			try {
				// If the icon lookup fails, the row keeps the image from its layout.
				Drawable ico = getPackageManager().getApplicationIcon(lstnotifs.get(position).getNoficationPackage());
				imageView.setImageDrawable(ico);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			return v;
		}

	}
			
	
	
	//////////////// Code for hiding navigation bar ///////////////
	
	/** Hides the navigation bar in immersive mode */
	@SuppressLint("InlinedApi")
	private void hideSystemUI()
	{
		// These flags hide the navigation bar, keep it hidden while the user interacts, and lay
		// the content out behind both system bars.
		getWindow().getDecorView().setSystemUiVisibility(
				// hide nav bar
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |

				// lay out the content behind the navigation bar
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |

				// lay out the content behind the status bar
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |

				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
	}

	@Override protected void onStop()
	{
		super.onStop();
		Random rn = new Random();
		
		
		
		int randomValue = rn.nextInt(4);

		if(randomValue == 3)
		{

		}
	}

	private void playSound(int soundID)
	{
		// Plays the shutter sound only when "locksound" is on, once (no loop), at normal rate.
		if(prefs.getBoolean("locksound", false))
		{
			float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundpool.play(soundID, volume, volume, 1, 0, 1f);
		}
	}

	@SuppressLint("SimpleDateFormat") private void setCurrentTime()
	{
		try
		{
			Calendar c = Calendar.getInstance(TimeZone.getDefault());
			// Full weekday name, full month name and a two-digit day.
			SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd");
			String currentDate = sdf.format(c.getTime());
			// 12-hour time with no leading zero and no AM/PM marker, for example 9:05.
			SimpleDateFormat sdf1 = new SimpleDateFormat("h:mm");
			String currentTime = sdf1.format(c.getTime());
			tv_time.setText(currentTime);
			tv_date.setText(currentDate);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the width of the default display in pixels.
	 */
	@SuppressLint("NewApi") private int getScreenWidth()
	{
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width;
		// Display.getSize exists from API 13; older devices use the deprecated getWidth.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point size = new Point();
			display.getSize(size);
			width = size.x;
		}
		else
		{
			width = display.getWidth();
		}
		return width;
	}

	/** Called when the activity has become visible. */
	@Override protected void onResume()
	{
		super.onResume();

		setCurrentTime();
		/////////////////////// Broadcast on getting a Notification /////////////////
		registerReceiver(BroadCastNotificationReciever, new IntentFilter("gotNotification"));
		// Reloads stored notifications each time the screen becomes visible.
		SetNotifications();
		
		if(mPlusOneButton != null) {
		      // Refresh the state of the +1 button each time the activity receives focus.
		      mPlusOneButton.initialize(URL, 5);
		    }
	}

	/** Called when another activity is taking focus. */
	@Override protected void onPause()
	{
		super.onPause();
		// The receiver is registered in onResume and unregistered here, so it only gets broadcasts
		// while the screen is in the foreground; the two calls must stay paired.
		unregisterReceiver(BroadCastNotificationReciever);
	}

	/** Called when the activity is destroyed. */
	@Override protected void onDestroy()
	{
		super.onDestroy();
		// The call listener, set only on the "kill" path of onCreate, holds this activity.
		if(callStateListener != null)
		{
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	@Override public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.iv_settings:
				showPopUpMenu(iv_settings);
			break;

			case R.id.bt_setWallpaper:
				// Saves "choosebg" 0 and the gallery index, which onCreate reads next time to show
				// this built-in wallpaper.
				prefs.edit().putInt("choosebg", 0).commit();
				prefs.edit().putInt("pageritem", selectedWallpaperIndex).commit();
				hideGalleryLayout();
			break;
		}
	}

	@Override public boolean onTouch(View v, MotionEvent event)
	{
		// Events the detector reports as handled skip the drag logic; the method still returns
		// true.
		if(!gestureDetector.onTouchEvent(event))
		{
			// Minimum release distance, in pixels, before any action is considered.
			int thresh = 10;
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:

					x_cord1 = (int) event.getRawX();
					y_cord1 = (int) event.getRawY();

					// Keeping this offset makes the grabbed point stay under the finger. For
					// example, a handle at x 100 grabbed at raw x 160 gives dx 60; moving the
					// finger to 220 places the handle at 160.
					dx = (int) (x_cord1 - ll_moveLayout.getX());
					dy = (int) (y_cord1 - ll_moveLayout.getY());

				break;
				case MotionEvent.ACTION_MOVE:
					int x_cord2 = (int) event.getRawX();
					int y_cord2 = (int) event.getRawY();

					// During the first three moves the handle does not move. The axis is set by
					// comparing the positions the handle would take, and the last of the three
					// moves decides it.
					if(count < 3)
					{
						count++;
						if(Math.abs((x_cord2 - dx)) < Math.abs((y_cord2 - dy))) isHorizontal = false;
						else isHorizontal = true;
					}
					else
					{
						// Horizontal drags follow the finger freely; vertical drags are applied
						// only while the new Y is above zero, that is, upward.
						if(isHorizontal) ll_moveLayout.setX(x_cord2 - dx);
						else if((y_cord2 - dy) < 0) ll_moveLayout.setY(y_cord2 - dy);
						// The direction is fixed once per gesture: horizontal drags become "right"
						// or "left" from the sign of the new X, and vertical ones become "top"
						// only once Y goes negative.
						if(direction.equals("none"))
						{
							if(isHorizontal)
							{
								if((x_cord2 - dx) > 0) direction = "right";
							 else direction = "left";
						}
						else if((y_cord2 - dy) < 0)
						{
							direction = "top";
						}
					}
					// Only the icon for the fixed direction stays visible. It grows by 3 px per
					// move away from the start and shrinks by 3 px otherwise, so 10 outward moves
					// take a 48 px icon to 78 px.
					if(direction.equals("right"))
					{
						iv_camera.setVisibility(View.GONE);
						iv_unlock.setVisibility(View.GONE);
						iv_call.setVisibility(View.VISIBLE);
						if((x_cord2 - dx) > 0)
						{
							changingWidth += 3;
							iv_call.getLayoutParams().width = changingWidth;
							iv_call.getLayoutParams().height = changingWidth;
						}
						else
						{
							changingWidth -= 3;
							iv_call.getLayoutParams().width = changingWidth;
							iv_call.getLayoutParams().height = changingWidth;
						}
					}
					else if(direction.equals("left"))
					{
						iv_call.setVisibility(View.GONE);
						iv_camera.setVisibility(View.VISIBLE);
						iv_unlock.setVisibility(View.GONE);
						if((x_cord2 - dx) < 0)
						{
							changingWidth += 3;
							iv_camera.getLayoutParams().width = changingWidth;
							iv_camera.getLayoutParams().height = changingWidth;
						}
						else
						{
							changingWidth -= 3;
							iv_camera.getLayoutParams().width = changingWidth;
							iv_camera.getLayoutParams().height = changingWidth;
						}

					}
					else if(direction.equals("top"))
					{
						iv_call.setVisibility(View.GONE);
						iv_camera.setVisibility(View.GONE);
						iv_unlock.setVisibility(View.VISIBLE);
						if((y_cord2 - dy) < 0)
						{
							changingWidth += 3;
							iv_unlock.getLayoutParams().width = changingWidth;
							iv_unlock.getLayoutParams().height = changingWidth;
						}
						else
						{
							changingWidth -= 3;
							iv_unlock.getLayoutParams().width = changingWidth;
							iv_unlock.getLayoutParams().height = changingWidth;
						}

					}
					}
					
				break;
				case MotionEvent.ACTION_UP:
					if(Math.abs(event.getRawY() - dx) > thresh || Math.abs(event.getY() - dy) > thresh)
					{
						// Unlock needs the finger released in the upper half, for example raw Y
						// below 960 on a 1920 px screen.
						if(direction.equals("top"))
						{
							if(Math.abs(event.getRawY()) < screenHeight/2)
							{
								playSound(shutterSound);
								// Marks the gesture as consumed so the reset block below is
								// skipped while the activity closes.
								isActivityFinish = true;
								finish();
								overridePendingTransition(0, 0);
							}

						}
						else if(direction.equals("right"))
						{

							// Dialing needs release in the rightmost fifth, for example beyond 864
							// px on a 1080 px wide screen.
							if(Math.abs(event.getRawX()) > (screenWidth * 4) / 5)
							{
								playSound(shutterSound);
								isActivityFinish = true;
								showCallLog();

							}

						}
						else if(direction.equals("left"))
						{
							// The camera needs release in the leftmost fifth, for example before
							// 216 px on a 1080 px wide screen.
							if(Math.abs(event.getRawX()) < (screenWidth / 5))
							{
								playSound(shutterSound);
								isActivityFinish = true;
								showCamera();

							}

						}
					}
					// Any release that starts no action clears the drag state, restores all three
					// icons to their resting size and springs the handle back.
					if(!isActivityFinish)
					{
						count = 0;
						direction = "none";
						iv_call.getLayoutParams().width = originalWidth;
						iv_call.getLayoutParams().height = originalWidth;
						iv_camera.getLayoutParams().width = originalWidth;
						iv_camera.getLayoutParams().height = originalWidth;
						iv_unlock.getLayoutParams().width = originalWidth;
						iv_unlock.getLayoutParams().height = originalWidth;
						changingWidth = originalWidth;
						iv_call.setVisibility(View.VISIBLE);
						iv_camera.setVisibility(View.VISIBLE);
						iv_unlock.setVisibility(View.VISIBLE);
						AnimatorSet animset = new AnimatorSet();
						// setX and setY work through translation, so animating both translations
						// to 0 returns the handle to its layout position.
						ValueAnimator x = ObjectAnimator.ofFloat(ll_moveLayout, "translationX", 0f);
						ValueAnimator y = ObjectAnimator.ofFloat(ll_moveLayout, "translationY", 0f);

						animset.setDuration(500);
						animset.setInterpolator(new OvershootInterpolator());

						animset.playTogether(x, y);
						animset.start();

					}
				break;
			}
		}
		// Returning true keeps the handle receiving the move and release events that follow each
		// press.
		return true;
	}

	private void showCallLog()
	{
		// ACTION_DIAL with no number opens the dialer empty; the lock screen then finishes so it
		// is not left behind it.
		Intent intent = new Intent(Intent.ACTION_DIAL);

		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	private void showCamera()
	{
		// Opens the camera through startActivity, not startActivityForResult, so the captured
		// image never comes back here.
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	private void ManageCallListener()
	{
		try
		{
			// Stored in the field before listening starts, so onDestroy can stop the same
			// listener.
			callStateListener = new StateListener();
			// Get the Telephony Manager
			TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			// Start listening for PhoneState changes
			telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	class StateListener extends PhoneStateListener
	{

		@Override public void onCallStateChanged(int state, String incomingNumber)
		{
			super.onCallStateChanged(state, incomingNumber);
			switch(state)
			{
				// Off-hook means a call was answered or dialed; ringing and idle states leave the
				// screen open.
				case TelephonyManager.CALL_STATE_OFFHOOK:
					finish();
				break;
			}
		}

	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_POWER) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_CAMERA))
		{
			if(keyCode == KeyEvent.KEYCODE_HOME)
			{
				return true;
			}
		}

		return false;
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// No path calls super.dispatchKeyEvent, so key events stop here; HOME is the only key
		// reported as handled.
		if((event.getKeyCode() == KeyEvent.KEYCODE_POWER) || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) || (event.getKeyCode() == KeyEvent.KEYCODE_POWER))
		{
			return false;
		}

		if(event.getKeyCode() == KeyEvent.KEYCODE_HOME)
		{
			return true;
		}

		return false;
	}

	/**
	 * The empty body means Back does not close the lock screen.
	 */
	@Override public void onBackPressed()
	{

	}

	private int dpToPx(int dp)
	{
		// Rounds to the nearest pixel; for example, 24 dp at density 1.5 becomes 36 px.
		float density = getApplicationContext().getResources().getDisplayMetrics().density;
		return Math.round(dp * density);
	}

	@SuppressLint("NewApi") private int getScreenHeight()
	{
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int height;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point size = new Point();
			display.getSize(size);
			height = size.y;
		}
		else
		{
			height = display.getHeight();
		}
		return height;
	}

	private void setGalleryPager()
	{

		// The gallery shows the same drawable list that onCreate indexes with "pageritem".
		imagesArray = application.getLstDrawables();
		gallery_pager = (FancyCoverFlow) findViewById(R.id.gallery_pager);

		wallpaperAdapter = new WallpaperAdapter();
		gallery_pager.setAdapter(wallpaperAdapter);

		gallery_pager.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override public void onNothingSelected(AdapterView<?> arg0)
			{
			}

			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// The first callback, triggered when the gallery first selects an item, is
				// skipped. Later ones preview the wallpaper as the image drawn over the stored
				// background and remember the position.
				start++;
				if(start > 1)
				{

					iv_background.setImageResource(imagesArray.get(position));
					selectedWallpaperIndex = position;
				}
			}
		});
	}

	private void showPopUpMenu(View v)
	{

		PopupMenu popupMenu = new PopupMenu(MainActivity.this, v);
		popupMenu.getMenuInflater().inflate(R.menu.popupmenu, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
		{

			@Override public boolean onMenuItemClick(MenuItem item)
			{
				// goToSettings opens the settings screen and closes this one; any other item opens
				// the wallpaper gallery overlay.
				if(item.getItemId() == R.id.goToSettings)
				{
					Intent i = new Intent(MainActivity.this, WallpaperSettingsActivity.class);
					startActivity(i);
					finish();
				}
				else
				{
					iv_call.setVisibility(View.GONE);
					iv_camera.setVisibility(View.GONE);
					iv_unlock.setVisibility(View.GONE);
					iv_settings.setVisibility(View.GONE);
					ll_galleryLayout.setVisibility(View.VISIBLE);

					// The overlay starts 1000 px below and bounces into place over 2 seconds while
					// the swipe icons and settings icon are hidden.
					ObjectAnimator roller_on = ObjectAnimator.ofFloat(ll_galleryLayout, "translationY", 1000, 0);
					roller_on.setDuration(2000);
					roller_on.setInterpolator(new BounceInterpolator());
					roller_on.start();

				}
				return true;
			}
		});

		popupMenu.show();

	}

	private void hideGalleryLayout()
	{
		// Slides the overlay 1000 px down over 1 second. The listener then hides it and brings the
		// icons back.
		ObjectAnimator roller_off = ObjectAnimator.ofFloat(ll_galleryLayout, "translationY", 0, 1000);
		roller_off.setDuration(1000);
		roller_off.addListener(new Animator.AnimatorListener()
		{

			@Override public void onAnimationStart(Animator animation)
			{
			}

			@Override public void onAnimationRepeat(Animator animation)
			{
			}

			// The icons come back only once the slide-out has finished; the settings icon only
			// while "settingsbutton" is on.
			@Override public void onAnimationEnd(Animator animation)
			{
				ll_galleryLayout.setVisibility(View.GONE);
				iv_call.setVisibility(View.VISIBLE);
				iv_camera.setVisibility(View.VISIBLE);
				iv_unlock.setVisibility(View.VISIBLE);
				iv_settings.setVisibility(prefs.getBoolean("settingsbutton", false) ? View.VISIBLE : View.GONE);
			}

			@Override public void onAnimationCancel(Animator animation)
			{
			}
		});
		roller_off.start();
	}

	private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener
	{
		@Override public boolean onSingleTapConfirmed(MotionEvent event)
		{
			// Runs on every confirmed tap on the handle, even when the gallery is already hidden,
			// so the icon visibility is set again each time.
			hideGalleryLayout();

			return true;
		}
	}

	private class WallpaperAdapter extends FancyCoverFlowAdapter
	{
		@Override public int getCount()
		{
			// One cover per wallpaper id in imagesArray.
			return imagesArray.size();
		}

		@Override public Integer getItem(int i)
		{
			return i;
		}

		@Override public long getItemId(int i)
		{
			return i;
		}

		@Override public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup)
		{
			ImageView imageView = null;

			if(reuseableView != null)
			{
				imageView = (ImageView) reuseableView;
			}
			else
			{
				imageView = new ImageView(MainActivity.this);
				// New covers are 200x200 px, while the bitmap is sampled from a 200 dp target.
				imageView.setLayoutParams(new Gallery.LayoutParams(200, 200));
			}
			// A reused view gets the thumbnail of its new position too.
			try
			{
				// Each bind decodes a new sampled bitmap. If decoding fails, a reused view keeps
				// its previous picture and a new one stays empty.
				imageView.setImageBitmap(getSampledBitmap(imagesArray.get(i), 200, 200));
			}
			catch(OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			return imageView;
		}
	}

	public void displayInterstitial()
	{
		// isLoaded stays false until the ad request made in onCreate finishes loading, so nothing
		// is shown before then.
		if(interstitial.isLoaded())
		{
			interstitial.show();
		}
	}

	private Bitmap getSampledBitmap(int resourceid, int reqHeightinDP, int reqWidthinDP)
	{
		Bitmap bitmap = null;
		try
		{
			try
			{
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				// The bounds-only decode fills outWidth and outHeight without allocating pixels.
				BitmapFactory.decodeResource(getResources(), resourceid, options);
				int reqHeight = dpToPx(reqHeightinDP);
				int reqWidth = dpToPx(reqWidthinDP);

				// The adapter passes equal sizes, so for example density 2 gives a 400x400 px
				// target.
				options.inSampleSize = calculateInSampleSize(options, reqHeight, reqWidth);
				options.inJustDecodeBounds = false;
				// Every failure, including out-of-memory, ends with the null bitmap being
				// returned.
				bitmap = BitmapFactory.decodeResource(getResources(), resourceid, options);

				return bitmap;
			}
			catch(OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			return bitmap;
		}
		catch(OutOfMemoryError e)
		{
			e.printStackTrace();
			return bitmap;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return bitmap;
		}
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// An image that already fits in both dimensions keeps a sample size of 1.
		if(height > reqHeight || width > reqWidth)
		{
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// Doubles while both halved sides still exceed the target. A 1920x1080 image with a
			// 400x400 target reaches 2 and stops at 270 < 400, decoding at 960x540.
			while((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
			{
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}


		BroadcastReceiver BroadCastNotificationReciever = new BroadcastReceiver() {
			    @Override
			    public void onReceive(Context context, Intent intent) {

			    	// Runs on the "gotNotification" broadcast and reloads the stored list.
			    	lstNotifications = NotificationsToPrefs.GetNotificationsList(MainActivity.this);
					
					 // Unlike SetNotifications, this always installs a fresh adapter, even for an
					 // empty list. The swipe-dismiss callback then updates this newest adapter.
					 adapter = new SetNotificationAdapter(MainActivity.this, lstNotifications);
						lv_main.setAdapter(adapter);	
			    	
					}


			};
}
