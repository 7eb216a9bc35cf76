/*
 * Defines the two sides of registration: View is what the presenter calls on the activity (paging,
 * keyboard, progress), and Presenter is the set of actions the pages and their bindings invoke.
 */
package com.velrivo.live.modules.user.register;

public interface RegisterContract {

    interface View {
        void showProgress();
        void hideProgress();
        void setViewModel(RegisterViewModel verifyViewModel);
        void next();
        RegisterPresenter getRegisterPresenter();
        void hideKeyBoard(android.view.View view);
    }

    interface Presenter {
        RegisterViewModel getViewModel();
        RegisterPresenter getPresenter();
        void next();
        void getCode(String phone, android.view.View button);
        void showChoiceDialog();
        void register();
        boolean verifyCode(String result);
    }
}
