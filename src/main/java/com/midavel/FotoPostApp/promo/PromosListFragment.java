/*
 * Shows promotions fetched from a server and lets the user apply one as a promo code.
 * onViewCreated shows a spinner and starts LoadPromosListTask, whose hooks forward through
 * mCallbacks to this fragment. onPostExecute parses the JSON array into PromotionObject rows and
 * inflates one card with an apply button per row. Applying runs loadPromoCode on a plain thread,
 * which fills fields shared with _handler and posts a message; the handler either passes those
 * fields to the activity's PromoEventListener, set in onAttach, or shows _error in a dialog.
 */
package com.midavel.FotoPostApp.promo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.StringUtils;
import com.midavel.FotoPostApp.checkout.PromoCodeFragment;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.photosource.UtilsObsolete;
import com.midavel.FotoPostApp.push.FPPushNotificationsManager;
import com.midavel.FotoPostApp.utils.ContextUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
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
import org.json.JSONTokener;

public class PromosListFragment extends BaseFragment implements
        PromosListTaskCallbacks {


    /**
     * The running download, if any; executeTask cancels it before starting another, so a
     * superseded download reports through onCancelled rather than onPostExecute.
     */
    public LoadPromosListTask mTask;

    /**
     * Target of every task hook; the task checks it for null before each call, and executeTask
     * sets it to this fragment.
     */
    private PromosListTaskCallbacks mCallbacks;


    @Override
    public String getFragmentTitle() {
        // Null before attach or after detach, when there are no resources to read the title from.
        if (getActivity() == null) {
            return null;
        } else {
            return getActivity().getResources().getString(
                    R.string.promos_title);
        }
    }

    /**
     * Picks the first non-empty text in the order description, post_description, title,
     * post_title; for example an empty description and a post_description of "Sale" gives "Sale".
     * Returns null when all four are empty, which leaves the card's text blank.
     */
    private static CharSequence textForPromo(PromotionObject promo) {
        for (CharSequence s : new CharSequence[] { promo.description,
                promo.post_description,  promo.title, promo.post_title}) {
            if (!(TextUtils.isEmpty(s))) {
                return s;
            }
        }
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.promos_list_fragment,
                container,
                false);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Starts in the loading state: only the progress bar shows until the task reports back.
        setViewVisibleOrGone(R.id.promos_scroll_view, false);
        setViewVisibleOrGone(R.id.loading_progress_bar, true);
        setViewVisibleOrGone(R.id.loading_empty_state_container, false);

        // Stays null if loading the selected country throws IllegalStateException; otherwise it is
        // the enum ordinal as text, so ordinal 3 gives "3", which the task parses back to 3 when
        // it finishes.
        String country = null;
        try {
            country = Integer.toString(SharedPreferencesProvider.loadSelectedCountryNoDefault(getActivity()).ordinal());
        } catch (IllegalStateException e) {
        }


        executeTask(ContextUtils.appVersionName(getActivity()), country);
    }

    /**
     * Does nothing when the fragment has no view or the id is absent from the layout, so the task
     * hooks may call it after the view is gone.
     */
    private void setViewVisibleOrGone(final int viewID, final boolean isVisible) {
        if (getView() != null) {
            View view = getView().findViewById(viewID);
            if (view != null) {
                view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Cancelling first means a repeated call, such as a second onViewCreated, drops the older
     * download; cancel(true) also interrupts its thread if it is blocked.
     */
    public void executeTask(String appVersionName, String country) {

        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }

        //  фоновая загрузка
        mTask = new LoadPromosListTask();
        // Set before execute because execute runs the task's onPreExecute at once, and that hook
        // must already find the callbacks.
        mCallbacks = this;
        mTask.execute(appVersionName, country);
    }

    @Override
    public void onPreExecute() {
        Log.d("Tag", "onPreExecute");
    }

    @Override
    public void onProgressUpdate(int percent) {
        Log.d("Tag", "onProgressUpdate " + percent + "%");
    }

    @Override
    public void onCancelled() {
        // Shows the list area and hides the spinner, leaving whatever cards were built by an
        // earlier run.
        setViewVisibleOrGone(R.id.promos_scroll_view, true);
        setViewVisibleOrGone(R.id.loading_progress_bar, false);
        setViewVisibleOrGone(R.id.loading_empty_state_container, false);
        Log.d("Tag", "onCancelled");
    }

    @Override
    public void onPostExecute(JSONArray promos, Integer country) {

        setViewVisibleOrGone(R.id.loading_progress_bar, false);
        setViewVisibleOrGone(R.id.promos_scroll_view, true);
        setViewVisibleOrGone(R.id.loading_empty_state_container, false);


        ArrayList<PromotionObject> promotions = new ArrayList<>();

        if (promos != null && promos instanceof JSONArray) {
            for (int index = 0; index < promos.length(); index++) {
                try {

                    // getString throws for a missing promocode, title, post_title or
                    // post_description, and the outer catch then skips only that promotion;
                    // description, allowed_share and image_type fall back to "", false and 0.
                    JSONObject promo = promos.getJSONObject(index);
                    String promocode = promo.getString("promocode");
                    String title = promo.getString("title");
                    String description = promo.optString("description");
                    String post_title = promo.getString("post_title");
                    String post_description = promo.getString("post_description");
                    Boolean allowShare = promo.optBoolean("allowed_share");
                    Integer imageType = promo.optInt("image_type");


                    // The due date is read as a GMT calendar day; a missing or unparseable value
                    // leaves dueDate null, and the card then hides its date line.
                    Date dueDate = null;
                    try {
                        DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                        dateformat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        dueDate = dateformat.parse(
                                promo.optString("due_date"));

                        if (dueDate==null) {
                            dateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            dateformat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            dueDate = dateformat.parse(
                                    promo.optString("due_date"));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();

                    }


                    PromotionObject promotion =new PromotionObject(country,imageType, title,description, post_title,post_description, promocode, dueDate, allowShare);
                    promotions.add(promotion);
                }

                catch(Exception e) {

                }
            }
        }

        // Cards are built only while the view still exists, since the download can finish after it
        // has been destroyed.
        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView()
                    .findViewById(R.id.promos_scroll_view_cv);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            if (parent != null && inflater != null) {
                // Clears cards from any earlier run so a reload does not duplicate them.
                parent.removeAllViews();
                // The promo code of the saved order, compared against each card below; stays null
                // if the saved order cannot be parsed.
                String appliedPromocode = null;
                try {
                    appliedPromocode = SharedPreferencesProvider.loadOrder(getContext()).getPromoCode();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // True only before the first card, so a spacer goes between cards but not above
                // the first: three promotions give five children, card, spacer, card, spacer,
                // card.
                boolean lastitemIsSpace = true;
                for (final PromotionObject promotion : promotions) {

                    final View promoView = inflater.inflate(
                            R.layout.promos_list_item, null, false);


                    final TextView promoTextView = (TextView) promoView
                            .findViewById(R.id.promo_title_text_view);
                    promoTextView.setText(textForPromo(promotion));

                    final TextView dateTextView = (TextView) promoView
                            .findViewById(R.id.promo_date_text_view);
                    dateTextView.setVisibility(promotion.due_date != null ? View.VISIBLE : View.GONE);
                    if (promotion.due_date != null) {
                        // Formatted in GMT, like the parse above, so the day shown is the day sent
                        // whatever the device's time zone.
                        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        dateTextView.setText("до " + dateFormat.format(promotion.due_date));
                    } else {
                        dateTextView.setText(null);
                    }
                    final ImageView bgImageView = (ImageView)
                            promoView.findViewById(R.id.promo_bg_image_view);
                    bgImageView.setBackgroundResource(promotion.backgroundResource());
                    

                    final Button applyButton = (Button) promoView
                            .findViewById(R.id.promo_apply_button);
                    // Matching ignores case, so a saved "SPRING" marks a card with "spring" as
                    // applied; such a button is disabled and gets no click listener.
                    final boolean alreadyApplied =
                            (!TextUtils.isEmpty(appliedPromocode) &&
                            appliedPromocode.equalsIgnoreCase(promotion.promoCode));
                    applyButton.setEnabled(!alreadyApplied);
                    if (alreadyApplied) {
                        applyButton.setAllCaps(false);
                        applyButton.setText("Промокод применён!");
                        applyButton.setTextColor(Color.GRAY);
                    } else {


                        applyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // The order is reloaded at click time instead of reusing
                                // appliedPromocode, since another code may have been applied after
                                // the list was built.
                                Context context = PromosListFragment.this.getContext();
                                if (context != null) {
                                    Order currentOrder = null;
                                    try {
                                        currentOrder =
                                                SharedPreferencesProvider.loadOrder(PromosListFragment.this.getContext());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // With no code on the order the promotion is applied at once;
                                    // otherwise the user must confirm replacing the current code.
                                    if (currentOrder == null || TextUtils.isEmpty(currentOrder.getPromoCode())) {
                                        loadPromoCode(PromosListFragment.this.getActivity(), promotion.promoCode);
                                    } else {
                                        new AlertDialog.Builder(PromosListFragment.this.getContext())
                                                .setMessage(R.string.confirm_apply_promo_code)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        loadPromoCode(PromosListFragment.this.getActivity(), promotion.promoCode);
                                                    }
                                                })
                                                .setNegativeButton(android.R.string.no, null)
                                                .show();
                                    }
                                }
                            }
                        });
                    }


                    if (!lastitemIsSpace) {
                        View spaceItem = new View(getActivity());
                        int spaceLabelHeight = getResources()
                                .getDimensionPixelSize(R.dimen.padding_m);
                        spaceItem.setLayoutParams(new ViewGroup.LayoutParams(
                                0, spaceLabelHeight));
                        parent.addView(spaceItem);
                    } else {
                        lastitemIsSpace = false;
                    }
                    parent.addView(promoView);
                }
            }


            final int numberOfPromos = promotions.size();
            // Counts parsed promotions, so a response whose entries all fail to parse also shows
            // the empty state.
            if (1 > numberOfPromos) {
                setViewVisibleOrGone(R.id.loading_empty_state_container,
                        true);
           }
        }
    }

    /**
     * The host activity, cast in onAttach; _handler calls it once a code has been checked.
     */
    private PromoCodeFragment.PromoEventListener _listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attachment fails outright when the host activity does not implement
            // PromoEventListener, so _listener is set whenever the fragment is attached.
            _listener = (PromoCodeFragment.PromoEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement PromoEventListener");
        }
    }


    /**
     * Discount details written by loadPromoCode's thread and read by _handler when it reports
     * success; they persist between calls, which is why each load resets them first.
     */
    private double _discountValue;
    private double _discountPercentage;
    private String _promoId;
    private Order.OrderPromoProduct[] orderPromoProducts;
    private double _discountValueRubles;
    private boolean _freeShipping;

    private double _min_price = 0;

    private double _min_price_rubles = 0;

    private boolean freeShippingIfZeroTotal;

    private Long _expiry_date;

    /**
     * Builds the lookup address for one code, tagged with the app version.
     */
    private URL getDiscountCodeUrl(String promoCode) throws MalformedURLException {
        return new URL("https://qa.photoorders.example/discount-codes/" + promoCode + "?app_version=Android_" + ContextUtils.appVersionName(getActivity()));
    }

    /**
     * Message shown by onShowErrorMessage; the loading thread sets it before posting message 1.
     */
    String _error;

    private void onShowErrorMessage() {
        // The message view is looked up after show() because it exists only once the dialog is
        // displayed; its text is then centred.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(_error)
                .setPositiveButton("OK", null);
        android.app.AlertDialog alert = builder.show();
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so listener calls and
     * dialogs run there and not on the loading thread. A message with what 0 reports success and
     * one with what 1 reports an error.
     */
    private final Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case (0): {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Промокод применён!", Toast.LENGTH_LONG).show();
                    }
                    // A missing expiry is passed as 0.
                    _listener.onPromoSelected(_promoCode, _discountValue, _discountPercentage, _promoId,
                            orderPromoProducts, _discountValueRubles, _freeShipping, _min_price, _min_price_rubles, _expiry_date == null ? 0 : _expiry_date, freeShippingIfZeroTotal);
                    break;
                }
                case (1): {
                    if (getActivity() != null) {
                        onShowErrorMessage();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Resets the discount fields but not the minimum prices or the expiry; the valid-code path
     * resets the minimum prices itself and always sets the expiry.
     */
    private void clearDiscount() {
        _discountValue = 0;
        _discountPercentage = 0;
        _promoId = null;
        orderPromoProducts = null;
        _discountValueRubles = 0;
        _freeShipping = false;
        freeShippingIfZeroTotal = false;
    }

    /**
     * An empty code skips both the spinner and the request: the thread clears the discount fields
     * and reports success, so the listener receives the empty code. Any other code is looked up on
     * a new thread and the outcome is posted to _handler.
     */
    public void loadPromoCode(final Activity activity, String promoCode) {
        // Kept in a field because both the thread and _handler read it after this method returns.
        this._promoCode = promoCode;
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(getString(R.string.loading));
        progress.setCancelable(false);
        if (!StringUtils.IsNullOrEmpty(this._promoCode)) {
            progress.show();
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                int messageWhat;
                if (StringUtils.IsNullOrEmpty(_promoCode)) {
                    clearDiscount();
                    messageWhat = 0;
                } else {
                    try {
                        HttpURLConnection urlConnection = (HttpURLConnection) getDiscountCodeUrl(_promoCode).openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoInput(true);
                        urlConnection.connect();
                        String result = UtilsObsolete.streamToString(urlConnection.getInputStream());
                        // The answer must be a JSON object with is_valid; any other shape throws,
                        // and the exception's message becomes the error text.
                        JSONObject j = (JSONObject) new JSONTokener(result).nextValue();
                        boolean isValid = j.getBoolean("is_valid");
                        if (isValid) {
                            // fields the answer leaves out keep no value of an earlier code
                            clearDiscount();
                            _min_price = 0;
                            _min_price_rubles = 0;
                            // Each field is taken only when present and not null, so an answer
                            // carrying only discount_percentage 10 leaves discount_value at 0
                            // after the reset above.
                            if (!j.isNull("discount_value")) {
                                _discountValue = j.getDouble("discount_value");
                            }
                            if (!j.isNull("discount_percentage")) {
                                _discountPercentage = j.getDouble("discount_percentage");
                            }
                            if (!j.isNull("_id")) {
                                _promoId = j.getString("_id");
                            }

                            // Array entries that are not objects are skipped; missing product
                            // fields default to 0 or "".
                            if (!j.isNull("products")) {
                                ArrayList<Order.OrderPromoProduct> promoProducts = new ArrayList<>();
                                JSONArray productsArray = j.optJSONArray("products");
                                if (productsArray != null) {
                                    for (int i = 0; i < productsArray.length(); i++) {
                                        JSONObject productObject = productsArray.optJSONObject(i);
                                        if (productObject != null) {
                                            Order.OrderPromoProduct promoProduct = new Order.OrderPromoProduct(
                                                    productObject.optInt("product_count"),
                                                    productObject.optString("product"),
                                                    productObject.optString("main_product"));
                                            promoProducts.add(promoProduct);
                                        }
                                    }
                                }
                                orderPromoProducts = promoProducts.toArray(new Order.OrderPromoProduct[promoProducts.size()]);
                            }
                            if (!j.isNull("discount_value_rubles")) {
                                _discountValueRubles = j.getDouble("discount_value_rubles");
                            }
                            if (!j.isNull("free_shipping")) {
                                _freeShipping = j.getBoolean("free_shipping");
                            }
                            if (!j.isNull("min_price")) {
                                _min_price = j.getDouble("min_price");
                            }
                            if (!j.isNull("min_price_rubles")) {
                                _min_price_rubles = j.getDouble("min_price_rubles");
                            }
                            if (!j.isNull("free_shipping_if_zero_total")) {
                                freeShippingIfZeroTotal = j.getBoolean("free_shipping_if_zero_total");
                            }
                            // Parsed as UTC and stored as epoch milliseconds; a malformed value
                            // throws ParseException, handled by the general catch below.
                            if (!j.isNull("expiry_date")) {
                                String expiryDate1 = j.getString("expiry_date");
                                SimpleDateFormat gmtDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                gmtDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date parsed = gmtDateFormat.parse(expiryDate1);
                                _expiry_date = parsed.getTime();
                            } else {
                                _expiry_date = null;
                            }
                            messageWhat = 0;
                        } else {
                            // An invalid code is turned into an error whose message is the
                            // localized invalid-code text.
                            throw new Exception(activity.getResources().getString(R.string.promo_code_invalid));
                        }

                    } catch (FileNotFoundException e) {
                        _error = activity.getResources().getString(R.string.promo_not_found);
                        messageWhat = 1;
                    } catch (UnknownHostException e) {
                        _error = activity.getResources().getString(R.string.internet_connection_exception);
                        messageWhat = 1;
                    } catch (Exception e) {
                        _error = e.getMessage();
                        messageWhat = 1;
                    }
                }
                // The spinner is dismissed on every path, including the empty-code path where it
                // was never shown.
                progress.dismiss();
                // Posted last, after all shared fields are written, so the handler reads the
                // finished values.
                _handler.sendMessage(_handler.obtainMessage(messageWhat));
            }
        };
        thread.start();
    }

    private String _promoCode;



    private class LoadPromosListTask extends AsyncTask<String, Integer, JSONArray> {

        /**
         * Kept from the params so onPostExecute can hand the country back to the fragment.
         */
        private String countryCode;

        // taken while the fragment is attached: the task may run after it has left its activity
        private final Context context = getActivity().getApplicationContext();

        @Override
        protected void onPreExecute() {
            if (mCallbacks != null) {
                mCallbacks.onPreExecute();
            }
        }

        /**
         * Downloads the promotions list in background thread
         */
        @Override
        protected JSONArray doInBackground(String... params) {
            // params[0] is the app version and params[1] the country ordinal as text or null; the
            // country is only handed back, not sent in the request.
            countryCode = params[1];

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Falls back to an empty string when no token is stored; its hashed form is sent as
            // the token parameter.
            String registrationID = preferences.getString("FFPushNotificaitonsPreferences.GCM_TOKEN", "");
            String hashedGCMToken =  FPPushNotificationsManager.gcmTokenStringToHex(context, registrationID, Charset.forName("UTF-8"));

            String promotionsUrl = "https://qa.photoorders.example/promotions?region=" +
                    context.getResources().getString(R.string.locale_identifier) +
                    "&platform=Android&app_version=" + params[0] + "&token=" + hashedGCMToken;

            JSONArray promotions = null;

            try {
                URL url = new URL(promotionsUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Timeouts, connection failures, HTTP errors and bad JSON all end in the catch
                // below and return null, which the fragment shows as an empty list.
                connection.setReadTimeout(3000); // 3000 milliseconds
                connection.setConnectTimeout(5000); // 5000 milliseconds
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect(); // this opens a connection, then sends GET & headers
                InputStream inputStream = connection.getInputStream();

                String result = UtilsObsolete.streamToString(inputStream);
                promotions = new JSONArray(result);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return promotions;
        }

        /**
         * Forwards progress to the callbacks
         */
        protected void onProgressUpdate(Integer... progress) {
            if (mCallbacks != null) {
                mCallbacks.onProgressUpdate(progress[0]);
            }
        }

        /**
         * Called when the background task is cancelled
         */
        @Override
        protected void onCancelled() {
            if (mCallbacks != null) {
                mCallbacks.onCancelled();
            }
        }

        @Override
        protected void onPostExecute(JSONArray array) {
            if (mCallbacks != null) {
                // A null country becomes -1; otherwise the ordinal text is parsed back, so "3"
                // gives 3.
                mCallbacks.onPostExecute(array, countryCode == null ? -1 : Integer.parseInt(countryCode));
            }
        }
    }

    /**
     * One parsed promotion; code holds the country ordinal the list was loaded for, not the promo
     * code.
     */
    private class PromotionObject {
        Integer code;
        Integer image_type;
        String title, description, post_title, post_description, promoCode;
        Date due_date;
        boolean allowShare;

        public PromotionObject(Integer code, Integer image_type, String title, String description,  String post_title,String post_description, String promoCode, Date due_date, boolean allowShare) {
            this.code = code;
            this.image_type = image_type;
            this.title = title;
            this.description = description;
            this.post_title = post_title;
            this.post_description = post_description;
            this.promoCode = promoCode;
            this.due_date = due_date;
            this.allowShare = allowShare;
        }

        /**
         * Types 1 to 3 each select their own background; 0, null and any other value fall through
         * to the first one, and since optInt gives 0 for a missing image_type, those promotions
         * get it as well.
         */
        int imageIDForImageType(Integer image_type) {
            if (image_type != null) {
                switch (image_type) {
                    case (0): break;
                    case (1): return R.drawable.promos_bacgrround_1;
                    case (2): return R.drawable.promos_bacgrround_2;
                    case (3): return R.drawable.promos_bacgrround_3;
                }
            }
            return R.drawable.promos_bacgrround_1;
        }

        int backgroundResource() {
            return imageIDForImageType(image_type);
        }


    }
}
