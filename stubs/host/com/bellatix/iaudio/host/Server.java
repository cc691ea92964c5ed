// Stands in for the app server (RequestConfig.URL_SERVER): the API endpoints the app calls, with the
// replies computed from the request and the data folder stubs/host/data, and the files the app loads
// from the server (device logos, tutorial pages, dial files and pictures, firmware) from
// stubs/host/data/www, on 127.0.0.1.
package com.bellatix.iaudio.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

public class Server {

    /** The data folder, relative to the project directory (the working directory of Maven's runs). */
    public static final Path DATA = Paths.get("stubs/host/data");
    private static final Path WWW = DATA.resolve("www");
    private static final int[] ICONS = {100, 101, 104, 305};

    private static HttpServer server;
    private static String url;

    private interface Api {
        String reply(Map<String, String> p) throws IOException;
    }

    /**
     * Starts the server once (later calls return the same one), points the app at it through the
     * system property iaudio.server and returns its address, e.g. http://127.0.0.1:40123. Call it
     * before RequestConfig is first used: RequestConfig reads the property once.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            url = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", Server::file);
            api("/iAudio/app/ota.php", "DOWNDLOAD_OTA_REQ", Server::ota);
            // the setting iaudio.server.app: the app version the server offers (default: its data file's)
            api("/iAudio/app/getRegcode.php", "DOWN_APP_VERSION_REQ", p -> System.getProperty("iaudio.server.app") == null
                    ? read(DATA.resolve("getRegcode.json"))
                    : "{\"android\":" + quote(System.getProperty("iaudio.server.app")) + ",\"android_test\":\"1.0\"}");
            api("/iAudio/app/dial.php", "DOWNDLOAD_DIAL_REQ", p -> catalogue("dial", p.get("code")));
            api("/iAudio/app/getSceneAlarmClock.php", "DOWN_SCENE_ALARM_CLOCK_REQ", p -> catalogue("scene", p.get("code")));
            api("/app/getWeather.php", "USER_GET_WEATHER_REQ", Server::weather);
            api("/xfchat/xfchatgpt.php", null, Server::ai);
            server.start();
        }
        System.setProperty("iaudio.server", url);
        return url;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    /** An endpoint: the request's parameters (query and form body) in, JSON out; a bad request gets 400. */
    private static void api(String path, String protocol, Api api) {
        server.createContext(path, ex -> {
            String body;
            int code = 200;
            try {
                Map<String, String> p = params(ex);
                if (protocol != null && !protocol.equals(p.get("protocol")))
                    throw new IllegalArgumentException("protocol " + p.get("protocol"));
                body = api.reply(p);
            } catch (Exception e) {
                code = 400;
                body = String.valueOf(e);
            }
            send(ex, code, code == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The files of the data folder's www, by the request's path. */
    private static void file(HttpExchange ex) throws IOException {
        Path path = WWW.resolve(ex.getRequestURI().getPath().substring(1));
        if (!Files.isRegularFile(path)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path.toString());
        byte[] body = Files.readAllBytes(path);
        // the setting iaudio.server.damaged: firmware files arrive damaged, so their CRC no longer matches
        if (Boolean.getBoolean("iaudio.server.damaged") && path.startsWith(WWW.resolve("iAudio/firmware"))) body[body.length - 1] ^= 1;
        send(ex, 200, type == null ? "application/octet-stream" : type, body);
    }

    /**
     * The firmware for the box code `name`: the zip www/iAudio/firmware/CODE_VERSION.zip, its URL and
     * the CRC32 of the whole file as 8 hex digits; no firmware for the code gives empty values.
     */
    private static String ota(Map<String, String> p) throws IOException {
        String version = "", file = "", crc = "";
        File[] zips = WWW.resolve("iAudio/firmware").toFile().listFiles();
        for (File zip : zips == null ? new File[0] : zips) {
            String name = zip.getName();
            if (!name.startsWith(p.get("name") + "_") || !name.endsWith(".zip")) continue;
            version = name.substring(name.indexOf('_') + 1, name.length() - 4);
            file = url + "/iAudio/firmware/" + name;
            CRC32 crc32 = new CRC32();
            crc32.update(Files.readAllBytes(zip.toPath()));
            crc = String.format("%08x", crc32.getValue());
        }
        return "{\"version\":" + quote(version) + ",\"pro_file\":" + quote(file) + ",\"pro_rcrCode\":" + quote(crc) + "}";
    }

    /** The catalogue data/KIND/CODE.json with {server} set to this server; an unknown code has none. */
    private static String catalogue(String kind, String code) throws IOException {
        Path path = DATA.resolve(kind).resolve(code + ".json");
        return Files.isRegularFile(path) ? read(path).replace("{server}", url) : "{\"data\":[]}";
    }

    /**
     * Weather for lola ("longitude,latitude"): the place is the coordinates, the temperatures fall
     * with the latitude (28 at the equator) and the sky (QWeather icon codes) follows the longitude.
     */
    private static String weather(Map<String, String> p) {
        String[] lola = p.get("lola").split(",");
        double lon = Double.parseDouble(lola[0]);
        double lat = Double.parseDouble(lola[1]);
        String address = String.format(Locale.ROOT, "%.2f%s %.2f%s", Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lon), lon < 0 ? "W" : "E");
        int base = (int) Math.round(28 - Math.abs(lat) * 0.6);
        StringBuilder daily = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            int max = base + i % 3;
            int icon = max <= 0 ? 400 : ICONS[(int) (Math.abs(lon) + i) % ICONS.length];
            daily.append(i == 0 ? "" : ",").append("{\"tempMax\":\"").append(max).append("\",\"tempMin\":\"").append(max - 8)
                    .append("\",\"iconDay\":\"").append(icon).append("\"}");
        }
        int icon = base <= 0 ? 400 : ICONS[(int) Math.abs(lon) % ICONS.length];
        return "{\"now\":{\"address\":" + quote(address) + ",\"weather\":{\"now\":{\"obsTime\":"
                + quote(OffsetDateTime.now().truncatedTo(ChronoUnit.MINUTES).toString()) + ",\"temp\":\"" + (base - 2)
                + "\",\"icon\":\"" + icon + "\"}}},\"7d\":{\"weather\":{\"daily\":[" + daily + "]}}}";
    }

    /**
     * The AI answers to `input`: TEXT the question quoted back, TRANS the text marked with the target
     * language, IMG a picture in two colours taken from the description (a question, ending in '?',
     * gets a text answer and img "null").
     */
    private static String ai(Map<String, String> p) throws IOException {
        String input = p.get("input");
        switch (p.get("protocol")) {
            case "TEXT":
                return "{\"response\":" + quote("You asked: " + input) + "}";
            case "TRANS":
                return "{\"response\":{\"data\":{\"result\":{\"trans_result\":{\"src\":" + quote(input)
                        + ",\"dst\":" + quote("[" + p.get("tolg") + "] " + input) + "}}}}}";
            case "IMG":
                if (input.endsWith("?") || input.endsWith("？"))
                    return "{\"response\":{\"msg\":" + quote("You asked: " + input) + ",\"img\":\"null\"}}";
                BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setPaint(new GradientPaint(0, 0, new Color(input.hashCode() & 0xFFFFFF), 0, 240, new Color(input.hashCode() >>> 8)));
                g.fillRect(0, 0, 240, 240);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return "{\"response\":{\"msg\":" + quote(input) + ",\"img\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}}";
            default:
                throw new IllegalArgumentException("protocol " + p.get("protocol"));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static String read(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
