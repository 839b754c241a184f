/*
 * Defines shared android.graphics.Rect constants, each named after the left, top, right and bottom
 * values it passes to the Rect constructor. This is the form ProductVariant stores as
 * templateCoordinates. Rect fields are public and mutable, so a change made through any holder
 * affects every user of that constant.
 */
package com.midavel.FotoPostApp.data.product;

import android.graphics.Rect;

public class TemplateCoordinates {

    /**
     * All four edges are 0, so width() and height() return 0 and isEmpty() is true.
     */
    public static final Rect RECT_0_0_0_0 = new Rect(0, 0, 0, 0);

    /**
     * Width is right minus left and height is bottom minus top: 226 - 78 = 148 and 222 - 74 = 148,
     * a square.
     */
    public static final Rect RECT_78_74_226_222 = new Rect(78, 74, 226, 222);

    /**
     * Wider than tall: 512 - 234 = 278 wide by 346 - 224 = 122 high.
     */
    public static final Rect RECT_234_224_512_346 = new Rect(234, 224, 512, 346);

    public static final Rect RECT_50_30_250_230 = new Rect(50, 30, 250, 230);

    public static final Rect RECT_252_224_482_346 = new Rect(252, 224, 482, 346);

    public static final Rect RECT_78_80_208_210 = new Rect(78, 80, 208, 210);

    public static final Rect RECT_207_224_535_346 = new Rect(207, 224, 535, 346);

    public static final Rect RECT_86_60_216_190 = new Rect(86, 60, 216, 190);

    public static final Rect RECT_56_56_240_240 = new Rect(56, 56, 240, 240);

    public static final Rect RECT_70_70_242_242 = new Rect(70, 70, 242, 242);

    public static final Rect RECT_283_224_419_352 = new Rect(283, 224, 419, 352);

    public static final Rect RECT_300_224_434_346 = new Rect(300, 224, 434, 346);

    public static final Rect RECT_209_230_529_326 = new Rect(209, 230, 529, 326);

    public static final Rect RECT_184_224_562_346 = new Rect(184, 224, 562, 346);

    public static final Rect RECT_46_85_182_221 = new Rect(46, 85, 182, 221);

    public static final Rect RECT_210_232_527_328 = new Rect(210, 232, 527, 328);

    public static final Rect RECT_275_224_455_346 = new Rect(275, 224, 455, 346);

    public static final Rect RECT_261_230_471_328 = new Rect(261, 230, 471, 328);

    public static final Rect RECT_70_70_230_230 = new Rect(70, 70, 230, 230);

    public static final Rect RECT_65_65_237_237 = new Rect(65, 65, 237, 237);

    public static final Rect RECT_36_36_248_248 = new Rect(36, 36, 248, 248);

    public static final Rect RECT_66_62_232_228 = new Rect(66, 62, 232, 228);

}
