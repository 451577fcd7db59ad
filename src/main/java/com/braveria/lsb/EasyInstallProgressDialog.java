/*
 * Shows a dialog with download or install progress and a cancel button. Callers pass state through
 * the Set methods, which store it in fields and call RefreshUI. RefreshUI posts one message to
 * ProgressHandler, which copies the stored fields into the views on the looper of the thread that
 * ran onCreate, so several quick updates are drawn in a single pass. fMode chooses between the
 * download display (title, message, module, item count, total size and a percent bar) and a fixed
 * installing text. fShowPercentOnly, set by newInstance, swaps the bar for a spinner and hides the
 * detail lines.
 */
package com.braveria.lsb;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

// A DialogFragment that displays a progress and allows cancel
public class EasyInstallProgressDialog extends DialogFragment {

    /**
     * These are the values of fMode. Each module, item, progress and max setter switches back to
     * kModeDownload, and only SetupForInstall selects kModeInstall.
     */
    public final static int kModeDownload = 0;
    public final static int kModeInstall = 1;

    /**
     * Builds a dialog in spinner form. SetTitle runs before onCreate, so its refresh is skipped
     * while fViewUpdateHandler is still null, and the title reaches the view later in
     * onViewCreated.
     */
    public static EasyInstallProgressDialog newInstance(String title) {
        EasyInstallProgressDialog f = new EasyInstallProgressDialog();

        f.SetTitle(title);
        f.fShowPercentOnly = true;

        return f;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = DialogFragment.STYLE_NO_TITLE;

int theme = R.style.AccordDialogStyle;
        setStyle(style, theme);

        // The handler is created here, so it is bound to the looper of the thread running
        // onCreate. Before this point RefreshUI posts nothing.
        fViewUpdateHandler = new ProgressHandler();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

        // A transparent window background leaves only the inflated layout visible, and the title
        // feature is removed before any content is added.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Once laid out, limit the dialog to its maximum width
        getDialog().getWindow().getDecorView().getViewTreeObserver().
        addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                Window theWindow = getDialog().getWindow();
                WindowManager.LayoutParams layoutParams = theWindow.getAttributes();
                int curWidth = theWindow.getDecorView().getWidth();
                float maxWidth = getActivity().getResources().
                    getDimension(R.dimen.easy_install_progress_dialog_width);

                // The dimension resource is read in pixels. For example, a 900 px wide decor with
                // a 600 px limit gets width 600, while a 500 px decor keeps its size. The listener
                // is never removed, so this check runs on every layout pass.
                if (!(curWidth <= maxWidth)) {
                    layoutParams.width = (int)maxWidth;
                    theWindow.setAttributes((WindowManager.LayoutParams) layoutParams);
                }
            }
        });

        View theView = inflater.inflate(R.layout.easy_install_progress_dialog, container);
        return theView;
    }
    @Override
    public void onViewCreated(View theView, Bundle savedInstanceState) {
        // Each lookup keeps the view only if it has the expected type, otherwise null. Title,
        // message, module, item and size views are null-checked later, but the layout must provide
        // the bar, spinner and cancel button, which are used without checks.
        View theChild;

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_title);
        fTitleView = (theChild instanceof TextView ? (TextView)theChild : null);

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_message);
        fMessageView = (theChild instanceof TextView ? (TextView)theChild : null);

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_current_module);
        fCurModuleView = (theChild instanceof TextView ? (TextView)theChild : null);

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_item_number);
        fItemNumView = (theChild instanceof TextView ? (TextView)theChild : null);

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_size);
        fSizeView = (theChild instanceof TextView ? (TextView)theChild : null);

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_bar);
        fProgressBar = (theChild instanceof ProgressBar ? (ProgressBar)theChild : null);

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_spinner);
        fProgressSpinner = (theChild instanceof ProgressBar ? (ProgressBar)theChild : null);

        theChild = theView.findViewById(R.id.easy_install_progress_dialog_cancel_button);
        fCancelBtn = (theChild instanceof Button ? (Button)theChild : null);

        // Every newly created view starts in download mode, even if SetupForInstall was called
        // earlier.
        fMode = kModeDownload;
        if (fShowPercentOnly) {
            if (fCurModuleView != null)
                fCurModuleView.setVisibility(View.GONE);
            if (fItemNumView != null)
                fItemNumView.setVisibility(View.GONE);
            fProgressBar.setVisibility(View.GONE);
            fProgressSpinner.setVisibility(View.VISIBLE);
        } else {
            if (fCurModuleView != null)
                fCurModuleView.setVisibility(View.VISIBLE);
            if (fItemNumView != null)
                fItemNumView.setVisibility(View.VISIBLE);
            fProgressBar.setVisibility(View.VISIBLE);
            fProgressSpinner.setVisibility(View.GONE);
        }

        // Attaches a listener that SetOnCancelListener may have saved before the button existed.
        fCancelBtn.setOnClickListener(fOnCancelListener);

        if (fTitleView != null)
            fTitleView.setText(fTitle);
        if (fMessageView != null)
            fMessageView.setText(fMessage);
        // Queues a full redraw so module, item number, size and bar show values that were set
        // before the view was created.
        RefreshUI();
    }

    @Override public void onResume() {
        super.onResume();

        // Wraps the window to its content on each resume; the global layout listener can then cap
        // the width again.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // See if activity has been destroyed to avoid exceptions
    @Override
    public void dismiss() {
        // Dismisses only while the fragment is attached to an activity; when detached, the call
        // does nothing instead of reaching a missing fragment manager.
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            if (fragmentManager != null)
                super.dismiss();
        }
    }

    /*---------------------------- public handlers/services -------------------------------*/

    public void SetOnCancelListener(View.OnClickListener theListener) {
        // Stored so onViewCreated can attach it to a button created later; if the button already
        // exists it is attached right away as well.
        fOnCancelListener = theListener;  // save for lifecycle

        if (fCancelBtn != null)
            fCancelBtn.setOnClickListener(fOnCancelListener);
    }

    public void SetTitle(String theStr) {
        fTitle = theStr;
        RefreshUI();
    }

    public void SetMessage(String theStr) {
        fMessage = theStr;
        RefreshUI();
    }

    public void SetCurrentModule(String theName) {
        fMode = kModeDownload;
        fCurModule = theName;
        RefreshUI();
    }

    public void SetItemNumberDisplay(String theName) {
        fMode = kModeDownload;
        fItemNumText = theName;
        RefreshUI();
    }

    /**
     * Clamps against the current max, so SetMaxProgress must come first. With max 1000, a value of
     * 1200 becomes 1000, and while max is still 0 any positive value becomes 0. Negative values
     * are not clamped.
     */
    public void SetProgress(int value) {
        fMode = kModeDownload;
        fProgress = value;
        if (fProgress > fMaxProgress)
            fProgress = fMaxProgress;
        RefreshUI();
    }

    public void SetMaxProgress(int value) {
        fMode = kModeDownload;
        fMaxProgress = value;
        RefreshUI();
    }

    /**
     * Stays in install mode until a module, item, progress or max setter switches back to
     * download.
     */
    public void SetupForInstall() {
        fMode = kModeInstall;
        RefreshUI();
    }

    /*-------------------------- private/protected --------------------------*/

    protected void RefreshUI () {
        // Message 0 is the only one used. When one is already queued, the new state is picked up
        // by that pending redraw, so a burst of setter calls costs one redraw.
        boolean needsUpdate =
            (fViewUpdateHandler == null ? false : !fViewUpdateHandler.hasMessages(0));

        if (needsUpdate)
            fViewUpdateHandler.sendEmptyMessage(0);
    }

    protected View.OnClickListener fOnCancelListener;

    public boolean fShowPercentOnly;  // always shows a spinner with only a percent

    public Handler fViewUpdateHandler;  // for updating UI upon all changes
    int fMode;

    protected String fTitle, fMessage, fCurModule, fItemNumText;
    protected TextView fTitleView, fMessageView, fCurModuleView, fItemNumView, fSizeView;
    protected ProgressBar fProgressBar, fProgressSpinner;
    protected Button fCancelBtn;

    protected int fProgress, fMaxProgress;
    /**
     * Derived by ProgressHandler from fProgress and fMaxProgress on each download-mode redraw
     * rather than set by callers.
     */
    protected float fProgressPercent;

    // Handler that updates the dialog's views
    public class ProgressHandler extends Handler {
        /**
         * Holds the enclosing dialog, whose fields are read directly on every redraw.
         */
        EasyInstallProgressDialog fProgressDialog;

        public ProgressHandler() {
            super();

            fProgressDialog = EasyInstallProgressDialog.this;
        }

        @Override
        public void handleMessage(Message theMessage) {
            super.handleMessage(theMessage);

            // Install mode writes fixed text into the module, item and size views and leaves the
            // title, message and stored percent unchanged.
            if (fProgressDialog.fMode == kModeInstall) {
                fProgressDialog.fCurModuleView.setText("Installing modules");
                fProgressDialog.fItemNumView.setText("This may take a minute...");
                fProgressDialog.fSizeView.setText("");
            } else {
                if (fProgressDialog.fTitleView != null)
                    fProgressDialog.fTitleView.setText(fProgressDialog.fTitle);
                if (fProgressDialog.fMessageView != null)
                    fProgressDialog.fMessageView.setText(fProgressDialog.fMessage);
                if (fProgressDialog.fCurModuleView != null)
                    fProgressDialog.fCurModuleView.setText(fProgressDialog.fCurModule);
                if (fProgressDialog.fItemNumView != null)
                    fProgressDialog.fItemNumView.setText(fProgressDialog.fItemNumText);

                // The percent is progress over max times 100. For example, 250 of 1000 gives 25.0,
                // and a max of 0 leaves 0 so no division by zero occurs.
                fProgressDialog.fProgressPercent = 0;
                if (fProgressDialog.fMaxProgress > 0) {
                    fProgressDialog.fProgressPercent =
                        (float)fProgressDialog.fProgress / fProgressDialog.fMaxProgress * 100;
                }

                if (fProgressDialog.fShowPercentOnly) {
                    fProgressDialog.fProgressBar.setVisibility(View.GONE);
                    fProgressDialog.fProgressSpinner.setVisibility(View.VISIBLE);
                    if (fProgressDialog.fCurModuleView != null)
                        fProgressDialog.fCurModuleView.setVisibility(View.GONE);
                    if (fProgressDialog.fItemNumView != null)
                        fProgressDialog.fItemNumView.setVisibility(View.GONE);
                    if (fProgressDialog.fSizeView != null)
                        fProgressDialog.fSizeView.setVisibility(View.GONE);
                } else {
                    fProgressDialog.fProgressBar.setVisibility(View.VISIBLE);
                    fProgressDialog.fProgressSpinner.setVisibility(View.GONE);

                    // The downloading text comes from resources. When detached from an activity it
                    // stays null, and the message is then cleared. On the redraw that SetMessage
                    // triggers, the texts already match, so no further refresh is posted.
                    String downloadingMessage = null;
                    FragmentActivity activity = fProgressDialog.getActivity();
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        if (resources != null)
                            downloadingMessage =
                                resources.getString(R.string.easy_install_downloading_message);
                    }
                    // SetMessage posts another refresh, so it is called only on a change
                    if (!TextUtils.equals(fProgressDialog.fMessage, downloadingMessage))
                        fProgressDialog.SetMessage(downloadingMessage);
                    if (fProgressDialog.fCurModuleView != null)
                        fProgressDialog.fCurModuleView.setVisibility(View.VISIBLE);
                    if (fProgressDialog.fItemNumView != null)
                        fProgressDialog.fItemNumView.setVisibility(View.VISIBLE);
                    if (fProgressDialog.fSizeView != null)
                        fProgressDialog.fSizeView.setVisibility(View.VISIBLE);

                    // set the size
                    float max = fProgressDialog.fMaxProgress;
                    float progress = fProgressDialog.fProgress;
                    // Sizes are taken as kilobytes and scaled up at most twice. For example, a max
                    // of 2,500,000 becomes 2441.4 MB, then 2.38 GB, and is shown as "Total: 2.38
                    // GB".
                    String sizeAbbrv = "KB";
                    if (max > 1024) {
                        max /= 1024;
                        progress /= 1024;
                        sizeAbbrv = "MB";
                    }
                    if (max > 1024) {
                        max /= 1024;
                        progress /= 1024;
                        sizeAbbrv = "GB";
                    }

                    if (fProgressDialog.fSizeView != null)
                        fProgressDialog.fSizeView.setText(String.format("Total: %.2f %s",
                            max, sizeAbbrv));
                }
            }

            // The bar always spans 0 to 100 and receives the rounded percent. In install mode it
            // reuses the percent from the last download redraw.
            if (fProgressDialog.fProgressBar != null)
                fProgressDialog.fProgressBar.setMax(100);
            if (fProgressDialog.fProgressBar != null)
                fProgressDialog.fProgressBar.setProgress(Math.round(fProgressPercent));
        }
    }
    //----------------------------------- ProgressHandler class

} // ----------------------- EasyInstallProgressDialog class
