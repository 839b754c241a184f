/*
 * Shows the progress of the user's latest order. When the view is created, the list is hidden, a
 * spinner is shown and a background HTTP GET is started; its JSON reply describes ordered steps
 * plus optional tracking data. The fragment acts as its own LastOrderStatusCallbacks: the task
 * stores nothing itself but forwards each lifecycle event through mCallbacks, which executeTask
 * points at this fragment. onPostExecute turns the reply's "clientToken" object into StatusObject
 * rows, inflates one item per step with dividers between them, adds a tappable tracking link to
 * the last completed step and puts the last locally stored order above the steps. If no step could
 * be read, an error message replaces the list.
 */
package com.midavel.FotoPostApp.orders;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.checkout.CheckoutFragment;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.photosource.UtilsObsolete;
import com.midavel.FotoPostApp.push.FPPushNotificationsManager;
import com.midavel.FotoPostApp.utils.ContextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LastOrderStatusFragment extends BaseFragment implements LastOrderStatusCallbacks {

    /**
     * The request currently in flight, kept so that executeTask can cancel it before starting
     * another one; at most one task per fragment runs at a time.
     */
    public LastOrderStatusTask mTask;
    /**
     * Receives the task's events on the main thread; executeTask sets it to this fragment, and the
     * task checks it for null before every call.
     */
    private LastOrderStatusCallbacks mCallbacks;

    @Override
    public String getFragmentTitle() {
        // Returns null while the fragment is detached, because string resources are read through
        // the activity.
        if (getActivity() == null) {
            return null;
        }
        return getActivity().getResources().getString(R.string.last_order_title);
    }

    private static StatusObjectStatus statusFromString(String string) {
        if (string != null) {
            if (string.equalsIgnoreCase("In progress")) {
                return StatusObjectStatus.IN_PROGRESS;
            } else if (string.equalsIgnoreCase("Done")) {
                return StatusObjectStatus.DONE;
            }
        }
        return StatusObjectStatus.TODO;
    }

    /**
     * Reads the pattern year-month-day, a literal T, then hours:minutes:seconds, all as UTC;
     * DateFormat.parse reads only a leading match, so trailing fractions or a zone suffix are
     * ignored, and null or unparsable text yields null after the stack trace is logged.
     */
    private static Date statusDateFromString(String utcTimestampString) {
        if (utcTimestampString != null) {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return inputFormat.parse(utcTimestampString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static int iconResForStatus(StatusObjectStatus status) {
        switch (status) {
            case DONE:
                return R.drawable.ic_order_status_done;
            case IN_PROGRESS:
                return R.drawable.ic_order_status_active;
            case TODO:
                return R.drawable.ic_order_status_inactive;
            default:
                return R.drawable.ic_order_status_inactive;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.last_order_status_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts in the loading state, with the list and error text hidden and the spinner
        // visible, until onPostExecute or onCancelled swaps them.
        setViewVisibleOrGone(R.id.statuses_scroll_view, false);
        setViewVisibleOrGone(R.id.loading_progress_bar, true);
        setViewVisibleOrGone(R.id.loading_text, false);

        String countryIdIfAvailableString = null;
        try {
            // The selected country travels as its enum ordinal in text form, for example ordinal 3
            // becomes "3"; the task parses it back to an int, using -1 when it is null.
            int countryIdIfAvailable = SharedPreferencesProvider.loadSelectedCountryNoDefault(getActivity()).ordinal();
            countryIdIfAvailableString = Integer.toString(countryIdIfAvailable);
        } catch (IllegalStateException e) {
            //No country selected: request without one
        }

        // The version name becomes strings[0] and the country strings[1], the order in which
        // doInBackground reads them.
        executeTask(ContextUtils.appVersionName(getActivity()), countryIdIfAvailableString);
    }

    /**
     * Does nothing when the view is gone or the id is missing, so task callbacks that arrive after
     * the view is destroyed leave the UI untouched.
     */
    private void setViewVisibleOrGone(int resId, boolean shouldShow) {
        if (getView() != null) {
            View view = getView().findViewById(resId);
            if (view != null) {
                view.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void executeTask(String appVersionName, String countryId) {
        // Cancelling the earlier task means its reply reaches onCancelled instead of
        // onPostExecute, so an old response cannot overwrite the new one.
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }

        // A fresh task each time, because an AsyncTask instance can be executed only once.
        mTask = new LastOrderStatusTask();
        // Set before execute, because execute runs the task's onPreExecute synchronously on this
        // thread and that already forwards through mCallbacks.
        mCallbacks = this;
        mTask.execute(appVersionName, countryId);
    }

    @Override
    public void onPreExecute() {
        Log.d("Tag", "onPreExecute");
    }

    @Override
    public void onProgressUpdate(int percent) {
        Log.d("Tag", "onProgressUpdate " + percent + "%");
    }

    /**
     * On cancel, the list is shown as it stands, either empty or still holding earlier rows, and
     * the spinner and error text are hidden.
     */
    @Override
    public void onCancelled() {
        setViewVisibleOrGone(R.id.statuses_scroll_view, true);
        setViewVisibleOrGone(R.id.loading_progress_bar, false);
        setViewVisibleOrGone(R.id.loading_text, false);

        Log.d("Tag", "onCancelled");
    }

    @Override
    public void onPostExecute(JSONObject result, Integer countryId) {
        setViewVisibleOrGone(R.id.loading_progress_bar, false);
        setViewVisibleOrGone(R.id.statuses_scroll_view, true);
        setViewVisibleOrGone(R.id.loading_text, false);

        // Steps are kept in the server's array order, which is also the order in which they are
        // drawn.
        ArrayList<StatusObject> statuses = new ArrayList<>();

        String trackUrl = null;

        String trackNumber = null;
        try {
            // A null result means the request or JSON parse failed; a missing "clientToken" is
            // treated the same way, leaving statuses empty, which leads to the error text below.
            if (result != null && result.optJSONObject("clientToken") != null) {
                JSONObject jsonObject = result.optJSONObject("clientToken");
                // isNull is checked first because optString turns a JSON null into the text
                // "null", which would otherwise pass the emptiness checks and be shown as a
                // tracking number or link.
                if (jsonObject.isNull("trackUrl")) {
                    trackUrl = null;
                } else {
                    trackUrl = jsonObject.optString("trackUrl");
                }

                if (jsonObject.isNull("trackNumber")) {
                    trackNumber = null;
                } else {
                    trackNumber = jsonObject.optString("trackNumber");
                }

                JSONArray statusArray = jsonObject.optJSONArray("steps");
                if (statusArray != null) {
                    // getJSONObject throws for a non-object element, and the catch keeps the rows
                    // added so far; for example [{...},{...},"x"] yields two steps.
                    for (int i = 0; i < statusArray.length(); i++) {
                        JSONObject object = statusArray.getJSONObject(i);
                        statuses.add(new StatusObject(statusFromString(object.optString("status")), statusDateFromString(object.optString("date")), object.optString("title")));
                    }
                }
            } else {
                trackUrl = null;
                trackNumber = null;
            }
        } catch (JSONException e) {
            //Keep what was parsed so far
        }

        // The reply can arrive after the fragment has been detached; it stops here, before any
        // resource or activity access.
        if (getActivity() == null) {
            return;
        }

        if (getView() != null) {

            ViewGroup statusContainer = getView().findViewById(R.id.statuses_scroll_view_cv);
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            // Existing rows are cleared only when there are new steps to draw; with none, the
            // container is left alone and the error branch below takes over.
            if (statuses.size() > 0 && statusContainer != null && inflater != null) {
                statusContainer.removeAllViews();

                View lastActive = null;
                for (int i = 0; i < statuses.size(); i++) {
                    StatusObject status = statuses.get(i);
                    View statusView = inflater.inflate(R.layout.order_status_item, null, false);

                    TextView statusTextView = statusView.findViewById(R.id.status_text_view);
                    int color = status.status == StatusObjectStatus.DONE ? getResources().getColor(R.color.catalog_green)
                            : (status.status == StatusObjectStatus.IN_PROGRESS ? Color.BLACK : getResources().getColor(R.color.GreySelected));
                    statusTextView.setTextColor(color);
                    statusTextView.setText(status.title);

                    ImageView statusImageView = statusView.findViewById(R.id.status_image_view);
                    statusImageView.setImageResource(iconResForStatus(status.status));
                    if (status.status != StatusObjectStatus.TODO) {
                        statusImageView.setColorFilter(getResources().getColor(R.color.catalog_green));
                    }

                    if (status.status == StatusObjectStatus.DONE) {
                        lastActive = statusView;
                    }
                    statusContainer.addView(statusView);
                    //Add divider
                    if (i != statuses.size() - 1) {
                        // A divider follows every row except the last, so n steps give n-1
                        // dividers, each green when the step above it is DONE and grey otherwise.
                        View divider = inflater.inflate(R.layout.order_status_divider, null, false);

                        int dividerColor = status.status == StatusObjectStatus.DONE ? getResources().getColor(R.color.catalog_green)
                                : getResources().getColor(R.color.GreySelected);
                        View dividerView = divider.findViewById(R.id.divider);
                        dividerView.setBackgroundColor(dividerColor);
                        statusContainer.addView(divider);
                    }
                }

                // The tracking block appears only when some step is DONE and both the tracking URL
                // and the number are non-empty.
                if (lastActive != null && !TextUtils.isEmpty(trackUrl) && !TextUtils.isEmpty(trackNumber)) {
                    lastActive.findViewById(R.id.tracking_container).setVisibility(View.VISIBLE);
                    TextView shipmentTextView = lastActive.findViewById(R.id.shipment_text_view);

                    // The text is the grey shipment label followed by the tracking number as a
                    // link; with a 10-character label and number "AB123", the URLSpan covers
                    // positions 10 to 15.
                    SpannableStringBuilder trackingString = new SpannableStringBuilder();
                    trackingString.append(getString(R.string.shipment_number));
                    trackingString.setSpan(
                            //Use this instead of R.color.GreySelected because setSpan() gets an int as parameter, not a Resources.Color object
                            new ForegroundColorSpan(getResources().getColor(R.color.GreySelected)), 0, trackingString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int start = trackingString.length();
                    trackingString.append(trackNumber);
                    int end = trackingString.length();

                    trackingString.setSpan(
                            new URLSpan(trackUrl),
                            start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    shipmentTextView.setText(trackingString);

                    // The whole row becomes tappable and opens the URL through ACTION_VIEW;
                    // failures such as no app being able to handle it are caught and logged.
                    lastActive.setClickable(true);
                    lastActive.setFocusable(true);
                    final String urlToOpen = trackUrl;
                    lastActive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(urlToOpen));
                                    startActivity(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    //Add highlight color on click.
                    TypedValue outValue = new TypedValue();
                    // Resolves the theme's selectable background so the tappable row gives visual
                    // press feedback.
                    getActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    lastActive.setBackgroundResource(outValue.resourceId);
                }
            }

            //Add last order details

            if (1 > statuses.size()) {
                // No steps were parsed: the list is hidden and the error text is shown in its
                // place with the "unable to load" message.
                setViewVisibleOrGone(R.id.loading_progress_bar, false);
                setViewVisibleOrGone(R.id.statuses_scroll_view, false);
                setViewVisibleOrGone(R.id.loading_text, true);
                ((TextView) getView().findViewById(R.id.loading_text)).setText(getString(R.string.unable_to_load_status));
            } else {
                try {
                    // A JSONException thrown while reading or rendering the stored order is
                    // logged, and the step list is then shown without the order header.
                    Order order = SharedPreferencesProvider.loadLastOrderFromHistory(getActivity());

                    if (order != null && !TextUtils.isEmpty(order.getOrderId())) {
                        // Builds a vertical block with a caption naming the order id, followed by
                        // the order's product views and bottom padding.
                        LinearLayout containingLinearLayout = new LinearLayout(getActivity());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        containingLinearLayout.setLayoutParams(params);
                        containingLinearLayout.setOrientation(LinearLayout.VERTICAL);
                        containingLinearLayout.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.padding_s));

                        TextView title = new TextView(getActivity());
                        title.setPadding(
                                (int) getResources().getDimension(R.dimen.padding_m),
                                (int) getResources().getDimension(R.dimen.padding_s),
                                (int)getResources().getDimension(R.dimen.padding_m),
                                0);
                        title.setTextAppearance(getActivity(), android.R.style.TextAppearance_Material_Caption);
                        title.setText(getString(R.string.order_details, order.getOrderId()));
                        containingLinearLayout.addView(title);

                        // The product data is built for the country stored with that order in
                        // history.
                        ProductDataProvider productDataProvider = new ProductDataProvider(order.historyStoredSelectedCountry);
                        CheckoutFragment.populateViewWithProductViews(false, containingLinearLayout, null, null, order, productDataProvider, getContext());

                        // Inserted at index 0 so that the order details sit above the step rows.
                        statusContainer.addView(containingLinearLayout, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Display states of a step; they decide its icon, text colour, icon tint and divider colour.
     */
    enum StatusObjectStatus {
        TODO,
        IN_PROGRESS,
        DONE
    }

    /**
     * Performs the network request on a worker thread and forwards each lifecycle event to
     * mCallbacks on the main thread.
     */
    private class LastOrderStatusTask extends AsyncTask<String, Integer, JSONObject> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes fields set in the
         * background visible to the result callback.
         */
        private String countryCode;
        // taken on the main thread: the fragment may lose its activity before the work starts
        private final Context context = requireActivity().getApplicationContext();

        @Override
        protected void onPreExecute() {
            if (mCallbacks != null) {
                mCallbacks.onPreExecute();
            }
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            // The country may be null when none was selected.
            countryCode = strings[1];

            String languageCode;
            // From API 24 the first entry of the locale list is used, and before that the single
            // locale field; system resources give the device language, not any app-level override.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                languageCode = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                languageCode = Resources.getSystem().getConfiguration().locale.getLanguage();
            }
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Falls back to an empty string when no token has been stored.
            String token = sharedPreferences.getString("FFPushNotificaitonsPreferences.GCM_TOKEN","");

            String tokenHex = FPPushNotificationsManager.gcmTokenStringToHex(context, token, Charset.forName("UTF-8"));
            // The hex-encoded token forms a path segment, and language, platform and version name
            // go in the query string.
            String url = "https://qa.photoservice.example/orders/" +
                    tokenHex + "/history?lang=" + languageCode + "&platform=Android&app_version=" + strings[0];
            JSONObject result;
            try {
                URL u = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                // Allows up to 5 seconds to connect and 3 seconds per read; a timeout, an error
                // status (getInputStream throws for those) or a malformed body all end up as a
                // null result.
                conn.setReadTimeout(3000);
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                String resultString = UtilsObsolete.streamToString(conn.getInputStream());
                result = new JSONObject(resultString);

            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }

            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Forwards the first progress value; this runs only when publishProgress is called
            // during the work.
            if (mCallbacks != null) {
                mCallbacks.onProgressUpdate(values[0]);
            }
        }

        @Override
        protected void onCancelled() {
            // Runs in place of onPostExecute once the task has been cancelled.
            if (mCallbacks != null) {
                mCallbacks.onCancelled();
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            if (mCallbacks != null) {
                // A null country is passed as -1; otherwise the text is parsed back to an int, so
                // "3" becomes 3.
                mCallbacks.onPostExecute(result, countryCode == null ? -1 :Integer.parseInt(countryCode));
            }
        }
    }

    /**
     * One parsed step, holding its display state, its UTC time (null if absent or unparsable) and
     * its title text.
     */
    private class StatusObject {

        StatusObjectStatus status;
        Date date;
        String title;

        public StatusObject(StatusObjectStatus status, Date date, String title) {
            this.status = status;
            this.date = date;
            this.title = title;
        }
    }
}
