/* Stands in for the app's backend: reads its read-only data files, stubs/backend/data/*.json,
 * which the build copies to the test class path under backend/. Each file is an object
 * {"_comment": "...", "data": ...}; the comment says what the file stands in for and "data" is
 * what the endpoint answers (snake_case names, as the app's Gson reads them). */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class Data {
    private Data() {
    }

    /** The bytes of backend/&lt;name&gt;, a file served as it is (audio, a package). */
    public static byte[] bytes(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/backend/" + name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The "data" member of backend/&lt;name&gt;, a fresh tree on every call. */
    public static JsonElement load(String name) {
        InputStream in = Data.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            throw new IllegalStateException("backend data file not on the class path: " + name);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
