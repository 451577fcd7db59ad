/*
 * Full-screen dialog for logging in, logging out and creating an account. The view is built from
 * saved keychain credentials: when both name and password are non-empty, it shows them and the
 * main button logs out. One ConstraintLayout switches between the login screen (fScreen 1) and the
 * create-account screen (fScreen 2) by applying cloned ConstraintSets. The main button validates
 * the fields, shows a spinner and hands the attempt to galdaLio with this dialog as its
 * AccountCallback. The reply arrives in HandleLoginResult, which on success saves the credentials,
 * plays a reveal and dismisses. Every dismiss notifies the AccountStatusChange callback.
 */
package DalveNix;

import Remobjects.Elements.System.VarParameter;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.braveria.lsb.R;

import torreVo.TApplication;

import galdaLio.AccountCallback;
import galdaLio.AccountStatusChange;

public class AccountDialog extends FullscreenDialog 
	implements AccountCallback
{
	/**
	 * 1 is the login screen and 2 is the create-account screen. The value picks the validation
	 * rules, the button texts and which attempt the main button starts.
	 */
	int fScreen;
	/**
	 * True while the saved name and password are both non-empty. It decides whether the main
	 * button logs out or validates and attempts.
	 */
	boolean fIsLoggedIn;
	Button fLoginButton;
	TextView fProblemMsg;
	TextView fCreateAccountLink;
	TextView fSkipLink;
	TextInputEditText fUserNameView;
	TextInputEditText fPasswordView;
	TextInputEditText fFirstNameView;
	TextInputEditText fLastNameView;
	TextInputEditText fEmailView;
	TextInputEditText fVerifyPasswordView;
	TextInputLayout fUsernameContainer;
	TextInputLayout fPasswordContainer;
	TextInputLayout fFirstNameContainer;
	TextInputLayout fLastNameContainer;
	TextInputLayout fEmailContainer;
	TextInputLayout fVerifyPasswordContainer;
	NestedScrollView fScroller;
	ConstraintLayout fLoginContainer;
	ConstraintLayout fCreateAccountContainer;
	ConstraintLayout fLoginSuccessContainer;
	/**
	 * The two sets are cloned from the login and create_account layouts, but both are applied to
	 * fLoginContainer. applyTo matches constraints to children by view id.
	 */
	ConstraintSet fLoginConstraints;
	ConstraintSet fCreateAccountConstraints;
	ImageView fBackButton;
	/**
	 * These hold the values taken from the text boxes when an attempt starts, so HandleLoginResult
	 * can save them on success.
	 */
	String fUserName;
	String fPassword;
	String fFirstName;
	String fLastName;
	String fEmail;
	AccountStatusChange fCallback;
	
	public static AccountDialog newInstance(AccountStatusChange callback)
	{
		AccountDialog aDialog = new AccountDialog();
		
		aDialog.SetCallback(callback);
		
		return aDialog;
	}
	
	public void onCreate(Bundle savedInstanceState) 
	{ 
      super.onCreate(savedInstanceState); 
      // Every new dialog opens on the login screen.
      fScreen = 1;
    } 
	
	@Override 
    public void onStart() 
	{
        super.onStart(); 
        
        Dialog dialog = getDialog(); 

        if (dialog != null) 
        { 
        	Window w = dialog.getWindow(); 
        	
        	if (w != null) 
        	{
        		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colours itself,
        		// which the transparent status and navigation bar colours set below rely on.
        		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        	} 
        }
        
        dialog = getDialog(); 
        
        if (dialog != null) 
        {
        	Window w = dialog.getWindow(); 
        	
        	if(w != null) 
        	{
        		// FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's normal limits,
        		// under the system bars.
        		w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        	}
        } 
        
        dialog = getDialog(); 
       
        if (dialog != null) 
        {
        	Window w = dialog.getWindow();
        	
        	if (w != null)
        	{
        		w.setStatusBarColor(Color.TRANSPARENT);
         	}
        }
        
        dialog = getDialog();

        if (dialog != null) 
        {
        	Window w = dialog.getWindow();
           
        	if (w != null)
        	{
        		w.setNavigationBarColor(Color.TRANSPARENT);
        	}
        }
	}
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    { 
		View theView = inflater.inflate(R.layout.login, null);
		
		// VarParameter wraps the fields so the keychain call can write the saved name and password
		// back through Value.
		VarParameter<String> aUserName = new VarParameter<>(fUserName);
    	VarParameter<String> aPassword = new VarParameter<>(fPassword);

		lanroRo.__Global.OTGetKeychainPasswordOK(aUserName, aPassword);
		
		fUserName = aUserName.Value;
		fPassword = aPassword.Value;
		
		// The user counts as logged in only when both values are non-empty; for example, name "a"
		// with an empty password gives false.
		fIsLoggedIn = !((fUserName.isEmpty()) ? true : fPassword.isEmpty());
					
		fLoginContainer = theView.findViewById(R.id.container);
		
		LayoutInflater inflater2 = LayoutInflater.from(getActivity());
		
		// Only this layout's container is used, as the source cloned into
		// fCreateAccountConstraints; it is not added to the dialog's view.
		View inflated = inflater2.inflate(R.layout.create_account, null);
		
		fCreateAccountContainer = inflated.findViewById(R.id.container);
					
		fLoginConstraints = new ConstraintSet();
		fCreateAccountConstraints = new ConstraintSet();
		
		// Cloning the untouched login container keeps its starting constraints, so
		// TransitionToScreen(1) can restore them after screen 2 was applied.
		fLoginConstraints.clone(fLoginContainer);
		fCreateAccountConstraints.clone(fCreateAccountContainer);
		
		fScroller = theView.findViewById(R.id.scroller);
		
		fSkipLink = theView.findViewById(R.id.skip_link);
		
		// The skip link may be missing from the layout, so it is hidden only when found.
		if (fSkipLink != null) {
			fSkipLink.setVisibility(View.GONE);
		}
				
		fBackButton = theView.findViewById(R.id.close_button);
		
		fBackButton.setVisibility(View.VISIBLE);
		
		fBackButton.setOnClickListener(new View.OnClickListener() { public final void onClick(View view) 
        {
			// Goes through the dismiss override, so the status callback also fires when the user
			// closes the dialog.
			dismiss();
        }});
			
		fProblemMsg = theView.findViewById(R.id.problem_message);
		
		fCreateAccountLink = theView.findViewById(R.id.create_account_link);
		
		fUserNameView = theView.findViewById(R.id.username_textbox);
		
		fPasswordView = theView.findViewById(R.id.password_textbox);
		
		fFirstNameView = theView.findViewById(R.id.first_name_textbox);
		
		fLastNameView = theView.findViewById(R.id.last_name_textbox);
		
		fEmailView = theView.findViewById(R.id.email_textbox);
		
		fVerifyPasswordView = theView.findViewById(R.id.verify_password_textbox);
					
		fUsernameContainer = theView.findViewById(R.id.username_textbox_container);
		
		fUsernameContainer.setVisibility(View.VISIBLE);
		
		fPasswordContainer = theView.findViewById(R.id.password_textbox_container);
		
		fPasswordContainer.setVisibility(View.VISIBLE);
		
		fFirstNameContainer = theView.findViewById(R.id.first_name_textbox_container);
		
		fLastNameContainer = theView.findViewById(R.id.last_name_textbox_container);
		
		fEmailContainer = theView.findViewById(R.id.email_textbox_container);
		
		fVerifyPasswordContainer = theView.findViewById(R.id.verify_password_textbox_container);
		
		fLoginButton = theView.findViewById(R.id.login_button);
		
		fLoginButton.setVisibility(View.VISIBLE);
		
		fLoginSuccessContainer = theView.findViewById(R.id.login_result_container);
		
		fLoginButton.setOnClickListener(new View.OnClickListener() { public final void onClick(View view)
		{			
			// While logged in the button logs out. Otherwise it validates and attempts a login or
			// account creation.
			if(fIsLoggedIn)
			{
				// logout
				fIsLoggedIn = false;
				
				fUserName = "";
				fPassword = "";
				
				// Clears the saved credentials both in the keychain and in the application's
				// easy-install fields.
				lanroRo.__Global.OTSetKeychainPassword("", "");
				
				TApplication anApp = torreVo.__Global.gTheProtoProgram;
				
				if(anApp != null)
				{
					anApp.fEasyInstallLoginName = "";
				}
				
				anApp = torreVo.__Global.gTheProtoProgram;
				
				if(anApp != null)
				{
					anApp.fEasyInstallLoginPass = "";
				}
				
				fUserNameView.setText("");
				fPasswordView.setText("");
				
				// Brings back the password visibility toggle, which is removed while saved
				// credentials are shown.
				fPasswordContainer.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
				
				fLoginButton.setText(getResources().getString(R.string.account_login_button));
			}
			else
			{
				if(ValidateFieldsOK())
				{				
					aldaLia.__Global.HideKeyboard(getActivity(), fLoginButton);
					
					// A LayoutTransition on the parent animates the old problem message away
					// instead of letting it vanish at once.
					if(fProblemMsg.getVisibility() == View.VISIBLE)
					{
						ConstraintLayout cl = (ConstraintLayout)fProblemMsg.getParent();
						
						cl.setLayoutTransition(new LayoutTransition());
						
						fProblemMsg.setVisibility(View.GONE);
					}
					
					// Stays disabled until HandleLoginResult re-enables it, so a second attempt
					// cannot start while one is running.
					fLoginButton.setEnabled(false);
					
					CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getActivity());
					
					// The spinner is 40% of the button height; a 120 px button gives a 48 px
					// indicator.
					int indicatorSize = (int)(fLoginButton.getHeight() * 0.4);
														
					int progressColor = Color.WHITE;
					
					circularProgressDrawable.setColorSchemeColors(progressColor);
					circularProgressDrawable.setStrokeWidth(8.0f);
					circularProgressDrawable.setCenterRadius(0.0f);
					
					circularProgressDrawable.setBounds(0, 0, indicatorSize, indicatorSize);
					
					circularProgressDrawable.start();
					
					// Transparent drawable on the right balances the spinner so the text stays centered
					ColorDrawable replacement = new ColorDrawable(Color.TRANSPARENT);
					
					replacement.setBounds(0, 0, indicatorSize, indicatorSize);
					
					fLoginButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
					
					fLoginButton.setGravity(Gravity.CENTER);
					
					fLoginButton.setCompoundDrawables(circularProgressDrawable, null, replacement, null);
					
					// Replaces the spinner's callback with one that redraws the whole button on
					// every invalidate. Scheduling requests are ignored.
					Drawable.Callback buttonDrawableCallback = new Drawable.Callback() {
						  @Override
						  public void invalidateDrawable(Drawable who) {
							  fLoginButton.invalidate();
						  }

						  @Override
						  public void scheduleDrawable(Drawable who, Runnable what, long when) { }

						  @Override
						  public void unscheduleDrawable(Drawable who, Runnable what) { }
					};
					
					fLoginButton.getCompoundDrawables()[0].setCallback(buttonDrawableCallback);
							
					// The current screen decides whether the attempt is a login or an account
					// creation.
					if(fScreen == 1)
					{
						fLoginButton.setText(getResources().getString(R.string.account_login_button_in_progress));
						
						OnAttemptLogin();
					}
					else
					{
						fLoginButton.setText(getResources().getString(R.string.account_create_button_in_progress));
						
						OnAttemptCreateAccount();
					}
				}
			}
		}});
		
		fCreateAccountLink.setOnClickListener(new View.OnClickListener() { public final void onClick(View view)
		{
			// The link toggles between the two screens.
			if(fScreen == 1)
			{
				TransitionToScreen(2);
				
			}
			else
			{
				TransitionToScreen(1);
				
			}	
				
		}});
				
		// Saved credentials are shown read-only in spirit: the password toggle is hidden and the
		// button offers logout.
		if(fIsLoggedIn)
		{
			fUserNameView.setText(fUserName);
			fPasswordView.setText(fPassword);
			
			fPasswordContainer.setEndIconMode(TextInputLayout.END_ICON_NONE);
			
			fLoginButton.setText(getResources().getString(R.string.account_login_button_logout));
		}
		return theView;
    }
	
	@Override
	public void dismiss()
	{
		// The callback fires after the dialog is closed, on the close button and after a
		// successful login alike.
		super.dismiss();
		
		if(fCallback != null)
		{
			fCallback.OnAccountStatusChange();
		}
	}
	
	public void SetCallback(AccountStatusChange callback)
	{
		fCallback = callback;
	}
	
	/**
	 * Checks every rule without stopping at the first failure, so each field shows or clears its
	 * own error. Returns false if any rule fails. Name, password, first name and email are trimmed
	 * first; last name is not.
	 */
	public boolean ValidateFieldsOK()
	{
		boolean retVal = true;
		String userName = fUserNameView.getText().toString().trim();
		String password = fPasswordView.getText().toString().trim();
		
		if(userName.isEmpty())
		{
			retVal = false;		
			__Global.SetErrorOnTextInput(fUsernameContainer, getActivity().getResources().getString(R.string.account_validation_username_required));
		}
		else
		{
			__Global.ClearErrorOnTextInput(fUsernameContainer);
		}
		
		if(password.isEmpty())
		{
			retVal = false;
			__Global.SetErrorOnTextInput(fPasswordContainer, getActivity().getResources().getString(R.string.account_validation_password_required));
		}
		else
		{
			__Global.ClearErrorOnTextInput(fPasswordContainer);
		}
		
		if(fScreen == 2)
		{
			String verifyPassword = fVerifyPasswordView.getText().toString().trim();
			String fName = fFirstNameView.getText().toString().trim();
			String lName = fLastNameView.getText().toString();
			String emailAddress = fEmailView.getText().toString().trim();
			
			if(fName.isEmpty())
			{
				retVal = false;
				__Global.SetErrorOnTextInput(fFirstNameContainer, getActivity().getResources().getString(R.string.account_validation_first_name_required));
				
			}
			else
			{
				__Global.ClearErrorOnTextInput(fFirstNameContainer);
			}
			
			if(lName.isEmpty())
			{
				retVal = false;
				__Global.SetErrorOnTextInput(fLastNameContainer, getActivity().getResources().getString(R.string.account_validation_last_name_required));
				
			}
			else
			{
				__Global.ClearErrorOnTextInput(fLastNameContainer);
			}
			
			if(emailAddress.isEmpty())
			{
				retVal = false;
				__Global.SetErrorOnTextInput(fEmailContainer, getActivity().getResources().getString(R.string.account_validation_email_required));
				
			}
			else
			{
				if(!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) 
				{
					retVal = false;
					__Global.SetErrorOnTextInput(fEmailContainer, getActivity().getResources().getString(R.string.account_validation_email_invalid));
				}
				else
				{
					__Global.ClearErrorOnTextInput(fEmailContainer);
				}
				
			}
			
			// The verify field must equal the trimmed password; for example "abc " and "abc" match
			// after trimming.
			if(!Remobjects.Elements.System.__Global.op_Equality(verifyPassword, password))
			{
				retVal = false;
				__Global.SetErrorOnTextInput(fVerifyPasswordContainer, getActivity().getResources().getString(R.string.account_validation_verify_password_not_match));

			}
			else
			{
				__Global.ClearErrorOnTextInput(fVerifyPasswordContainer);
			}
		}
			
		return retVal;
	}
	
	public void HandleLoginResult(boolean isOK, String msg)
	{
		// getActivity() is null once the fragment is detached, and then the result is ignored.
		if(getActivity() != null)
		{
			if(fScreen == 1)
			{
				fLoginButton.setText(getActivity().getResources().getString(R.string.account_login_button));
			}
			else
			{
				fLoginButton.setText(getActivity().getResources().getString(R.string.account_create_button));
				
			}
			
			// Removing the compound drawables takes away both the spinner and its transparent
			// balancing drawable.
			fLoginButton.setCompoundDrawables(null,  null,  null, null);
			
			fLoginButton.setEnabled(true);
						
			if(isOK)
			{
				// Saves the name and password captured when the attempt started, not the current
				// text box contents.
				lanroRo.__Global.OTSetKeychainPassword(fUserName, fPassword);
				
				TApplication anApp = torreVo.__Global.gTheProtoProgram;
				
				if(anApp != null)
				{
					anApp.fEasyInstallLoginName = fUserName;
				}
				
				anApp = torreVo.__Global.gTheProtoProgram;
				
				if(anApp != null)
				{
					anApp.fEasyInstallLoginPass = fPassword;
				}
				
				// The reveal starts at the button's centre in parent coordinates. The radius is
				// that point's distance from the top-left corner; a button at x 100, y 300 sized
				// 200 by 80 gives centre 200, 340 and radius about 394.
				int xfrom = (int)(fLoginButton.getX() + fLoginButton.getWidth() / 2);
		        int yfrom = (int)(fLoginButton.getY() + fLoginButton.getHeight() / 2);
		        float radius = (float)Math.hypot(xfrom, yfrom);
		        
		        Animator anim = ViewAnimationUtils.createCircularReveal(fLoginSuccessContainer, xfrom, yfrom, 0F, radius);
		        
		        anim.setInterpolator(new AccelerateDecelerateInterpolator());
		        anim.addListener(new Animator.AnimatorListener() { 
			        @Override 
					public final void onAnimationStart(Animator p1) { } 
	
					@Override 
					public final void onAnimationEnd(Animator p1) { 
						// The success panel stays visible for 1000 ms after the reveal ends, then
						// dismiss also notifies the callback.
						new Handler().postDelayed(new Runnable() { public final void run()
						{
							dismiss();
							
						}}, 1000); }
	
					@Override 
					public final void onAnimationCancel(Animator p1) { } 
	
					@Override 
					public final void onAnimationRepeat(Animator p1) { }} );
		        
		        // The container is made visible before the animator starts so the reveal has
		        // something to show.
		        fLoginSuccessContainer.setVisibility(View.VISIBLE);
		        
		        anim.start();
			}
			else
			{
				// On failure the service's message is shown, with a layout transition animating it
				// in.
				ConstraintLayout cl = (ConstraintLayout)fProblemMsg.getParent();
				
				cl.setLayoutTransition(new LayoutTransition());
				
				fProblemMsg.setText(msg);
				fProblemMsg.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void TransitionToScreen(int screenNum)
	{
		// beginDelayedTransition animates the constraint change that follows. Any number other
		// than 1 or 2 leaves the screen unchanged but still runs the visibility steps below.
		switch(screenNum)
		{
			case 1:
				TransitionManager.beginDelayedTransition(fScroller);
				
				fLoginConstraints.applyTo(fLoginContainer);
				
				fCreateAccountLink.setText(getActivity().getResources().getString(R.string.account_create_account_link));
				
				fLoginButton.setText(getActivity().getResources().getString(R.string.account_login_button));
				
				fScreen = 1;
				
			break;
			
			case 2:
				TransitionManager.beginDelayedTransition(fScroller);
				
				fCreateAccountConstraints.applyTo(fLoginContainer);
				
				fCreateAccountLink.setText(getActivity().getResources().getString(R.string.account_back_to_login_link));
				
				fLoginButton.setText(getActivity().getResources().getString(R.string.account_create_button));
				
				fScreen = 2;
			break;
			
			default:
			break;
			
		}
		
		if(fSkipLink != null)
		{
			fSkipLink.setVisibility(View.GONE);
		}
		
		fBackButton.setVisibility(View.VISIBLE);
	}
	
	public void OnAttemptLogin()
	{
		// Login sends the text as typed, while OnAttemptCreateAccount trims the user name, first
		// name and email.
		fUserName = fUserNameView.getText().toString();
		fPassword = fPasswordView.getText().toString();
		
		galdaLio.__Global.DoLoginAttempt(fUserName, fPassword, this);
		
	}
	
	public void OnAttemptCreateAccount()
	{
		fUserName = fUserNameView.getText().toString().trim();
		fPassword = fPasswordView.getText().toString();
		fFirstName = fFirstNameView.getText().toString().trim();
		fLastName = fLastNameView.getText().toString();
		fEmail = fEmailView.getText().toString().trim();
		
		// Passing this routes the service's reply to the AccountCallback methods below.
		galdaLio.__Global.DoCreateAccountAttempt(fUserName, fPassword, fFirstName, fLastName, fEmail, this);
	}

	@Override
	public final void OnLoginSuccess()
	{
		// All four callbacks funnel into HandleLoginResult; successes pass an empty message, since
		// no error is shown.
		HandleLoginResult(true, "");
	}

	@Override
	public final void OnLoginFailed(String msg)
	{
		HandleLoginResult(false, msg);
	}

	@Override
	public final void OnCreateAccountSuccess()
	{
		HandleLoginResult(true, "");
	}

	@Override
	public final void OnCreateAccountFailed(String msg)
	{
		HandleLoginResult(false, msg);
	}
}
