package com.midavel.FotoPostApp.data;

public interface IShippingData {

  /**
   * Data for shipping methods.
   * Each inner array of String keeps:
   * 0 - file data
   * 1 - description text
   * @return
   */
  public String[][] MethodData();
}
