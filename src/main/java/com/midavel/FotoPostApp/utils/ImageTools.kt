/*
 * Turns a photo item into encoded image bytes by loading it as a MagickImage, replaying its editor
 * history and serializing the result, and offers crop helpers that free the image they crop. The
 * two entry points differ only in loading: processWithMagicImage chooses a file, path or URL
 * loader, while processHeic first decodes with BitmapFactory and re-saves a JPEG in app storage.
 * Both then share process and getCompressedBlob, which destroys the image after taking its blob,
 * so no MagickImage passed in stays usable. cropImage tries a blob round trip first and, after
 * recording any failure, falls back to a Bitmap round trip.
 */
package com.midavel.FotoPostApp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.midavel.FotoPostApp.BitmapManager
import com.midavel.FotoPostApp.analytics.Analytics
import com.midavel.FotoPostApp.models.Order
import com.midavel.FotoPostApp.models.PhotoItem
import com.midavel.FotoPostApp.operations.EditorOperation
import fakeawt.Rectangle
import java.io.File
import java.io.FileOutputStream
import magick.ImageInfo
import magick.MagickException
import magick.MagickImage
import magick.util.MagickBitmap

@Suppress("unused")
object ImageTools {

    @JvmStatic
    @Throws(OutOfMemoryError::class, MagickException::class, Exception::class)
    fun processWithMagicImage(photoItem: PhotoItem, context: Context, order: Order): ByteArray? {
        val uri = photoItem.urlSource
        val file: File? = FileStorageTools.getFile(uri, context, order)
        // A source of 0 loads from the resolved local file; any other value loads through the URL
        // loader using the context.
        val magickImage: MagickImage = if (photoItem.source == 0) {
            // A null loader result (through !!) or any exception becomes a failure here, is
            // recorded in analytics, and is retried by loading from the raw urlSource path.
            val loadResult = runCatching {
                BitmapManager.loadOriginalMagickByFile(file)!!
            }
            loadResult.exceptionOrNull()?.run { Analytics.recordException(this) }
            if (loadResult.isFailure) BitmapManager.loadOriginalMagick(uri)
            else loadResult.getOrThrow()
        } else BitmapManager.loadOriginalMagickByUrl(context, uri)
        val imageProcessed = process(magickImage, context, photoItem.editorHistory)
        return getCompressedBlob(imageProcessed)
    }

    @JvmStatic
    @Throws(OutOfMemoryError::class, MagickException::class, Exception::class)
    fun processHeic(photoItem: PhotoItem, context: Context, order: Order): ByteArray {
        val uri = photoItem.urlSource
        // Decodes from the resolved file's absolute path when one exists, otherwise from urlSource
        // used directly as a path.
        val myBitmap = BitmapFactory.decodeFile(FileStorageTools.getFile(uri, context, order)?.absolutePath ?: photoItem.urlSource, BitmapFactory.Options())
        // The bitmap goes to a fixed private file name at JPEG quality 100, so each call
        // overwrites the last one; use closes the stream before the file is read back below.
        val out: FileOutputStream = context.openFileOutput("bmpgheic.jpg", Context.MODE_PRIVATE)
        out.use { out -> myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }
        val file = File(context.filesDir, "bmpgheic.jpg")
        val imageOrigin = BitmapManager.loadOriginalMagick(file.absolutePath)
        val imageProcessed = process(imageOrigin, context, photoItem.editorHistory)
        return getCompressedBlob(imageProcessed)
    }

    @Throws(MagickException::class)
    private fun process(image: MagickImage, context: Context, historyOperations: ArrayList<EditorOperation>): MagickImage {
        return BitmapManager.processImage(context, image, historyOperations)
    }

    @Throws(MagickException::class)
    private fun getCompressedBlob(magickImage: MagickImage): ByteArray {
        val imageInfo = ImageInfo()
        imageInfo.setCompression(5)
        return getBlob(magickImage, imageInfo)
    }

    @Throws(MagickException::class)
    private fun getLosslessCompressedBlob(magickImage: MagickImage): ByteArray {
        val imageInfo = ImageInfo()
        imageInfo.setCompression(7)
        return getBlob(magickImage, imageInfo)
    }

    @Throws(MagickException::class)
    private fun getBlob(image: MagickImage, imageInfo: ImageInfo): ByteArray {
        // The blob is taken before destroyImages releases the native image memory, so the image
        // must not be touched again after this call.
        val blob = image.imageToBlob(imageInfo)
        // Clear orignal image memory
        image.destroyImages()
        System.gc()
        return blob
    }

    /**
     * Trata imagem nativamente pela lib [magick] (n passa pelo Matrix).
     * Cuidado onde usar (vs usando bitmap)
     */
    @JvmStatic
    @Throws(MagickException::class)
    fun MagickImage.nativeCrop(rectangle: Rectangle): Result<MagickImage> {
        // Only a successful crop destroys the receiver; when cropImage throws, the original stays
        // intact and the failure is returned inside the Result.
        val rs = runCatching { this.cropImage(rectangle) }
        if (rs.isSuccess) {
            this.destroyImages()
        }
        System.gc()
        return rs
    }

    /**
     * Método externo com try/catch na chamada
     * * a) [cropImageWithBlobConverting]
     * * b) [cropImageWithBitmapConverting]
     */
    @JvmStatic
    @Throws(MagickException::class)
    fun cropImage(image: MagickImage, rectangle: Rectangle): MagickImage {
        // Any Throwable from the blob path is recorded and the Bitmap path is then tried with the
        // same image; exceptions from that fallback reach the caller.
        try {
            return cropImageWithBlobConverting(image, rectangle)
        } catch (e: Throwable) {
            Analytics.recordException(e)
        }
        return cropImageWithBitmapConverting(image, rectangle)
    }

    /**
     * Recorta com [nativeCrop] e recria a imagem a partir de um blob comprimido sem perdas.
     */
    @Throws(MagickException::class)
    private fun cropImageWithBlobConverting(image: MagickImage, croprect: Rectangle): MagickImage {
        // Image properties where I want to put the crop result
        val info = ImageInfo()
        // nativeCrop destroys the source, and getLosslessCompressedBlob then destroys the crop
        // after encoding it, so only the image rebuilt from the blob survives.
        val jpegBlob = image.nativeCrop(croprect).getOrThrow()
        val losslessCompressedBlob = getLosslessCompressedBlob(jpegBlob)

        return MagickImage(info, losslessCompressedBlob)
    }

    /**
     * Alternativa a [cropImageWithBlobConverting], convertendo o recorte via Bitmap.
     */
    @Throws(OutOfMemoryError::class, MagickException::class)
    private fun cropImageWithBitmapConverting(image: MagickImage, croprect: Rectangle): MagickImage {
        val cropped = image.nativeCrop(croprect).getOrThrow()
        // The crop becomes an Android Bitmap, which is re-encoded as PNG at quality 100 into a
        // fresh MagickImage.
        val bitmapCropped = MagickBitmap.ToBitmap(cropped)
        return MagickBitmap.fromBitmap(bitmapCropped, Bitmap.CompressFormat.PNG, 100)
    }

    /**
     * Neither argument is read, so a null context is accepted.
     */
    @JvmStatic
    fun requestPersistableURIPermission(context: Context?, url: String)
    {
        // No-op
    }
}
