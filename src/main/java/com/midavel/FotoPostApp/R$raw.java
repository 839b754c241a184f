package com.midavel.FotoPostApp;

public final class R$raw {
	public static final int shipping_2_day = 2131689474;
	public static final int shipping_overnight = 2131689475;
	public static final int shipping_standard = 2131689476;
}
