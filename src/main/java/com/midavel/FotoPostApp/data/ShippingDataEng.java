/*
 * Holds fixed US shipping tables: three method rows, one raw resource per method, and the region
 * groups for each method. The method rows and the raw resources list standard, 2-day and next-day
 * in the same order. Each method builds new arrays on every call, and overnight shipping reuses
 * the 2-day grouping.
 */
package com.midavel.FotoPostApp.data;

import com.midavel.FotoPostApp.R;

public class ShippingDataEng implements IShippingData {
    @Override
    public String[][] MethodData() {
        // Each row holds a position index as text, a method code, a display label and a null
        // fourth field.
        return new String[][]{
                {"0", "usps", "Standard", null},
                {"1", "ups_2_days", "2-Day", null},
                {"2", "ups_overnight", "Next Day", null}
        };
    }

    public int[] FileData() {
        return new int[]{
                R.raw.shipping_standard,
                R.raw.shipping_2_day,
                R.raw.shipping_overnight};
    }

    public String[][] StatesStandard() {
        // Groups regions for standard shipping into seven groups, with Canada alone in the last
        // group.
        return new String[][] {
                {"California"},
                {"Washington", "Arizona", "Montana", "Wyoming", "Colorado", "New Mexico"},
                {"Oregon", "Idaho", "Nevada", "Utah"},
                {"Florida", "Louisiana", "Wisconsin", "Michigan", "Illinois",
                        "Indiana", "Alabama", "Vermont", "New Hampshire", "New York",
                        "Massachusetts", "Connecticut", "Pennsylvania", "Delaware", "Maryland",
                        "Ohio", "West Virginia", "Virginia", "Kentucky", "Tennessee",
                        "Georgia", "North Carolina", "South Carolina", "New Jersey", "Rhode Island",
                        "Alaska", "Hawaii", "Puerto Rico", "District of Columbia", "Maine",
                        "Virgin Islands"},
                {"Minnesota", "Texas", "Iowa", "Missouri", "Arkansas", "Mississippi"},
                {"North Dakota", "South Dakota", "Oklahoma", "Nebraska", "Kansas"},
                {"Canada"}
        };
    }

    public String[][] States2Day() {
        // The 2-day grouping is finer, with fifteen groups; Delaware, Hawaii and the Virgin
        // Islands each stand alone here, though they share groups in the standard table.
        return new String[][] {
                {"California"},
                {"Washington"},
                {"Arizona", "Idaho"},
                {"Montana", "Wyoming", "Colorado", "New Mexico"},
                {"Oregon", "Nevada", "Utah"},
                {"Minnesota"},
                {"Texas", "Iowa", "Missouri", "Arkansas", "Mississippi"},
                {"North Dakota", "Oklahoma", "Nebraska"},
                {"South Dakota", "Kansas"},
                {"Florida", "Louisiana", "Wisconsin", "Michigan", "Illinois",
                        "Indiana", "Alabama", "Vermont", "New Hampshire", "New York",
                        "Massachusetts", "Connecticut", "Pennsylvania", "Maryland",
                        "Ohio", "West Virginia", "Virginia", "Kentucky", "Tennessee",
                        "Georgia", "North Carolina", "South Carolina", "New Jersey",
                        "Rhode Island", "District of Columbia", "Maine"},
                {"Delaware"},
                {"Alaska", "Puerto Rico"},
                {"Hawaii"},
                {"Virgin Islands"},
                {"Canada"}
        };
    }

    public String[][] StatesOvernight() {
        // Returns a new copy of the 2-day grouping, so overnight and 2-day shipping always group
        // regions identically.
        return States2Day();
    }
}
