/*
 * Dialog fragment that the caller sets up through its public fields before showing it. In
 * onCreateView it inflates the layout, then for the title, the explanation and each of the three
 * buttons it sets the text or hides the view when the string is null. A shown button reports to
 * mCallback with miType and a code (1 for positive, -1 for negative, 0 for neutral) and then
 * dismisses the dialog. With no callback, a press only dismisses it. The window shows no title bar
 * and does not close on outside touches.
 */
package DalveNix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import lanroRo.IAlertDialogCallback;

public class AlertDialogFragment extends DialogFragment{

	/**
	 * These strings are read only in onCreateView, so they must be set before the fragment's view
	 * is created; null hides the matching view.
	 */
	public String msTitle;
	public String msExplain;
	public String msPositive;
	public String msNegative;
	public String msNeutral;
	
	public IAlertDialogCallback mCallback;
	/**
	 * Passed back unchanged in every callback, so one callback can tell which alert answered.
	 */
	public int miType;
	
	View mView;
	TextView mTitle;
	TextView mExplain;
	TextView mPositive;
	TextView mNegative;
	TextView mNeutral;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(com.braveria.lsb.R.layout.alertdialogfragment,container, false);
		
		View aTitle  = mView.findViewById(com.braveria.lsb.R.id.alert_title);
		mTitle = (aTitle instanceof TextView ? (TextView)aTitle : null);
		if(!Remobjects.Elements.System.__Global.op_Equality(msTitle, null))
			mTitle.setText(msTitle);
		else
			mTitle.setVisibility(View.GONE);
		
		View aExplain = mView.findViewById(com.braveria.lsb.R.id.alert_explain);
		mExplain = (aExplain instanceof TextView ? (TextView)aExplain : null);
		if(!Remobjects.Elements.System.__Global.op_Equality(msExplain, null))
			mExplain.setText(msExplain);
		else
			mExplain.setVisibility(View.GONE);
		
		View aPositive = mView.findViewById(com.braveria.lsb.R.id.alert_positive);
		mPositive = (aPositive instanceof TextView ? (TextView)aPositive : null);
		if(!Remobjects.Elements.System.__Global.op_Equality(msPositive, null)) {
			mPositive.setText(msPositive);
			mPositive.setOnClickListener(new View.OnClickListener() {

				public final void onClick(View v) {
					// The id check ties the press to this button, and the callback is skipped when
					// it is null, but the dialog is dismissed either way.
					boolean aMatch = (v.getId()==mPositive.getId() && mCallback!=null);
					if(aMatch)	mCallback.alertDialogCallback(miType, 1);
					dismiss();
				}
			});
		} else
			mPositive.setVisibility(View.GONE);
		
		View aNegative = mView.findViewById(com.braveria.lsb.R.id.alert_negative);
		mNegative = (aNegative instanceof TextView ? (TextView)aNegative : null);
		if(!Remobjects.Elements.System.__Global.op_Equality(msNegative, null)) {
			mNegative.setVisibility(View.VISIBLE);
			mNegative.setText(msNegative);
			mNegative.setOnClickListener(new View.OnClickListener() {

				public final void onClick(View v) {
					boolean aMatch = (v.getId()==mNegative.getId() && mCallback!=null);
					// Negative answers are reported as -1, as opposed to 1 for positive and 0 for
					// neutral.
					if(aMatch) mCallback.alertDialogCallback(miType, -1);
					dismiss();
				}
			});
		} else
			mNegative.setVisibility(View.GONE);
		
		View aNeutral = mView.findViewById(com.braveria.lsb.R.id.alert_neutral);
		mNeutral = (aNeutral instanceof TextView ? (TextView)aNeutral : null);
		if(!Remobjects.Elements.System.__Global.op_Equality(msNeutral, null)) {
			mNeutral.setText(msNeutral);
			mNeutral.setOnClickListener(new View.OnClickListener() {

				public final void onClick(View v) {
					if(v.getId()==mNeutral.getId() && mCallback!=null) mCallback.alertDialogCallback(miType, 0);
					dismiss();
				}
			});
		} else
			mNeutral.setVisibility(View.GONE);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// Only touches outside the dialog are kept from closing it; the buttons still dismiss it.
		getDialog().setCanceledOnTouchOutside(false);
		
		return mView;
		
	}
	
}
