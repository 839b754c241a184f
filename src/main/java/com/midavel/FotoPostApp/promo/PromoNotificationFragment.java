/*
 * Shows a title and message for the latest notification, taken from saved state, from a reminder
 * flag in the arguments, or from a network request, checked in that order. If nothing is loaded
 * yet and a listener is attached, onCreateView starts a background thread. That thread requests
 * the message as JSON, stores the title and content fields, and posts SUCCESFULLY_LOADED or FAILED
 * to APIHandler. The handler marks the content as loaded, sets the failure text on error, and
 * redraws through updateContent. All four state fields are saved and restored, so a recreated
 * fragment does not request again.
 */
package com.midavel.FotoPostApp.promo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.photosource.UtilsObsolete;
import com.midavel.FotoPostApp.push.FPPushNotificationsManager;
import com.midavel.FotoPostApp.utils.ContextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/**
 * Displays last push notification information if any
 */
public class PromoNotificationFragment extends BaseFragment {

    //----------------------------------------------------------------------------------------------
    // Constants
    //----------------------------------------------------------------------------------------------

    public static final String NOTIFICATTION_TITLE_KEY = "PromoNotificationFragment.NOTIFICATTION_TITLE_KEY";
    public static final String NOTIFICATTION_MESSAGE_KEY = "PromoNotificationFragment.NOTIFICATTION_MESSAGE_KEY";
    public static final String NOTIFICATTION_REMINDER_FLAG_KEY = "PromoNotificationFragment.NOTIFICATTION_REMINDER_FLAG_KEY";
    /**
     * Used only for saved state; the title and message are saved under the public argument keys
     * instead.
     */
    private static final String KEY_NOTIFICATTION_LOADED = "isNotificationLoaded";
    private static final String KEY_ERROR_MESSAGE = "errorMessage";

    private static String TAG = "PromoNotificationFragment";

    //----------------------------------------------------------------------------------------------
    // Private Fields
    //----------------------------------------------------------------------------------------------

    private APIHandler _handler = new APIHandler(this);

    /**
     * Stays invisible until isNotificationLoaded is true; see updateContent.
     */
    private View contentContainer;
    private TextView titleTextView;
    private TextView contentTextView;

    private PromoNotificationListener listener;
    private String notificationTitle;
    private String notificationContent;
    /**
     * Becomes true through restored state, the reminder flag, or APIHandler after either result.
     * onCreateView checks it to skip the request.
     */
    private boolean isNotificationLoaded;
    /**
     * When non-empty, it replaces the message text in updateContent. A successful load clears it
     * to null.
     */
    private String errorMessage;

    //----------------------------------------------------------------------------------------------
    // Inherited Methods
    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restore previous fragment state
        if (savedInstanceState != null) {
            // Saved state takes priority over arguments, so a recreated fragment keeps what it
            // loaded, or the failure it hit, instead of reapplying the reminder text.
            notificationTitle = savedInstanceState.getString(NOTIFICATTION_TITLE_KEY);
            notificationContent = savedInstanceState.getString(NOTIFICATTION_MESSAGE_KEY);
            isNotificationLoaded = savedInstanceState.getBoolean(KEY_NOTIFICATTION_LOADED);
            errorMessage = savedInstanceState.getString(KEY_ERROR_MESSAGE);
        } else if ( this.getArguments() != null){
            // Only a true flag fills the fields. Otherwise they stay null and isNotificationLoaded
            // stays false, which later starts the network load.
            if ( this.getArguments().getBoolean(NOTIFICATTION_REMINDER_FLAG_KEY, false)) {
                notificationTitle = "\u0417\u0434\u0435\u0441\u044c \u043e\u0436\u0438\u0432\u0430\u044e\u0442 \u0432\u0430\u0448\u0438 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0438 \u00a9";
                notificationContent = "\u041e\u0441\u0442\u0430\u043b\u0441\u044f \u043e\u0434\u0438\u043d \u0448\u0430\u0433 \u0434\u043e \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0438\u044f \u0437\u0430\u043a\u0430\u0437\u0430!";
                // Marking the built-in text as loaded means no request is made for reminder
                // launches.
                isNotificationLoaded = true;
                errorMessage = null;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root gets no layout parameters from the
        // container.
        View view = inflater.inflate(R.layout.promo_notification_fragment, null);

        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        contentTextView = (TextView)view.findViewById(R.id.contentTextView);
        contentContainer = view.findViewById(R.id.contentContainer);

        // update information
        updateContent();

        // initialize OK button
        if ( this.listener != null ) {
            // The OK button and the load are set up only when a listener is attached. Without one,
            // updateContent still runs but no request is made.
            view.findViewById(R.id.buttonOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host decides what OK does; PromoNotificationActivity finishes itself.
                    PromoNotificationFragment.this.listener.onOkButton();
                }
            });

            try {
                // The request is skipped once restored state or the reminder flag has marked the
                // content loaded.
                if (!isNotificationLoaded) {
                    loadNotificationInfo();
                }
            } catch(Exception e) {
                Log.e(TAG, "Failed to load the last notification info "+e.getLocalizedMessage());
                // Posting FAILED here goes through the same handler path as a network failure, so
                // the view shows the failure message.
                _handler.sendMessage(_handler.obtainMessage(LoadNotificationInfoType.FAILED));
            }
        }
        else {
            // no listener attached
            Log.e(TAG, "No valid listener attached");
        }

        return view;
    }

    private void loadNotificationInfo() throws Exception {

        // The request runs on a plain background thread. Results reach the views only through
        // _handler, which runs handleMessage on the Looper of the thread that constructed the
        // fragment.
        new Thread() {
            @Override
            public void run() {
                // Get language from the localized resources
                String apiLanguage = getResources().getString(R.string.notification_app_language_code);
                String appVersionName = ContextUtils.appVersionName(getActivity());

                URL url;
                String responseJsonStr = null;
                try {
                    // The query carries the push application identifier, the language code and the
                    // app version name.
                    url = new URL("https://qa.photoorders.example/gcm/message?gcm_application=" + FPPushNotificationsManager.appIdentifierForPushNotifications(getActivity())
                            + "&language=" + apiLanguage + "&version=" + appVersionName);
                } catch (MalformedURLException e) {
                    Log.e(TAG, "Invalid URL to receive notification info");
                    // Returning here posts no message, so the handler never runs for this attempt
                    // and the content container stays invisible.
                    return;
                }

                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoOutput(true);

                    urlConnection.connect();

                    int respCode = urlConnection.getResponseCode();

                    // A non-null error stream is checked first and posts FAILED directly without
                    // throwing.
                    if (urlConnection.getErrorStream() != null) {
                        Log.e(TAG, "Failed to save the token: " + UtilsObsolete.streamToString(urlConnection.getErrorStream()));
                        _handler.sendMessage(_handler.obtainMessage(LoadNotificationInfoType.FAILED));
                    }
                    else if (urlConnection.getInputStream() != null &&
                            HttpURLConnection.HTTP_CREATED == respCode) {
                        try {
                            // Reached only for a 201 status with an input stream. The body is read
                            // line by line and rejoined with newline characters before parsing.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                            StringBuilder sb = new StringBuilder();
                            String line = null;
                            while ((line = reader.readLine()) != null) {
                                sb.append(line).append('\n');
                            }
                            responseJsonStr = sb.toString();
                            // parse the notification message from the json string
                            JSONObject messageObject = new JSONObject(responseJsonStr);
                            // The JSON object must have "message" and "message_extended" fields.
                            // getString throws if either is missing, and that failure ends as
                            // FAILED. These fields are written on this thread and read on the
                            // handler's thread after the message is posted.
                            notificationTitle = messageObject.getString("message");
                            notificationContent = messageObject.getString("message_extended");

                            errorMessage = null;
                            // succesfully loaded
                            _handler.sendMessage(_handler.obtainMessage(LoadNotificationInfoType.SUCCESFULLY_LOADED));
                        } catch (Exception e) {
                            // Rethrown so that parse failures reach the outer catch and its single
                            // FAILED post.
                            throw new Exception("Failed to get the last notification info " + e.getLocalizedMessage());
                        }
                    }
                    else {
                        // Any status other than 201 without an error stream, 200 for example, is
                        // treated as a failure.
                        throw new Exception("Failed to get the last notification info, failed networking.");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures while opening, reading or parsing, and unexpected statuses, all end
                    // here with one FAILED message.
                    _handler.sendMessage(_handler.obtainMessage(LoadNotificationInfoType.FAILED));
                } finally {
                    if (urlConnection != null) {
                        // Runs on every path once a connection object exists, including after the
                        // direct FAILED post.
                        urlConnection.disconnect();
                    }
                }
            }
        }.start();
    }

    private void updateContent() {
        // INVISIBLE rather than GONE keeps the container's layout space while nothing is loaded.
        contentContainer.setVisibility( this.isNotificationLoaded == true ? View.VISIBLE : View.INVISIBLE);

        titleTextView.setText(notificationTitle);
        contentTextView.setText(notificationContent);
        // The error text replaces the message text while the title keeps its value. After a
        // failure with no earlier data the title is null, and a TextView shows null as empty.
        if ( !TextUtils.isEmpty(errorMessage)) {
            contentTextView.setText(errorMessage);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // If the host does not implement PromoNotificationListener, listener stays null and
        // onCreateView skips both the OK button and the load.
        if (activity instanceof PromoNotificationListener) {
            this.listener = (PromoNotificationListener) activity;
        }

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Clearing it drops the reference to an activity the fragment has left.
        this.listener = null;

        super.onDetach();
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the reads in onCreate, so the restore path gets back exactly these four
        // values.
        outState.putString(NOTIFICATTION_TITLE_KEY, notificationTitle);
        outState.putString(NOTIFICATTION_MESSAGE_KEY, notificationContent);
        outState.putBoolean(KEY_NOTIFICATTION_LOADED, isNotificationLoaded);
        outState.putString(KEY_ERROR_MESSAGE, errorMessage);
    }

    //----------------------------------------------------------------------------------------------
    // Inner Types
    //----------------------------------------------------------------------------------------------

    // final interface to notify listener on OK button
    protected interface PromoNotificationListener {
        /**
         * Called for each click on the OK button.
         */
        void onOkButton();
    }

    // network request elements handler
    static class APIHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while a request is in flight. A
         * message arriving after that is ignored.
         */
        private final WeakReference<PromoNotificationFragment> mFragment;

        APIHandler(PromoNotificationFragment fragment) {
            mFragment = new WeakReference<PromoNotificationFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PromoNotificationFragment fragment = mFragment.get();
            if (fragment != null) {
                // Set for both results, so after a failed load the container is still shown and
                // onCreateView does not retry.
                fragment.isNotificationLoaded = true;
                // On FAILED, the failure string resource becomes errorMessage, which updateContent
                // shows in place of the message. An unrecognized code only triggers a redraw.
                switch (msg.what) {
                    // The loader thread already stored the title and content before posting, so
                    // nothing needs setting.
                    case LoadNotificationInfoType.SUCCESFULLY_LOADED:         // use latest notification content
                    break;

                    // failed
                    case LoadNotificationInfoType.FAILED:
                        // use default content
                        fragment.errorMessage = fragment.getString(R.string.failed_to_load_notification_message);
                    break;
                }
                // Writes to the views found in onCreateView.
                fragment.updateContent();
            }
        }
    }

    // types of network requests
    interface LoadNotificationInfoType {
        /**
         * These are the Message.what codes passed from the loader thread to APIHandler.
         */
        static final int SUCCESFULLY_LOADED = 1;
        static final int FAILED = 2;
    }
}
