package com.velrivo.live.wheel;

/**
 * String wheel adapter.
 * 
 */
public interface WheelAdapter {
	 /**
	  * Longest item length, as reported by the implementation.
	  */
	 int getMaximumLength();
    /**
     * Gets wheel items count
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Gets a string item by the index
     * 
     * @param index the item index
     * @return the item or null
     */
    public String getItem(int index);

}
