/*
 * Routes the adapter's getView to getCoverFlowItem, so subclasses build each item there and get
 * the recycled view to reuse.
 */
package com.lockscreen.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FancyCoverFlow: each item's view comes from getCoverFlowItem.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter
{
	@Override public View getView(int i, View reuseableView, ViewGroup viewGroup)
	{
		return getCoverFlowItem(i, reuseableView, viewGroup);
	}

	public abstract View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup);
}
