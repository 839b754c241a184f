/*
 * Defines shared size pairs, each a two-element int array in the int[] shape that ProductVariant
 * stores as its resolution. Each array holds its name's first number at index 0 and its second
 * number at index 1. The references are final but the elements are not, so writing into one of
 * these arrays changes it for every variant and caller that holds it. The constants are grouped by
 * shape: portrait pairs first, then square pairs, then wide pairs, with a zero pair at the end.
 */
package com.midavel.FotoPostApp.data.product;

public class Resolutions {

    /**
     * Portrait pair with the second value larger; 1160 / 830 is about 1.40.
     */
    public static final int[] RESOLUTION_830_X_1160 = new int[]{830, 1160};

    /**
     * Square pairs, with both values equal.
     */
    public static final int[] RESOLUTION_600_X_600 = new int[]{600, 600};
    public static final int[] RESOLUTION_580_X_580 = new int[]{580, 580};

    public static final int[] RESOLUTION_450_X_950 = new int[]{450, 950};
    public static final int[] RESOLUTION_1047_X_2355 = new int[]{1047, 2355};

    /**
     * Both 940 x 1400 and 670 x 990 are close to 2:3, since 1400 / 940 is about 1.49 and 990 / 670
     * is about 1.48.
     */
    public static final int[] RESOLUTION_940_X_1400 = new int[]{940, 1400};
    public static final int[] RESOLUTION_670_X_990 = new int[]{670, 990};
    public static final int[] RESOLUTION_600_X_1300 = new int[]{600, 1300};

    public static final int[] RESOLUTION_680_X_1500 = new int[]{680, 1500};
    public static final int[] RESOLUTION_1090_X_1330 = new int[]{1090, 1330};
    public static final int[] RESOLUTION_990_X_1310 = new int[]{990, 1310};

    public static final int[] RESOLUTION_1620_X_2130 = new int[]{1620, 2130};
    public static final int[] RESOLUTION_1170_X_1750 = new int[]{1170, 1750};
    public static final int[] RESOLUTION_1620_X_2430 = new int[]{1620, 2430};
    public static final int[] RESOLUTION_1010_X_1270 = new int[]{1010, 1270};
    public static final int[] RESOLUTION_1320_X_1980 = new int[]{1320, 1980};
    public static final int[] RESOLUTION_990_X_1320 = new int[]{990, 1320};
    public static final int[] RESOLUTION_1620_X_2268 = new int[]{1620, 2268};

    public static final int[] RESOLUTION_340_X_630 = new int[]{340, 630};
    public static final int[] RESOLUTION_360_X_650 = new int[]{360, 650};
    public static final int[] RESOLUTION_380_X_670 = new int[]{380, 670};
    public static final int[] RESOLUTION_380_X_690 = new int[]{380, 690};
    public static final int[] RESOLUTION_469_X_670 = new int[]{469, 670};

    public static final int[] RESOLUTION_360_X_600 = new int[]{360, 600};
    public static final int[] RESOLUTION_390_X_390 = new int[]{390, 390};
    public static final int[] RESOLUTION_670_X_670 = new int[]{670, 670};

    public static final int[] RESOLUTION_1570_X_1570 = new int[]{1570, 1570};

    public static final int[] RESOLUTION_1320_X_1320 = new int[]{1320, 1320};
    public static final int[] RESOLUTION_1230_X_1230 = new int[]{1230, 1230};
    public static final int[] RESOLUTION_990_X_990 = new int[]{990, 990};
    public static final int[] RESOLUTION_1310_X_1310 = new int[]{1310, 1310};
    public static final int[] RESOLUTION_2130_X_2130 = new int[]{2130, 2130};
    public static final int[] RESOLUTION_1980_X_1980 = new int[]{1980, 1980};

    /**
     * Wide pairs: 3960 x 1980 is 2:1, 3960 x 1320 is 3:1 and 2640 x 1980 is 4:3.
     */
    public static final int[] RESOLUTION_3960_X_1980 = new int[]{3960, 1980};
    public static final int[] RESOLUTION_1980_X_2640 = new int[]{1980, 2640};
    public static final int[] RESOLUTION_2640_X_1320 = new int[]{2640, 1320};
    public static final int[] RESOLUTION_2640_X_1980 = new int[]{2640, 1980};
    public static final int[] RESOLUTION_3960_X_1320 = new int[]{3960, 1320};

    public static final int[] RESOLUTION_1980_X_2610 = new int[]{1980, 2610};

    /**
     * 1620 x 3240 is 1:2 and 1620 x 4860 is 1:3, the tallest pairs here. The rows after them turn
     * wide again, for example 6600 x 2970 at about 2.22:1.
     */
    public static final int[] RESOLUTION_1620_X_3240 = new int[]{1620, 3240};
    public static final int[] RESOLUTION_1620_X_4860 = new int[]{1620, 4860};
    public static final int[] RESOLUTION_6600_X_2970 = new int[]{6600, 2970};
    public static final int[] RESOLUTION_3960_X_2640 = new int[]{3960, 2640};
    public static final int[] RESOLUTION_3960_X_2970 = new int[]{3960, 2970};
    public static final int[] RESOLUTION_5280_X_2640 = new int[]{5280, 2640};

    /**
     * The widest pairs; 10560 / 2970 is about 3.56.
     */
    public static final int[] RESOLUTION_10560_X_2970 = new int[]{10560, 2970};
    public static final int[] RESOLUTION_9240_X_2970 = new int[]{9240, 2970};
    public static final int[] RESOLUTION_7920_X_2640 = new int[]{7920, 2640};
    public static final int[] RESOLUTION_5280_X_2970 = new int[]{5280, 2970};

    public static final int[] RESOLUTION_5940_X_2640 = new int[]{5940, 2640};
    public static final int[] RESOLUTION_7920_X_2970 = new int[]{7920, 2970};
    public static final int[] RESOLUTION_5940_X_1980 = new int[]{5940, 1980};

    /**
     * Both values are 0, so dividing one by the other throws ArithmeticException as ints and gives
     * NaN as doubles.
     */
    public static final int[] RESOLUTION_0_X_0 = new int[]{0, 0};

}
