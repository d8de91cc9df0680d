/* Stands in for the app's backend: one endpoint. It returns the "data" of a success envelope
 * (any Gson-serialisable value: a JsonElement from a data file, a Map, a small object; null for
 * none; a byte[], sent without the envelope), or throws ApiError for an error envelope. */
package com.obtador.backend;

public interface Handler {
    Object handle(Call call);
}
