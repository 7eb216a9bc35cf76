package com.velrivo.live.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel items adapter interface.
 */
public interface WheelViewAdapter {
	
	/** 
	 * Gets items count 
	 * @return the count of wheel items
	 */
	public int getItemsCount();
	
	/**
	 * Get a View for an item on the given position.
	 * 
	 * @param index the item index
	 * @param convertView an old view to reuse if possible
	 * @param parent the parent view that created this view
	 * @return the wheel item View
	 */
	public View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * Get a View displayed when the wheel is at the top or bottom edge.
	 * 
	 * @param convertView an old view to reuse if possible
	 * @param parent the parent view that created this view
	 * @return the empty item View
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * 
	 * @param observer the observer to be registered
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * 
	 * @param observer the object to unregister
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
