/*
 * Full-screen dialog that shows the bundled EULA page in a WebView and, in response mode, collects
 * the user's answer. newInstance sets fIsForResponse; Agree stores revision 1 in the global extra
 * defaults and saves them only in that mode, then dismisses and tells a SplashActivity host that
 * the user accepted. Disagree and the Back key report a refusal to a SplashActivity host, the key
 * passing true as the second argument. Outside response mode the top bar with its own back button
 * is shown and the bottom bar hidden.
 */
package com.braveria.lsb;

import DalveNix.FullscreenDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import p030Settings.__Global;

public class EULADialog extends FullscreenDialog
{
    public boolean fIsForResponse;
    
    /**
     * Factory that sets the mode flag before the view is built, since onCreateView reads it.
     */
    public static EULADialog newInstance(boolean isForResponse)
    {
        EULADialog aDialog = new EULADialog();
        aDialog.fIsForResponse = isForResponse;
        
        return aDialog;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.eula_dialog, container, false);
        WebView theWebView = rootView.findViewById(R.id.eulaWebView) instanceof WebView ? rootView.findViewById(R.id.eulaWebView) : null;
        theWebView.getSettings().setJavaScriptEnabled(true);
        theWebView.getSettings().setBuiltInZoomControls(true);
        theWebView.getSettings().setDisplayZoomControls(false);
        theWebView.loadUrl("file:///android_asset/EULA.html");
        
        Button btnAgree = rootView.findViewById(R.id.eula_agree_button) instanceof Button ? rootView.findViewById(R.id.eula_agree_button) : null;
        btnAgree.setOnClickListener((View v)->
        {
            // Only a response-mode dialog with a loaded extra-defaults record persists agreement;
            // otherwise the dialog still closes and reports acceptance.
            boolean aSuccess = (fIsForResponse && __Global.gExtraDefault != null) ? true : false;
            if (aSuccess)
            {
                __Global.gExtraDefault.fEULARevNum = 1;
                __Global.SaveExtraDefaultsOK(true);
            }

            dismiss();
            SplashActivity anAct = (getActivity() instanceof SplashActivity) ? (SplashActivity)getActivity() : null;
            if (anAct != null)
                anAct.OnEULAResponse(true, false);
        });
        
        Button btnDisagree = rootView.findViewById(R.id.eula_disagree_button) instanceof Button ? rootView.findViewById(R.id.eula_disagree_button) : null;
        btnDisagree.setOnClickListener((View v)->
        {
            SplashActivity anAct = (SplashActivity)getActivity();
            if (anAct != null)
                anAct.OnEULAResponse(false, false);
        });
        
        // Read-only mode: the top bar appears, the bottom bar is hidden, and the top-bar back
        // button simply dismisses.
        if (!fIsForResponse)
        {
            RelativeLayout topBar = rootView.findViewById(R.id.eula_topbar);
            if (topBar != null)
                topBar.setVisibility(View.VISIBLE);
    
            RelativeLayout bottomBar = rootView.findViewById(R.id.eulaBottomBar);
            if (bottomBar != null)
                bottomBar.setVisibility(View.GONE);
            
            ImageView backButton = rootView.findViewById(R.id.eula_back_button);
            if (backButton != null)
                backButton.setOnClickListener((View v)-> {dismiss();});
        }
        
        return rootView;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // Returning true consumes the Back key so the default dialog cancel does not run; a
        // SplashActivity host decides what happens, while any other host just gets a dismiss.
        getDialog().setOnKeyListener((DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)->
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                //Back is pressed
                if (getActivity() instanceof SplashActivity)
                {
                    SplashActivity anAct = (getActivity() instanceof SplashActivity) ? (SplashActivity)getActivity() : null;
                    if (anAct != null)
                        anAct.OnEULAResponse(false, true);
                }
                else
                    dismiss();
    
                return true;
            }
            else
                return false;
        });
    }
}
