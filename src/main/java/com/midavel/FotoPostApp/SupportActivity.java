/*
 * Builds the support screen. It sets the title, wires each contact row to open a browser or an
 * email composer with the text that Helper.getHintTextValue reads from that row, and shows the
 * textViewVkontakte row only when the saved country is AZERBAIJAN. It also shows the analytics
 * user ID, which a tap copies to the clipboard. A Flurry session runs from onStart to onStop.
 */
package com.midavel.FotoPostApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.analytics.Analytics;
import com.midavel.FotoPostApp.utils.ClipboardTools;

public class SupportActivity extends DrawerBaseActivity
{
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		super.setContentView(R.layout.support_activity);


		IFotoPostApp.OrderCountry selectedCountry = SharedPreferencesProvider.loadSelectedCountry(this);
		
		((TextView) findViewById(R.id.textViewTitle)).setText(getResources().getString(R.string.support_screen));
		
		findViewById(R.id.textViewFotopost).setOnClickListener(onBrowserIntent);
		findViewById(R.id.textViewFacebook).setOnClickListener(onBrowserIntent);
		findViewById(R.id.textViewInstagram).setOnClickListener(onBrowserIntent);
		View vkView = findViewById(R.id.textViewVkontakte);
		// GONE rather than INVISIBLE, so the hidden row takes up no space in the layout.
		vkView.setVisibility(selectedCountry == IFotoPostApp.OrderCountry.AZERBAIJAN? View.VISIBLE : View.GONE);
		vkView.setOnClickListener(onBrowserIntent);
        findViewById(R.id.textViewEmail).setOnClickListener(onEmailIntent);
		TextView textView = findViewById(R.id.usedIdTextView);
		textView.setText(String.format("ID: %s", Analytics.getUserId()));
		textView.setOnClickListener(v -> copyIdToClipboard());
		TextView supportText = findViewById(R.id.supporteTextView);
		String text = getResources().getString(R.string.support_text);
		// The fromHtml overload that takes flags exists from API 24 (N); older devices use the
		// one-argument form.
		supportText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            : Html.fromHtml(text));
	}

	private void copyIdToClipboard() {
		ClipboardTools.copyIdToClipboard(this,"UserID",Analytics.getUserId(),R.string.copied_to_clipboard);
	}

	    
    /**
     * Puts the single address from the tapped view into EXTRA_EMAIL as a one-element array, and
     * takes the subject from resources.
     */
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
            		SupportActivity.this.getResources().getString(R.string.email_subject));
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
    
    
    @Override
    protected void onStart()
    {
    	super.onStart();
    	// Starts a session whose step name comes from FlurryStep.CODE; onStop ends it, so each
    	// time the screen is visible counts as one session.
    	FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
    }

    @Override
    protected void onStop()
    {
    	super.onStop();
    	FlurryAgent.onEndSession(this);
    }
    
    
}
