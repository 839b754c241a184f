// Stands in for the Facebook, Instagram and VK sign-in pages and photo APIs, over a folder of images
// (an album per sub-folder), and serves the image files at the URLs it hands out.
package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import static stubs.server.StubServer.json;
import static stubs.server.StubServer.obj;

final class PhotoServices {
    private static final int PAGE = 10; // items per Facebook and Instagram page
    private static final long TTL = 86400; // seconds an access token lives
    private static final String OWNER = "100"; // the folder's owner, the one user of every service
    private static final DateTimeFormatter FB_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(ZoneOffset.UTC);

    record Photo(String id, String album, Path file, String type, int width, int height, long modified) {
    }

    record Album(String id, String name, List<Photo> photos) {
    }

    private record Grant(String service, long expiresAt) {
    }

    private final List<Album> albums = new ArrayList<>();
    private final List<Photo> all = new ArrayList<>();
    private final Map<String, Grant> tokens = new HashMap<>();
    private final Set<String> codes = new HashSet<>(); // Instagram sign-in codes not yet exchanged

    PhotoServices(Path folder) throws IOException {
        for (Path dir : list(folder, true)) {
            Album album = new Album(String.valueOf(albums.size() + 1), dir.getFileName().toString(), new ArrayList<>());
            for (Path file : list(dir, false)) {
                try (ImageInputStream in = ImageIO.createImageInputStream(file.toFile())) {
                    Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
                    if (readers.hasNext()) {
                        ImageReader r = readers.next();
                        r.setInput(in);
                        Photo p = new Photo(String.valueOf(1001 + all.size()), album.id(), file,
                                "image/" + r.getFormatName().toLowerCase(), r.getWidth(0), r.getHeight(0),
                                Files.getLastModifiedTime(file).toMillis());
                        r.dispose();
                        album.photos().add(p);
                        all.add(p);
                    }
                }
            }
            albums.add(album);
        }
    }

    private static List<Path> list(Path dir, boolean folders) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> folders ? Files.isDirectory(p) : Files.isRegularFile(p)).sorted().toList();
        }
    }

    void expireTokens() {
        tokens.replaceAll((token, grant) -> new Grant(grant.service(), 0));
    }

    StubServer.Reply answer(String host, String method, String path, Map<String, String> q, byte[] body)
            throws IOException {
        String service = host.endsWith("facebook.com") ? "facebook" : host.endsWith("vk.com") ? "vk" : "instagram";
        String[] p = path.split("/");
        // Image files are served by the API host itself at /files/ID, whereas the real services
        // hand out media URLs on separate content hosts.
        if (p.length == 3 && p[1].equals("files")) {
            Photo photo = photo(p[2]);
            return photo == null ? json(404, obj("error", "no such file"))
                    : new StubServer.Reply(200, photo.type(), Files.readAllBytes(photo.file()), null);
        }
        switch (host + path) {
            case "www.facebook.com/v2.0/dialog/oauth":
            case "oauth.vk.com/authorize":
            case "api.instagram.com/oauth/authorize":
            case "api.instagram.com/oauth/authorize/":
                return signIn(service, q);
            case "api.instagram.com/oauth/access_token":
                String code = StubServer.form(new String(body, StandardCharsets.UTF_8)).get("code");
                // Only the code is checked here, while the real Instagram exchange also requires
                // client_id, client_secret, grant_type and redirect_uri.
                if (method.equals("POST") && code != null && codes.remove(code)) {
                    return json(200, obj("access_token", issue(service), "user_id", OWNER));
                }
                return json(400, obj("error_type", "OAuthException", "code", 400,
                        "error_message", "Matching code was not found or was already used"));
            default:
                break;
        }
        Grant grant = tokens.get(q.get("access_token"));
        if (grant == null || !grant.service().equals(service) || System.currentTimeMillis() >= grant.expiresAt()) {
            return error(service, service.equals("vk") ? 5 : 190, "invalid or expired access token");
        }
        switch (host + path) {
            case "graph.facebook.com/v2.0/me/albums": {
                List<Object> items = new ArrayList<>();
                for (Album a : albums) {
                    items.add(pick(obj("id", a.id(), "name", a.name(), "count", a.photos().size()), q.get("fields")));
                }
                return json(200, page(items, q, "https://graph.facebook.com" + path));
            }
            case "graph.instagram.com/me/media": {
                List<Object> items = new ArrayList<>();
                for (Photo photo : all) {
                    // The fields parameter is ignored and these three fields are always sent,
                    // unlike the real endpoint, which returns the fields asked for.
                    items.add(obj("id", photo.id(), "media_type", "IMAGE", "media_url", url("graph.instagram.com", photo)));
                }
                return json(200, page(items, q, "https://graph.instagram.com" + path));
            }
            case "api.vk.com/method/photos.getAlbums": {
                List<Object> items = new ArrayList<>();
                for (Album a : albums) {
                    items.add(obj("id", a.id(), "title", a.name(), "size", a.photos().size(), "owner_id", OWNER));
                }
                return json(200, obj("response", obj("count", items.size(), "items", items)));
            }
            case "api.vk.com/method/photos.get":
                Album album = album(q.get("album_id"));
                return album == null ? error(service, 100, "album_id is invalid") : vk(album.photos(), q);
            default:
                break;
        }
        if (host.equals("graph.facebook.com") && p.length == 4 && p[3].equals("photos")) {
            Album a = album(p[2]);
            return a == null ? error(service, 100, "unsupported get request")
                    : json(200, page(facebook(a.photos(), q.get("fields")), q, "https://graph.facebook.com" + path));
        }
        return error(service, 100, "unknown method");
    }

    /** The sign-in page: the user is taken as signed in and sent on to redirect_uri with a token, or a code for Instagram. */
    private StubServer.Reply signIn(String service, Map<String, String> q) {
        // The real dialogs show a sign-in and consent page and check redirect_uri against the
        // registered app; here the browser goes straight back, and the only check is that
        // client_id and redirect_uri are non-empty.
        String back = StubServer.text(q.get("redirect_uri"));
        if (back == null || StubServer.text(q.get("client_id")) == null) {
            return json(400, obj("error", "client_id and redirect_uri are required"));
        }
        if (service.equals("instagram")) {
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.add(code);
            return new StubServer.Reply(302, "text/html", new byte[0], back + (back.contains("?") ? "&" : "?") + "code=" + code);
        }
        return new StubServer.Reply(302, "text/html", new byte[0], back + "#access_token=" + issue(service)
                + "&expires_in=" + TTL + (service.equals("vk") ? "&user_id=" + OWNER : ""));
    }

    private String issue(String service) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Grant(service, System.currentTimeMillis() + TTL * 1000));
        return token;
    }

    /** Errors as each reader looks for them: Facebook and VK in a readable body, Instagram as a missing resource. */
    private static StubServer.Reply error(String service, int code, String message) {
        if (service.equals("vk")) {
            return json(200, obj("error", obj("error_code", code, "error_msg", message)));
        }
        Object error = obj("error", obj("message", message, "type", "OAuthException", "code", code, "error_code", code));
        return json(service.equals("facebook") ? 200 : 404, error);
    }

    private static List<Object> facebook(List<Photo> photos, String fields) {
        List<Object> items = new ArrayList<>();
        for (Photo p : photos) {
            String src = url("graph.facebook.com", p);
            items.add(pick(obj("id", p.id(), "created_time", FB_TIME.format(Instant.ofEpochMilli(p.modified())),
                    "images", List.of(obj("source", src, "width", p.width(), "height", p.height())),
                    "source", src, "width", p.width(), "height", p.height()), fields));
        }
        return items;
    }

    /** A Facebook or Instagram page from the "after" offset, with the next page's URL while more are left. */
    private static Map<String, Object> page(List<Object> items, Map<String, String> q, String url) {
        // The "after" cursor is a plain item offset parsed as a number, where the real Graph API
        // cursors are opaque strings; a non-numeric value gets a 400 reply here.
        int after = Math.min(items.size(), Integer.parseInt(q.getOrDefault("after", "0")));
        int end = Math.min(items.size(), after + PAGE);
        Map<String, Object> paging = obj();
        if (end < items.size()) {
            paging.put("next", url + "?" + (q.containsKey("fields") ? "fields=" + q.get("fields") + "&" : "")
                    + "access_token=" + q.get("access_token") + "&after=" + end);
        }
        return obj("data", new ArrayList<>(items.subList(after, end)), "paging", paging);
    }

    private static StubServer.Reply vk(List<Photo> photos, Map<String, String> q) {
        int offset = Math.min(photos.size(), Integer.parseInt(q.getOrDefault("offset", "0")));
        int end = Math.min(photos.size(), offset + Integer.parseInt(q.getOrDefault("count", "50")));
        List<Object> items = new ArrayList<>();
        for (Photo p : photos.subList(offset, end)) {
            int side = Math.max(p.width(), p.height());
            String type = side <= 75 ? "s" : side <= 130 ? "m" : side <= 604 ? "x" : side <= 807 ? "y" : side <= 1080 ? "z" : "w";
            // Each photo gets a single entry in sizes, whereas VK's photos.get lists several sizes
            // for each photo.
            items.add(obj("id", p.id(), "album_id", p.album(), "owner_id", OWNER, "date", p.modified() / 1000,
                    "sizes", List.of(obj("type", type, "src", url("api.vk.com", p), "width", p.width(), "height", p.height()))));
        }
        return json(200, obj("response", obj("count", photos.size(), "items", items)));
    }

    /** Only the fields asked for, and the id. */
    private static Map<String, Object> pick(Map<String, Object> full, String fields) {
        if (fields == null) {
            return full;
        }
        Map<String, Object> picked = obj("id", full.get("id"));
        for (String f : fields.split(",")) {
            if (full.containsKey(f)) {
                picked.put(f, full.get(f));
            }
        }
        return picked;
    }

    private static String url(String host, Photo p) {
        return "https://" + host + "/files/" + p.id();
    }

    private Album album(String id) {
        return albums.stream().filter(a -> a.id().equals(id)).findFirst().orElse(null);
    }

    private Photo photo(String id) {
        return all.stream().filter(p -> p.id().equals(id)).findFirst().orElse(null);
    }
}
