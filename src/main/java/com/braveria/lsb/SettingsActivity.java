/*
 * Hosts the app's settings pages in one activity by swapping a fragment into a container and
 * setting a matching title. Intent extras choose the first page, and the back button calls
 * onBackPressed. Both the fields fScreen and fLaunchedToScreen drive what back does: close the
 * activity or return to the home page. NavigateToScreen is the single place where the page, title
 * and tracked screen change together.
 */
package com.braveria.lsb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SettingsActivity extends BaseActivity {
    /**
     * The fragment most recently put in the container; every call to NavigateToScreen replaces it.
     */
    Fragment fCurFragment;

    ImageView fBackButton;
    TextView fTitle;

    /**
     * The screen constant now shown; onBackPressed reads it to decide where back goes.
     */
    int fScreen;
    /**
     * The screen chosen at launch, so that back from that same screen closes the activity instead
     * of going to the home page.
     */
    int fLaunchedToScreen;

    /**
     * Screen ids; each one needs a case in both NavigateToScreen and onBackPressed.
     */
    static final int HOME_SCREEN = 0;

    static final int TEXT_DISPLAY_SCREEN = 1;
    static final int TOOL_DISPLAY_SCREEN = 2;
    static final int INSTANT_DETAILS_SCREEN = 3;

    static final int AMPLIFICATION_SCREEN = 4;

    static final int SOURCE_TEXTS_SCREEN = 5;

    static final int COPYING_AND_VERSES_SCREEN = 6;
    static final int SYNCING_SCREEN = 7;
    static final int STORAGE_SCREEN = 8;

    public SettingsActivity() {}

    public SettingsActivity(int i) {
        super(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_activity);

        fTitle = (TextView) findViewById(R.id.settings_title);

        fBackButton = (ImageView)findViewById(R.id.settings_back_button);
        fBackButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View volume) {
                onBackPressed();
            }
        });

        // if we are opening to /selecting the text display tab:
        Boolean openText = getIntent() == null ? null :
                getIntent().getBooleanExtra("OpenTextDisplaySettings", false);
        // getBooleanExtra defaults to false, so null arises only when there is no intent. The text
        // flag is checked first, so if both extras are true the text display page wins.
        if (openText != null && openText) {
            fScreen = TEXT_DISPLAY_SCREEN;
        } else {
            Boolean openTool = getIntent() == null ? null :
                    getIntent().getBooleanExtra("OpenToolDisplaySettings", false);
            if (openTool != null && openTool) {
                fScreen = TOOL_DISPLAY_SCREEN;
            } else {
                fScreen = HOME_SCREEN;
            }
        }
        // Example: launched with OpenToolDisplaySettings true gives fScreen = 2, so
        // fLaunchedToScreen = 2 as well.
        fLaunchedToScreen = fScreen;

        // fTitle was set above; NavigateToScreen writes to it, so this call must come after the
        // view lookup.
        NavigateToScreen(fScreen);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The home page, and a display page that was the launch target, close the activity. Every
        // other page returns to home.
        switch (fScreen) {
            case HOME_SCREEN:
                super.onBackPressed();
                break;
            case TEXT_DISPLAY_SCREEN:
            case TOOL_DISPLAY_SCREEN:
                // Example: launched to home (0), then moved to text display (1). Since 1 ≠ 0, back
                // shows home rather than closing.
                if (fScreen == fLaunchedToScreen) {
                    super.onBackPressed();
                } else {
                    NavigateToScreen(HOME_SCREEN);
                }
                break;
            case INSTANT_DETAILS_SCREEN:
            case AMPLIFICATION_SCREEN:
            case SOURCE_TEXTS_SCREEN:
            case COPYING_AND_VERSES_SCREEN:
            case SYNCING_SCREEN:
            case STORAGE_SCREEN:
                NavigateToScreen(HOME_SCREEN);
                break;
        }
    }

    /*** Navigate ***/
    public void NavigateToScreen(int aScreen) {
        // Set before the switch so that onBackPressed sees the new screen even though the fragment
        // commit runs later.
        fScreen = aScreen;
        switch (fScreen) {
            case HOME_SCREEN:
                fCurFragment = SettingsHomeFragment.newInstance();
                fTitle.setText("Settings");
                break;
            case TEXT_DISPLAY_SCREEN:
                fCurFragment = SettingsDisplayTextFragment.newInstance();
                fTitle.setText("Text Display Settings");
                break;
            case TOOL_DISPLAY_SCREEN:
                fCurFragment = SettingsDisplayToolFragment.newInstance();
                fTitle.setText("Tool Display Settings");
                break;
            case INSTANT_DETAILS_SCREEN:
                fCurFragment = SettingsDisplayInstantDetailsFragment.newInstance();
                fTitle.setText("Instant Details Settings");
                break;
            case AMPLIFICATION_SCREEN:
                fCurFragment = SettingsAmplificationFragment.newInstance();
                fTitle.setText("Amplification Settings");
                break;
            case SOURCE_TEXTS_SCREEN:
                fCurFragment = SettingsSourceTextsFragment.newInstance();
                fTitle.setText("Source Texts");
                break;
            case COPYING_AND_VERSES_SCREEN:
                fCurFragment = SettingsCopyingVersesFragment.newInstance();
                fTitle.setText("Copying Verses");
                break;
            case SYNCING_SCREEN:
                fCurFragment = SettingsSyncingFragment.newInstance();
                fTitle.setText("Syncing");
                break;
            case STORAGE_SCREEN:
                fCurFragment = SettingsStorageFragment.newInstance();
                fTitle.setText("Storage");
                break;
        }

        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        // Replacing without addToBackStack keeps a single settings fragment in the container; back
        // navigation is handled by onBackPressed, not the fragment back stack.
        fragTransaction.replace(R.id.settings_fragment_container, fCurFragment);
        // commit schedules the transaction; the new fragment is attached asynchronously after this
        // method returns.
        fragTransaction.commit();
    }
}
