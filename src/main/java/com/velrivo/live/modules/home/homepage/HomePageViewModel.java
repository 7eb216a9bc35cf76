/*
 * Holds the home page's delete-mode flag for data binding, raising BR.deleteVisible whenever it is
 * set, and keeps a list of ids.
 */
package com.velrivo.live.modules.home.homepage;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.BR;

import java.util.ArrayList;
import java.util.List;

public class HomePageViewModel extends BaseObservable {


    private boolean deleteVisible;
    private ArrayList<String> deleteIds;

    @Bindable
    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
        notifyPropertyChanged(BR.deleteVisible);
    }

    public List<String> getDeleteIds() {
        // Created on first call, so the getter never returns null and every call returns the same
        // list.
        if (deleteIds == null)
            deleteIds = new ArrayList<>();
        return deleteIds;
    }
}
