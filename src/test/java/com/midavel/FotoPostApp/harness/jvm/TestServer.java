package com.midavel.FotoPostApp.harness.jvm;

import com.midavel.FotoPostApp.harness.HostMapping;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import stubs.server.StubServer;

/**
 * The stand-in server for the app's hosts, started once per JVM on loopback, and the folder of
 * pictures it serves as the photo services' albums and the harness shows as the device gallery.
 * Its package is kept out of Robolectric's sandbox, so every test sees the same instance.
 */
public final class TestServer {

    private static StubServer server;
    private static Path photos;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                photos = Files.createTempDirectory("photos");
                picture("Holidays", "beach.png", 1600, 1200, Color.ORANGE);
                picture("Holidays", "mountains.png", 1200, 1600, Color.GREEN);
                picture("Holidays", "small.png", 160, 120, Color.BLUE);
                picture("Family", "garden.png", 1800, 1200, Color.RED);
                picture("Family", "house.png", 1200, 1200, Color.MAGENTA);
                server = new StubServer(photos, Path.of("stubs", "server", "promotions.json"));
                server.start();
                HostMapping.install(server.port());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The pictures, one sub-folder an album. */
    public static Path photos() {
        get();
        return photos;
    }

    private static void picture(String album, String name, int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width / 4, height / 4);
        g.dispose();
        File folder = photos.resolve(album).toFile();
        folder.mkdirs();
        ImageIO.write(image, "png", new File(folder, name));
    }
}
