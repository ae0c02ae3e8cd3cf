/*
 * Holds the sign-in logic: loadSettings makes sure a MAC address is stored and, depending on the
 * stored mode, resumes a saved login or activation. login and activate send the same activation
 * API call with the action "login" or "active". The call runs on the io scheduler and its result
 * is handled on the ui scheduler. A status of 100 or 101 saves the returned account details, then
 * compares the server's app version with 3.8 to choose between a forced download, an update prompt
 * and going home. Every reaction on the screen goes through getNavigator cast to IntroView, so the
 * navigator must implement it.
 */
package com.britetro.nexatv.ui.intro;

import base.BaseViewModel;
import data.DataManager;

import android.text.TextUtils;

import app.device.MacAddressUtils;
import app.device.SchedulerProvider;

public class IntroViewModel extends BaseViewModel  {

    public IntroViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadSettings() {
        // Runs only when no address is stored, so the first value found is kept for later launches
        // and is also used as the device id.
        if (getDataManager().getMacAddress() == null) {
            String macAddress = MacAddressUtils.getBestMacAddress();
            getDataManager().setMacAddress(macAddress);
            getDataManager().setDeviceId(macAddress);
        }

        // Automatic sign-in uses only stored values; when nothing is stored, the loading flag is
        // just cleared.
        if (getDataManager().isActivationCodeMode()) {
            autoActivate();
        } else {
            autoLogin();
        }

    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so both fail, while whitespace such as " "
     * passes.
     */
    public boolean isValid(String userDetails) {
        return !TextUtils.isEmpty(userDetails);
    }

    /**
     * The credentials are stored before the request, so they stay stored and autoLogin retries
     * them on the next launch even if the server rejects them.
     */
    public void loginWithCredentials(String username, String password) {
        getDataManager().setUsername(username);
        getDataManager().setPassword(password);

        login();
    }

    /**
     * Forwards to the screen, which reads the inputs and calls back activateCode or
     * loginWithCredentials.
     */
    public void submit() {
        ((IntroView) getNavigator()).submitLogin();
    }

    /**
     * The parameter is the activation code typed into the username box; storing it first lets
     * autoActivate find it on later launches.
     */
    public void activateCode(String username) {
        getDataManager().setActivationCode(username);

        activate();

    }


    public void login() {

        setLoading(true);
        // The request is made on io and the result is delivered on ui, so the navigator calls can
        // touch views; a network or parsing error only clears loading, with no message.
        getCompositeDisposable().add(getDataManager().getActivationApiCall(getDataManager().buildActivationRequest("login"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(

                        responseIptv -> {

                            final int status = responseIptv.getStatus();
                            final String message = responseIptv.getMessage();

                            // Both 100 and 101 count as accepted; any other status shows the
                            // server's message and stops loading.
                            if (status == 100 || status == 101) {

                                getDataManager().saveActivationInfo(
                                        responseIptv.getMessage(),
                                        responseIptv.getExpire(),
                                        responseIptv.getUserAgent(),
                                        responseIptv.getPlayerApi(),
                                        responseIptv.getHost(),
                                        responseIptv.getUsername(),
                                        responseIptv.getPassword(),
                                        responseIptv.getEpgApi(),
                                        responseIptv.getTimezone(),
                                        responseIptv.getToken());

                                /*----------------check_update------------------*/
                                double version;
                                // A missing or unparsable version, including null, which makes
                                // parseDouble throw, falls back to 3.8; that is not greater than
                                // 3.8, so the flow goes straight to home.
                                try {
                                    version = Double.parseDouble(responseIptv.getAppVer());
                                } catch (Exception e) {
                                    version = Double.parseDouble("3.8");
                                }

                                // Example: appVer "4.0" with forceUpdate 1 starts the download,
                                // and with any other forceUpdate it shows the dialog; "3.8" or
                                // "3.5" opens home. Loading is not cleared in these branches.
                                if (responseIptv.getForceUpdate() == 1 && version > Double.parseDouble("3.8")) {
                                    ((IntroView) getNavigator()).showMessage("Downloading update to downloads");
                                    ((IntroView) getNavigator()).showMessage("If didn't started, please open the update from Downloads");
                                    ((IntroView) getNavigator()).startDownload(responseIptv.getUpdateUrl());
                                } else if (version > Double.parseDouble("3.8")) {
                                    ((IntroView) getNavigator()).showUpdateDialog(responseIptv.getUpdateUrl());
                                } else {
                                    ((IntroView) getNavigator()).openHome();
                                }
                            } else {
                                setLoading(false);
                                ((IntroView) getNavigator()).showMessage(message);
                            }
                        },
                        throwable -> {
                            /*onError*/
                            setLoading(false);
                        }
                )
        );
    }

    /**
     * Follows the same flow as login, except that the request is built with the action "active"
     * and is used for activation code mode.
     */
    public void activate() {

        setLoading(true);
        getCompositeDisposable().add(getDataManager().getActivationApiCall(getDataManager().buildActivationRequest("active"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())

                .subscribe(
                        responseIptv -> {

                            final int status = responseIptv.getStatus();
                            final String message = responseIptv.getMessage();


                            if (status == 100 || status == 101) {
                                getDataManager().saveActivationInfo(
                                        responseIptv.getMessage(),
                                        responseIptv.getExpire(),
                                        responseIptv.getUserAgent(),
                                        responseIptv.getPlayerApi(),
                                        responseIptv.getHost(),
                                        responseIptv.getUsername(),
                                        responseIptv.getPassword(),
                                        responseIptv.getEpgApi(),
                                        responseIptv.getTimezone(),
                                        responseIptv.getToken());

                                        /*----------------check_update------------------*/
                                double version;
                                try {
                                    version = Double.parseDouble(responseIptv.getAppVer());
                                } catch (Exception e) {
                                    version = Double.parseDouble("3.8");
                                }

                                if (responseIptv.getForceUpdate() == 1 && version > Double.parseDouble("3.8")) {
                                    ((IntroView) getNavigator()).showMessage("Downloading update to downloads");
                                    ((IntroView) getNavigator()).showMessage("If didn't started, please open the update from Downloads");
                                    ((IntroView) getNavigator()).startDownload(responseIptv.getUpdateUrl());
                                } else if (version > Double.parseDouble("3.8")) {
                                    ((IntroView) getNavigator()).showUpdateDialog(responseIptv.getUpdateUrl());
                                } else {
                                    ((IntroView) getNavigator()).openHome();
                                }
                            } else {
                                // A rejected code stays stored, so autoActivate tries it again on
                                // the next launch.
                                setLoading(false);
                                ((IntroView) getNavigator()).showMessage(message);
                            }
                        },
                        throwable -> {
                            /*onError*/
                            setLoading(false);
                        }
                )
        );
    }

    public void autoLogin() {
        String username = getDataManager().getUsername();
        String password = getDataManager().getPassword();
        // Only null blocks the attempt; stored empty strings still trigger a login.
        if (username != null && password != null) {
            login();
        } else {
            setLoading(false);
        }
    }

    public void autoActivate() {
        // Without a stored code there is nothing to send, so loading is just cleared.
        if (getDataManager().getActivationCode() != null) {
            activate();
        } else {
            setLoading(false);
        }
    }


}
