/*
 * Wraps a Volley StringRequest so callers pass body, params, headers and method as arguments and
 * receive an ApiResult: success wraps the response text, failure wraps the error's text and HTTP
 * status.
 */
package com.gl.platformmodule.core;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.gl.platformmodule.model.ApiResult;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApiCallHelper {
    public interface ApiCallback<T> {
        void onResult(ApiResult<T> result);
    }

    /**
     * Sends a request whose body is the given JSON text (or, without one, the form params) and
     * hands the response text, or the error with its HTTP status, to the callback.
     */
    public static void callApiResponse(String url, final String jsonBody, final Map<String, String> params,
                                       final ApiCallback<String> callback, final Map<String, String> headers,
                                       int method, RequestQueue queue) {
        queue.add(new StringRequest(method, url,
                response -> callback.onResult(new ApiResult<>(response)),
                error -> callback.onResult(new ApiResult<>(String.valueOf(error),
                        error.networkResponse != null ? error.networkResponse.statusCode : 0))) {
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                // With a JSON body the params are ignored; without one, Volley's default getBody
                // form-encodes getParams().
                return jsonBody != null ? jsonBody.getBytes(StandardCharsets.UTF_8) : super.getBody();
            }

            @Override
            public String getBodyContentType() {
                // The content type follows the same choice, so JSON bodies are labelled
                // application/json and form bodies keep Volley's form type.
                return jsonBody != null ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            @Override
            protected Map<String, String> getParams() {
                // Null is allowed here; Volley then sends no form fields.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        });
    }
}
