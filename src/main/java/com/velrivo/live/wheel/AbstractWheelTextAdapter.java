/*
 * WheelView calls getItem for each visible slot and passes back the view it used for that slot
 * last time. This adapter reuses that view and only rewrites its text. Subclasses supply the
 * WheelViewAdapter count and getItemText, and getEmptyItem returns the same layout with no text.
 */
package com.velrivo.live.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter that shows one text per item in a view inflated from itemResource. The text goes
 * into the layout's root when it is a TextView, otherwise into its first TextView.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private final int itemResource;
    private final LayoutInflater inflater;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.itemResource = itemResource;
        // The inflater comes from the given context, so item views take that context's theme.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Text of the item at index, which is within 0 and getItemsCount() - 1.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null, which WheelView skips when drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // convertView is reused without checking its layout, so it must come from this adapter.
        // parent only lends layout params; attachToRoot false keeps the view out of it.
        View view = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
        TextView textView = findText(view);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text becomes empty, so a reused view never keeps the text of its previous
            // item.
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
        TextView textView = findText(view);
        if (textView != null) {
            textView.setText("");
        }
        return view;
    }

    /**
     * WheelView registers no observer and nothing announces a data change, so observers are not
     * kept.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    /**
     * Searches depth-first in child order, and the first TextView found wins. A layout with no
     * TextView leaves the view untouched.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
