/*
 * Fragment version of the support screen. It inflates the same support_activity layout and wires
 * the same browser and email handlers, and it also links the user agreement and data processing
 * rows. The user ID row is filled in onViewCreated, after onCreateView has returned the view, and
 * a tap copies the ID through the host activity.
 */
package com.midavel.FotoPostApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midavel.FotoPostApp.analytics.Analytics;
import com.midavel.FotoPostApp.utils.ClipboardTools;

public class SupportFragment extends BaseFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.support_activity, container , false);
		
		// Reference to currently selected Order country for handling view visibilities.
		
		if (view != null)
		{
			// The country is read through the host activity, which is attached by the time
			// onCreateView runs.
			IFotoPostApp.OrderCountry selectedCountry = SharedPreferencesProvider.loadSelectedCountry(getActivity());
			view.findViewById(R.id.textViewFotopost).setOnClickListener(onBrowserIntent);
			view.findViewById(R.id.textViewFacebook).setOnClickListener(onBrowserIntent);
			view.findViewById(R.id.textViewInstagram).setOnClickListener(onBrowserIntent);
			view.findViewById(R.id.textViewUserAgreement).setOnClickListener(onBrowserIntent);
			view.findViewById(R.id.textViewDataProcessignAgreement).setOnClickListener(onBrowserIntent);
			View vkView = view.findViewById(R.id.textViewVkontakte);
			// Same rule as the activity: the row shows only for AZERBAIJAN, and GONE removes it
			// from the layout otherwise.
			vkView.setVisibility(selectedCountry == IFotoPostApp.OrderCountry.AZERBAIJAN? View.VISIBLE : View.GONE);
			vkView.setOnClickListener(onBrowserIntent);
            view.findViewById(R.id.textViewEmail).setOnClickListener(onEmailIntent);
		}
		return view;
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		TextView textView = rootView.findViewById(R.id.usedIdTextView);
		textView.setText(String.format("ID: %s", Analytics.getUserId()));
		textView.setOnClickListener(v -> copyIdToClipboard());
	}

	private void copyIdToClipboard() {
		String userId = Analytics.getUserId();
		// requireActivity throws if the fragment is detached, instead of passing null to the
		// clipboard helper.
		ClipboardTools.copyIdToClipboard(requireActivity(), "UserID", userId, R.string.copied_to_clipboard);
	}

    @Override
    public String getFragmentTitle()
    {
    	// Returns null when the fragment is detached, because the title string is looked up
    	// through the activity's resources.
    	if (getActivity() == null)
    		return null;
    	else
    		return getActivity().getResources().getString(R.string.support_screen);
    }
    
    View.OnClickListener onEmailIntent = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
        	String email = Helper.getHintTextValue(v);
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {email});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
            		SupportFragment.this.getResources().getString(R.string.email_subject));
            startActivity(emailIntent);
        }
    };
    
    
    View.OnClickListener onBrowserIntent = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
        	String url = Helper.getHintTextValue(v);
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browse);
        }
    };   
}
