/*
 * Callbacks that IntroViewModel makes, through its navigator, to drive the sign-in screen.
 */
package com.britetro.nexatv.ui.intro;

interface IntroView  {

    void startDownload(String url);

    void showMessage(String msg);

    void submitLogin();
    void showUpdateDialog(String updateUrl);

    void openHome();
}
