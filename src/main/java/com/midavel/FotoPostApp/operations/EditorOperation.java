/*
 * Holds the parameters of one editor operation: its type, the original image size, a scale, a
 * frame rectangle, and optional text with a text size. It is Parcelable, so operations can be
 * passed between components or kept in saved state. writeToParcel and the private Parcel
 * constructor must handle the fields in exactly the same order.
 */
package com.midavel.FotoPostApp.operations;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class EditorOperation implements Parcelable {

    private int _operationType;
    private int _originalWidth;
    private int _originalHeight;
    private float _scale;
    /**
     * Starts as an empty Rect so the Parcel constructor can fill in its edges. The two larger
     * constructors replace it with the caller's Rect reference itself.
     */
    private Rect _frame = new Rect();
    private String _text;
    private float _textSize;

    /**
     * Only the type is set. Sizes, scale and text size stay zero, the text stays null and the
     * frame stays empty.
     */
    public EditorOperation(int type) {
        _operationType = type;
    }

    public EditorOperation(int type, int width, int height, float scale, Rect frame) {
        _operationType = type;
        _originalWidth = width;
        _originalHeight = height;
        _scale = scale;
        _frame = frame;
    }

    public EditorOperation(int type, int width, int height, float scale, Rect frame, String text, float textSize) {
        _originalWidth = width;
        _originalHeight = height;
        _scale = scale;
        _frame = frame;
        _text = text;
        _operationType = type;
        _textSize = textSize;
    }

    /**
     * Reads in the same order writeToParcel writes. The frame edges come as left, right, top,
     * bottom, and both sides must keep that sequence.
     */
    private EditorOperation(Parcel in) {
        _originalWidth = in.readInt();
        _originalHeight = in.readInt();
        _scale = in.readFloat();
        _frame.left = in.readInt();
        _frame.right = in.readInt();
        _frame.top = in.readInt();
        _frame.bottom = in.readInt();
        _text = in.readString();
        _operationType = in.readInt();
        _textSize = in.readFloat();
    }

    public int getOriginalWidth() {
        return _originalWidth;
    }

    public int getOriginalHeight() {
        return _originalHeight;
    }

    /**
     * Returns the stored Rect itself, so any change the caller makes to it also changes this
     * operation.
     */
    public Rect getFrame() {
        return _frame;
    }

    public String getText() {
        return _text;
    }

    public int getOperationType() {
        return _operationType;
    }

    public float getScale() {
        return _scale;
    }

    public float getTextSize() {
        return _textSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditorOperation> CREATOR = new Creator<EditorOperation>() {
        public EditorOperation createFromParcel(Parcel in) {
            return new EditorOperation(in);
        }

        public EditorOperation[] newArray(int size) {
            return new EditorOperation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to the order or the set of fields here must also be made in the Parcel
        // constructor. Otherwise unparcelled objects get their values shifted into the wrong
        // fields.
        dest.writeInt(_originalWidth);
        dest.writeInt(_originalHeight);
        dest.writeFloat(_scale);
        dest.writeInt(_frame.left);
        dest.writeInt(_frame.right);
        dest.writeInt(_frame.top);
        dest.writeInt(_frame.bottom);
        dest.writeString(_text);
        dest.writeInt(_operationType);
        dest.writeFloat(_textSize);
    }
}
