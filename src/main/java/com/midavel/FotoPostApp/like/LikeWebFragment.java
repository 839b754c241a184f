/*
 * Opens the page for one link code. The code is given at construction or restored from saved state
 * under "type". Codes 0 to 4 select fixed web addresses. Code 5 first tries to open the store app,
 * and when that starts, it skips the web view and asks the host to show the picker again. Web
 * pages load in a JavaScript-enabled WebView, whose client posts started and finished messages to
 * a Handler that shows and hides a non-cancelable progress dialog.
 */
package com.midavel.FotoPostApp.like;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.R;

public class LikeWebFragment extends Fragment {
    /**
     * Set only on the web path; onPageFinished uses it to zoom the code 0 page.
     */
    private WebView webView;
    private ProgressDialog _spinner;
    /**
     * Link code 0 to 5, saved under "type" so it survives recreation.
     */
    private int _type;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreateView.
        outState.putInt("type", _type);
    }

    public LikeWebFragment(int type) {
        super();
        _type = type;
    }

    /**
     * The framework recreates fragments through this constructor, so _type stays 0 until
     * onCreateView reads the saved bundle.
     */
    public LikeWebFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.like_web_fragment, container,
                false);
        // After recreation, the saved code replaces the default 0 left by the no-argument
        // constructor.
        if (savedInstanceState != null)
            _type = savedInstanceState.getInt("type");
        // Stays null for any code outside 0 to 5.
        String url = null;
        // false when the store app handled the request and no web page is needed
        boolean openWeb = true;
        switch (_type) {
            case 0:
                url = "https://www.facebook.com/plugins/like.php?href=https://www.facebook.com/printshoppage";
                break;
            case 1:
                url = "https://www.facebook.com/sharer/sharer.php?u=https://www.facebook.com/printshoppage";
                break;
            case 2:
                url = "file:///android_asset/scripts/vk_script.html";
                break;
            case 3:
                url = "http://vk.com/share.php?url=http://printshop-ru.example";
                break;
            case 4:
                url = "https://twitter.com/intent/tweet?hashtags=printshop&original_referer=http://printshop.example/&text=Global Print - convenient service to print mobile photos&tw_p=tweetbutton&url=http://printshop.example/&via=printshop_page";
                break;
            case 5: {
                String packageName = getActivity().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    openWeb = false;
                } catch (ActivityNotFoundException anfe) {
                    url = "https://play.google.com/store/apps/details?id=" + packageName;
                }
                break;
            }
            default:
                break;
        }
        if (!openWeb)
            getChildFragmentManager().popBackStack();

        if (result != null) {

            if (openWeb) {
                // The dialog is created before the client is attached, so the first STARTED
                // message already finds it; it cannot be cancelled, so it hides only on FINISHED
                // or in onDestroyView.
                _spinner = new ProgressDialog(getActivity());
                _spinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
                _spinner.setCancelable(false);
                WebView tempWebView = result.findViewById(R.id.webView);
                tempWebView.setVerticalScrollBarEnabled(true);
                tempWebView.setHorizontalScrollBarEnabled(true);
                tempWebView.getSettings().setJavaScriptEnabled(true);
                tempWebView.getSettings().setSavePassword(false);
                // The client keeps all navigation inside this WebView and reports page start and
                // finish to the Handler.
                tempWebView.setWebViewClient(new OAuthWebViewClient());

                tempWebView.loadUrl(url);
                webView = tempWebView;
            } else {
                // The store app took over, so the host swaps the animated picker back in instead
                // of leaving an empty page.
                LikeReviewFragment reviewFragment = (LikeReviewFragment) getParentFragment();
                if (reviewFragment != null)
                    reviewFragment.openLikeSourceFragment(true);
                else
                    ((LikeReviewActivity) getActivity()).openLikeSourceFragment(true);
            }
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog still showing when the view goes away before a page finishes loading.
        if (_spinner != null)
            _spinner.dismiss();
    }

    private class OAuthWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The state's ordinal travels as Message.what, and the Handler compares it against the
            // same ordinals.
            handlerWithWebView.sendMessage(handlerWithWebView
                    .obtainMessage(PageStates.STARTED.ordinal()));
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // False lets the WebView itself load every link the page follows.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            handlerWithWebView.sendMessage(handlerWithWebView
                    .obtainMessage(PageStates.FINISHED.ordinal()));
            super.onPageFinished(view, url);
            // Only the code 0 page gets an initial scale of 500 percent, applied after each
            // finished load.
            if (_type == 0)
                webView.setInitialScale(500);
        }
    }

    /**
     * Both sender and Handler use ordinals, so the order of these constants can change without
     * breaking the match.
     */
    private enum PageStates {
        STARTED,
        FINISHED
    }


    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, normally the
     * main thread, so the dialog is shown and hidden there; any exception from show or dismiss is
     * ignored.
     */
    private Handler handlerWithWebView = new Handler() {
        public void handleMessage(Message msg) {
            try {
                int state = msg.what;
                // страница загружается
                if (state == PageStates.STARTED.ordinal()) {
                    if (_spinner != null)
                        _spinner.show();
                } else if (state == PageStates.FINISHED.ordinal()) {
                    if (_spinner != null)
                        _spinner.dismiss();
                }
            } catch (Exception e) {
            }
        }
    };
}
