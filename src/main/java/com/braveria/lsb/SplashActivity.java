/*
 * Runs the startup screen. onCreate styles the window, wires the splash, login and create-account
 * controls, and saves a constraint set for each of those three layouts. It then opens the SD
 * transfer screen, shows the missing-SD-card dialog, or calls LaunchApp. LaunchApp records launch
 * settings and starts AsyncAppInit in the global program object, which keeps a reference to this
 * activity until onDestroy clears it. fScreen tracks which layout is applied and decides what the
 * link, the main button and validation do. Login or account creation reports back through the
 * AccountCallback methods into HandleLoginResult, and agreeing to the EULA leads to
 * LaunchAccordActivity, which finishes this activity.
 */
package com.braveria.lsb;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.braveria.accordance.moduledownloads.ModuleDownloadService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import galdaLio.AccountCallback;

import galveFen.SettingsManager;
import galveFen.StorageInfo;

/**
 * Implements AccountCallback so that the login and account-creation helpers can report back to
 * this activity through OnLoginSuccess and the related methods.
 */
public class SplashActivity extends BaseActivity implements AccountCallback {
    protected void onCreate(Bundle savedInstanceState) {
        AppContext_2.SetUIContext(this);

        boolean isDarkTheme = AccordanceApp.IsDarkTheme();
        boolean isFullscreen = false;
        // Edge-to-edge drawing is chosen on API 23 and later, or at any API level when the dark
        // theme is active; isFullscreen remembers this choice for the progress-bar margin further
        // down.
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) || isDarkTheme) {
            isFullscreen = true;
            // Draw behind transparent system bars
            Window window = getWindow();
            if (window != null) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
             }

            // Dark system bar icons for the light theme
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !isDarkTheme) {
                int lightStatusBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                int lightNavBar = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                // ORs both light-bar flags into the flags the decor view already has, so existing
                // visibility flags are kept rather than replaced.
                int vis = window.getDecorView().getSystemUiVisibility()
                        | lightStatusBar
                        | lightNavBar;
                window.getDecorView().setSystemUiVisibility(vis);
            }

        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        // Every creation starts on the splash layout (screen 0), whatever layout was applied
        // before.
        this.fScreen = 0;
        View initialSetupText = this.findViewById(R.id.initial_setup_text);
        this.fTvFirstLaunchMsg = initialSetupText instanceof TextView ? (TextView) initialSetupText : null;
        View setupProgress = this.findViewById(R.id.setup_progress);
        this.fSetupProgressBar = setupProgress instanceof ProgressBar ? (ProgressBar) setupProgress : null;
        if (isFullscreen) {
            // Keep the progress bar clear of the navigation bar
            var bottomInset = DalveNix.__Global.GetNavigationBarHeight(this);
            var progBarLayoutParams = (ConstraintLayout.LayoutParams)this.fSetupProgressBar.getLayoutParams();
            if (progBarLayoutParams != null) {
                // Adds the navigation bar height to the existing margin, so a 16 px margin and a
                // 48 px bar give 64 px; the params are set back on the view so the change takes
                // effect.
                progBarLayoutParams.bottomMargin = progBarLayoutParams.bottomMargin + bottomInset;
            }
            this.fSetupProgressBar.setLayoutParams(progBarLayoutParams);
        }

        View createAccountLink = this.findViewById(R.id.create_account_link);
        this.fCreateAccountLink = createAccountLink instanceof TextView ? (TextView) createAccountLink : null;

        this.fSkipLink = (TextView) this.findViewById(R.id.skip_link);
        View loginButton = this.findViewById(R.id.login_button);
        this.fLoginBtn = loginButton instanceof Button ? (Button) loginButton : null;

        // Assign event handlers to account creation screen controls
        this.fCreateAccountLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // From the login screen the link opens account creation. From the splash or
                // create-account screen it goes to login, so on screen 2 it works as a back link,
                // matching the text TransitionToScreen gives it.
                if (fScreen == 1) {
                    TransitionToScreen(2);
                }
                else TransitionToScreen(1);
            }
        });

        this.fSkipLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Skipping login asks for confirmation first; the negative button only closes the
                // dialog.
                new AlertDialog.Builder(SplashActivity.this)
                .setTitle(getResources().getString(R.string.splash_confirm_skip_login_title))
                .setMessage(getResources().getString(R.string.splash_confirm_skip_login_text))
                .setPositiveButton(getResources().getString(R.string.splash_confirm_skip_login_option_skip), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The EULA appears 250 ms after confirmation. One second later the result
                        // container is hidden and the splash layout is restored, which is the same
                        // ending HandleLoginResult uses after a successful login.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                // Show the EULA, then return to the splash screen after a delay
                                ShowEULA();
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        var resultView = (ConstraintLayout)findViewById(R.id.login_result_container);
                                        if (resultView != null) {
                                            resultView.setVisibility(View.GONE);
                                        }
                                        TransitionToScreen(0);
                                    }
                                }, 1000);
                            }
                        }, 250);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.splash_confirm_skip_login_option_back), null)
                .show();

            }
        });

        this.fLoginBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing happens unless validation passes; ValidateFieldsOK has already put an
                // error on each failing field.
                if (ValidateFieldsOK()) {
                    aldaLia.__Global.HideKeyboard(SplashActivity.this, fLoginBtn);
                    var problemMsg = (TextView)findViewById(R.id.problem_message);
                    // A leftover error message is hidden through a LayoutTransition so that the
                    // layout change animates.
                    if (problemMsg.getVisibility() == View.VISIBLE) {
                        ((ConstraintLayout)problemMsg.getParent()).setLayoutTransition(new LayoutTransition());
                        problemMsg.setVisibility(View.GONE);
                    }
                    // The button stays disabled until HandleLoginResult re-enables it, so a second
                    // tap cannot start a second request.
                    fLoginBtn.setEnabled(false);
                    // The spinner is 40% of the button height, for example 48 px for a 120 px
                    // button. The same size is used for the transparent placeholder so both sides
                    // match.
                    var size = (int)(fLoginBtn.getHeight() * 0.4);
                    var progCircle = new CircularProgressDrawable(SplashActivity.this);
                    progCircle.setColorSchemeColors(Color.WHITE);
                    progCircle.setStrokeWidth(8f);
                    progCircle.setCenterRadius(0f);
                    progCircle.setBounds(0, 0, size, size);
                    progCircle.start();
                    // Transparent placeholder on the other side keeps the text centered
                    var dummyDrawable = new ColorDrawable(Color.TRANSPARENT);
                    dummyDrawable.setBounds(0, 0, size, size);
                    fLoginBtn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    fLoginBtn.setGravity(Gravity.CENTER);
                    fLoginBtn.setCompoundDrawables(progCircle, null, dummyDrawable, null);
                    // Redraw the button whenever the spinner animates
                    fLoginBtn.getCompoundDrawables()[0].setCallback(new Drawable.Callback() {
                        public void invalidateDrawable(Drawable who) {
                            fLoginBtn.invalidate();
                        }
                        // Scheduling requests are dropped; only invalidation is passed on to the
                        // button.
                        public void scheduleDrawable(Drawable who, Runnable what, long when) {
                        }
                        public void unscheduleDrawable(Drawable who, Runnable what) {
                        }
                    });
                    // Screen 1 sends a login attempt; any other screen, including the splash
                    // screen, takes the create-account path.
                    if (fScreen == 1) {
                        fLoginBtn.setText(getResources().getString(R.string.account_login_button_in_progress));
                        OnAttemptLogin();
                    }
                    else {
                        fLoginBtn.setText(getResources().getString(R.string.account_create_button_in_progress));
                        OnAttemptCreateAccount();
                    }
                }
            }
        });

        // Find each sub-layout by loading the other layout files and fetching the container, then store their constraint sets
        fSplashContainer = (ConstraintLayout) this.findViewById(R.id.container);
        // The login and create-account layouts are inflated without a parent and never attached;
        // they are read only for their constraints. TransitionToScreen later applies those
        // constraints by view id to the splash container, so the three layouts need matching ids.
        View loginInflatedLayout = LayoutInflater.from(this).inflate(R.layout.login, null);
        fLoginContainer = (ConstraintLayout) loginInflatedLayout.findViewById(R.id.container);
        View createAcctInflatedLayout = LayoutInflater.from(this).inflate(R.layout.create_account, null);
        fCreateAccountContainer = (ConstraintLayout) createAcctInflatedLayout.findViewById(R.id.container);

        fSplashConstraints = new ConstraintSet();
        fLoginConstraints = new ConstraintSet();
        fCreateAccountConstraints = new ConstraintSet();

        // clone copies each container's constraints at this moment into its own set for later
        // reuse.
        fSplashConstraints.clone(fSplashContainer);
        fLoginConstraints.clone(fLoginContainer);
        fCreateAccountConstraints.clone(fCreateAccountContainer);

        // Startup takes one of three paths. An SD transfer in progress opens SdTransferActivity
        // without finishing this activity. An expected but absent SD card shows a retry dialog.
        // Otherwise the app launches.
        if (IsSdTransferServiceRunning()) {
            Intent i = new Intent(this, SdTransferActivity.class);
            startActivity(i);
        } else if (IsSdCardExpectedButMissing()) {
            this.ShowMissingSdCardError();
        } else {
            this.LaunchApp();
        }

    }

    /**
     * Clears the back-reference the init task holds to this activity. Both the program object and
     * the task are null-checked because either may be missing when the activity is destroyed.
     */
    public void onDestroy() {
         // Detach this activity from the background init task
         if (aldaLia.__Global.gTheProgram != null) {
         	if (aldaLia.__Global.gTheProgram.fAsyncAppInit != null) {
               	aldaLia.__Global.gTheProgram.fAsyncAppInit.fSplashActivity = null;
            }
        }

        super.onDestroy();
    }

    /**
     * Can run more than once, since the missing-SD-card dialog calls it again; each call creates a
     * new AsyncAppInit and replaces the one held by the global program object.
     */
    public void LaunchApp() {
        var locals = new LaunchAppLocals();
        AccordanceApp.AccordanceAppInit();

        locals.settings = (SettingsManager) SettingsManager.GetInstance();

        // Marks the free starter modules as installed when upgrading from before 2.1
        locals.checkIfUpgradeToTwoPointOne();

        locals.settings.LogAppLaunch();

        // A missing IsFirstStartup preference defaults to 1, so a fresh install counts as the
        // first launch. The preference is then set to 0 so later launches skip this branch, unless
        // the SD-card dialog sets it back to 1.
        fIsFirstLaunch = (locals.settings.GetPreference("IsFirstStartup", 1) == 1);

        if (fIsFirstLaunch) {
            locals.settings.SetPreference("IsFirstStartup", 0);
            // Determine whether external storage will be used
            locals.determineExternalStorage();
            // The setup message and progress bar are shown only on first launch; OnEULAResponse
            // hides the message again once the EULA is accepted.
            fTvFirstLaunchMsg.setVisibility(View.VISIBLE);
            fSetupProgressBar.setVisibility(View.VISIBLE);
        } else {
            if (AccordanceApp.IsDarkTheme()) {
                final NestedScrollView fillViewport = (NestedScrollView) findViewById(R.id.scroller);

                fillViewport.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_content_background_dark_theme));
            }
        }

        // Start the background task to initialize the storage, etc.
        aldaLia.__Global.gTheProgram.fAsyncAppInit = new AsyncAppInit(this);
        // The task is stored in the global program object so that onDestroy can detach this
        // activity from it.
        var task = aldaLia.__Global.gTheProgram.fAsyncAppInit.execute();
    }

    /**
     * Returns true only when settings say removable storage is in use and StorageInfo reports it
     * unavailable. With the preference unset (default false), the card is never treated as
     * missing.
     */
    public boolean IsSdCardExpectedButMissing() {
        boolean ret = false;
        var isUsingRemovableStorage = SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false);
        if (isUsingRemovableStorage) {
            ret = !StorageInfo.GetInstance().IsRemovableStorageAvailable();
        }
        return ret;
    }

    public void ShowMissingSdCardError() {
        // The error icon is tinted with contentRedTextColor resolved from the current theme, so it
        // follows light or dark styling.
        TypedValue themedColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.contentRedTextColor, themedColor, true);
        int themedColor1 = themedColor.data;

        var icon = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.error));
        DrawableCompat.setTint(icon, themedColor1);
        new AlertDialog.Builder(this)
                .setTitle("Missing SD Card")
                .setMessage("Please ensure that the SD card has been inserted properly and check again.")
                .setPositiveButton("Check Again", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Check Again resets StorageInfo before rechecking. If the card is still
                        // absent the same dialog opens again, so the user stays here until the
                        // card appears or they switch to device storage.
                        StorageInfo.Reset();
                        if (IsSdCardExpectedButMissing()) {
                            ShowMissingSdCardError();
                        } else {
                            LaunchApp();
                        }
                    }
                })
                .setNegativeButton("Switch to Device", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Switch the stored setting
                        SettingsManager.GetInstance().SetPreference("SettingsIsUsingRemovableStorage", false);
                        // An empty device storage means the app has to be set up again
                        var intMemUsed = zalviVan.__Global.RecursiveSumFileSize(new File(StorageInfo.GetInstance().GetDeviceStoragePath()));
                        // Setting IsFirstStartup back to 1 makes the following LaunchApp take its
                        // first-launch branch, which chooses the storage again and shows the setup
                        // message.
                        if (intMemUsed == 0L) {
                            SettingsManager.GetInstance().SetPreference("IsFirstStartup", 1);
                        }
                        // Launch the app
                        LaunchApp();
                    }
                }).setIcon(icon).show();
    }

    // Screens: 0 = Splash, 1 = Login, 2 = Create Account
    public void TransitionToScreen(int screenToGoTo) {
        // Each branch starts a delayed transition on the scroller before applying the stored
        // constraint set, so the change animates; values other than 0, 1 and 2 change nothing.
        if (screenToGoTo == 0) {
            TransitionManager.beginDelayedTransition(
                    (ViewGroup)findViewById(R.id.scroller));
            // Returning to screen 0 leaves the link and button texts as the previous screen set
            // them.
            fSplashConstraints.applyTo((ConstraintLayout)this.findViewById(R.id.container));
            this.fScreen = 0;
        }
        else if (screenToGoTo == 1) {
            TransitionManager.beginDelayedTransition(
                    (ViewGroup)findViewById(R.id.scroller));
            fLoginConstraints.applyTo((ConstraintLayout)this.findViewById(R.id.container));

            ((TextView)findViewById(R.id.create_account_link)).setText(getResources().getString(R.string.account_create_account_link));
            ((TextView)findViewById(R.id.login_button)).setText(getResources().getString(R.string.account_login_button));

            this.fScreen = 1;
        }
        else if ((screenToGoTo == 2)) {
            TransitionManager.beginDelayedTransition(
                    (ViewGroup)findViewById(R.id.scroller));
            fCreateAccountConstraints.applyTo((ConstraintLayout)this.findViewById(R.id.container));

            ((TextView)findViewById(R.id.create_account_link)).setText(getResources().getString(R.string.account_back_to_login_link));
            ((TextView)findViewById(R.id.login_button)).setText(getResources().getString(R.string.account_create_button));

            this.fScreen = 2;
        }
    }

    public void OnAttemptLogin() {
        // Username and password are read untrimmed and kept in fields, because HandleLoginResult
        // stores them after a successful login.
        fUsername = ((TextInputEditText) findViewById(R.id.username_textbox)).getText().toString();
        fPassword = ((TextInputEditText) findViewById(R.id.password_textbox)).getText().toString();
        // This activity is passed as the AccountCallback that later receives OnLoginSuccess or
        // OnLoginFailed.
        galdaLio.__Global.DoLoginAttempt(fUsername, fPassword, this);
    }

    public void OnAttemptCreateAccount() {
        // Username, first name and email are trimmed; password and last name are sent exactly as
        // typed.
        fUsername = ((TextInputEditText) findViewById(R.id.username_textbox)).getText().toString().trim();
        fPassword = ((TextInputEditText) findViewById(R.id.password_textbox)).getText().toString();
        fFirstName = ((TextInputEditText) findViewById(R.id.first_name_textbox)).getText().toString().trim();
        fLastName = ((TextInputEditText) findViewById(R.id.last_name_textbox)).getText().toString();
        fEmail = ((TextInputEditText) findViewById(R.id.email_textbox)).getText().toString().trim();
        galdaLio.__Global.DoCreateAccountAttempt(fUsername, fPassword, fFirstName, fLastName, fEmail, this);
    }

    /**
     * All four callbacks lead into HandleLoginResult, passing an empty error string on success.
     */
    public final void OnLoginSuccess() {
        this.HandleLoginResult(true, "");
    }

    public final void OnLoginFailed(String error) {
        this.HandleLoginResult(false, error);
    }

    public final void OnCreateAccountSuccess() {
        this.HandleLoginResult(true, "");
    }

    public final void OnCreateAccountFailed(String error) {
        this.HandleLoginResult(false, error);
    }

    /**
     * Every field is checked instead of stopping at the first failure, so each problem shows its
     * error at once and fields that are now valid have their old errors cleared.
     */
    public boolean ValidateFieldsOK() {
        boolean allFieldsValid = true;
        String uname = ((TextInputEditText) findViewById(R.id.username_textbox)).getText().toString().trim();
        // The password is trimmed only for this emptiness check, so a password made only of spaces
        // counts as missing.
        String pword = ((TextInputEditText) findViewById(R.id.password_textbox)).getText().toString().trim();

        if (uname.isEmpty()) {
            allFieldsValid = false;
            DalveNix.__Global.SetErrorOnTextInput((TextInputLayout) findViewById(R.id.username_textbox_container), getResources().getString(R.string.account_validation_username_required));
        }
        else {
            DalveNix.__Global.ClearErrorOnTextInput((TextInputLayout) findViewById(R.id.username_textbox_container));
        }

        if (pword.isEmpty()) {
            allFieldsValid = false;
            DalveNix.__Global.SetErrorOnTextInput((TextInputLayout) findViewById(R.id.password_textbox_container), getResources().getString(R.string.account_validation_password_required));
        }
        else {
            DalveNix.__Global.ClearErrorOnTextInput((TextInputLayout) findViewById(R.id.password_textbox_container));
        }

        // The create-account fields are checked only on screen 2.
        if (this.fScreen == 2) {
            String vpword = ((TextInputEditText) findViewById(R.id.verify_password_textbox)).getText().toString().trim();
            String fname = ((TextInputEditText) findViewById(R.id.first_name_textbox)).getText().toString().trim();
            String lname = ((TextInputEditText) findViewById(R.id.last_name_textbox)).getText().toString();
            String email = ((TextInputEditText) findViewById(R.id.email_textbox)).getText().toString().trim();

            if (fname.isEmpty()) {
                allFieldsValid = false;
                DalveNix.__Global.SetErrorOnTextInput((TextInputLayout) findViewById(R.id.first_name_textbox_container), getResources().getString(R.string.account_validation_first_name_required));
            }
            else {
                DalveNix.__Global.ClearErrorOnTextInput((TextInputLayout) findViewById(R.id.first_name_textbox_container));
            }
            if (lname.isEmpty()) {
                allFieldsValid = false;
                DalveNix.__Global.SetErrorOnTextInput((TextInputLayout) findViewById(R.id.last_name_textbox_container), getResources().getString(R.string.account_validation_last_name_required));
            }
            else {
                DalveNix.__Global.ClearErrorOnTextInput((TextInputLayout) findViewById(R.id.last_name_textbox_container));
            }
            if (email.isEmpty()) {
                allFieldsValid = false;
                DalveNix.__Global.SetErrorOnTextInput((TextInputLayout) findViewById(R.id.email_textbox_container), getResources().getString(R.string.account_validation_email_required));
            }
            else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                allFieldsValid = false;
                DalveNix.__Global.SetErrorOnTextInput((TextInputLayout) findViewById(R.id.email_textbox_container), getResources().getString(R.string.account_validation_email_invalid));
            }
            else {
                DalveNix.__Global.ClearErrorOnTextInput((TextInputLayout) findViewById(R.id.email_textbox_container));
            }
            // The verification is compared with the trimmed password, so " abc" and "abc " are
            // both trimmed to "abc" and match.
            if (!Remobjects.Elements.System.__Global.op_Equality(vpword, pword)) {
                allFieldsValid = false;
                DalveNix.__Global.SetErrorOnTextInput((TextInputLayout) findViewById(R.id.verify_password_textbox_container), getResources().getString(R.string.account_validation_verify_password_not_match));
            }
            else {
                DalveNix.__Global.ClearErrorOnTextInput((TextInputLayout) findViewById(R.id.verify_password_textbox_container));
            }
        }
        return allFieldsValid;
    }

    /**
     * Before branching on the result, restores the button label for the current screen and removes
     * the spinner and placeholder drawables, so the button is usable again either way.
     */
    public void HandleLoginResult(boolean success, String error) {
        if (fScreen == 1) {
            fLoginBtn.setText(getResources().getString(R.string.account_login_button));
        }
        else {
            fLoginBtn.setText(getResources().getString(R.string.account_create_button));
        }
        fLoginBtn.setCompoundDrawables(null, null, null, null);
        fLoginBtn.setEnabled(true);

        if (success) {
            // On success, the credentials kept by OnAttemptLogin or OnAttemptCreateAccount are
            // saved through OTSetKeychainPassword and copied to gTheProtoProgram when it exists.
            lanroRo.__Global.OTSetKeychainPassword(fUsername, fPassword);
            if (torreVo.__Global.gTheProtoProgram != null) {
                torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName = fUsername;
            }
            if (torreVo.__Global.gTheProtoProgram != null) {
                torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass = fPassword;
            }
            // On success, reveal the result container from the button's center, then show the EULA prompt
            final var resContainer = (ConstraintLayout)findViewById(R.id.login_result_container);
            final var successMsg = (TextView)findViewById(R.id.successMsg);
            // The reveal starts at the button's centre in parent coordinates. A button at (100,
            // 900) sized 400 by 120 has its centre at (300, 960), so endRadius is hypot(300, 960),
            // about 1006 px.
            int x = (int)(fLoginBtn.getX() + fLoginBtn.getWidth() / 2);
            int y = (int)(fLoginBtn.getY() + fLoginBtn.getHeight() / 2);
            float endRadius = (float)Math.hypot(x, y);
            var anim = ViewAnimationUtils.createCircularReveal(resContainer, x, y, 0, endRadius);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addListener(new Animator.AnimatorListener() {
                public final void onAnimationCancel(Animator p0) {
                }

                public final void onAnimationEnd(Animator p0) {
                    // After the reveal, four steps run in order: a 1-second pause, a 250 ms
                    // fade-out, a text change to the EULA prompt and a 1-second fade-in. Each step
                    // starts from the end action of the one before.
                    new Handler().postDelayed(new Runnable() {
                        public final void run() {
                            // Fade out the success message
                            successMsg.animate().alpha(0).setDuration(250).withEndAction(new Runnable() {
                                public final void run() {
                                    // Switch to the EULA prompt and fade it in
                                    successMsg.setText(getResources().getString(R.string.please_read_eula_prompt));
                                    successMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                    successMsg.animate().alpha(1).setDuration(1000).withEndAction(new Runnable() {
                                        public final void run() {
                                            // One second after ShowEULA, the result container is
                                            // hidden and the splash layout is restored.
                                            ShowEULA();

                                            new Handler().postDelayed(new Runnable() {
                                                public final void run() {
                                                    resContainer.setVisibility(View.GONE);
                                                    TransitionToScreen(0);
                                                }
                                            }, 1000);
                                        }
                                    });
                                }
                            });
                        }
                    }, 1000);
                }

                public final void onAnimationRepeat(Animator p0) {
                }

                public final void onAnimationStart(Animator p0) {
                }
            });
            // The container is made visible just before the animation starts, so the reveal has
            // visible content to uncover.
            resContainer.setVisibility(View.VISIBLE);
            anim.start();
        }
        else {
            var problemMsg = (TextView)findViewById(R.id.problem_message);
            // Animate the problem message into view
            var parent = (ConstraintLayout)problemMsg.getParent();
            var transition = new LayoutTransition();
            parent.setLayoutTransition(transition);
            problemMsg.setText(error);
            problemMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills in LastNumPanes only when it is below 1, meaning not yet stored. Legacy activity types
     * 2 and 3 become two panes and any other value becomes one; for example, LastActivityType 3
     * gives LastNumPanes 2, with FirstPaneScreenPercent set to 0.5.
     */
    public void LaunchAccordActivity() {
        var theSettingsManager = SettingsManager.GetInstance();

        // Derive the pane layout from the legacy activity type if it hasn't been set yet
        if (theSettingsManager.GetPreference("LastNumPanes", 0) < 1) {
            int lastActivity = theSettingsManager.GetPreference("LastActivityType", 0);

            int numPanes;
            if (lastActivity == 2 || lastActivity == 3) {
                numPanes = 2;
            }
            else {
                numPanes = 1;
            }

            theSettingsManager.SetPreference("LastNumPanes", numPanes);
            theSettingsManager.SetPreference("FirstPaneScreenPercent", Float.valueOf(0.5f));
        }

        var mainact = new Intent(this, AccordActivity.class);
        mainact.putExtra("Startup_From_Preferences_Flag", "True");
        this.startActivity(mainact);
        // finish removes the splash screen, so going back does not return to it.
        this.finish();
    }

    /**
     * Builds a StarterModulesLocals bound to this activity and then goes on to
     * LaunchAccordActivity.
     */
    public void CheckDownloadFreeStarterModules() {
        var locals = new StarterModulesLocals();
        locals.activity = this;
        var doLaunchApp = true;
        if (doLaunchApp) {
            LaunchAccordActivity();
        }
    }

    public boolean IsModuleDownloadServiceRunning() {
        Object systemService = getSystemService(Context.ACTIVITY_SERVICE);
        var manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // Integer.MAX_VALUE requests every running service; the loop returns true at the first one
        // whose class name is ModuleDownloadService.
        var runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices != null) {
            for (var aService : runningServices) {
                if (aService.service.getClassName().equals(ModuleDownloadService.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean IsSdTransferServiceRunning() {
        // Be sure the preference says it's running!
        var prefs = getSharedPreferences("com.braveria.lsb", Context.MODE_PRIVATE);
        var isRunning = prefs.getBoolean("SettingsIsRunningSdTransfer", false);
        if (isRunning) {
            // Also, be *really sure* the service is *really* running
            Object systemService = getSystemService(Context.ACTIVITY_SERVICE);
            var manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            var runningServices = manager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices != null) {
                for (var aService : runningServices) {
                    if (aService.service.getClassName().equals(SdTransferService.class.getName())) {
                        return true;
                    }
                }
            }
        }

        // Reaching here with the flag set means the service was not found, so the stale flag is
        // cleared and later launches skip the service lookup.
        if (isRunning) {
            // Clear the preference!
            prefs.edit().putBoolean("SettingsIsRunningSdTransfer", false).apply();
        }
        return false;
    }

    public void ShowEULA() {
        // Showing the dialog can throw IllegalStateException, for example after the activity's
        // state has been saved; the exception is logged at INFO level instead of ending startup.
        try {
            var eulaDialogFragment = EULADialog.newInstance(true);
            eulaDialogFragment.show(getSupportFragmentManager(), "EULADialog");
        } catch (IllegalStateException e) {
            AndroidLogger_2.Log(Log.INFO, "accord-debug", String.format("IllegalStateException in ShowEULA: %s", e.getMessage()));
        }
    }

    /**
     * Agreement hides the first-launch message and moves on to CheckDownloadFreeStarterModules.
     */
    public void OnEULAResponse(boolean agreed, boolean fromBackPress) {
        if (agreed) {
            fTvFirstLaunchMsg.setVisibility(View.INVISIBLE);
            CheckDownloadFreeStarterModules();
        }
        else {
            // Show a dialog saying they should accept it or quit the app
            var dlg = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.eula_disagree_prompt_title))
                    .setMessage(getResources().getString(R.string.eula_disagree_prompt_text))
                    .setPositiveButton(getResources().getString(R.string.eula_disagree_prompt_ok_button), null);
                    // The leave-app button is added only when the disagreement came from a back
                    // press; otherwise the only choice is the OK button, which just closes the
                    // dialog.
                    if (fromBackPress) {
                        dlg.setNegativeButton(getResources().getString(R.string.eula_disagree_prompt_leave_app_button), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                    dlg.show();
        }
    }

    public SplashActivity() {
    }

    public SplashActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * These containers come from the splash layout and the two inflated layouts; only
     * fSplashContainer is actually on screen.
     */
    public ConstraintLayout fSplashContainer;
    public ConstraintLayout fLoginContainer;
    public ConstraintLayout fCreateAccountContainer;

    /**
     * Constraint snapshots that TransitionToScreen applies to the on-screen container.
     */
    public ConstraintSet fSplashConstraints;
    public ConstraintSet fLoginConstraints;
    public ConstraintSet fCreateAccountConstraints;

    public TextView fCreateAccountLink;
    public TextView fSkipLink;
    public Button fLoginBtn;

    public int fScreen; // 0 = Splash, 1 = Login, 2 = Create Account
    public TextView fTvFirstLaunchMsg;
    public ProgressBar fSetupProgressBar;
    /**
     * Form values captured by OnAttemptLogin and OnAttemptCreateAccount; HandleLoginResult reads
     * fUsername and fPassword.
     */
    public String fEmail;
    public String fFirstName;
    public String fLastName;
    public String fPassword;
    public String fUsername;
    /**
     * Set by LaunchApp from IsFirstStartup before that preference is cleared.
     */
    public boolean fIsFirstLaunch;
}
