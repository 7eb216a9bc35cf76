/*
 * Declares the two sides of a home-page list screen: the view shows rows, switches delete mode and
 * removes rows, while the presenter loads the list and deletes the checked rows.
 */
package com.velrivo.live.modules.home.homepage.list;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.widget.views.DefaultFrameLayout;

import java.util.List;

import rx.Observable;

/**
 * MVP
 */

public interface HomePageListContract {

    interface View {
        void allSelect ();

        Observable<String> getDeleteStrings ();

        void setAdapter(List<LiveItemViewModel> viewList);

        void setDeleteStatus(boolean status);

        /**
         * Takes the row positions to drop; the presenter treats a returned 0 as an emptied list.
         */
        int removeItems(List<Integer> deleteIntegers);

        DefaultFrameLayout getDefaultFrameLayout();
    }
    interface Presenter {
        void delete ();

        void requestList(SpringView springView);
    }
}
