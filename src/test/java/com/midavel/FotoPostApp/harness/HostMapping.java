// Points the app's http and https URLs for its remote hosts at the local stand-in server (stubs.server.StubServer).
package com.midavel.FotoPostApp.harness;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import stubs.server.StubServer;

/**
 * Installs, once per JVM, a URL handler for http and https: https://HOST/PATH for a host in
 * {@link StubServer#HOSTS} opens http://127.0.0.1:PORT/HOST/PATH; every other URL is opened by the JDK's own handler.
 */
@SuppressWarnings("deprecation") // URL(URL, String) is the one way on Java 17 to reach the JDK's own handler
public final class HostMapping {
    // JVM-wide, so that a copy of this class in another class loader finds the handler already installed
    private static final String PORT = "stubs.server.port";

    private HostMapping() {
    }

    /** Sends the hosts to the server on this port from now on (installs the handler on the first call). */
    public static synchronized void install(int port) throws MalformedURLException {
        boolean first = System.getProperty(PORT) == null;
        System.setProperty(PORT, String.valueOf(port));
        if (first) {
            // made before the factory exists, these URLs carry the JDK's handlers
            URL http = new URL("http://127.0.0.1/");
            URL https = new URL("https://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") ? new Handler(http, http)
                    : protocol.equals("https") ? new Handler(https, http) : null);
            // as on Android, getContent() answers the body's stream (the JDK would make an AWT image source of a picture)
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        }
    }

    private static final class Handler extends URLStreamHandler {
        private final URL jdk;
        private final URL jdkHttp;

        Handler(URL jdk, URL jdkHttp) {
            this.jdk = jdk;
            this.jdkHttp = jdkHttp;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return openConnection(u, null);
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            if (StubServer.HOSTS.contains(u.getHost().toLowerCase(Locale.ROOT))) {
                String local = "http://127.0.0.1:" + System.getProperty(PORT) + "/" + u.getHost() + escape(u.getFile());
                return new URL(jdkHttp, local).openConnection(Proxy.NO_PROXY);
            }
            URL real = new URL(jdk, u.toExternalForm());
            return proxy == null ? real.openConnection() : real.openConnection(proxy);
        }

        @Override
        protected int getDefaultPort() {
            return jdk.getDefaultPort();
        }

        /** Percent-encodes what may not stand in a request line (spaces, braces, non-ASCII); keeps the rest. */
        private static String escape(String s) {
            StringBuilder b = new StringBuilder();
            for (byte c : s.getBytes(StandardCharsets.UTF_8)) {
                if (c > ' ' && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0) {
                    b.append((char) c);
                } else {
                    b.append(String.format("%%%02X", c & 0xff));
                }
            }
            return b.toString();
        }
    }
}
