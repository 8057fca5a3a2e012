// Stand-in for the base framework's HTTP client (outside code that no registry serves).
package com.viterbi.common.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;

public class ApiClient {
    private static final Gson GSON = new Gson();

    /** An HTTP GET of the address whose JSON body is parsed with Gson, run when subscribed to. */
    public static Observable<Object> get(String url) {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    return GSON.fromJson(body, Object.class);
                }
            } finally {
                connection.disconnect();
            }
        });
    }
}
