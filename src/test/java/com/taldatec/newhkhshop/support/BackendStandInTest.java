package com.taldatec.newhkhshop.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** Plain check (no Robolectric) that the backend stand-in answers through the proxy setting. */
public class BackendStandInTest {
    private static final String MEMBER = "http://server.example/SHOP/mine/AccountManage.ashx";

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void registeredMemberLogsInAndWrongPasswordIsRefused() throws IOException {
        JsonObject ok = post(MEMBER, "action", "login", "username", "13800000001", "pass", "123456", "equipment", "test");
        assertEquals(1, ok.get("status").getAsInt());
        JsonObject user = new JsonParser().parse(ok.get("msg").toString()).getAsJsonObject();
        assertEquals("1001", user.get("mid").getAsString());
        assertEquals("张三", user.get("nickName").getAsString());

        JsonObject refused = post(MEMBER, "action", "login", "username", "13800000001", "pass", "654321", "equipment", "test");
        assertEquals(0, refused.get("status").getAsInt());
        assertEquals("用户名或密码错误", refused.get("msg").getAsString());
    }

    @Test
    public void httpsHostAndUnknownActionAndImages() throws IOException {
        JsonObject count = post("https://api.mall.example/SHOP/Goods/Goods.ashx", "action", "getshopcarcount", "siteid", "1", "mid", "1001");
        assertEquals(1, count.get("status").getAsInt());

        JsonObject unknown = post(MEMBER, "action", "NoSuchAction");
        assertEquals(0, unknown.get("status").getAsInt());
        assertTrue(unknown.get("msg").getAsString().contains("NoSuchAction"));

        HttpURLConnection c = (HttpURLConnection) new URL("http://backend.example/img/banner_summer.png").openConnection();
        assertEquals("image/png", c.getContentType());
        assertEquals(0x89, read(c.getInputStream())[0] & 0xff);
    }

    private static JsonObject post(String url, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            b.write(buf, 0, n);
        }
        in.close();
        return b.toByteArray();
    }
}
