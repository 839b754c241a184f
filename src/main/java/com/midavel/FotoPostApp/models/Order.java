/*
 * Models a shopping order as a mutable, Parcelable set of state: a list of Product entries plus
 * shipping, payment, promo and discount fields, checkout flags and a comment. Products are added,
 * replaced or removed through the list methods, and photo counts are summed by asking each Product
 * in turn. Every instance field except the public country field is written by writeToParcel and
 * read back by the private Parcel constructor in exactly the same sequence, so those two methods
 * must change together. The nested OrderPromoProduct is a small Parcelable record kept in the
 * order's promo product array.
 */
package com.midavel.FotoPostApp.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.midavel.FotoPostApp.IFotoPostApp;

import java.util.ArrayList;
import java.util.UUID;

public class Order implements Parcelable {
    /**
     * Separate from _orderUUID. The default constructor leaves it null, and only setOrderId, the
     * full constructor or unparcelling fill it.
     */
    private String _orderId;
    private String _orderUUID;
    /**
     * Kept in insertion order. addProduct relies on Product equality to find an existing entry to
     * replace in place.
     */
    private ArrayList<Product> _products = new ArrayList<Product>();
    private String _shippingAddressId;
    private String _shippingMethodId;
    private String _payment;
    private String _promoCode;
    private String _promoId;
    private double _discountValue;
    private double _discountPercentage;
    private String _discountProduct;
    private int _discountProductCount;
    private boolean _freeShipping;
    /**
     * Public and absent from writeToParcel, so its value is not carried when the order passes
     * through a Parcel.
     */
    public IFotoPostApp.OrderCountry historyStoredSelectedCountry;
    /**
     * May be null. writeTypedArray and createTypedArray carry a null array through a Parcel as
     * null.
     */
    private OrderPromoProduct[] promoProducts;
    private boolean freeShippingIfZeroTotal;

    private boolean _isPaid;
    private double _discountValueRubles;
    private double _minOrderValueForDiscount; //минимум суммы заказа чтобы сработала скидка
    private double _minOrderValueForDiscountRubles; //минимум суммы заказа чтобы сработала скидка
    private int catalogVersion;
    private long _expiryDate;
    private boolean isFinishOrderReminderShown;
    private boolean _isLockedForCheckout;
    private boolean _wentToPayment;
    //Комментарий к заказу
    private String mComment;

    /**
     * Each new order gets a fresh random UUID and the fixed catalog version number stored below.
     */
    public Order() {
        _orderUUID = UUID.randomUUID().toString();
        catalogVersion = 9122023;
    }

    public int getCatalogVersion() {
        return catalogVersion;
    }

    /**
     * Each read must match writeToParcel one for one, because reading a field out of place shifts
     * every later value. Booleans arrive as ints, and only 1 means true.
     */
    private Order(Parcel in) {
        _shippingMethodId = in.readString();
        _shippingAddressId = in.readString();
        _payment = in.readString();
        // Fills the list already created by the field initializer.
        in.readTypedList(_products, Product.CREATOR);
        _promoCode = in.readString();
        _discountValue = in.readDouble();
        _discountPercentage = in.readDouble();
        _orderId = in.readString();
        _orderUUID = in.readString();
        _isPaid = in.readInt() == 1;
        _promoId = in.readString();
        _discountProduct = in.readString();
        _discountProductCount = in.readInt();
        _discountValueRubles = in.readDouble();
        _freeShipping = in.readInt() == 1;
        catalogVersion = in.readInt();
        // A null or empty UUID from the Parcel is replaced by a new random one, so getOrderUUID is
        // never empty after unparcelling. This check reads nothing, so its place between reads
        // does not disturb the stream.
        if (TextUtils.isEmpty(_orderUUID))
            _orderUUID = UUID.randomUUID().toString();
        promoProducts = in.createTypedArray(OrderPromoProduct.CREATOR);

        _minOrderValueForDiscount = in.readDouble();
        _minOrderValueForDiscountRubles = in.readDouble();
        _expiryDate = in.readLong();
        isFinishOrderReminderShown = in.readInt() == 1;
        freeShippingIfZeroTotal = in.readInt() == 1;
        _isLockedForCheckout = in.readInt() == 1;
        _wentToPayment = in.readInt() == 1;
        mComment = in.readString();
    }

    /**
     * Stores every argument as given, including the products list reference itself, so the caller
     * and the order share one list. The comment is not among the parameters and stays null.
     */
    public Order(String shippingAddressId, String shippingMethodId, String payment, String promocode,
                 double discountValue, double discountPercentage, OrderPromoProduct[] promoProducts, ArrayList<Product> products, String orderid,
                 String orderUUID, boolean isPaid, String promoId, String discountProduct, int discountProductCount, double discountValueRubles,
                 boolean freeShipping, double minOrderValueForDiscount, double minOrderValueForDiscountRubles, int catalogVersion, long expiryDate,
                 boolean isFinishOrderReminderShown, boolean freeShippingIfZeroTotal, boolean isLockedForCheckout, boolean wentToPayment) {
        _shippingMethodId = shippingMethodId;
        _products = products;
        _shippingAddressId = shippingAddressId;
        _payment = payment;
        _promoCode = promocode;
        _discountValue = discountValue;
        _discountPercentage = discountPercentage;
        _orderId = orderid;
        _orderUUID = orderUUID;
        _isPaid = isPaid;
        _promoId = promoId;
        _discountProduct = discountProduct;
        _discountProductCount = discountProductCount;
        _discountValueRubles = discountValueRubles;
        _freeShipping = freeShipping;
        this.catalogVersion = catalogVersion;
        this.promoProducts = promoProducts;

        _minOrderValueForDiscount = minOrderValueForDiscount;
        _minOrderValueForDiscountRubles = minOrderValueForDiscountRubles;
        _expiryDate = expiryDate;
        this.isFinishOrderReminderShown = isFinishOrderReminderShown;
        this.freeShippingIfZeroTotal = freeShippingIfZeroTotal;
        _isLockedForCheckout = isLockedForCheckout;
        _wentToPayment = wentToPayment;
    }

    public String getShippingAddressId() {
        return _shippingAddressId;
    }


    public String getPayment() {
        return _payment;
    }


    public void setShippingAddressId(String value) {
        _shippingAddressId = value;
    }


    public String getOrderUUID() {
        return _orderUUID;
    }

    public String getPromoCode() {
        return _promoCode;
    }

    public void setPromoCode(String promoCode) {
        _promoCode = promoCode;
    }

    public String getPromoId() {
        return _promoId;
    }

    public void setPromoId(String promoId) {
        _promoId = promoId;
    }

    public double getDiscountValue() {
        return _discountValue;
    }

    public void setDiscountValue(double value) {
        _discountValue = value;
    }

    public double getDiscountPercentage() {
        return _discountPercentage;
    }

    public void setDiscountPercentage(double percentage) {
        _discountPercentage = percentage;
    }

    public OrderPromoProduct[] getPromoProducts() {
        return promoProducts;
    }

    public void setPromoProducts(OrderPromoProduct[] promoProducts) {
        this.promoProducts = promoProducts;
    }

    public double getDiscountValueRubles() {
        return _discountValueRubles;
    }

    public void setDiscountValueRubles(double discountValueRubles) {
        _discountValueRubles = discountValueRubles;
    }

    public double get_minOrderValueForDiscount() {
        return _minOrderValueForDiscount;
    }

    public void set_minOrderValueForDiscount(double value) {
        _minOrderValueForDiscount = value;
    }

    public double get_minOrderValueForDiscountRubles() {
        return _minOrderValueForDiscountRubles;
    }

    public void set_minOrderValueForDiscountRubles(double _minOrderValueForDiscountRubles) {
        this._minOrderValueForDiscountRubles = _minOrderValueForDiscountRubles;
    }

    public long get_expiryDate() {
        return _expiryDate;
    }

    public void set_expiryDate(long _expiryDate) {
        this._expiryDate = _expiryDate;
    }

    public boolean isFinishOrderReminderShown() {
        return isFinishOrderReminderShown;
    }

    public void setFinishOrderReminderShown(boolean finishOrderReminderShown) {
        isFinishOrderReminderShown = finishOrderReminderShown;
    }

    public boolean getFreeShipping() {
        return _freeShipping;
    }


    public void setFreeShipping(boolean freeShipping) {
        this._freeShipping = freeShipping;
    }

    public boolean getFreeShippingIfZeroTotal() {
        return freeShippingIfZeroTotal;
    }

    public void setFreeShippingIfZeroTotal(boolean freeShippingIfZeroTotal) {
        this.freeShippingIfZeroTotal = freeShippingIfZeroTotal;
    }


    /**
     * Replaces an equal product at its current position instead of adding a duplicate, keeping
     * list order. Example: with [A, B, C] and a new B2 equal to B, indexOf returns 1, B is removed
     * and B2 is inserted at 1, giving [A, B2, C]. A product equal to none is appended.
     */
    public void addProduct(Product product) {
        int existingProductPosition = _products.indexOf(product);
        if (existingProductPosition >= 0) {
            _products.remove(existingProductPosition);
            _products.add(existingProductPosition, product);
        } else {
            _products.add(product);
        }
    }

    /**
     * Returns the live list, so changes made through it change the order.
     */
    public ArrayList<Product> getProducts() {
        return _products;
    }

    public boolean isEmpty() {
        return _products.isEmpty();
    }

    /**
     * True when no product requires service delivery, and also true for an empty order. Once the
     * flag turns false it stays false, e.g. [X needs none, Y needs delivery, Z needs none] ends
     * false.
     */
    public boolean isOnlyNoDeliveryItems() {
        boolean isOnlyNonDeliveryItems = true;
        for (Product p : getProducts()) {
            if (!isOnlyNonDeliveryItems || p.requiresServiceDelivery()) {
                isOnlyNonDeliveryItems = false;
            }
        }

        return isOnlyNonDeliveryItems;
    }

    /**
     * Removes only the first element equal to the argument; nothing changes when none matches.
     */
    public void removeProduct(Product product) {
        _products.remove(product);
    }


    public String getShippingMethodId() {
        return _shippingMethodId;
    }

    public void setShippingMethodId(String shippingMethodId) {
        this._shippingMethodId = shippingMethodId;
    }


    /**
     * Rebuilds orders through the private Parcel constructor, which must mirror writeToParcel.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };


    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_shippingMethodId);
        dest.writeString(_shippingAddressId);
        dest.writeString(_payment);
        dest.writeTypedList(_products);
        dest.writeString(_promoCode);
        dest.writeDouble(_discountValue);
        dest.writeDouble(_discountPercentage);
        dest.writeString(_orderId);
        dest.writeString(_orderUUID);
        dest.writeInt(_isPaid ? 1 : 0);
        dest.writeString(_promoId);
        dest.writeString(_discountProduct);
        dest.writeInt(_discountProductCount);
        dest.writeDouble(_discountValueRubles);
        dest.writeInt(_freeShipping ? 1 : 0);
        dest.writeInt(catalogVersion);
        // Passes flags on to each element's writeToParcel. A null array is written as length -1
        // and reads back as null.
        dest.writeTypedArray(promoProducts, flags);
        dest.writeDouble(_minOrderValueForDiscount);
        dest.writeDouble(_minOrderValueForDiscountRubles);
        dest.writeLong(_expiryDate);
        dest.writeInt(isFinishOrderReminderShown ? 1 : 0);
        dest.writeInt(freeShippingIfZeroTotal ? 1 : 0);
        dest.writeInt(_isLockedForCheckout ? 1 : 0);
        dest.writeInt(_wentToPayment ? 1 : 0);
        dest.writeString(mComment);
    }

    /**
     * Sums each product's own unique photo count; an empty order gives 0.
     */
    public int getUniquePhotoCount() {
        int result = 0;
        for (Product product : _products)
            result += product.getUniquePhotoCount();

        return result;
    }

    /**
     * Counts covers by the size of each product's cover photo list.
     */
    public int getCoversPhotoCount() {
        int result = 0;
        for (Product product : _products)
            result += product.getCoverPhotos().size();
        return result;
    }

    public boolean getIsPaid() {
        return _isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        _isPaid = isPaid;
    }

    public boolean isWentToPayment() {
        return _wentToPayment;
    }

    public void setWentToPayment(boolean wentToPayment) {
        _wentToPayment = wentToPayment;
    }

    public String getOrderId() {
        return _orderId;
    }


    public void setOrderId(String orderId) {
        this._orderId = orderId;
    }

    public boolean isLockedForCheckout() {
        return _isLockedForCheckout;
    }

    public void set_isLockedForCheckout(boolean value) {
        _isLockedForCheckout = value;
    }

    /**
     * True when either the paid flag or the checkout lock is set.
     */
    public boolean isPaidOrLockedForCheckout() { return _isPaid || _isLockedForCheckout; }

    public int getLoadedPhotoCount() {
        int result = 0;
        for (Product product : _products)
            result += product.getLoadedPhotoCount();

        return result;
    }

    public int getLoadedCoversPhotoCount(){
        int result = 0;
        for (Product product : _products)
            result += product.getLoadedCoverPhotoCount();
        return result;
    }

    /**
     * Loaded photos plus loaded covers, each summed over all products. Example: products with 3
     * and 2 loaded photos and 1 loaded cover give 6.
     */
    public int getLoadedPhotoAndCoversCount(){
        return getLoadedPhotoCount() + getLoadedCoversPhotoCount();
    }

    /**
     * Promo product record with a count and two product strings. It is immutable after
     * construction and parcelled as int, string, string.
     */
    public static class OrderPromoProduct implements Parcelable {

        /**
         * product_count : 0
         * product : string
         * main_product : string
         */

        private int product_count;
        private String product;
        private String main_product;

        public OrderPromoProduct(int product_count, String product, String main_product) {
            this.product_count = product_count;
            this.product = product;
            this.main_product = main_product;
        }

        public int getProduct_count() {
            return product_count;
        }

        public String getProduct() {
            return product;
        }

        public String getMain_product() {
            return main_product;
        }

        /**
         * Reads in the same order writeToParcel writes: count, product, main product.
         */
        private OrderPromoProduct(Parcel in) {
            product_count = in.readInt();
            product = in.readString();
            main_product = in.readString();
        }

        public static final Creator<OrderPromoProduct> CREATOR = new Creator<OrderPromoProduct>() {
            @Override
            public OrderPromoProduct createFromParcel(Parcel in) {
                return new OrderPromoProduct(in);
            }

            @Override
            public OrderPromoProduct[] newArray(int size) {
                return new OrderPromoProduct[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(product_count);
            dest.writeString(product);
            dest.writeString(main_product);
        }
    }

    /**
     * Only unparcelling fills the comment, as neither a setter nor a constructor parameter sets
     * it.
     */
    public String getComment() {
        return mComment;
    }
}
