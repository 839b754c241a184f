/*
 * Static image helpers for loading, saving, editing and compositing photos. Bitmaps come from
 * files or URLs, usually downsampled by a bounds-only decode followed by calculateInSampleSize.
 * Full-resolution edits go through MagickImage: processImage replays a list of EditorOperation
 * crops, text stamps and quarter-turn rotations, holding rotations back and routing each step to
 * cropBitmap, drawText or rotateBitmap. Several helpers recycle or destroy their input image and
 * return a new one, so callers must switch to the returned object. createThumbnailBitmap places a
 * photo into a product template's frame for previews.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.operations.EditorOperation;
import com.midavel.FotoPostApp.utils.ImageTools;

import fakeawt.Rectangle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.Buffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.UUID;

import magick.ImageInfo;
import magick.MagickException;
import magick.MagickImage;

public class BitmapManager {
	
	/**
	 * Writes the bitmap as PNG and returns the file's path. PNG is lossless, so the quality of 100
	 * does not change the output. Any failure is logged and rethrown as a plain Exception with a
	 * prefixed message.
	 */
	public static String saveBitmap ( String pathname, Bitmap bitmap ) throws Exception {
		
		File photoFile = new File(pathname);
		FileOutputStream fout = null;
		
		//Save the photo as PNG to the given path
		try {
			fout = new FileOutputStream( photoFile );
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
			fout.close();
		} catch (Exception e) {
			Log.e( "BitmapManager", e.toString());
			throw new Exception("Could not save photo: " + e.getMessage() );
		} finally {
			if (fout != null) fout.close();
		}
		
		return photoFile.getPath();
	}
	
	public static boolean deleteBitmap ( String pathname ) {
		
		File photoFile = new File(pathname);
		
		return photoFile.delete();
	}
	
	/**
	 * Two-pass decode. The first pass fills only outWidth and outHeight, calculateInSampleSize
	 * turns those into an integer subsampling factor, and the second pass reads mutable pixels at
	 * that factor.
	 */
	public static Bitmap loadCompressedBitmap (String path, int reqWidth, int reqHeight) throws Exception {
		
		try {
			
			// First decode with inJustDecodeBounds=true to check dimensions
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			
			options.inMutable = true;	// Stay mutable
			return BitmapFactory.decodeFile(path, options);
		} catch (Exception e) {
			Log.e("BitmapManager", "Could not load photo: " + e.toString());
			throw new Exception("Could not load photo: " + e.getMessage() );
		}
	}
	
/**
 * Decodes at full size in 32-bit ARGB, so memory use is width times height times four bytes. The
 * bitmap is mutable so callers can draw on it.
 */
public static Bitmap loadOriginalBitmap (String path) throws Exception {
		
		try {
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inMutable = true;	// Stay mutable
			return BitmapFactory.decodeFile(path, options);
		} catch (Exception e) {
			Log.e("BitmapManager", "Could not load photo: " + e.toString());
			throw new Exception("Could not load photo: " + e.getMessage() );
		}
	}
/**
 * Reads the file into a MagickImage for the full-resolution editing path. Errors are rethrown with
 * the same message prefix as the Bitmap loaders.
 */
public static MagickImage loadOriginalMagick (String path) throws Exception {
	
	try {
		
		ImageInfo info = new ImageInfo( path );
		
		return new MagickImage( info );
	} catch (Exception e) {
		Log.e("BitmapManager", "Could not load photo: " + e.toString());
		throw new Exception("Could not load photo: " + e.getMessage() );
	}
}

	
/**
 * Same downsampling as loadCompressedBitmap, but the URL is opened twice. The bounds pass consumes
 * the first stream, which cannot be rewound.
 */
public static Bitmap loadCompressedBitmapByUrl ( String url, int reqWidth, int reqHeight ) throws Exception {
	
	try {
		
		// First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream inputStream = (InputStream) new URL(url).getContent();
		BitmapFactory.decodeStream(inputStream, null, options);
		inputStream.close();

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		
		options.inMutable = true;	// Stay mutable
		inputStream = (InputStream) new URL(url).getContent();
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
		inputStream.close();
		return bitmap;
	
	} catch (Exception e) {
		Log.e("Error", Log.getStackTraceString(e));
		throw new Exception("Could not load photo: " + e.getMessage() );
	}
}

public static Bitmap loadOriginalBitmapByUrl (String url) throws Exception {
	
	try {
		
		InputStream inputStream = new URL(url).openStream();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inMutable = true;	// Stay mutable
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
		inputStream.close();
		return bitmap;
	} catch (Exception e) {
		Log.e("Error", Log.getStackTraceString(e));
		throw new Exception("Could not load photo: " + e.getMessage() );
	}
}
/**
 * MagickImage is loaded here from a path, so the download is first copied in 1 KB chunks to a
 * randomly named file in the app's files directory. The image is read before the finally block
 * deletes that file, which it does on success and on failure alike.
 */
public static MagickImage loadOriginalMagickByUrl (Context context, String url) throws Exception {
	
	InputStream inputStream = null;
	FileOutputStream outputStream = null;
	File imageFile = null;
	try {
		
		inputStream = new URL(url).openStream();
		UUID uniqueID = UUID.randomUUID();
		imageFile = new File(context.getFilesDir(), uniqueID.toString());
		
		outputStream = new FileOutputStream(imageFile);
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, bytesRead);
		}
		MagickImage magickImage = loadOriginalMagick( imageFile.getPath() );
		inputStream.close();
		outputStream.flush();
		outputStream.close();
		
		return magickImage;
	} catch (Exception e) {
		Log.e("Error", Log.getStackTraceString(e));
		throw new Exception("Could not load photo: " + e.getMessage() );
	} finally {
		if (inputStream != null) inputStream.close();
		if (outputStream != null) outputStream.close();
		if (imageFile != null) imageFile.delete();
	}
}
public static MagickImage loadOriginalMagickByFile (File file) throws Exception {
	
	if (file == null) {
		return null;
	}
	return loadOriginalMagick(file.getPath());
}

/**
 * Reads only the header, so no pixel memory is allocated. The result order is height first, then
 * width.
 */
public static int[] getBitmapResolution ( String url, int loaderType) throws IOException {
	
	//Decode with inJustDecodeBounds=true to check dimensions
	BitmapFactory.Options options = new BitmapFactory.Options();
	options.inJustDecodeBounds = true;
	// Loader type 2 is a local file, anything else is loaded by URL
	if (loaderType == 2) {
		BitmapFactory.decodeFile(url, options);
	} else {
		InputStream inputStream = (InputStream) new URL(url).getContent();
		BitmapFactory.decodeStream(inputStream, null, options);
		inputStream.close();
	}
	
	return new int[] {options.outHeight, options.outWidth};
}

/**
 * Returns the smaller of the rounded height and width ratios, raised until the sampled pixel count
 * is at most twice the requested area. For 4000 by 3000 at 1000 by 1000 the ratios are 4 and 3,
 * giving 3; 12,000,000 / 9 is about 1.33 million, under the 2 million cap, so 3 stays. A 10000 by
 * 1000 panorama at 500 by 500 starts at 2 and rises to 5, where 10,000,000 / 25 = 400,000 falls
 * below 500,000.
 */
private static int calculateInSampleSize ( BitmapFactory.Options options, int reqWidth, int reqHeight ) {
// Calculate ratios of height and width to requested height and width
	final int height = options.outHeight;
	final int width = options.outWidth;
	int inSampleSize = 1;

	if (height > reqHeight || width > reqWidth) {
      
		final int heightRatio = Math.round((float) height / (float) reqHeight);
		final int widthRatio = Math.round((float) width / (float) reqWidth);

		// Choose the smallest ratio as inSampleSize value
		inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

		// In case the image has a strange aspect ratio (e.g. a panorama)
		// the total pixels might still be too large, so sample down further.
		
		final float totalPixels = width * height;
		
		// Anything more than 2x the requested pixels we'll sample down further
		final float totalReqPixelsCap = reqWidth * reqHeight * 2;
	
		while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
		   inSampleSize++;
		}
	}
	
	return inSampleSize;
}
/**
 * Replays the operations in list order and returns the result, which may be a different object
 * from the one passed in because rotation destroys its input. Types other than 0, 1 and 2 are
 * logged, flush any pending rotation and are otherwise ignored.
 */
public static MagickImage processImage (Context context,  MagickImage magickImage, ArrayList<EditorOperation> operations) throws MagickException {
	
	Log.d("processImage", "magickImage " + magickImage + " " + (operations != null ? operations.size() : 0) + "operations:");
	
	int cumulativeRotation = 0;
	
	// Operation types: 0 = crop, 1 = text, 2 = rotate
	for (EditorOperation operation: operations) {
		
		Log.d("processImage", "type: "+ 
				(operation.getOperationType() == 2 ? "Rotate" :
				operation.getOperationType() == 0 ? "Crop" :
				operation.getOperationType() == 1 ? "Text" :
				("Unknown" + operation.getOperationType())));
		
		// Quarter turns are only counted here. Reduced modulo 4, they are applied as one rotation
		// before the next crop or text step, so each frame meets the image in the orientation the
		// earlier turns produce. Three turns then a crop rotate 270 degrees once; four turns
		// rotate nothing.
		if (operation.getOperationType() == 2) {
			
			// Mark the rotation, don't do it yet
			cumulativeRotation = cumulativeRotation + 1;
		} else {
			
			// First apply the rotation
			
			cumulativeRotation = cumulativeRotation % 4;
			if (cumulativeRotation != 0) {
				
				magickImage = rotateBitmap(magickImage, cumulativeRotation);
				cumulativeRotation = 0;
			}
	
			// Then rest of the operations
			
			if (operation.getOperationType() == 0) {
	
				// Frame coordinates are divided by scale over the ratio of current to original
				// size. With scale 0.5, an image now 2000 wide and an original of 1000, widthScale
				// is 0.5 / 2 = 0.25, so a frame left of 100 lands at pixel 400.
				float scale = operation.getScale();
				float widthScale = scale /
						((float) magickImage.getWidth() / (float) operation
								.getOriginalWidth());
				float heightScale = scale /
						((float) magickImage.getHeight() / (float) operation
								.getOriginalHeight());
				Log.d("processImage", "Crop prep scale " + scale
						+ " magickImage.getWidth() " + magickImage.getWidth()
						+ " operation.getOriginalWidth() "
						+ operation.getOriginalWidth()
						+ " magickImage.getHeight() " + magickImage.getHeight()
						+ " operation.getOriginalHeight() "
						+ operation.getOriginalHeight());
				magickImage = cropBitmap(magickImage,
						operation.getFrame(), widthScale, heightScale);
			} else if (operation.getOperationType() == 1) {
				
				float scale = operation.getScale();
				float widthScale = scale / ((float)magickImage.getWidth() / (float)operation.getOriginalWidth());
				float heightScale = scale / ((float)magickImage.getHeight() / (float)operation.getOriginalHeight());
			
				float textSize = operation.getTextSize();
			
				magickImage = drawText(context, getSolidPaint(context), operation.getFrame(), magickImage, operation.getText(), widthScale, heightScale, textSize);
			} 
		}
	}
	
	
	// In the end there still might be rotation left to do
	cumulativeRotation = cumulativeRotation % 4;
	// Turns with no later crop or text step are applied here, so five trailing turns become one 90
	// degree rotation.
	if (cumulativeRotation != 0) {
		magickImage = rotateBitmap(magickImage, cumulativeRotation);
	}

	Log.d("processImage", "Return processed image " + magickImage);
	return magickImage;
}

/**
 * Maps the frame into image pixels by dividing by the scale factors. The rectangle goes to
 * ImageTools.cropImage without any clamping in this method.
 */
private static MagickImage cropBitmap ( MagickImage image, Rect frame, float wa, float ha ) throws MagickException {
	
	Rectangle rect = new Rectangle((int) (frame.left/wa), (int) (frame.top/ha), (int) (frame.width()/wa), (int) (frame.height()/ha) );
	Log.d("processImage", "Cropping wa " + wa + " ha " + ha + " frame " + frame.toShortString() + " rectangle " + rect + " magickImage " + image+ " w " + image.getWidth() + " h " + image.getHeight()+"\n want h "+ rect.getHeight() + " w " + rect.getWidth());
	
	Log.d("processImage", "Cropped to h "+ image.getHeight() + " w " + image.getWidth() + " magickImage " + image);
	
	return ImageTools.cropImage(image, rect);
}
/**
 * Maps the frame into bitmap pixels, clamps the origin at zero and shrinks the size to fit. A
 * frame 100 to 600 with wa 0.5 gives x 200 and width 1000, which shrinks to 900 on an 1100-wide
 * bitmap. The source is recycled whenever a new bitmap comes back, so callers must use only the
 * result.
 */
public static Bitmap cropBitmap (Bitmap bitmap, Rect frame, float wa, float ha) {
	
	int x = (int) (frame.left/wa);
	int y = (int) (frame.top/ha);
	if (x < 0) x = 0;
	if (y < 0) y = 0;
	
	int width = (int) (frame.width()/wa);
	int height = (int) (frame.height()/ha);
	
	if (x + width > bitmap.getWidth()) {
		width = bitmap.getWidth() - x;
	}
	
	if (y + height > bitmap.getHeight()) {
		height = bitmap.getHeight() - y;
	}
	Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
	if (bitmap != croppedBitmap) {
		bitmap.recycle();
	}
	return croppedBitmap;
}

/**
 * The input's native image is destroyed after rotating, so the object passed in must not be used
 * afterwards.
 */
private static MagickImage rotateBitmap ( MagickImage image, int cumulativeRotation ) throws MagickException {
	
	int angle = cumulativeRotation*90;
	
	Log.d("processImage", "Rotating by "+ angle + " degrees magickImage " +image );
	MagickImage result = image.rotateImage(angle);
	image.destroyImages();
	return result;
}
/**
 * Rotates by quarter turns with filtering. The original is recycled when a new bitmap results; odd
 * turn counts swap width and height.
 */
public static Bitmap rotateBitmap ( Bitmap original, int cumulativeRotation ) {
	
	Matrix matrix = new Matrix();
	matrix.reset();
	matrix.postRotate(cumulativeRotation*90);
	
	Bitmap rotatedBMP = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
	if (original != rotatedBMP) {
		original.recycle();
	}
	return rotatedBMP;
}
/**
 * Stamps text onto the image. The frame, divided by the scale factors, sizes a transparent ARGB
 * bitmap, and the text sits on its bottom edge raised by the paint's descent so descenders stay
 * inside. That bitmap goes through a temporary PNG into a MagickImage, which is composited at the
 * scaled frame origin. The target is changed and returned as the same object; IO failures surface
 * as MagickException.
 */
private static MagickImage drawText ( Context context, Paint paint, Rect rect, MagickImage image, String text, float wa, float ha, float textSize ) throws MagickException {
	
	
	Log.d("processImage", "Text wa " + wa + " ha " + ha+ " frame " +  rect.toShortString() + " text " + text + " magickImage "+ image);
		
	// The text size follows the vertical mapping: a size of 40 with ha 0.25 becomes 160 pixels.
	paint.setTextSize(textSize/ha);
	
	Rect bounds = new Rect();
	
	new RectF(0, 0, rect.width()/wa, rect.height()/ha).round(bounds);
	
	String imageTempFileName = UUID.randomUUID().toString()+".png";
	
	// The text is drawn in two phases: first on a canvas sized to bounds,
	// then that image is composited over the target image
		
	Bitmap textCanvasBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
	
	Canvas textCanvas = new Canvas(textCanvasBitmap);
	textCanvas.drawText(text, bounds.left, bounds.bottom - paint.descent(), paint);
			
	TempStorageHelper tempHelper = new TempStorageHelper();
	
	try {
		tempHelper.copyAsset(context, "fonts/Lobster-Regular.ttf");
		tempHelper.copyBitmap(textCanvasBitmap, imageTempFileName);
	} catch (IOException e) {
		Log.e("BitmapManager", e.toString());
		throw new MagickException(e.toString());
	}
	
	MagickImage textMagickImage = new MagickImage( new ImageInfo(tempHelper.getTempFilePath(imageTempFileName)) );
	
	image.compositeImage(3, textMagickImage, (int)(rect.left/wa), (int)(rect.top/ha));
	textMagickImage.destroyImages();
	
	tempHelper.removeTempfiles();
	textCanvasBitmap.recycle();
	return image;
}
/**
 * Canvas variant for previews. It draws directly at the scaled frame's bottom-left, with the
 * baseline lifted by the descent, instead of compositing.
 */
public static void drawText (Paint paint, Rect rect, Canvas canvas, String text, float wa, float ha, float textSize) {
		
	paint.setTextSize(textSize/ha);
	canvas.drawText(text, rect.left/wa, rect.bottom/ha - paint.descent(), paint);
}
/**
 * Builds a new Paint on every call, so a caller that changes its text size affects no other
 * caller.
 */
public static Paint getSolidPaint(Context context) {
	
	Typeface tf = Helper.getTypeface(context);
	
	Paint paint = new Paint();
	paint.setDither(true);
	paint.setColor(context.getResources().getColor(R.color.EditText));
	paint.setStyle(Paint.Style.FILL);
	paint.setStrokeJoin(Paint.Join.ROUND);
	paint.setStrokeCap(Paint.Cap.ROUND);
	paint.setStrokeWidth(2);
	paint.setTypeface(tf);
	
	return paint;
}
/**
 * Returns a mutable copy by moving the pixels through a memory-mapped temporary file. This lets
 * the original be recycled before the copy is allocated. The mapping size assumes four bytes per
 * pixel. On file errors the exception is logged and the reference held at that point is returned.
 */
public static Bitmap convertToMutable(Bitmap imgIn) {
    RandomAccessFile randomAccessFile = null;
    try {
        //this is the file going to use temporally to store the bytes
        File file = new File("/mnt/sdcard/sample/temp.txt");
        
        // Create the parent path
        file.getParentFile().mkdirs();

        //this will be used to write the bytes in the file
        randomAccessFile = new RandomAccessFile(file, "rw");
        
        //get the width and height of the source bitmap.
        int width = imgIn.getWidth();
        int height = imgIn.getHeight();
        Bitmap.Config type = imgIn.getConfig();
        
        //Copy the byte to the file
        FileChannel channel = randomAccessFile.getChannel();
        Buffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, width*height*4);
        imgIn.copyPixelsToBuffer(map);
        //recycle the source bitmap, this will be no longer used.
        imgIn.recycle();

        //Create a new bitmap to load the bitmap again.
        imgIn = Bitmap.createBitmap(width, height, type);
        map.position(0);
        //load it back from temporary 
        imgIn.copyPixelsFromBuffer(map);
        //close the temporary file and channel
        channel.close();
        randomAccessFile.close();

    }
    catch (FileNotFoundException e) {
        Log.i("BitmapManager", "::onActivityResult:" + Log.getStackTraceString(e));
    } catch (IOException e) {
    	Log.i("BitmapManager", "::onActivityResult:" + Log.getStackTraceString(e));
    } finally {
        try {
            if (randomAccessFile != null) randomAccessFile.close();
        } catch (IOException e) {
            Log.i("BitmapManager", "::onActivityResult:" + Log.getStackTraceString(e));
        }
    }
    return imgIn;
}
/**
 * The photo is scaled to the template's frame and drawn first, then the template is drawn over it
 * so its opaque parts cover the photo. The template is decoded twice because decodeResource may
 * rescale it; the raw size from the first pass gives the ratio that maps the frame onto the
 * decoded bitmap. A raw width of 1000 decoded at 1500 gives 1.5, so a frame left of 100 becomes
 * 150. The input photo is left to the caller.
 */
public static Bitmap createThumbnailBitmap(Context context, Bitmap imageBitmap, int product, int productTemplateIndex) {

    ProductDataProvider productDataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(context));

    // Load default image, need to load first to check dimensions
    BitmapFactory.Options mainOptions = new BitmapFactory.Options();
    mainOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(context.getResources(), productDataProvider.getProductTemplateImage(product, productTemplateIndex), mainOptions);
    int originalImageWidth = mainOptions.outWidth;
    int originalImageHeight = mainOptions.outHeight;

    mainOptions.inJustDecodeBounds = false;
    Bitmap mainImage = BitmapFactory.decodeResource(context.getResources(), productDataProvider.getProductTemplateImage(product, productTemplateIndex), mainOptions);

    float mainWidthRatio = (float)mainImage.getWidth() / originalImageWidth;
    float mainHeightRatio = (float)mainImage.getHeight() / originalImageHeight;

    Rect frame = productDataProvider.getProductTemplateRect(product, productTemplateIndex);
    Rect photoRect = new Rect();
    new RectF(frame.left * mainWidthRatio,
            frame.top * mainHeightRatio,
            frame.right * mainWidthRatio,
            frame.bottom * mainHeightRatio).round(photoRect);

    Bitmap thumbnailBitmap = Bitmap.createScaledBitmap(imageBitmap, photoRect.width(), photoRect.height(), false);
    Bitmap resultBitmap = Bitmap.createBitmap(mainImage.getWidth(), mainImage.getHeight(), mainImage.getConfig());
    Canvas canvas = new Canvas(resultBitmap);

    canvas.drawBitmap(thumbnailBitmap, photoRect.left, photoRect.top, null);
    canvas.drawBitmap(mainImage, 0 , 0, null);

    if (thumbnailBitmap != null && thumbnailBitmap != imageBitmap) {
        thumbnailBitmap.recycle();
    }
    mainImage.recycle();

    return resultBitmap;
}
}
