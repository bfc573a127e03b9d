// Stand-in for the shop backend: a small HTTP server on 127.0.0.1 that the app reaches through the
// JVM's proxy setting (http.proxyHost/https.proxyHost). It answers the *.ashx actions from its data
// file plus its own state (see Actions), tunnels CONNECT for the https hosts through a TLS socket
// with a certificate made at start, and serves every *.png (and the image code) as a small plain PNG
// and every *.gif (the red envelope's picture) as a one-frame GIF.
// It also stands in for the OSS bucket the app uploads photos to (any *.aliyuncs.com host): a PUT
// signed with the data file's `oss` keys stores the object and answers with its ETag and CRC-64;
// a GET serves a stored object back.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class ShopBackend {
    private static final String PASS = "backend";
    private static ShopBackend running;

    private final ServerSocket server;
    private final Actions actions;
    private final SSLContext tls;
    private final File trustStore;
    /** The objects uploaded to the OSS stand-in, by host and path: {bytes, content type}. */
    private final Map<String, Object[]> objects = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Runs the stand-in in a JVM of its own, which no test environment's security provider reaches:
     * prints "port trustStorePath" on one line, then serves until its standard input closes.
     */
    public static void main(String[] args) throws Exception {
        ShopBackend backend = start();
        System.out.println(backend.port() + " " + backend.trustStore().getPath());
        System.out.flush();
        while (System.in.read() != -1) {
            // the parent keeps the pipe open while it runs
        }
        System.exit(0);
    }

    /** Starts the stand-in once per JVM and returns it. */
    public static synchronized ShopBackend start() throws Exception {
        if (running == null) {
            running = new ShopBackend(Actions.load());
        }
        return running;
    }

    private ShopBackend(Actions actions) throws Exception {
        this.actions = actions;
        File dir = Files.createTempDirectory("shop-backend").toFile();
        File keys = new File(dir, "server.p12");
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=api.mall.example",
                "-ext", "SAN=dns:api.mall.example,dns:backend.example,dns:server.example,dns:partner.example,dns:oss-cn-beijing.aliyuncs.com,dns:*.oss-cn-beijing.aliyuncs.com,dns:localhost",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).start();
        drain(p.getInputStream());
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASS.toCharArray());
        tls = SSLContext.getInstance("TLS", "SunJSSE"); // the JDK's own, whatever provider the app side installs
        tls.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, before a test environment puts another provider
        // (Robolectric's Conscrypt) first, whose EC parameters they cannot use.
        tls.getSocketFactory().createSocket().close();
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("shop", ks.getCertificate("shop"));
        trustStore = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            ts.store(out, PASS.toCharArray());
        }
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "shop-backend");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** A PKCS12 trust store (password {@link #trustStorePassword()}) holding the certificate of the https hosts. */
    public File trustStore() {
        return trustStore;
    }

    public String trustStorePassword() {
        return PASS;
    }

    public Actions actions() {
        return actions;
    }

    private void acceptLoop() {
        while (true) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(() -> serve(s, "http"), "shop-backend-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s, String scheme) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] parts = line.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                if ("CONNECT".equals(parts[0])) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    String host = parts[1].split(":")[0];
                    SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(sock, host, sock.getPort(), true);
                    ssl.setUseClientMode(false);
                    // TLS 1.2 with RSA key exchange: needs no key agreement, which the JDK's TLS
                    // cannot do while Conscrypt (Robolectric) is the first provider.
                    ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
                    ssl.setEnabledCipherSuites(new String[]{"TLS_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_GCM_SHA384"});
                    serve(ssl, "https");
                    return;
                }
                byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
                for (int n = 0; n < body.length; ) {
                    int r = in.read(body, n, body.length - n);
                    if (r < 0) return;
                    n += r;
                }
                URI uri = URI.create(parts[1]);
                String host = uri.getHost() != null ? uri.getHost() : headers.getOrDefault("host", "").split(":")[0];
                if (host.endsWith(".aliyuncs.com")) {
                    out.write(oss(parts[0], host, uri.getRawPath(), headers, body));
                    out.flush();
                    if ("close".equalsIgnoreCase(headers.get("connection"))) return;
                    continue;
                }
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(uri.getRawQuery(), form);
                String type = headers.getOrDefault("content-type", "");
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), form);
                } else if (type.startsWith("application/json")) {
                    form.put("json", new String(body, StandardCharsets.UTF_8));
                }
                String path = uri.getPath();
                byte[] reply;
                String contentType;
                if (path.toLowerCase(Locale.ROOT).endsWith(".png") || path.endsWith("imgcode.ashx")) {
                    reply = png(path);
                    contentType = "image/png";
                } else if (path.toLowerCase(Locale.ROOT).endsWith(".gif")) {
                    ByteArrayOutputStream gif = new ByteArrayOutputStream();
                    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, path.hashCode() & 0xffffff | 0x404040);
                    javax.imageio.ImageIO.write(img, "gif", gif);
                    reply = gif.toByteArray();
                    contentType = "image/gif";
                } else {
                    reply = actions.handle(path, form).getBytes(StandardCharsets.UTF_8);
                    contentType = "application/json; charset=utf-8";
                }
                String head = "HTTP/1.1 200 OK\r\nContent-Type: " + contentType + "\r\nContent-Length: " + reply.length
                        + "\r\nCache-Control: no-store\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                if (!"HEAD".equals(parts[0])) out.write(reply);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (IOException e) {
            // connection closed by the client
        }
    }

    /**
     * The OSS stand-in's reply (head and body). A PUT must carry the V1 signature of the data file's
     * oss keys ("OSS id:base64(HMAC-SHA1)" over verb, Content-MD5, Content-Type, Date, x-oss-
     * headers and /bucket/key); it stores the object and answers with its ETag (upper-case MD5)
     * and x-oss-hash-crc64ecma, which the SDK compares with its own CRC-64 of what it sent.
     */
    private byte[] oss(String method, String host, String path, Map<String, String> headers, byte[] body) throws IOException {
        String bucket = host.substring(0, host.indexOf('.'));
        String requestId = Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT);
        int code = 200;
        byte[] reply = new byte[0];
        Map<String, String> out = new LinkedHashMap<>();
        out.put("x-oss-request-id", requestId);
        if ("PUT".equals(method)) {
            com.google.gson.JsonObject keys = actions.data.getAsJsonObject("oss");
            StringBuilder toSign = new StringBuilder(method).append('\n')
                    .append(headers.getOrDefault("content-md5", "")).append('\n')
                    .append(headers.getOrDefault("content-type", "")).append('\n')
                    .append(headers.getOrDefault("date", "")).append('\n');
            for (Map.Entry<String, String> h : new TreeMap<>(headers).entrySet()) {
                if (h.getKey().startsWith("x-oss-")) toSign.append(h.getKey()).append(':').append(h.getValue()).append('\n');
            }
            toSign.append('/').append(bucket).append(URLDecoder.decode(path, "UTF-8"));
            String signature;
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(keys.get("accessKeySecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IOException(e);
            }
            if (!("OSS " + keys.get("accessKeyId").getAsString() + ":" + signature).equals(headers.get("authorization"))) {
                code = 403;
                reply = ossError("SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.", requestId);
            } else {
                objects.put(host + path, new Object[]{body, headers.getOrDefault("content-type", "application/octet-stream")});
                String md5;
                try {
                    md5 = String.format("%032X", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
                } catch (Exception e) {
                    throw new IOException(e);
                }
                out.put("ETag", "\"" + md5 + "\"");
                out.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            }
        } else {
            Object[] o = objects.get(host + path);
            if (o == null) {
                code = 404;
                reply = ossError("NoSuchKey", "The specified key does not exist.", requestId);
            } else {
                reply = (byte[]) o[0];
                out.put("Content-Type", (String) o[1]);
                out.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(reply)));
            }
        }
        if (code != 200) out.put("Content-Type", "application/xml");
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(code == 200 ? " OK" : code == 403 ? " Forbidden" : " Not Found")
                .append("\r\nServer: AliyunOSS\r\nContent-Length: ").append(reply.length).append("\r\n");
        for (Map.Entry<String, String> h : out.entrySet()) head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(method)) b.write(reply);
        return b.toByteArray();
    }

    private static byte[] ossError(String code, String message, String requestId) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>oss-cn-beijing.aliyuncs.com</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, initial value and final xor all ones). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    private static void parseForm(String raw, Map<String, String> form) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buf = new byte[1024];
        while (in.read(buf) != -1) {
            // keytool's output is not needed
        }
    }

    /** A 16x16 PNG in one colour taken from the path, so different images look different. */
    static byte[] png(String path) throws IOException {
        int rgb = path.hashCode() & 0xffffff | 0x404040;
        int w = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
