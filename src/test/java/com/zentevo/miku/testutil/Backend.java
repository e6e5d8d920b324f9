/*
 * Hands every test one shared ParseStandInServer per JVM. get() starts it lazily on the port taken
 * from the app's own parse_server_url setting, so the app and the tests talk to the same port.
 * serverUrl scans the values resource files for that setting and falls back to DEFAULT_URL when
 * none is found or the files can't be read.
 */
package com.zentevo.miku.testutil;

import standin.ParseStandInServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: starts the stand-in Parse backend and file server (stubs/standin) once per JVM on the
 * port of the app's server setting (string parse_server_url in src/main/res/values) and hands it out.
 */
public final class Backend {
    /**
     * Used only when no values file defines parse_server_url.
     */
    public static final String DEFAULT_URL = "http://127.0.0.1:1337/parse/";
    /**
     * Null until the first get(); after that the one instance for the whole JVM.
     */
    private static ParseStandInServer server;

    private Backend() {}

    public static synchronized ParseStandInServer get() {
        // Synchronized, so two callers can't start two servers. The regex keeps only the digits
        // between the last colon and the following slash, e.g. a URL ending in ":1337/parse/"
        // yields 1337.
        if (server == null) server = ParseStandInServer.start(Integer.parseInt(serverUrl().replaceAll(".*:(\\d+)/.*", "$1")));
        return server;
    }

    /** The app's parse_server_url, read from its values resources. */
    public static String serverUrl() {
        // Matches the text of the first element whose attributes include name="parse_server_url",
        // up to the next tag.
        Pattern p = Pattern.compile("name=\"parse_server_url\"[^>]*>([^<]+)<");
        try (DirectoryStream<Path> values = Files.newDirectoryStream(Paths.get("src/main/res/values"), "*.xml")) {
            for (Path f : values) {
                Matcher m = p.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                // The first file that matches wins; the value is trimmed of surrounding
                // whitespace.
                if (m.find()) return m.group(1).trim();
            }
        } catch (IOException ignored) {
        }
        // Also reached when the directory is missing, because the IOException is swallowed.
        return DEFAULT_URL;
    }
}
