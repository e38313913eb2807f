/*
 * Turns horizontal drags on a ListView's rows into dismissals. ACTION_DOWN picks a row that the
 * callbacks allow. ACTION_MOVE turns the gesture into a swipe once it is clearly sideways, then
 * moves the row with the finger. ACTION_UP either calls dismiss or animates the row back. The
 * scroll listener from makeScrollListener must also be set on the same list, or swipes are never
 * paused during scrolling. Pending positions and views are shared across overlapping dismiss
 * animations and are flushed together by the last one to end.
 */
package com.belneza.lockl;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The OnTouchListener of a ListView whose rows are dismissed by dragging them sideways: a row
 * let go past half the list's width slides out, and once every row still sliding out has
 * gone, onDismiss gets their positions in descending order. A shorter drag springs back.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener
{
	public interface DismissCallbacks
	{
		boolean canDismiss(int position);

		void onDismiss(ListView listView, int[] reverseSortedPositions);
	}

	private final ListView         listView;
	private final DismissCallbacks callbacks;
	private final int              slop;
	private final long             animationTime;
	/**
	 * paused is set only by the scroll listener. swiping is true from the first sideways move
	 * until UP or CANCEL.
	 */
	private boolean                paused, swiping;
	private float                  downX, downY;
	/**
	 * Null when no row was grabbed on ACTION_DOWN; MOVE and UP then do nothing.
	 */
	private View                   downView;
	/**
	 * sliding counts dismiss animations that have not yet ended.
	 */
	private int                    downPosition, sliding;
	/**
	 * Positions and views of rows that are sliding out; both are cleared together once sliding
	 * drops back to 0.
	 */
	private final ArrayList<Integer> pendingPositions = new ArrayList<Integer>();
	private final ArrayList<View>    pendingViews     = new ArrayList<View>();

	public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks)
	{
		this.listView = listView;
		this.callbacks = callbacks;
		// Touch slop in pixels for this device: a drag shorter than this is never taken as a
		// swipe.
		slop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
		animationTime = listView.getResources().getInteger(android.R.integer.config_shortAnimTime);
	}

	/** Swiping pauses while the user scrolls the list. */
	public AbsListView.OnScrollListener makeScrollListener()
	{
		return new AbsListView.OnScrollListener()
		{
			@Override public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				paused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
			}

			@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
			}
		};
	}

	@Override public boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				downView = null;
				int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
				// A row that is already sliding out cannot be grabbed again, and neither can one
				// for which canDismiss says no.
				if(!paused && position != ListView.INVALID_POSITION && !pendingPositions.contains(position) && callbacks.canDismiss(position))
				{
					// Converts the adapter position to a child index. With first visible position
					// 3, position 5 is child 2.
					downView = listView.getChildAt(position - listView.getFirstVisiblePosition());
					downPosition = position;
					downX = event.getRawX();
					downY = event.getRawY();
				}
				// The list still gets the press, so a tap stays a click.
				return false;

			case MotionEvent.ACTION_MOVE:
				if(downView == null) return false;
				float deltaX = event.getRawX() - downX;
				// The drag must pass the slop and be more sideways than vertical. A move of 30 px
				// across and 10 px down starts a swipe once 30 exceeds the slop; 10 across and 30
				// down never does, so the list can scroll.
				if(!swiping && Math.abs(deltaX) > slop && Math.abs(deltaX) > Math.abs(event.getRawY() - downY))
				{
					swiping = true;
					// From here the gesture is a swipe: the list neither clicks nor scrolls.
					listView.requestDisallowInterceptTouchEvent(true);
					// A copy of the event, turned into CANCEL, makes the list drop its pending
					// press and scroll state.
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					listView.onTouchEvent(cancel);
					cancel.recycle();
				}
				if(swiping) downView.setTranslationX(deltaX);
				// True is returned only while swiping, so the list keeps handling ordinary moves.
				return swiping;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean wasSwiping = swiping;
				if(swiping)
				{
					float distance = event.getRawX() - downX;
					// Only a real UP past half the width dismisses; CANCEL always springs back. On
					// a list 320 px wide, more than 160 px is needed (integer division of the
					// width). The sign of the distance picks the side the row leaves by.
					if(event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(distance) > listView.getWidth() / 2) dismiss(downView, downPosition, distance > 0);
					else downView.animate().translationX(0).setDuration(animationTime);
				}
				downView = null;
				swiping = false;
				// Returning true after a swipe keeps the list from treating the release as a
				// click.
				return wasSwiping;
		}
		return false;
	}

	/**
	 * Records the row as pending and slides it off to one side while fading it out. The end action
	 * of each animation decrements sliding, and only the last one hands all positions to
	 * onDismiss.
	 */
	private void dismiss(View view, int position, boolean toRight)
	{
		pendingPositions.add(position);
		pendingViews.add(view);
		sliding++;
		view.animate().translationX(toRight ? listView.getWidth() : -listView.getWidth()).alpha(0).setDuration(animationTime).withEndAction(new Runnable()
		{
			@Override public void run()
			{
				// Positions are handed on only when no row is sliding out any more, so that
				// none of them has moved.
				if(--sliding > 0) return;
				// Descending order lets the callback remove items from highest to lowest without
				// shifting positions it has not removed yet.
				Collections.sort(pendingPositions, Collections.reverseOrder());
				int[] reverseSortedPositions = new int[pendingPositions.size()];
				for(int i = 0; i < reverseSortedPositions.length; i++)
				{
					reverseSortedPositions[i] = pendingPositions.get(i);
				}
				pendingPositions.clear();
				callbacks.onDismiss(listView, reverseSortedPositions);
				// The list may hand these views to other rows: put them back in place.
				for(View row: pendingViews)
				{
					row.setTranslationX(0);
					row.setAlpha(1);
				}
				pendingViews.clear();
			}
		});
	}
}
