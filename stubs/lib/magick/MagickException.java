// Stand-in for the Android ImageMagick binding's magick.MagickException: an image could not be read or processed.
package magick;

public class MagickException extends Exception {
    public MagickException(String message) {
        super(message);
    }
}
