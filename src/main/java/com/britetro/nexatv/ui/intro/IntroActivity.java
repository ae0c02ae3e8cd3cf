/*
 * Runs the sign-in screen: on creation it links itself to IntroViewModel as the navigator and
 * fetches remote config, which may replace the API base URL. It then either requests permissions
 * or goes straight to setupViews. setupViews wires the password toggle and the code-mode switch,
 * prefills the stored credentials or activation code, and calls loadSettings, which may sign in
 * automatically. The view model answers through IntroView: showMessage for a rejection, openHome
 * to continue, and showUpdateDialog or startDownload for a newer app version. updateUrl keeps a
 * download URL across a storage permission request so that onRequestPermissionsResult can resume
 * the download.
 */
package com.britetro.nexatv.ui.intro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import base.BaseActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.britetro.nexatv.remote.AppApiHelper;
import com.britetro.nexatv.ui.home.HomeActivity;

import databinding.ActivityIntroBinding;

import factory.ViewModelFactory;

import com.britetro.nexatv.R;

import app.device.ApkDownloader;

import java.util.Objects;

public class IntroActivity extends BaseActivity implements IntroView {

    /**
     * Package-private so that IntroActivityInjector can assign it; it must be set before
     * createViewModel runs, because it is passed to ViewModelProviders there.
     */
    ViewModelFactory viewModelFactory;
    /**
     * Assigned only in createViewModel, which both stores and returns the model.
     */
    private IntroViewModel viewModel;
    private ActivityIntroBinding binding;
    /**
     * Holds the download URL while the permission request with code 2 is pending, so the result
     * handler can retry the same download.
     */
    private String updateUrl;

    /**
     * Requested with code 2 when a download finds storage write access missing; the startup
     * request builds its own list.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };


    /**
     * Asks for the startup permission set with request code 1; on this path setupViews runs from
     * onRequestPermissionsResult, so the form is wired only after the user answers.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE
            }, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE
            }, 1);
        }
    }


    private void setupViews() {

        // Checked shows the password as plain text, and unchecked masks it again.
        binding.showPasswordCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        });

        // Stores the chosen mode in the data manager, so isActivationCodeMode follows the switch
        // in submitLogin and on later launches; code mode hides the password and reuses the
        // username box for the activation code.
        binding.codeModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Respond to switch being checked/unchecked
            viewModel.getDataManager().setActivationCodeMode(isChecked);

            if (isChecked) {
                binding.passwordInput.setVisibility(View.GONE);
                binding.showPasswordCheck.setVisibility(View.GONE);
                binding.usernameInput.setHint(getResources().getString(R.string.hint_activation_code));
            } else {
                binding.passwordInput.setVisibility(View.VISIBLE);
                binding.showPasswordCheck.setVisibility(View.VISIBLE);
                binding.usernameInput.setHint(getResources().getString(R.string.hint_username));

            }
        });


        // A change listener does not fire for the switch's current state, so the matching
        // visibility and hint are applied once here by hand.
        if (binding.codeModeSwitch.isChecked()) {
            binding.passwordInput.setVisibility(View.GONE);
            binding.showPasswordCheck.setVisibility(View.GONE);
            binding.usernameInput.setHint(getResources().getString(R.string.hint_activation_code));
        } else {
            binding.passwordInput.setVisibility(View.VISIBLE);
            binding.showPasswordCheck.setVisibility(View.VISIBLE);
            binding.usernameInput.setHint(getResources().getString(R.string.hint_username));
        }

        // The prefill follows the stored mode, not the switch, and a null stored value leaves the
        // field unchanged.
        if (viewModel.getDataManager().isActivationCodeMode()) {
            if (viewModel.getDataManager().getActivationCode() != null) {
                binding.usernameInput.setText(viewModel.getDataManager().getActivationCode());
            }
        } else {
            if (viewModel.getDataManager().getUsername() != null) {
                binding.usernameInput.setText(viewModel.getDataManager().getUsername());
            }

            if (viewModel.getDataManager().getPassword() != null) {
                binding.passwordInput.setText(viewModel.getDataManager().getPassword());
            }
        }

        // May start an automatic login or activation; it runs before the MAC text is set because
        // it generates and stores the address when none exists, so a first launch still shows it.
        viewModel.loadSettings();
        binding.macAddressText.setText(viewModel.getDataManager().getMacAddress());
    }


    @Override
    public void startDownload(String url) {
        // Without write access the URL is kept in updateUrl, and the answer to request code 2
        // resumes the download.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ApkDownloader downloadTask = new ApkDownloader(this);
            downloadTask.downloadFile(url);
        } else {
            updateUrl = url;
            requestPermissionsSafely(permissions, 2);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Each call replaces the previous text, so only the latest message stays visible.
        binding.messageText.setText(msg);
        binding.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitLogin() {
        // In code mode the username box holds the activation code and the password box is ignored.
        if (viewModel.getDataManager().isActivationCodeMode()) {
            // requireNonNull throws NullPointerException if the field returns no text object,
            // while blank input fails isValid and shows a toast.
            String username = Objects.requireNonNull(binding.usernameInput.getText()).toString();
            if (viewModel.isValid(username)) {
                hideKeyboard();
                viewModel.activateCode(username);
            } else {
                Toast.makeText(this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
            }
        } else {
            String username = Objects.requireNonNull(binding.usernameInput.getText()).toString();
            String password = Objects.requireNonNull(binding.passwordInput.getText()).toString();
            if (viewModel.isValid(username) && viewModel.isValid(password)) {
                hideKeyboard();
                viewModel.loginWithCredentials(username, password);
            } else {
                Toast.makeText(this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public IntroViewModel createViewModel() {
        // The factory must already be injected; the model is also kept in the field so that
        // onCreate and setupViews can reach it.
        IntroViewModel model = ViewModelProviders.of(this, viewModelFactory).get(IntroViewModel.class);
        this.viewModel = model;
        return model;
    }

    public void fetchRemoteConfig() {

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values count as fresh for 60 seconds, so launches within a minute reuse the
        // cached config instead of fetching again.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60).build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // Success and failure continue the same way; failure only skips the base URL
                // update, leaving whatever AppApiHelper already holds.
                if (task.isSuccessful()) {
                    // The "activity" key carries the API base URL
                    String data = remoteConfig.getString("activity");
                    // An empty value leaves the current base URL in place.
                    if (!data.isEmpty()) {
                        AppApiHelper.setBaseUrl(remoteConfig.getString("activity"));
                    }
                    // From API 23 the form waits for the permission answer with code 1, while
                    // older versions set it up at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermissions();

                    } else {
                        setupViews();

                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermissions();

                    } else {
                        setupViews();

                    }
                }
            }
        });

    }

    @Override
    public void showUpdateDialog(String updateUrl) {
        // The updateUrl parameter shadows the field, and the field is filled only if startDownload
        // has to wait for permission.
        AlertDialog.Builder builder = new AlertDialog.Builder(IntroActivity.this);
        View v = getLayoutInflater().inflate(R.layout.dialog_update, null);

        Button update = v.findViewById(R.id.btn_update);
        Button skip = v.findViewById(R.id.btn_skip);
        TextView title = v.findViewById(R.id.dialog_title);
        TextView message = v.findViewById(R.id.dialog_message);

        update.setText(getResources().getString(R.string.update_button));

        message.setText(getResources().getString(R.string.update_message));
        title.setText(getResources().getString(R.string.update_title));

        builder.setView(v);

        AlertDialog dialog = builder.create();
        dialog.show();

        // Update downloads from the given URL and stays on this screen, while skip goes on to
        // HomeActivity with the current version.
        update.setOnClickListener(view -> {
            dialog.dismiss();
            startDownload(updateUrl);
        });

        skip.setOnClickListener(view -> {
            dialog.dismiss();
            openHome();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the first grant result is checked; a denial, or an empty result from a
            // cancelled request, closes the screen.
            case 1: { // startup permission request
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    setupViews();
                } else {

                    finish();
                }
            }
            break;
            case 2: // update-download permission request
                // The write check is made again instead of reading grantResults; if access is
                // still missing nothing more happens and updateUrl keeps its value.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startDownload(updateUrl);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes that the base class built the binding from the activity_intro layout.
        binding = (ActivityIntroBinding) getViewDataBinding();

        // The navigator must be set before fetchRemoteConfig, because setupViews can lead to login
        // callbacks that cast getNavigator to IntroView.
        viewModel.setNavigator(this);
        fetchRemoteConfig();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }


    @Override
    public void openHome() {
        // finish removes the intro screen, so Back from HomeActivity does not return to it.
        startActivity(HomeActivity.getStartIntent(this));
        finish();
    }

}
