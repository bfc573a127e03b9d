package com.taldatec.newhkhshop.support;

import backend.ShopBackend;

/**
 * Starts the stand-in for the shop backend (stubs/backend) once per JVM and points the JVM's proxy
 * setting at it, so the app's requests to the backend hosts (http and, through CONNECT, https)
 * reach it with their URLs unchanged. The https hosts get the stand-in's certificate through
 * javax.net.ssl.trustStore.
 */
public final class Backend {
    /** Set once the stand-in runs; a second class loader (Robolectric's sandbox) reuses that server. */
    public static final String PORT = "shopbackend.port";

    private Backend() {
    }

    public static synchronized int start() {
        String running = System.getProperty(PORT);
        if (running != null) {
            return Integer.parseInt(running);
        }
        ShopBackend server;
        try {
            server = ShopBackend.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        String port = String.valueOf(server.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", server.trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty(PORT, port);
        return server.port();
    }
}
