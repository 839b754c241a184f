/*
 * Product models one ordered item. It holds name, size and additional-option ids, a copies count,
 * an optional UUID, an order comment and cover add-on flags, along with four source-specific photo
 * lists and a separate list of cover photos. Callers sync a source list through addPhotos or
 * updatePhotos; each first drops entries missing from the incoming list, then adds or refreshes
 * entries. Counts and emptiness are computed from those lists. The object crosses Android
 * components as a Parcelable, so writeToParcel and the private Parcel constructor must keep the
 * same field order.
 */
package com.midavel.FotoPostApp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.data.product.AdditionalProductFeature;
import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;
import com.midavel.FotoPostApp.data.product.EProductType;
import com.midavel.FotoPostApp.data.product.ProductTypeClassifier;

import java.util.ArrayList;
import java.util.UUID;

public class Product implements android.os.Parcelable {
    private int _nameId;                                // Модель телефона, чехла, фоторамки ...
    private int _sizeId;                                // Размер для фоторамки, объем кружки ...
    private int _addId;                                 // Модель телефона, размер постера...

    private int copiesCount = 1;                        // Количетсво копий (по умолчанию - 1)
    /**
     * Package-private and null unless set by setRandomProductUUID, the full constructor or a
     * parcel; equals treats two null UUIDs as matching.
     */
    String productUUID;

    /**
     * The four source lists are chosen by the integer type 0 to 3 in getPhotos, remove,
     * updatePhoto and addPhoto; the cover list has no type code and is left out of the photo
     * counts.
     */
    private ArrayList<PhotoItem> _devicePhotos          = new ArrayList<>();    // список фоток с устройства
    private ArrayList<PhotoItem> _instagramPhotos       = new ArrayList<>();    // список фоток Instagram
    private ArrayList<PhotoItem> _facebookPhotos        = new ArrayList<>();    // список фоток Facebook
    private ArrayList<PhotoItem> _vkontaktePhotos       = new ArrayList<>();    // список фоток Вконтакте

    private ArrayList<PhotoItem> _coverPhotos           = new ArrayList<>();    // список фоток для уникального дизайна (чехли и скины на телефоны)

    private String               mComment;                                      // Коментарий к заказу
    private boolean              mIsSkinCoverAdded;                             // is skincover for mobile phone added
    private boolean              mIsCoverNamePlateAdded;                        // is name plate for mobile phone covers added
    private String               mCoverNamePlateComment;                        // coment for name plate for mobile phone covers




    /**
     * Returns the live list, so changes made by the caller change this product.
     */
    public ArrayList<PhotoItem> getCoverPhotos() {
        return _coverPhotos;
    }

    /**
     * Stores the caller's list itself; passing null would make isEmpty and
     * getLoadedCoverPhotoCount fail with NullPointerException.
     */
    public void setCoverPhotos(ArrayList<PhotoItem>  photos) {
        _coverPhotos = photos;
    }


    public int getNameId() {
        return _nameId;
    }

    public int getSizeId() {
        return _sizeId;
    }

    public int getAddId() {
        return _addId;
    }


    // photoItem type: 0 - устройство, 1 - Instagram, 2 - Facebook, 3 - Вконтакте
    public ArrayList<PhotoItem> getPhotos(int photoItemType) {
        // Returns the stored list rather than a copy; any type other than 0 to 3 yields null.
        switch (photoItemType) {
            case 0:
                return _devicePhotos;
            case 1:
                return _instagramPhotos;
            case 2:
                return _facebookPhotos;
            case 3:
                return _vkontaktePhotos;
        }
        return null;
    }


    // all photos
    public ArrayList<PhotoItem> getPhotos() {
        // A fresh list in fixed order device, Instagram, Facebook, Vkontakte; cover photos are not
        // included, and adding to or removing from the result leaves the product's lists
        // unchanged.
        ArrayList<PhotoItem> result = new ArrayList<>();
        result.addAll(_devicePhotos);
        result.addAll(_instagramPhotos);
        result.addAll(_facebookPhotos);
        result.addAll(_vkontaktePhotos);

        return result;
    }



    /**
     * Identity is nameId, sizeId, addId and UUID only; photos, copies, comment and flags are
     * ignored, so two 5/2/0 products without UUID are equal even with different photos.
     */
    @Override
    public boolean equals(Object obj){
        if (obj == null ) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Product)) {
            return false;
        }

        Product product = (Product) obj;

        boolean result = false;

        if (this._nameId == product._nameId) {
            // UUIDs match when both are null or both are non-null and equal; one null and one set
            // makes the products unequal.
            if (((this.productUUID == null) && (product.productUUID == null)) || ((product.productUUID != null) && (this.productUUID != null) && (product.productUUID.equals(this.productUUID)))) {
                result = (this._sizeId == product._sizeId) && (this._addId == product._addId);
            }
        }

        return result;
    }



    public String getTag() {
        // addId and UUID do not contribute, and the decimal ids are joined without a separator, so
        // nameId 1 with sizeId 23 gives the same tag "123" as nameId 12 with sizeId 3.
        return String.valueOf(_nameId) + String.valueOf(_sizeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_nameId);
        dest.writeInt(_sizeId);
        dest.writeInt(_addId);
        dest.writeTypedList(_devicePhotos);
        dest.writeTypedList(_instagramPhotos);
        dest.writeTypedList(_facebookPhotos);
        dest.writeTypedList(_vkontaktePhotos);
        dest.writeTypedList(_coverPhotos);
        dest.writeInt(copiesCount);
        dest.writeString(productUUID);
        dest.writeString(mComment);
        dest.writeInt(mIsSkinCoverAdded ? 1 : 0);
        dest.writeInt(mIsCoverNamePlateAdded ? 1 : 0);
        dest.writeString(mCoverNamePlateComment);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; readTypedList fills the lists
     * already created by the field initializers, and the default copiesCount is overwritten.
     */
    private Product(Parcel parcel) {
        _nameId = parcel.readInt();
        _sizeId = parcel.readInt();
        _addId = parcel.readInt();
        parcel.readTypedList(_devicePhotos, PhotoItem.CREATOR);
        parcel.readTypedList(_instagramPhotos, PhotoItem.CREATOR);
        parcel.readTypedList(_facebookPhotos, PhotoItem.CREATOR);
        parcel.readTypedList(_vkontaktePhotos, PhotoItem.CREATOR);
        parcel.readTypedList(_coverPhotos, PhotoItem.CREATOR);
        copiesCount = parcel.readInt();
        productUUID = parcel.readString();
        mComment = parcel.readString();
        mIsSkinCoverAdded = parcel.readInt() == 1;
        mIsCoverNamePlateAdded = parcel.readInt() == 1;
        mCoverNamePlateComment = parcel.readString();
    }

    /**
     * Android uses this CREATOR to rebuild a Product from a parcel, through the private
     * constructor.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };




    // удаление "лишних" фото
    private void remove(int photoType, ArrayList<PhotoItem> photos) {

        // Keeps only those entries of the selected source list that also appear in photos, matched
        // by PhotoItem.equals through indexOf; an unknown type leaves itemList null and nothing
        // happens.
        ArrayList<PhotoItem> itemList = null;
        switch (photoType) {
            case 0:
                itemList = _devicePhotos;
                break;
            case 1:
                itemList = _instagramPhotos;
                break;
            case 2:
                itemList = _facebookPhotos;
                break;
            case 3:
                itemList = _vkontaktePhotos;
                break;
        }



        // список кандидатов на удаление
        ArrayList<Integer> indexesForRemove = new ArrayList<>();

        if (itemList != null) {
            // составляем список кандитатов на удаление из основного списка
            for (int i = 0; i < itemList.size(); i++){
                if (photos.indexOf(itemList.get(i)) == -1)
                    indexesForRemove.add(i);
            }


            // удаляем из первоначального списка фотографию с указанным индексом
            for (int i = indexesForRemove.size()-1; i >= 0; i--) {
                int currentIdx = indexesForRemove.get(i);
                // currentIdx is a primitive int, so this calls remove by position; passing the
                // Integer object would call remove(Object) and remove nothing.
                itemList.remove(currentIdx);
            }
        }
    }


    /**
     * Builds a probe item carrying the given type to find the matching stored entry, then copies
     * the thumbnail and source uids, editor history, count, gallery order and delivery information
     * onto that entry.
     */
    private void updatePhoto(int photoItemType, PhotoItem photoItem) {

        // собираем служебное фото пункт
        PhotoItem serviceItem = new PhotoItem(
                photoItem.getUrlThumbnail(),
                photoItem.getUrlSource(),
                photoItem.getUidThumbnail(),
                photoItem.getUidSource(),
                photoItem.getUidValue(),
                photoItemType,
                photoItem.getEditorHistory(),
                photoItem.getCount(),
                photoItem.getGalleryOrder(),
                photoItem.getSpecialDeriveryInformation()
        );

        ArrayList<PhotoItem> itemList = new ArrayList<>();
        switch (photoItemType){
            case 0:
                itemList = _devicePhotos;
                break;
            case 1:
                itemList = _instagramPhotos;
                break;
            case 2:
                itemList = _facebookPhotos;
                break;
            case 3:
                itemList = _vkontaktePhotos;
                break;
        }

        // A matching entry must already exist; otherwise idx is -1 and the get below throws, as it
        // also does for an unknown type, which leaves itemList empty.
        int idx = itemList.indexOf(serviceItem);

        // обновляем UUID
        itemList.get(idx).setUidThumbnail(photoItem.getUidThumbnail());
        itemList.get(idx).setUidSource(photoItem.getUidSource());
        itemList.get(idx).setEditorHistory(photoItem.getEditorHistory());
        itemList.get(idx).setCount(photoItem.getCount());
        itemList.get(idx).setGalleryOrder(photoItem.getGalleryOrder());
        itemList.get(idx).setSpecialDeriveryInformation(photoItem.getSpecialDeriveryInformation());
    }

    private void addPhoto(int photoItemType, PhotoItem photoItem) {
        // The stored copy drops UidValue and editor history and is tagged with photoItemType; the
        // constructor used here takes no gallery order.
        PhotoItem serviceItem = new PhotoItem(
                photoItem.getUrlThumbnail(),
                photoItem.getUrlSource(),
                photoItem.getUidThumbnail(),
                photoItem.getUidSource(),
                null,   // на сервисных фоток UidValue не нужен
                photoItemType,
                null,
                photoItem.getCount(),
                photoItem.getSpecialDeriveryInformation()
        );

        // Adds only when no equal item is present, so repeated calls do not duplicate; an unknown
        // type adds nothing.
        switch (photoItemType) {
            case 0:
                if (!_devicePhotos.contains(serviceItem))
                    _devicePhotos.add(serviceItem);
                break;
            case 1:
                if (!_instagramPhotos.contains(serviceItem))
                    _instagramPhotos.add(serviceItem);
                break;
            case 2:
                if (!_facebookPhotos.contains(serviceItem))
                    _facebookPhotos.add(serviceItem);
                break;
            case 3:
                if (!_vkontaktePhotos.contains(serviceItem))
                    _vkontaktePhotos.add(serviceItem);
                break;
        }
    }




    /**
     * Makes the source list match photos while keeping existing entries as they are: list [A, B]
     * with photos [B, C] first becomes [B], then B is skipped and C appended, giving [B, C].
     */
    public void addPhotos(int photoItemType, ArrayList<PhotoItem> photos) {
        // перед каждым добавлением фоток делаем удаление лишних элементов
        remove(photoItemType, photos);

        for (PhotoItem pi: photos) {
            addPhoto(photoItemType, pi);
        }
    }


    /**
     * Unlike addPhotos, this adds nothing new, so every item in photos must already be stored or
     * updatePhoto throws.
     */
    public void updatePhotos(int photoItemType, ArrayList<PhotoItem> photos) {
        remove(photoItemType, photos);

        for (PhotoItem  photo : photos) {
            updatePhoto(photoItemType, photo);
        }
    }


    // возвращает суммарное количество фото (включая копии фоток)
    public int getTotalPhotoCount() {
        // Sums each photo's copy count across the four source lists; two photos with counts 3 and
        // 1 give 4, and cover photos are not counted.
        return  getCopyCount(_facebookPhotos) +
                getCopyCount(_devicePhotos) +
                getCopyCount(_instagramPhotos) +
                getCopyCount(_vkontaktePhotos);
    }


    public int getUniquePhotoCount() {  // возвращает количество различных фоток
        // Counts list entries regardless of copies, so the same two photos give 2.
        return _facebookPhotos.size() +
               _instagramPhotos.size() +
               _devicePhotos.size() +
               _vkontaktePhotos.size();
    }


    public boolean isEmpty() {
        // Cover photos do count here, unlike in the photo totals.
        boolean isEmpty = _facebookPhotos.isEmpty() &&
                          _instagramPhotos.isEmpty() &&
                          _devicePhotos.isEmpty() &&
                          _vkontaktePhotos.isEmpty() &&
                          _coverPhotos.isEmpty();
        boolean isEmptyAndNecessaryService = isEmpty;

        if (isEmpty) {
            // A gift card needs no photos, so with no photos and at least one copy it is not
            // empty: copies 1 gives false, copies 0 gives true.
            isEmptyAndNecessaryService = !isGiftCard() || (getCopiesCount() < 1);
        }

        return isEmpty && isEmptyAndNecessaryService;
    }


    private EProductType productTypeForRUS() {
        // Получение ID варианта
        ProductDataProvider dp = new ProductDataProvider(IFotoPostApp.OrderCountry.AZERBAIJAN);
        String productVariantId = dp.getVariantId(getNameId(), getSizeId());
        return ProductTypeClassifier.getProductType(productVariantId);
    }

    public boolean isGiftCard() {
        EProductType productType = productTypeForRUS();
        return productType == EProductType.GIFT_CARD;
    }

    public boolean requiresServiceDelivery() {
        // The variant id is looked up twice, once inside productTypeForRUS and again here for the
        // string comparison.
        EProductType productType = productTypeForRUS();
        // Получение ID варианта
        ProductDataProvider dp = new ProductDataProvider(IFotoPostApp.OrderCountry.AZERBAIJAN);
        String productVariantId = dp.getVariantId(getNameId(), getSizeId());

        // Подарочные сертификаты не предусматривают услуг курьера
        return (productType != EProductType.GIFT_CARD) && !productVariantId.equalsIgnoreCase("postcards-sent-for-me-10x15");
    }


    // возвращает количество фоток, для которых уже получены FileUid серверов
    public int getLoadedPhotoCount() {
        return  getLoadedCount(_facebookPhotos) +
                getLoadedCount(_devicePhotos) +
                getLoadedCount(_instagramPhotos) +
                getLoadedCount(_vkontaktePhotos);
    }


    // возвращает количество чехлов, для которых уже получены FileUid серверов
    public int getLoadedCoverPhotoCount() {
        return  getLoadedCount(getCoverPhotos());
    }

    // количество загруженных фото в конкретном списке
    private int getLoadedCount(ArrayList<PhotoItem> photos) {
        int count = 0;
        for (PhotoItem pi: photos) {
            if (pi.getIsLoaded())
                count++;
        }
        return count;
    }


    private int getCopyCount(ArrayList<PhotoItem> photos) {
        int count = 0;
        for (PhotoItem pi: photos) {
            count += pi.getCount();
        }
        return count;
    }


    // количество копий данного продукта
    public int getCopiesCount() {
        return copiesCount;
    }

    // получение UUID для конкретной копии продукта
    public String getProductUUID() {
        return productUUID;
    }

    public void setRandomProductUUID() {
        // Overwrites any earlier UUID with a random one, so this product then equals only products
        // carrying the same string.
        productUUID = UUID.randomUUID().toString();
    }

    // установка количества копий данного продукта
    public void setCopiesCount(int copiesCount) throws  IllegalArgumentException {
        // Zero is accepted; a negative value throws and keeps the old count. The constructors
        // assign the count without this check.
        if (copiesCount >=0)
            this.copiesCount = copiesCount;
        else
            throw new IllegalArgumentException();
    }

    public String getComment() {
        // Null is returned as an empty string, while getCoverNamePlateComment returns its field as
        // is.
        return mComment == null ? "" : mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public boolean getSkinCoverAdded() {
        return mIsSkinCoverAdded;
    }

    public void setSkinCoverAdded(boolean isSkinCoverAdded) {
        mIsSkinCoverAdded = isSkinCoverAdded;
    }

    public boolean getCoverNamePlateAdded() {
        return mIsCoverNamePlateAdded;
    }

    public void setCoverNamePlateAdded(boolean isCoverNamePlateAdded) {
        mIsCoverNamePlateAdded = isCoverNamePlateAdded;
    }

    public String getCoverNamePlateComment() {
        return mCoverNamePlateComment;
    }

    public void setCoverNamePlateComment(String coverNamePlateComment) {
        mCoverNamePlateComment = coverNamePlateComment;
    }

    public ArrayList<AdditionalProductFeature> getAdditionalProductFeatures() {
        // Built fresh on each call with quantity 1 per enabled flag, skin cover before name plate;
        // with no flags set the list is empty.
        ArrayList<AdditionalProductFeature> result = new ArrayList<>();
        if (mIsSkinCoverAdded) {
            result.add(new AdditionalProductFeature(EAdditionalProductFeatureType.SKIN_COVER, 1));
        }
        if (mIsCoverNamePlateAdded) {
            result.add(new AdditionalProductFeature(EAdditionalProductFeatureType.NAME_PLATE, 1));
        }
        return result;
    }

    /**
     * Photo lists start empty, UUID and comments null, flags false; count is stored without the
     * non-negative check.
     */
    public Product(int nameId, int sizeId, int addId, int count) {
        _nameId = nameId;
        _sizeId = sizeId;
        _addId = addId;
        copiesCount = count;
    }


    /**
     * Stores the given lists themselves; note the argument order puts Vkontakte before Instagram,
     * unlike the field and parcel order.
     */
    public Product(int nameId, int sizeId, int addId,
                   ArrayList<PhotoItem> devicePhotos, ArrayList<PhotoItem> vkontaktePhotos,
                   ArrayList<PhotoItem> instagramPhotos, ArrayList<PhotoItem> facebookPhotos,
                   ArrayList<PhotoItem> coverPhotos, int count, String productUUID,
                   String comment, boolean isSkinCoverAdded, boolean isCoverNamePlateAdded,
                   String coverNamePlateComment) {
        _nameId = nameId;
        _sizeId = sizeId;
        _addId = addId;
        _devicePhotos = devicePhotos;
        _vkontaktePhotos = vkontaktePhotos;
        _instagramPhotos = instagramPhotos;
        _facebookPhotos = facebookPhotos;
        _coverPhotos = coverPhotos;
        this.productUUID = productUUID;
        copiesCount = count;
        mComment = comment;
        mIsSkinCoverAdded = isSkinCoverAdded;
        mIsCoverNamePlateAdded = isCoverNamePlateAdded;
        mCoverNamePlateComment = coverNamePlateComment;
    }
}
