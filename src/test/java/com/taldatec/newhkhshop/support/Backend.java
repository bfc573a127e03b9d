package com.taldatec.newhkhshop.support;

import backend.ShopBackend;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in for the shop backend (stubs/backend) once per JVM, in a process of its own,
 * and points the JVM's proxy setting at it, so the app's requests to the backend hosts (http and,
 * through CONNECT, https) reach it with their URLs unchanged. The https hosts get the stand-in's
 * certificate through javax.net.ssl.trustStore.
 */
public final class Backend {
    /** Set once the stand-in runs; a second class loader (Robolectric's sandbox) reuses that server. */
    public static final String PORT = "shopbackend.port";
    /** Held so its standard input, whose end stops the stand-in, stays open while this JVM runs. */
    private static Process process;

    private Backend() {
    }

    public static synchronized int start() {
        String running = System.getProperty(PORT);
        if (running != null) {
            return Integer.parseInt(running);
        }
        String[] reply;
        try {
            String cp = location(ShopBackend.class) + File.pathSeparator + location(Gson.class);
            process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", cp, ShopBackend.class.getName()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            reply = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))
                    .readLine().split(" ", 2);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        String port = reply[0];
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("javax.net.ssl.trustStore", reply[1]);
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty(PORT, port);
        return Integer.parseInt(port);
    }

    private static String location(Class<?> c) throws Exception {
        // Inside Robolectric's sandbox the class has no code source; the system class loader's copy has.
        c = Class.forName(c.getName(), false, ClassLoader.getSystemClassLoader());
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }
}
