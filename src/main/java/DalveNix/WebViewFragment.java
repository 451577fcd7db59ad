/*
 * Shows a web page inside a dialog fragment, optionally fullscreen, and keeps it across
 * recreation. onCreateView builds a WebView with JavaScript and third-party cookies enabled. On
 * the first onStart, onStart either restores the saved WebView state or loads the stored URL, and
 * fPageLoaded stops any later reload. SetUrl stores a URL and clears that flag so the next onStart
 * loads it. LoadUrl loads at once, but only when the WebView exists. onSaveInstanceState writes
 * the WebView state, the fullscreen flag and the URL into one bundle, which onCreate reads back.
 */
package DalveNix;

import AndroidLogger.AndroidLogger_2;
import AndroidLogger.ELogLevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

public class WebViewFragment extends DialogFragment {
	
	public static final String kKeyFullscreen = "KEY_FULLSCREEN";
	public static final String kKeyUrl = "KEY_URL";

	public WebViewFragment() {
		this(false);
	}

	@SuppressWarnings("WeakerAccess")
	public WebViewFragment(boolean fullscreen) {
		super();
		fIsFullscreen = fullscreen;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fSavedState = savedInstanceState;
		if (savedInstanceState != null) {
			// The restored flag replaces the constructor value, because a recreated fragment comes
			// through the no-argument constructor, which passes false.
			fIsFullscreen = savedInstanceState.getBoolean(kKeyFullscreen, false);
			fTheUrl = savedInstanceState.getString(kKeyUrl);
		}

		// setStyle has to run here, before the dialog is created, or the fullscreen theme would
		// not apply.
		if (fIsFullscreen) {
			setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		}
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fRootView = inflater.inflate(com.braveria.lsb.R.layout.webviewfragment, container, false);

		View aView = fRootView.findViewById(com.braveria.lsb.R.id.webview);
		fTheWebView = (aView instanceof android.webkit.WebView) ? (android.webkit.WebView)aView : null;
		// A freshly built WebView is empty, so this reset lets onStart load or restore a page into
		// it.
		fPageLoaded = false;
		fTheWebView.getSettings().setJavaScriptEnabled(true);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptThirdPartyCookies(fTheWebView, true);

		return fRootView;
	}

	
	@Override
	public void onStart() {
		super.onStart();


		// The dialog window exists only from onStart on, so the window is stretched to fill the
		// screen in both directions here.
		getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);

		if (fTheWebView != null) {
			fTheWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					AndroidLogger_2.Log(ELogLevel.kError, "accord-debug", "Error loading web page. Error code: " + String.valueOf(errorCode) + ". " + description);
				}
			});

			// Saved state takes priority over the stored URL. A page already shown stays when the
			// dialog starts again.
			if (!fPageLoaded && fTheWebView != null && fSavedState != null) {
				fTheWebView.restoreState(fSavedState);
				fPageLoaded = true;
			}
			else if (!fPageLoaded && !fTheUrl.equals("")) {
				LoadUrl(fTheUrl);
			}
		}
		else {
			AndroidLogger_2.Log(ELogLevel.kError, "accord-debug", "Cannot set web client - webview is nil");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle amOutState) {
		if (fTheWebView != null) {
			// The WebView writes its own entries into the same bundle, which onCreate keeps as
			// fSavedState and onStart passes to restoreState.
			fTheWebView.saveState(amOutState);
		}
		amOutState.putBoolean(kKeyFullscreen, fIsFullscreen);
		amOutState.putString(kKeyUrl, fTheUrl);
		super.onSaveInstanceState(amOutState);
	}
	
	public void SetUrl(String aUrl) {
		fTheUrl = aUrl;
		// Clearing the flag lets the next onStart load this URL, unless a saved state exists,
		// because that state wins.
		fPageLoaded = false;
	}
	
	public void LoadUrl(String aUrl) {
		if (fTheWebView != null) {
			fTheUrl = aUrl;
			fTheWebView.loadUrl(aUrl);
			// Marking the page as loaded keeps later onStart calls from reloading it.
			fPageLoaded = true;
		}
		else {
			AndroidLogger_2.Log(ELogLevel.kError, "accord-debug", "Cannot load url - webview is nil");
		}
	}
	
	
	Bundle fSavedState = null;
	String fTheUrl = "";
	boolean fPageLoaded = false;
	
	View fRootView = null;
	WebView fTheWebView = null;
	boolean fIsFullscreen = false;
}
