package com.midavel.FotoPostApp;

public interface IFotoPostApp {

    /** All of the supported countries for orders */
    public static enum OrderCountry {

        AZERBAIJAN,
        USA,
        CANADA;

        public static OrderCountry getDefaultCountry() {

            return AZERBAIJAN;
        }
    }

    /**
     * @return all of the supported order countries
     */
    public OrderCountry[] getOrderCountries();
}
