/*
 * Lists the analytics steps; ID() maps each to a string resource id, which
 * Helper.getFlurryStepName resolves into the step's name.
 */
package com.midavel.FotoPostApp;

public enum FlurryStep {

    CODE,
    FIRST_LAUNCH,
    DONE_PRESSED,
    ADD_PRESSED,
    GIFT_SELECTED,
    SIZE_SELECTED,
    CHOOSE_PHOTO,
    PAYMENT_DONE,
    ADDRESS_SELECTED,
    METHOD_SELECTED;

    /**
     * A chain of identity checks, one per constant, returning that step's string resource id.
     */
    public int ID() {
        if (this == CODE)
            return R.string.flurry_code;

        if (this == FIRST_LAUNCH)
            return R.string.flurry_first_app_launch;

        if (this == DONE_PRESSED)
            return R.string.flurry_done_pressed;

        if (this == ADD_PRESSED)
            return R.string.flurry_add_pressed;

        if (this == GIFT_SELECTED)
            return R.string.flurry_gift_is_selected;

        if (this == SIZE_SELECTED)
            return R.string.flurry_size_is_selected;

        if (this == CHOOSE_PHOTO)
            return R.string.flurry_user_choose_a_photo;

        if (this == PAYMENT_DONE)
            return R.string.flurry_payment_done;

        if (this == ADDRESS_SELECTED)
            return R.string.flurry_shipping_address_selected;

        if (this == METHOD_SELECTED)
            return R.string.flurry_shipping_method_selected;

        // Every one of the ten constants has a branch above, so this return is reached for none of
        // them.
        return 0;
    }
}
