/*
 * Converts the app's orders, products, photos, editor history, shipping addresses, cookies and
 * crash settings to and from org.json objects, and builds the request bodies sent to the server
 * storage. The writer and reader methods come in pairs that share key strings: createCrashInfo,
 * createCookies, createJSONAddresses with createShippingAddresses, and createJSONOrder with
 * createOrder. Renaming a key on one side stops data saved by the other side from reading back.
 * createOrderParameters looks up each product's variant id to get its type, then sorts the product
 * into variant details, accompanying products or per-photo delivery notes. It sends prices as
 * whole hundredths through processBigDecimalPrice. createOrder rebuilds an Order through
 * getPhotoItems, getEditorHistory and getSourceByName, and uses a default for each optional key
 * that is missing.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.midavel.FotoPostApp.checkout.ShippingAddress;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.data.product.EProductType;
import com.midavel.FotoPostApp.data.product.ProductTypeClassifier;
import com.midavel.FotoPostApp.models.CrashInfo;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.operations.EditorOperation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides utils for serialization and json processing.
 *
 */
public class JSONUtils {

    /**
     * Converts {@code bigDecimalPrice} to hundredths, rounded half up to a whole number.
     * @param bigDecimalPrice the price to process.
     * @return the processed price, or {@code null} if the price is {@code null}.
     */
    public static BigDecimal processBigDecimalPrice(final BigDecimal bigDecimalPrice) {
        // Returning null lets the order builder pass optional amounts straight through; org.json
        // removes a key that is put with a null value, so that amount is left out of the request.
        if (bigDecimalPrice == null) return null;

        // The price is scaled by 100 and then rounded to scale 0, so 12.345 becomes 1234.500 and
        // then 1235, and 0.005 becomes 0.500 and then 1, because HALF_UP rounds a half away from
        // zero.
        return bigDecimalPrice.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * Creates a {@link JSONArray} of product {@code product} options to be passed to the server storage.
     * @param context the current context.
     * @param productDataProvider the provider for product data.
     * @param product the product to get options from.
     * @return the {@link JSONArray} generated for this product.
     */
    public static JSONArray createProductVariantOptions(final Context context,
                                                        final ProductDataProvider productDataProvider,
                                                        final Product product) {

        // Options are added in a fixed order: the surface finish first, then the cover, then the
        // nameplate. The array is empty when none of them apply, and it is still returned.
        final JSONArray arrOptions = new JSONArray();

        // The sub info is looked up from the product's name and add ids and compared by exact
        // string equality with the two string resources. Any other value adds no finish option.
        String sSubInfo = productDataProvider.getProductSubInfo(context, product.getNameId(), product.getAddId());
        if (!StringUtils.IsNullOrEmpty(sSubInfo)) {
            if (sSubInfo.equals(context.getString(R.string.sub_info_mat))) {
                arrOptions.put("mat");
            } else if (sSubInfo.equals(context.getString(R.string.sub_info_glyanec))) {
                arrOptions.put("gloss");
            }
        }
        // The cover and nameplate flags are independent, so a product can carry both options, one
        // of them, or neither.
        if (product.getSkinCoverAdded()) {
            arrOptions.put("cover");
        }

        if (product.getCoverNamePlateAdded()) {
            arrOptions.put("nameplate");
        }
        return arrOptions;
    }

    /**
     * Creates a {@link JSONObject} containing data to be sent to the server storage.
     * @param context the current context.
     * @param orderCode the code of the discount.
     * @param deliveryType befun shipping type.
     * @param shippingPrice the final price of delivery.
     * @param currencyCode the ISO-code of currency.
     * @param subtotal total prices of products.
     * @param tax tax.
     * @param total total subtotal prices of products plus tax and shipping price.
     * @param imageCount the count of images.
     * @param recipient receiver of shipping.
     * @param destinationCountry the country; if {@code null}, the recipient's country is used.
     * @param appType the application type.
     * @param order the order.
     * @param productDataProvider the data provider.
     * @return generated {@link JSONObject}.
     * @throws JSONException on serialization errors.
     */
    public static JSONObject createOrderParameters(final Context context,
                                                   final String orderCode,
                                                   final String deliveryType,
                                                   final BigDecimal shippingPrice,
                                                   final String currencyCode,
                                                   final BigDecimal subtotal,
                                                   final BigDecimal tax,
                                                   final BigDecimal total,
                                                   final int imageCount,
                                                   final ShippingAddress recipient,
                                                   final String destinationCountry,
                                                   final String appType,
                                                   final Order order,
                                                   final ProductDataProvider productDataProvider) throws JSONException {

        // The amounts are stored as whole hundredths by processBigDecimalPrice, while imageCount
        // and the strings are stored as given.
        final JSONObject params = new JSONObject();
        params.put("discount_code", orderCode);
        params.put("shipping_type", deliveryType);
        params.put("shipping_cost", processBigDecimalPrice(shippingPrice));
        params.put("currency", currencyCode);
        params.put("subtotal", processBigDecimalPrice(subtotal));
        params.put("tax", processBigDecimalPrice(tax));
        params.put("total", processBigDecimalPrice(total));
        params.put("image_count", imageCount);
        params.put("application", appType);
        params.put("comment", order.getComment());

        final JSONObject address = new JSONObject();
        address.put("city", recipient.getCity());
        // An explicit destination country overrides the one stored in the recipient's address; the
        // other address fields always come from the recipient.
        address.put("country", (destinationCountry == null) ? recipient.getCountry() : destinationCountry);
        address.put("state", recipient.getState());
        address.put("street", recipient.getStreet());
        address.put("house", recipient.getHouse());
        address.put("zip", recipient.getZipCode());
        address.put("app", recipient.getApartment());
        address.put("phone_number", recipient.getPhone());
        address.put("email", recipient.getEmail());
        address.put("name", recipient.getName());

        params.put("address", address);

        // The order's own UUID is sent so the request can be tied to the locally stored order,
        // which createJSONOrder writes under "orderUUID".
        params.put("uid", order.getOrderUUID());

        final JSONArray arrVariants = new JSONArray();
        final JSONArray arrayAccompProducts = new JSONArray();
        final JSONObject additionalDeliveryInfo = new JSONObject();
        // Each product goes to at most one of three collections, chosen by its type. Null entries
        // and products of any other type add nothing.
        for (final Product product : order.getProducts()) {
            if (product == null) {
                continue;
            }
            // The type is derived from the variant id, not stored on the product, so the name and
            // size ids must map to a known variant for the classification to work.
            String variantId = productDataProvider.getVariantId(product.getNameId(), product.getSizeId());
            final EProductType productType = ProductTypeClassifier.getProductType(variantId);

            // Photobooks, notebooks and mosaics are the only types sent as full variant details
            // with uid, options and comments.
            if (productType.isPhotoBook() ||
                    productType == EProductType.NOTEBOOK ||
                    productType == EProductType.MOSAIC) {
                final JSONObject productVariant = new JSONObject();
                productVariant.put("variant_id", variantId);
                productVariant.put("uid", product.getProductUUID());

                String coverNamePlateComment = product.getCoverNamePlateComment();
                // A null or empty nameplate comment is replaced by "" so the key is always
                // present; putting null would drop the key.
                if (TextUtils.isEmpty(coverNamePlateComment)) {
                    coverNamePlateComment = "";
                }

                productVariant.put("nameplate_comment", coverNamePlateComment);

                final JSONArray productVariantOptions = createProductVariantOptions(context, productDataProvider, product);
                productVariant.put("options", productVariantOptions);

                String comment = product.getComment();
                // The comment is normalised to "" in the same way, so every variant entry has the
                // same set of keys.
                if (TextUtils.isEmpty(comment)) {
                    comment = "";
                }
                productVariant.put("comment", comment);

                arrVariants.put(productVariant);
            } else if (productType == EProductType.GIFT_CARD && product.getCopiesCount() > 0) {

                // Gift cards with zero or negative copies are skipped. For the rest, the copy
                // count is sent as a string, so 3 copies becomes "3".
                final JSONObject accompProduct = new JSONObject();

                accompProduct.put("count", String.valueOf(product.getCopiesCount()));
                accompProduct.put("accomp_product", variantId);

                arrayAccompProducts.put(accompProduct);
            } else if (productType == EProductType.POST_CARD) {
                // A postcard adds one entry per photo to a single shared object keyed by photo
                // uid; a later photo with the same uid replaces the earlier entry.
                final ArrayList<PhotoItem> photos = product.getPhotos();
                for (PhotoItem item : photos) {
                    JSONObject object = new JSONObject();
                    JSONObject currObject = item.getSpecialDeriveryInformation();
                    // When a photo has no delivery info, an empty object is used instead, so
                    // optString gives "" for to, from and notes.
                    if(currObject == null) {
                        currObject = new JSONObject();
                    }
                    object.put("to", currObject.optString("to"));
                    object.put("from", currObject.optString("from"));
                    object.put("notes", currObject.optString("notes"));
                    additionalDeliveryInfo.put(item.getUid(), object);
                }
            }
        }

        // Each of the three collections is attached only when it is non-empty, so an order with no
        // matching products omits the key entirely.
        if (arrVariants.length() > 0) {
            params.put("variant_details", arrVariants);
        }

        if (arrayAccompProducts.length() > 0) {
            params.put("accomp_products", arrayAccompProducts);
        }

        if(additionalDeliveryInfo.length() > 0) {
            params.put("additional_delivery_info", additionalDeliveryInfo);
        }

        return params;
    }

    /**
     * Creates a {@link JSONObject} instance with arguments to be sent to the server storage.
     * @param context the current context.
     * @param variantId befun id of product.
     * @param count the count of products to buy.
     * @param subInfoOption the option of the product (mat and other).
     * @param clientId id of client.
     * @param type type of order.
     * @param currOrderItemCount the count of items in the order.
     * @return generated {@link JSONObject}.
     * @throws JSONException on serialization errors.
     */
    public static JSONObject createAttachProductParameters(final Context context,
                                                    final String variantId,
                                                    final int count,
                                                    final String subInfoOption,
                                                    final String clientId,
                                                    final String type,
                                                    final int currOrderItemCount
    ) throws JSONException {
        // These are the request fields for attaching a single product variant. The count and item
        // count are sent as numbers, unlike the string count used for accompanying products.
        final JSONObject params = new JSONObject();
        params.put("variant_id", variantId);
        params.put("count", count);
        params.put("order_item_count", currOrderItemCount);
        params.put("clientID", clientId);
        // A null type is sent as "", so the key is always present.
        params.put("type", (type == null) ? "" : type);

        final JSONArray arrOptions = new JSONArray();
        // Four known option strings map to fixed English tokens. Any other non-empty value is sent
        // with its last character removed, so "abc" is sent as "ab".
        if (!StringUtils.IsNullOrEmpty(subInfoOption)) {
            if (subInfoOption.equals(context.getString(R.string.sub_info_mat))) {
                arrOptions.put("mat");
            } else if (subInfoOption.equals(context.getString(R.string.sub_info_glyanec))) {
                arrOptions.put("gloss");
            } else if (subInfoOption.equals(context.getString(R.string.sub_info_muzh))) {
                arrOptions.put("male");
            } else if (subInfoOption.equals(context.getString(R.string.sub_info_zhen))) {
                arrOptions.put("female");
            } else {
                // drop the last character
                final String subInfo = subInfoOption.substring(0, subInfoOption.length() - 1);
                arrOptions.put(subInfo);
            }
        }

        // The options key is left out unless one option was added, which happens only when
        // subInfoOption is non-empty.
        if (arrOptions.length() > 0) {
            params.put("options", arrOptions);
        }
        return params;
    }

    /**
     * Writes the three crash settings under the keys that the reading overload expects.
     */
    public static JSONObject createCrashInfo(final CrashInfo crashInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("is_crash", crashInfo.isCrash());
        jsonObject.put("scale", crashInfo.getScale());
        jsonObject.put("show_message", crashInfo.isShowMessage());

        return jsonObject;
    }

    public static CrashInfo createCrashInfo(final JSONObject jsonObject) throws JSONException {
        // All three keys are required here; getBoolean and getInt throw JSONException when a key
        // is absent or cannot be coerced.
        final boolean isCrash = jsonObject.getBoolean("is_crash");
        final int scale = jsonObject.getInt("scale");
        final boolean showMessage = jsonObject.getBoolean("show_message");

        return new CrashInfo(isCrash, scale, showMessage);
    }

    /**
     * A missing "cookies" key gives an empty list. A present array is read entry by entry with
     * getString, which turns non-string values into strings.
     */
    public static ArrayList<String> createCookies(final JSONObject jsonObject) throws JSONException {
        final ArrayList<String> cookies = new ArrayList<>();
        if(jsonObject.has("cookies")) {
            final JSONArray jsonArray = jsonObject.getJSONArray("cookies");
            for(int i = 0; i < jsonArray.length(); ++i) {
                cookies.add(jsonArray.getString(i));
            }
        }
        return cookies;
    }

    /**
     * The "cookies" key is always written, even for an empty list, so the reading overload returns
     * the same entries in the same order.
     */
    public static JSONObject createCookies(final ArrayList<String> cookies) throws JSONException {
        JSONObject result = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for(String currCookie : cookies) {
            jsonArray.put(currCookie);
        }
        result.put("cookies", jsonArray);
        return result;
    }

    /**
     * Each address is written with its zip code under "postal_code" and its id under "id", which
     * are the keys createShippingAddresses reads back.
     */
    public static JSONObject createJSONAddresses(final ArrayList<ShippingAddress> addresses) throws JSONException {
        JSONObject result = new JSONObject();

        JSONArray array = new JSONArray();
        for(ShippingAddress address : addresses) {
            JSONObject jsonAddress = new JSONObject();
            jsonAddress.put("id", address.getId());
            jsonAddress.put("name", address.getName());
            jsonAddress.put("country", address.getCountry());
            jsonAddress.put("street", address.getStreet());
            jsonAddress.put("house", address.getHouse());
            jsonAddress.put("city", address.getCity());
            jsonAddress.put("state", address.getState());
            jsonAddress.put("postal_code", address.getZipCode());
            jsonAddress.put("phone", address.getPhone());
            jsonAddress.put("apartment", address.getApartment());
            jsonAddress.put("email", address.getEmail());

            array.put(jsonAddress);
        }

        result.put("addresses", array);

        return result;
    }

    public static ArrayList<ShippingAddress> createShippingAddresses(final JSONObject jsonObject) throws JSONException {
        final ArrayList<ShippingAddress> addresses = new ArrayList<>();

        // The "addresses" array is required; a missing key throws JSONException instead of
        // returning an empty list.
        final JSONArray addressesArr = jsonObject.getJSONArray("addresses");
        for(int i = 0; i < addressesArr.length(); ++i) {
            final JSONObject object = addressesArr.getJSONObject(i);
            // Only "id" is mandatory for each address; every other field defaults to "" when
            // absent.
            final String id = object.getString("id");
                    final String name = object.has("name") ? object.getString("name") : "";
            final String country = object.has("country") ? object.getString("country") : "";
            final String street = object.has("street") ? object.getString("street") : "";
            final String house = object.has("house") ? object.getString("house") : "";
            final String city = object.has("city") ? object.getString("city") : "";
            final String state = object.has("state") ? object.getString("state") : "";
            final String zipCode = object.has("postal_code") ? object.getString("postal_code") : "";
            final String phone = object.has("phone") ? object.getString("phone") : "";
            final String apartment = object.has("apartment") ? object.getString("apartment") : "";
            final String email = object.has("email") ? object.getString("email") : "";
            // The constructor takes its arguments by position, with house last and city fourth, so
            // any reordering here must follow the ShippingAddress constructor.
            final ShippingAddress address = new ShippingAddress(name, country, street, city, state, zipCode, phone, apartment, email, house);
            // The id is not a constructor argument, so it is applied afterwards.
            address.setId(id);
            addresses.add(address);
        }

        return addresses;
    }

    /**
     * Serialises the full order for local storage; createOrder reads these keys back, using
     * defaults for any that are absent.
     */
    public static JSONObject createJSONOrder(final Order order) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("shipping_address", order.getShippingAddressId());
        result.put("shipping_method", order.getShippingMethodId());
        result.put("payment", order.getPayment());
        result.put("is_paid", order.getIsPaid());
        result.put("order_id", order.getOrderId());
        result.put("orderUUID", order.getOrderUUID());
        result.put("free_shipping", order.getFreeShipping());
        result.put("catalogVersion", order.getCatalogVersion());
        result.put("promo_code", order.getPromoCode());
        result.put("promo_id", order.getPromoId());
        // "discount_code" repeats the promo id and is written only when the promo id is non-empty.
        if(!TextUtils.isEmpty(order.getPromoId())) {
            result.put("discount_code", order.getPromoId());
        }
        result.put("discount_value", order.getDiscountValue());
        result.put("discount_percentage", order.getDiscountPercentage());
        result.put("discount_value_rubles", order.getDiscountValueRubles());
        result.put("minOrderValueForDiscount", order.get_minOrderValueForDiscount());
        result.put("minOrderValueForDiscountRubles", order.get_minOrderValueForDiscountRubles());
        result.put("expiryDate", order.get_expiryDate());
        result.put("isFinishOrderReminderShown", order.isFinishOrderReminderShown());
        result.put("freeShippingIfZeroTotal", order.getFreeShippingIfZeroTotal());
        result.put("isLockedForCheckout", order.isLockedForCheckout());
        result.put("went_to_payment", order.isWentToPayment());

        // Promo products are written only when the array exists; createOrder treats a missing key
        // as an empty array.
        if(order.getPromoProducts() != null) {
            JSONArray promoProductsArr = new JSONArray();
            for(Order.OrderPromoProduct object : order.getPromoProducts()) {
                JSONObject currProduct = new JSONObject();
                currProduct.put("count", object.getProduct_count());
                currProduct.put("variant", object.getProduct());
                currProduct.put("main_product", object.getMain_product());
                promoProductsArr.put(currProduct);
            }
            result.put("promo_products", promoProductsArr);
        }

        final JSONArray array = new JSONArray();
        // Each product is stored with its ids, options and five photo lists, one per image source
        // plus the cover photos.
        for(final Product product : order.getProducts()) {
            final JSONObject object = new JSONObject();
            object.put("name", product.getNameId());
            object.put("size", product.getSizeId());
            object.put("add", product.getAddId());
            object.put("copiesCount", product.getCopiesCount());
            object.put("uuid", product.getProductUUID());
            object.put("comment", product.getComment());
            object.put("skin_cover_added", product.getSkinCoverAdded());
            object.put("cover_name_plate_added", product.getCoverNamePlateAdded());
            object.put("cover_name_plate_comment", product.getCoverNamePlateComment());
            // The source indices 0 to 3 here map to the device, instagram, facebook and vkontakte
            // keys, the same mapping getSourceByName uses when reading.
            object.put("device_photos", getJsonPhotoItems(product.getPhotos(0)));
            object.put("instagram_photos", getJsonPhotoItems(product.getPhotos(1)));
            object.put("facebook_photos", getJsonPhotoItems(product.getPhotos(2)));
            object.put("vkontakte_photos", getJsonPhotoItems(product.getPhotos(3)));
            object.put("cover_photos", getJsonPhotoItems(product.getCoverPhotos()));
            array.put(object);
        }
        result.put("products", array);

        return result;
    }

    /**
     * Writes each photo with its identifiers, flags and full editor history, in list order, so a
     * read-back keeps both photo order and operation order.
     */
    private static JSONArray getJsonPhotoItems(final ArrayList<PhotoItem> photoItems) throws JSONException {
        final JSONArray jsonArray = new JSONArray();

        for(final PhotoItem photoItem : photoItems) {
            final JSONObject object = new JSONObject();
            object.put("url_thumbnail", photoItem.getUrlThumbnail());
            object.put("url_source", photoItem.getUrlSource());
            object.put("uid_thumbnail", photoItem.getUidThumbnail());
            object.put("uid_source", photoItem.getUidSource());
            object.put("uid_id", photoItem.getUidValue());
            object.put("count", photoItem.getCount());
            object.put("is_loaded", photoItem.getIsLoaded());
            object.put("product_id", photoItem.getProductId());
            object.put("gallery_order", photoItem.getGalleryOrder());
            object.put("is_cover", photoItem.getCover());
            // The delivery info object is nested as it is; when it is null, org.json leaves the
            // key out, and getPhotoItems then reads null back.
            object.put("special_delivery_info", photoItem.getSpecialDeriveryInformation());
            final JSONArray historyJson = new JSONArray();
            final ArrayList<EditorOperation> operations = photoItem.getEditorHistory();
            for(final EditorOperation operation : operations) {
                final JSONObject operationJson = new JSONObject();

                operationJson.put("type", operation.getOperationType());
                operationJson.put("width", operation.getOriginalWidth());
                operationJson.put("height", operation.getOriginalHeight());
                operationJson.put("scale", operation.getScale());
                operationJson.put("text", operation.getText());
                operationJson.put("text_size", operation.getTextSize());
                final JSONObject frameObject = new JSONObject();
                // The frame rectangle is stored as four separate ints under l, r, t and b.
                final Rect rect = operation.getFrame();
                frameObject.put("l", rect.left);
                frameObject.put("r", rect.right);
                frameObject.put("t", rect.top);
                frameObject.put("b", rect.bottom);
                operationJson.put("frame", frameObject);

                historyJson.put(operationJson);
            }
            object.put("history", historyJson);

            jsonArray.put(object);
        }

        return jsonArray;
    }

    /**
     * Rebuilds an Order from createJSONOrder's output. Nearly every key is optional with a
     * default, but "products" is required.
     */
    public static Order createOrder(final JSONObject jsonObject) throws JSONException {
        final String shippingAddressId = jsonObject.has("shipping_address") ? jsonObject.getString("shipping_address") : null;
        final String shippingMethodId = jsonObject.has("shipping_method") ? jsonObject.getString("shipping_method") : null;
        final String payment = jsonObject.has("payment") ? jsonObject.getString("payment") : null;
        final String promoCode = jsonObject.has("promo_code") ? jsonObject.getString("promo_code") : null;
        final String promoId = jsonObject.has("promo_id") ? jsonObject.getString("promo_id") : null;
        final double discountValue = jsonObject.has("discount_value") ? jsonObject.getDouble("discount_value") : 0;
        final double discountPercentage = jsonObject.has("discount_percentage") ? jsonObject.getDouble("discount_percentage") : 0.0;
        final String orderId = jsonObject.has("order_id") ? jsonObject.getString("order_id") : null;
        // When no UUID is stored, a new random one is generated, so two reads of the same JSON
        // would give different order UUIDs.
        final String orderUUID = jsonObject.has("orderUUID") ? jsonObject.getString("orderUUID") : UUID.randomUUID().toString();
        // Writing has(...) && getBoolean(...) makes an absent flag false, which is the same as the
        // ternary form used for the other booleans.
        final boolean isPaid = jsonObject.has("is_paid") && jsonObject.getBoolean("is_paid");
        final String discountProduct = jsonObject.has("discount_product") ? jsonObject.getString("discount_product") : null;
        final int discountProductCount = jsonObject.has("discount_productCount") ? jsonObject.getInt("discount_productCount") : 0;
        final double discountValueRubles = jsonObject.has("discount_value_rubles") ? jsonObject.getDouble("discount_value_rubles") : 0;
        final boolean freeShipping = jsonObject.has("free_shipping") ? jsonObject.getBoolean("free_shipping") : false;
        final int catalogVersion = jsonObject.has("catalogVersion") ? jsonObject.getInt("catalogVersion") : 0;
        final boolean freeShippingIfZeroTotal = jsonObject.has("freeShippingIfZeroTotal") ? jsonObject.getBoolean("freeShippingIfZeroTotal") : false;
        final boolean isLockedForCheckout = jsonObject.has("isLockedForCheckout") ? jsonObject.getBoolean("isLockedForCheckout") : false;
        final double minOrderValueForDiscount = jsonObject.has("minOrderValueForDiscount") ? jsonObject.getDouble("minOrderValueForDiscount") : 0;
        final double minOrderValueForDiscountRubles = jsonObject.has("minOrderValueForDiscountRubles") ? jsonObject.getDouble("minOrderValueForDiscountRubles") : 0;
        final long expiryDate = jsonObject.has("expiryDate") ? jsonObject.getLong("expiryDate") : 0;
        // optBoolean returns false when the key is absent or not a boolean, instead of throwing.
        final boolean isFinishOrderReminderShown = jsonObject.optBoolean("isFinishOrderReminderShown");

        final ArrayList<Product> products = new ArrayList<>();
        // "products" must be present; getJSONArray throws JSONException when the key is missing or
        // is not an array.
        final JSONArray array = jsonObject.getJSONArray("products");
        for(int i = 0; i < array.length(); ++i) {
            final JSONObject object = array.getJSONObject(i);
            // Missing ids default to -1 and a missing copy count to 1, so an entry with no keys
            // becomes one copy with ids of -1.
            final int nameId = object.has("name") ? object.getInt("name") : -1;
            final int sizeId = object.has("size") ? object.getInt("size") : -1;
            final int addId = object.has("add") ? object.getInt("add") : -1;
            final int copiesCount = object.has("copiesCount") ? object.getInt("copiesCount") : 1;
            final String productUUID = object.has("uuid") ? object.getString("uuid") : null;
            final String comment = object.has("comment") ? object.getString("comment") : "";
            boolean isSkinCoverAdded = object.has("skin_cover_added") && object.getBoolean("skin_cover_added");
            boolean isCoverNamePlateAdded = object.has("cover_name_plate_added") && object.getBoolean("cover_name_plate_added");
            String coverNamePlateComment = object.has("cover_name_plate_comment") ? object.getString("cover_name_plate_comment") : "";

            // Each photo list is read separately; getPhotoItems returns an empty list for a
            // missing key.
            final ArrayList<PhotoItem> deviceItems = getPhotoItems(object, "device_photos");
            final ArrayList<PhotoItem> vkontakteItems = getPhotoItems(object, "vkontakte_photos");
            final ArrayList<PhotoItem> instagramItems = getPhotoItems(object, "instagram_photos");
            final ArrayList<PhotoItem> facebookItems = getPhotoItems(object, "facebook_photos");
            final ArrayList<PhotoItem> coverItems = getPhotoItems(object, "cover_photos");

            final Product product = new Product(nameId, sizeId, addId, deviceItems, vkontakteItems, instagramItems, facebookItems, coverItems, copiesCount, productUUID, comment, isSkinCoverAdded, isCoverNamePlateAdded, coverNamePlateComment);
            products.add(product);
        }

        // optJSONArray returns null for a missing key. For each entry, optInt gives 0 and
        // optString gives "" when a field is missing.
        final JSONArray promoProductsArray = jsonObject.optJSONArray("promo_products");
        final ArrayList<Order.OrderPromoProduct> promoProductArrayList = new ArrayList<>();
        if(promoProductsArray != null) {
            for(int i = 0; i < promoProductsArray.length(); ++i) {
                final JSONObject object = promoProductsArray.getJSONObject(i);
                promoProductArrayList.add(new Order.OrderPromoProduct(
                        object.optInt("count"),
                        object.optString("variant"),
                        object.optString("main_product")
                ));
            }
        }

        final boolean wentToPayment = jsonObject.has("went_to_payment") && jsonObject.getBoolean("went_to_payment");

        // The Order constructor is positional: the promo products are passed as an array sized to
        // the list, and the products as the list itself.
        return new Order(
                shippingAddressId,
                shippingMethodId,
                payment,
                promoCode,
                discountValue,
                discountPercentage,
                promoProductArrayList.toArray(new Order.OrderPromoProduct[promoProductArrayList.size()]),
                products,
                orderId,
                orderUUID,
                isPaid,
                promoId,
                discountProduct,
                discountProductCount,
                discountValueRubles,
                freeShipping,
                minOrderValueForDiscount,
                minOrderValueForDiscountRubles,
                catalogVersion,
                expiryDate,
                isFinishOrderReminderShown,
                freeShippingIfZeroTotal,
                isLockedForCheckout,
                wentToPayment
        );
    }

    /**
     * Reads one photo list and tags each item with the source index derived from the list's key.
     */
    private static ArrayList<PhotoItem> getPhotoItems(final JSONObject parent, final String sourceName) throws JSONException {
        final ArrayList<PhotoItem> photoItems = new ArrayList<>();
        final JSONArray array;
        try {
            // A missing or non-array value makes getJSONArray throw, and the catch turns that into
            // an empty list.
            array = parent.getJSONArray(sourceName);
        } catch (JSONException e) {
            // source does not exist
            return photoItems;
        }
        for(int i = 0; i < array.length(); ++i) {
            final JSONObject object = array.getJSONObject(i);
            // Both URLs and "history" are required for every photo; without them JSONException
            // propagates and aborts the whole order read.
            final String urlThumbnail = object.getString("url_thumbnail");
            final String urlSource = object.getString("url_source");
            final String uidThumbnail = object.has("uid_thumbnail") ? object.getString("uid_thumbnail") : null;
            final String uidSource = object.has("uid_source") ? object.getString("uid_source") : null;
            // The uid text is parsed with UUID.fromString, which throws IllegalArgumentException
            // for malformed text instead of JSONException.
            UUID uidValue = object.has("uid_id") ? UUID.fromString(object.getString("uid_id")) : null;
            final int count = object.has("count") ? object.getInt("count") : 1;
            final boolean isLoaded = object.has("is_loaded") && object.getBoolean("is_loaded");
            final String productId = object.has("product_id") ? object.getString("product_id") : null;
            int galleryOrder = object.has("gallery_order") ? object.getInt("gallery_order") : -1;
            boolean isCover = object.has("is_cover") ? object.getBoolean("is_cover") : false;
            JSONObject specialDeliveryObject = object.has("special_delivery_info") ? object.getJSONObject("special_delivery_info") : null;
            final ArrayList<EditorOperation> editorHistory = getEditorHistory(object.getJSONArray("history"));
            final PhotoItem photoItem = new PhotoItem(urlThumbnail, urlSource, uidThumbnail, uidSource, uidValue, getSourceByName(sourceName), editorHistory, count, galleryOrder, specialDeliveryObject);
            // The loaded flag, product id, gallery order and cover flag are then applied through
            // setters after the object is constructed.
            photoItem.setIsLoaded(isLoaded);
            photoItem.setProductId(productId);
            photoItem.setGalleryOrder((object.has("gallery_order")) ? object.getInt("gallery_order") : -1);
            photoItem.setCover(isCover);
            photoItems.add(photoItem);
        }
        return photoItems;
    }

    /**
     * Each operation requires type, width, height, scale and a frame with four ints. A missing
     * text is read as null and a missing text size as 0.
     */
    private static ArrayList<EditorOperation> getEditorHistory(final JSONArray jsonArray) throws JSONException {
        final ArrayList<EditorOperation> operations = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject object = jsonArray.getJSONObject(i);
            int operationType = object.getInt("type");
            int width = object.getInt("width");
            int height = object.getInt("height");
            final float scale = (float)object.getDouble("scale");
            String text = object.has("text") ? object.getString("text") : null;
            float textSize = object.has("text_size") ? (float)object.getDouble("text_size") : 0f;
            final JSONObject frame = object.getJSONObject("frame");
            int frameLeft = frame.getInt("l");
            int frameRight = frame.getInt("r");
            int frameTop = frame.getInt("t");
            int frameBottom = frame.getInt("b");
            // Rect takes left, top, right, bottom, which differs from the l, r, t, b order in the
            // JSON.
            final Rect rect = new Rect(frameLeft, frameTop, frameRight, frameBottom);
            operations.add(new EditorOperation(operationType, width, height, scale, rect, text, textSize));
        }

        return operations;
    }

    // Maps a photo list key to its image source index, as used by Product.getPhotos(int).
    private static int getSourceByName(final String name) {
        // Device and cover photos both map to source 0; any key not listed here yields -1.
        if(name.equals("device_photos") || name.equals("cover_photos"))
            return 0;
        else if(name.equals("vkontakte_photos"))
            return 3;
        else if(name.equals("instagram_photos"))
            return 1;
        else if(name.equals("facebook_photos"))
            return 2;
        return -1;
    }
}
