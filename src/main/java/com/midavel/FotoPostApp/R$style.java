package com.midavel.FotoPostApp;

public final class R$style
{
  public static final int AppTheme_Dialog = 2131820553;
}
