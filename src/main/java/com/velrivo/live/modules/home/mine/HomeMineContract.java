/*
 * Pairs the personal page presenter's navigation and loading actions with a single view callback
 * that shows or hides the reward area.
 */
package com.velrivo.live.modules.home.mine;

public interface HomeMineContract {

    interface Presenter{

        void setting();

        void changeClass();

        void assistantSetting();

        void getClassList();

        void userProfile();

        void userWallet();

        void getRewardTag();

    }

    interface View{

        void showRewardView(boolean isShow);

    }

}
