/*
 * Wraps each http and https connection the test JVM opens, so that getHeaderFields answers header
 * names in any case while every other call goes to a JDK connection. install registers a URL
 * stream handler factory whose handler opens the JDK connection and wraps it. The wrapper keeps
 * that connection in c and forwards to it. install has to run before code under test opens URLs.
 */
package com.ralverel.assistant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Gives the test JVM's HttpURLConnection Android's header map: on a device getHeaderFields() looks
 * names up regardless of case, the JDK's map does not, and the stand-in server (JDK HttpServer)
 * sends "Content-length". Aria reads the length from that map.
 */
final class AndroidHeaders extends HttpsURLConnection {
    /**
     * Context URLs for each handled protocol, built before the factory is set so they carry the
     * JDK's own handlers; the key set also decides which protocols the factory takes.
     */
    private static final Map<String, URL> DEFAULTS = new TreeMap<>();
    private final HttpURLConnection c;

    /**
     * Instances come only from the factory's handler, with c already opened through the JDK's
     * handler.
     */
    private AndroidHeaders(URL url, HttpURLConnection c) {
        super(url);
        this.c = c;
    }

    /** Installs the connections once per JVM; the JDK's own handlers do the work. */
    static synchronized void install() throws MalformedURLException {
        // The system property marks the factory as set for the whole JVM, which outlives one test
        // class; URL.setURLStreamHandlerFactory throws an Error on a second call, so each later
        // install returns here.
        if (System.getProperty("android.headers") != null) {
            return;
        }
        System.setProperty("android.headers", "on");
        // These URLs must exist before the factory does, or they would get its handler and
        // openConnection would call back into itself without end.
        DEFAULTS.put("http", new URL("http://localhost/"));
        DEFAULTS.put("https", new URL("https://localhost/"));
        // Returning null for any other protocol, such as file or jar, leaves the JDK's default
        // handler in place.
        URL.setURLStreamHandlerFactory(protocol -> !DEFAULTS.containsKey(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                // A URL made against a context made before the factory keeps the JDK's handler.
                return new AndroidHeaders(u, (HttpURLConnection) new URL(DEFAULTS.get(protocol), u.toString()).openConnection());
            }
        });
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        // nullsFirst admits the JDK's null key, which holds the status line;
        // CASE_INSENSITIVE_ORDER alone would throw on it. With this map, a "Content-length" entry
        // is found by get("Content-Length").
        Map<String, List<String>> m = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
        // A fresh map is built on each call; if two names differ only in case, one entry replaces
        // the other.
        m.putAll(c.getHeaderFields());
        return m;
    }

    /**
     * The cast succeeds only when c is an HTTPS connection.
     */
    private HttpsURLConnection https() {
        return (HttpsURLConnection) c;
    }

    // ---- the rest delegates
    @Override public void connect() throws IOException { c.connect(); }
    @Override public void disconnect() { c.disconnect(); }
    @Override public boolean usingProxy() { return c.usingProxy(); }
    @Override public void setRequestMethod(String m) throws java.net.ProtocolException { c.setRequestMethod(m); }
    @Override public String getRequestMethod() { return c.getRequestMethod(); }
    @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
    @Override public String getHeaderField(String n) { return c.getHeaderField(n); }
    @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
    @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
    @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
    @Override public InputStream getErrorStream() { return c.getErrorStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
    @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
    @Override public void addRequestProperty(String k, String v) { c.addRequestProperty(k, v); }
    @Override public String getRequestProperty(String k) { return c.getRequestProperty(k); }
    @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
    @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
    @Override public boolean getDoOutput() { return c.getDoOutput(); }
    @Override public void setDoInput(boolean b) { c.setDoInput(b); }
    @Override public boolean getDoInput() { return c.getDoInput(); }
    @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
    @Override public boolean getUseCaches() { return c.getUseCaches(); }
    @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
    @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
    @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
    @Override public int getReadTimeout() { return c.getReadTimeout(); }
    @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
    @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
    @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
    @Override public void setFixedLengthStreamingMode(int n) { c.setFixedLengthStreamingMode(n); }
    @Override public void setFixedLengthStreamingMode(long n) { c.setFixedLengthStreamingMode(n); }
    @Override public void setIfModifiedSince(long t) { c.setIfModifiedSince(t); }
    @Override public URL getURL() { return c.getURL(); }
    @Override public String getCipherSuite() { return https().getCipherSuite(); }
    @Override public Certificate[] getLocalCertificates() { return https().getLocalCertificates(); }
    @Override public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException { return https().getServerCertificates(); }
    /**
     * For a plain http connection these TLS setters do nothing and the getters give null, so code
     * that sets TLS options on any connection still runs.
     */
    @Override public void setSSLSocketFactory(SSLSocketFactory f) { if (c instanceof HttpsURLConnection) https().setSSLSocketFactory(f); }
    @Override public SSLSocketFactory getSSLSocketFactory() { return c instanceof HttpsURLConnection ? https().getSSLSocketFactory() : null; }
    @Override public void setHostnameVerifier(HostnameVerifier v) { if (c instanceof HttpsURLConnection) https().setHostnameVerifier(v); }
    @Override public HostnameVerifier getHostnameVerifier() { return c instanceof HttpsURLConnection ? https().getHostnameVerifier() : null; }
}
