/*
 * Shows a web page in a JavaScript-enabled WebView, using the address from the "WEB_ADDRESS"
 * argument, and keeps any link the user follows inside the same view. When the WebView reports a
 * load error, the fragment shows the error description as a short toast and pops the back stack,
 * returning to the entry shown before.
 */
package com.midavel.FotoPostApp.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.R;

/**
 * Fragment with web promo details content
 */
public class PromoDetailsWebViewFragment extends BaseFragment {
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflating with a null parent means the layout root gets no layout parameters from the
		// container.
		View view = inflater.inflate(R.layout.promo_webview_fragment, null);
		
		WebView webView = (WebView)view.findViewById(R.id.promoContentWebView);
		webView.setWebViewClient(new ShareWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		
		// The fragment must be created with arguments holding "WEB_ADDRESS", because
		// getArguments() is read without a null check.
		webView.loadUrl(getArguments().getString("WEB_ADDRESS"));
		
		return view;
	}

	private void onShowException(String message) {

		// the page may fail after the user has left this screen
		if (getActivity() == null) {
			return;
		}
		
		DialogManager.showShortToast(getActivity(), message);
		
		// return to the previous back stack entry
		getActivity().getSupportFragmentManager().popBackStack();
		
	}
	
	private class ShareWebViewClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the address here and returning true tells the WebView the app handled the
			// link, so navigation stays in this view.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			
			// Each reported error leads to a toast and a back stack pop, so this screen closes on
			// the first failure.
			onShowException(description);
			
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	
}
