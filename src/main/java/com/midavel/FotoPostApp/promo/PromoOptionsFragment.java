/*
 * Builds the promo options panel from two arguments: whether sharing is allowed and the promo code
 * to apply. When the host activity implements PromoOptionsListener, the fragment asks it for a
 * title, shown in bold, and a description. It forwards each share button click, and the apply
 * click with the code from the arguments, to that listener. Two share buttons are hidden unless
 * the application's order countries include the checked one. Visibility of the share container and
 * of the apply button depends only on the arguments, so it is set even without a listener.
 */
package com.midavel.FotoPostApp.promo;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment contains ui elements to display promo options
 * - promo share data
 * - apply promo code
 */
public class PromoOptionsFragment extends BaseFragment {

    /**
     * Stores both values in the arguments bundle, where onCreateView reads them. A null or empty
     * promoCode leaves the apply button hidden.
     */
    public static PromoOptionsFragment newInstance(boolean allowShare, String promoCode) {
        Bundle args = new Bundle();
        args.putBoolean("allowShare", allowShare);
        args.putString("promoCode", promoCode);
        PromoOptionsFragment fragment = new PromoOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach only when the activity implements PromoOptionsListener and cleared in
     * onDetach. When it is null, all text and click setup is skipped.
     */
    private PromoOptionsListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the layout root gets no layout parameters from the
        // container.
        View view = inflater.inflate(R.layout.promo_options_fragment, null);

        if(listener != null) {
            SpannableStringBuilder formattedTextBuilder = new SpannableStringBuilder();

            // start is 0 because the builder is new. A 10-character title, for example, is bolded
            // over 0 to 10, and the blank line and description appended after it stay plain
            // because SPAN_EXCLUSIVE_EXCLUSIVE does not grow the span at its end.
            int start = formattedTextBuilder.length();
            formattedTextBuilder.append(listener.getAdvertisementTitle());
            int end = formattedTextBuilder.length();
            formattedTextBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedTextBuilder.append("\n\n");
            formattedTextBuilder.append(listener.getAdvertisementDescription());

            TextView titleTextView = (TextView)view.findViewById(R.id.titleTextView);
            titleTextView.setText(formattedTextBuilder);

            // add Instagram share button
            ((ImageButton) view.findViewById(R.id.buttonShareInstagram)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromoOptionsFragment.this.listener.onShareInstagram();
                }
            });

            // add Odnoklassniki share button
            ImageButton odnoklassnikiButton = (ImageButton) view.findViewById(R.id.imageButtonShare_odnoklassniki);
            odnoklassnikiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromoOptionsFragment.this.listener.onShareOdnoklassniki();
                }
            });

            // add VKontakte share button
            ImageButton vkontakteButton = (ImageButton) view.findViewById(R.id.imageButtonShare_vkontakte);
            vkontakteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromoOptionsFragment.this.listener.onShareVkontakte();
                }
            });

            // add Twitter share button
            ((ImageButton) view.findViewById(R.id.imageButtonShare_twitter)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromoOptionsFragment.this.listener.onShareTwitter();
                }
            });

            // add Facebook button
            ((ImageButton) view.findViewById(R.id.imageButtonShare_facebook)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromoOptionsFragment.this.listener.onShareFacebook();
                }
            });

            // add promo code apply button
            view.findViewById(R.id.promo_apply_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ( PromoOptionsFragment.this.getArguments() != null) {
                        // The code is read from the arguments at click time, not captured when the
                        // view was built.
                        PromoOptionsFragment.this.listener.onApplyPromoCode(PromoOptionsFragment.this.getArguments().getString("promoCode"));
                    }
                }
            });

            // hide Odnoklassniki and VKontakte share buttons unless Azerbaijan is an order country
            IFotoPostApp app = (IFotoPostApp) this.getActivity().getApplication();
            // The application object must implement IFotoPostApp or this cast throws. The list
            // wraps the array it returns.
            List appCountries = Arrays.asList(app.getOrderCountries());
            if ( appCountries.contains(IFotoPostApp.OrderCountry.AZERBAIJAN) == false) {
                // INVISIBLE keeps the buttons' layout space, so the other share buttons stay in
                // place.
                odnoklassnikiButton.setVisibility(View.INVISIBLE);
                vkontakteButton.setVisibility(View.INVISIBLE);
            }
        }

        // show share controls only if sharing is allowed
        view.findViewById(R.id.share_controns_container).setVisibility(this.getArguments() != null && this.getArguments().getBoolean("allowShare") ? View.VISIBLE : View.GONE);

        // check promo code arguments specified, set Apply button visibility
        boolean isPromoCodeValid = this.getArguments() != null && !TextUtils.isEmpty(this.getArguments().getString("promoCode"));
        // Without arguments, both the share container and this button are GONE.
        view.findViewById(R.id.promo_apply_button).setVisibility(isPromoCodeValid ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof PromoOptionsListener) {
            // Any other host leaves listener null, and the panel then shows only argument-driven
            // visibility.
            this.listener = (PromoOptionsListener) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    // listener to handle user actions with Promo Options UI elements
    interface PromoOptionsListener {
        /**
         * Both are requested once per view creation; the title becomes the bold part of the text.
         */
        String getAdvertisementTitle();
        String getAdvertisementDescription();

        void onShareInstagram();
        void onShareOdnoklassniki();
        void onShareVkontakte();
        void onShareTwitter();
        void onShareFacebook();

        /**
         * Receives the "promoCode" argument as stored, which is non-empty whenever the apply
         * button is visible.
         */
        void onApplyPromoCode(String promoCode);
    }
}
