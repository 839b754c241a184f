/*
 * Represents one photo chosen for a product: its thumbnail and source URLs and identifiers, where
 * it came from, print count, check and cover flags, editor operation history, gallery position,
 * optional JSON delivery details and load state. Instances travel through Android Parcels. The
 * private Parcel constructor reads fields in the order writeToParcel writes them, and falls back
 * to defaults when the count, uid, gallery order or JSON cannot be used. Equality and hashing
 * depend only on the two URLs, while compareTo puts the newest created time first, then orders by
 * album and id.
 */
package com.midavel.FotoPostApp.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.midavel.FotoPostApp.StringUtils;
import com.midavel.FotoPostApp.operations.EditorOperation;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw Comparable, so compareTo casts its argument to PhotoItem.
 */
public class PhotoItem implements Parcelable, Comparable {

    private String _urlThumbnail;
    private String _urlSource;
    private String _uidThumbnail;
    private String _uidSource;
    /**
     * Source code that getReadableSource turns into a name for 0 to 3; any other value gives an
     * empty name.
     */
    private int _source;
    /**
     * Print count. getCount and setCount treat any value of 0 or less as 1.
     */
    private int _count;
    private boolean _isChecked;
    private boolean _isCover;
    private ArrayList<EditorOperation> _editorHistory = new ArrayList<EditorOperation>();
    /**
     * Non-null after either constructor, since both generate a random UUID when none is usable.
     */
    private UUID _uid;
    private String _productId;
    /**
     * -1 marks no gallery position, and the shorter public constructor also passes -1.
     */
    private int galleryOrder = -1;
    private String _id;
    private String _createdTime;
    private boolean _isLoaded;
    private String _albumID;

    /*
     * Список специфичной информации (адрес доставки, заголовок и текст надписи на листе блокноте)
     * Прикладываются к фотографиям в продуктах, требующих подобной информации
     * */
    private JSONObject specialDeriveryInformation;

    /**
     * Reads fields in writeToParcel's order. Each raw string is consumed before the uid or JSON is
     * parsed, so a parse failure still leaves the read position aligned for the following fields.
     */
    private PhotoItem(Parcel in) {
        _urlThumbnail = in.readString();
        _urlSource = in.readString();
        _uidThumbnail = in.readString();
        _uidSource = in.readString();
        _source = in.readInt();
        _count = in.readInt();
        // A parcelled count of 0 or less, e.g. -2, is stored as 1.
        if (_count <= 0)
            _count = 1;
        _isChecked = in.readInt() == 1;
        _isCover = in.readInt() == 1;
        in.readTypedList(_editorHistory, EditorOperation.CREATOR);
        try {
            // A null or empty uid gets a fresh random UUID. A malformed one makes fromString throw
            // and is also replaced by a random UUID.
            String uid = in.readString();
            if (StringUtils.IsNullOrEmpty(uid))
                _uid = UUID.randomUUID();
            else
                _uid = UUID.fromString(uid);
        } catch (Exception e) {
            _uid = UUID.randomUUID();
        }
        // Falls back to 0 if reading the int throws, unlike the -1 the constructors use.
        try {
            galleryOrder = in.readInt();
        } catch (Exception e) {
            galleryOrder = 0;
        }
        try {
            String jsonString = in.readString();
            // A null string leaves the JSON null. Invalid JSON is ignored and also leaves it null.
            if (jsonString != null) {
                specialDeriveryInformation = new JSONObject(jsonString);
            }
        } catch (JSONException e) {}
        _id = in.readString();
        _createdTime = in.readString();
        _albumID = in.readString();
        _productId = in.readString();
        _isLoaded = in.readInt() == 1;
    }

    /**
     * Text form of the UUID; it never reads "null" because _uid is always set.
     */
    public String getUid() {
        return String.valueOf(_uid);
    }

    public UUID getUidValue() {
        return _uid;
    }
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    public String getCreatedTime() {
        return _createdTime;
    }

    public void setCreatedTime(String createdTime) {
        _createdTime = createdTime;
    }

    public int getCount() {
        // Clamps on read as well, because the main constructor stores count unchecked: a count of
        // 0 passed there still reads as 1.
        return _count <= 0 ? 1 : _count;
    }
    public void setCount(int count) {
        // setCount(-3) and setCount(0) both store 1, while setCount(4) stores 4.
        _count = (count <= 0 ? 1 : count);
    }

    public PhotoItem(String urlThumbnail, String urlSource, String uidThumbnail, String uidSource, UUID uid, int source, ArrayList<EditorOperation> editorHistory, int count, JSONObject specialDeriveryInformation) {
        // Delegates with gallery order -1.
        this(urlThumbnail, urlSource, uidThumbnail, uidSource, uid, source, editorHistory, count, -1, specialDeriveryInformation);
    }

    public PhotoItem(String urlThumbnail, String urlSource, String uidThumbnail, String uidSource, UUID uid, int source, ArrayList<EditorOperation> editorHistory, int count,
                     int galleryOrder, JSONObject specialDeriveryInformation) {
        _urlThumbnail = urlThumbnail;
        _urlSource = urlSource;
        _uidThumbnail = uidThumbnail;
        _uidSource = uidSource;
        _source = source;
        // A null history becomes an empty list, so addEditorOperations and getEditorHistory always
        // have a list to work with.
        if (editorHistory == null)
            editorHistory = new ArrayList<>();
        _editorHistory = editorHistory;
        _count = count;
        // Id and created time start as empty strings rather than null, so compareTo's null checks
        // pass for items built here.
        _id = "";
        _createdTime = "";
        this.galleryOrder = galleryOrder;
        this.specialDeriveryInformation = specialDeriveryInformation;
        if (uid==null){
            uid = UUID.randomUUID();
        }
        _uid = uid;
    }

    public int getGalleryOrder() {
        return galleryOrder;
    }


    public void setGalleryOrder(int galleryOrder) {
        this.galleryOrder = galleryOrder;
    }

    public JSONObject getSpecialDeriveryInformation() {
        return specialDeriveryInformation;
    }

    /**
     * Complete only when the JSON exists and its to, from and notes keys all hold non-empty text.
     * optString gives an empty string for a missing key, so a missing key counts as incomplete.
     */
    public boolean isSpecialDeliveryInformationComplete() {
        return specialDeriveryInformation != null &&
                !TextUtils.isEmpty(specialDeriveryInformation.optString("to")) &&
                !TextUtils.isEmpty(specialDeriveryInformation.optString("from")) &&
                !TextUtils.isEmpty(specialDeriveryInformation.optString("notes"));
    }

    public void setSpecialDeriveryInformation(JSONObject specialDeriveryInformation) {
        this.specialDeriveryInformation = specialDeriveryInformation;
    }

    public int getSource() {
        return _source;
    }


    /**
     * Example: _source 2 gives facebook, and 7 gives an empty string.
     */
    public String getReadableSource() {
        switch (_source) {
            case 0:
                return "device";
            case 1:
                return "instagram";
            case 2:
                return "facebook";
            case 3:
                return "vkontakte";
            default:
                return "";
        }
    }

    public String getUrlThumbnail() {
        return _urlThumbnail;
    }


    public String getUrlSource() {
        return _urlSource;
    }


    /**
     * Appends to the current history list in place, and addAll throws on a null list.
     */
    public void addEditorOperations(ArrayList<EditorOperation> operations) {
        _editorHistory.addAll(operations);
    }


    public boolean getChecked() {
        return _isChecked;
    }

    public void setChecked(boolean checked) {
        _isChecked = checked;
    }

    public boolean getCover() {
        return _isCover;
    }

    public void setCover(boolean value) {
        _isCover = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_urlThumbnail);
        dest.writeString(_urlSource);
        dest.writeString(_uidThumbnail);
        dest.writeString(_uidSource);
        dest.writeInt(_source);
        dest.writeInt(_count);
        dest.writeInt(_isChecked ? 1 : 0);
        dest.writeInt(_isCover ? 1 : 0);
        dest.writeTypedList(_editorHistory);
        dest.writeString(_uid.toString());
        dest.writeInt(galleryOrder);
        dest.writeString(specialDeriveryInformation != null ? specialDeriveryInformation.toString() : null);
        dest.writeString(_id);
        dest.writeString(_createdTime);
        dest.writeString(_albumID);
        dest.writeString(_productId);
        dest.writeInt(_isLoaded ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PhotoItem)) {
            return false;
        }

        PhotoItem item = (PhotoItem) obj;

        return _urlThumbnail.equals(item._urlThumbnail)
                && _urlSource.equals(item._urlSource);
    }

    @Override
    public int hashCode() {
        // Built from the same two URLs as equals, so equal items share a hash. Example: the result
        // is 31 times the thumbnail hash plus the source hash.
        return 31 * _urlThumbnail.hashCode() + _urlSource.hashCode();
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };


    public String getUidThumbnail() {
        return _uidThumbnail;
    }

    public void setUidThumbnail(String uidThumbnail) {
        this._uidThumbnail = uidThumbnail;
    }

    public String getUidSource() {
        return _uidSource;
    }


    public void setUidSource(String uidSource) {
        this._uidSource = uidSource;
    }


    /**
     * Returns the live list, so edits to it change this item's history.
     */
    public ArrayList<EditorOperation> getEditorHistory() {
        return _editorHistory;
    }


    public void setEditorHistory(ArrayList<EditorOperation> editorHistory) {
        this._editorHistory = editorHistory;
    }

    public boolean getIsLoaded() {
        return _isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        _isLoaded = isLoaded;
    }

    public String getProductId() {
        return _productId;
    }

    public void setProductId(String productId) {
        _productId = productId;
    }


    @Override
    public int compareTo(Object o) {
        if (o == null)
            return 1;
        PhotoItem pi = (PhotoItem) o;
        // An argument with a null created time or id makes this item sort after it, since 1 is
        // returned.
        if (pi.getCreatedTime() != null && pi.getId() != null) {
            int result = pi.getCreatedTime().compareTo(_createdTime);
            // On a tie, an item without an album comes before one with an album, and two albums
            // are compared in ascending order.
            if (result == 0) {
                if (pi._albumID == null && _albumID != null)
                    return 1;
                if (pi._albumID != null && _albumID == null)
                    return -1;
                if (pi._albumID != null && _albumID != null) {
                    result = _albumID.compareTo(pi._albumID);
                }
            }
            // Remaining ties fall back to ids in descending order, again comparing the other
            // item's id to this one's.
            if (result == 0)
                return pi.getId().compareTo(_id);
            else return result;
        } else return 1;
    }

    public String getAlbumID() {
        return _albumID;
    }

    public void setAlbumID(String _albumID) {
        this._albumID = _albumID;
    }
}
