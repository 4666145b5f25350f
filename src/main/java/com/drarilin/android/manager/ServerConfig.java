package com.drarilin.android.manager;

/**
 * The one server setting. When the system property {@code xgkp.server} is set (for example
 * http://127.0.0.1:41234), every http or https URL whose host is "example" or ends in ".example"
 * goes to that base instead, with the same path and query. Unset, every URL stays as it is.
 */
public class ServerConfig {

    public static final String PROPERTY = "xgkp.server";

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        String scheme = url.substring(0, start).toLowerCase();
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return url;
        }
        start += 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String host = url.substring(start, end);
        host = host.substring(host.lastIndexOf('@') + 1);
        if (host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        host = host.toLowerCase();
        if (!host.equals("example") && !host.endsWith(".example")) {
            return url;
        }
        String rest = url.substring(end);
        // With no path, rest may be "" or may start with ? or #; the slash keeps it from joining
        // the base's host.
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + rest;
    }
}
