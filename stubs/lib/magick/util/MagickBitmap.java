// Stand-in for the Android ImageMagick binding's magick.util.MagickBitmap: conversion between MagickImage and android.graphics.Bitmap.
package magick.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

import magick.ImageInfo;
import magick.MagickException;
import magick.MagickImage;

public final class MagickBitmap {
    private MagickBitmap() {
    }

    public static Bitmap ToBitmap(MagickImage image) throws MagickException {
        ImageInfo lossless = new ImageInfo();
        byte[] png = image.imageToBlob(lossless);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        if (bitmap == null) {
            throw new MagickException("Unable to convert image to bitmap");
        }
        return bitmap;
    }

    /** The bitmap passed through the given encoding (and its losses) into an image. */
    public static MagickImage fromBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws MagickException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(format, quality, out)) {
            throw new MagickException("Unable to encode bitmap");
        }
        return new MagickImage(new ImageInfo(), out.toByteArray());
    }
}
