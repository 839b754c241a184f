// Stand-in for the Android ImageMagick binding's magick.ImageInfo: the file to read and the compression to encode with.
package magick;

public class ImageInfo {
    /** Compression 5 encodes JPEG (lossy); any other value encodes PNG (lossless). */
    static final int JPEG_COMPRESSION = 5;
    static final int JPEG_QUALITY = 92;

    final String mFileName;
    int mCompression;

    public ImageInfo() {
        this(null);
    }

    public ImageInfo(String fileName) {
        mFileName = fileName;
    }

    public void setCompression(int compression) {
        mCompression = compression;
    }
}
