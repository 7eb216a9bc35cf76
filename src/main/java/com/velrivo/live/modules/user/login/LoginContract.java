/*
 * Pairs what the login screen can do (View) with the actions it forwards to its presenter
 * (Presenter); LoginActivity and LoginPresenter implement them.
 */
package com.velrivo.live.modules.user.login;

public interface LoginContract {
    interface View {
        void startActivity(Class<?> target);

        void startActivityNoFinish(Class<?> target);

        void showLoginProgress();

        void hideLoginProgress();

        void hideKeyBoard(android.view.View view);

        void setViewModel(LoginViewModel loginViewModel);

        void changeRoleTextColor();
    }

    interface Presenter {
        void cancelRequest();

        void register();

        void forgetPwd();

        /**
         * A userType of 0 means unset and is rejected by the presenter's check before any request
         * is made.
         */
        void login(String userName, String pwd, int userType, String classId);

        void choiceType();
    }
}
