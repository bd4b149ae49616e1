/*
 * Keeps one instance, made by PlatformServiceBuilder.build() after initialiseSDK has filled Utils'
 * server address and key, and sends on the shared Volley queue. Content goes through ApiCallHelper
 * and is parsed with Gson, while the ticket post is a custom Volley request that writes its own
 * multipart body. Both answer through an ApiCallback whose ApiResult carries either the parsed
 * body or the error text and HTTP status.
 */
package com.gl.platformmodule;

import android.app.Application;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.gl.platformmodule.core.ApiCallHelper;
import com.gl.platformmodule.core.Utils;
import com.gl.platformmodule.core.VolleySingleton;
import com.gl.platformmodule.model.ApiResult;
import com.gl.platformmodule.model.TicketRaiseResponse;
import com.gl.platformmodule.model.promotion.PromotionContentResponse;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The platform's REST API (content and support tickets), reached with the player's access token.
 * Built once with PlatformServiceBuilder.
 */
public class PlatformService {
    /**
     * Null until build() runs, so getInstance() returns null before then; isInit() lets callers
     * check first.
     */
    private static PlatformService instance;
    private final RequestQueue requestQueue;

    private PlatformService(Context context) {
        // The queue comes from VolleySingleton, so this service shares one queue with the rest of
        // the module.
        requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
    }

    public static PlatformService getInstance() {
        return instance;
    }

    public static boolean isInit() {
        return instance != null;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    private static HashMap<String, String> headers(String accessToken) {
        HashMap<String, String> headers = new HashMap<>();
        // Every call sends the access token as a bearer credential plus the key that initialiseSDK
        // stored.
        headers.put("Authorization", "bearer " + accessToken);
        headers.put("x-api-key", Utils.PLATFORM_API_KEY);
        return headers;
    }

    /** GET of a content page (url under Utils.PLATFORM_SERVER_ADDRESS). */
    public void getPromotionContent(String accessToken, String url, ApiCallHelper.ApiCallback<PromotionContentResponse> callback) {
        // On success the response text is parsed into PromotionContentResponse; on failure the
        // error text and status pass through unchanged, so callers check isSuccess() before
        // getResult().
        ApiCallHelper.callApiResponse(url, null, null, result -> callback.onResult(result.isSuccess()
                        ? new ApiResult<>(new Gson().fromJson(result.getResult(), PromotionContentResponse.class))
                        : new ApiResult<>(result.getErrorMessage(), result.getErrorCode())),
                headers(accessToken), Request.Method.GET, requestQueue);
    }

    /** POSTs a support ticket as multipart form data: the params as fields, the files as parts. */
    public void postTicketData(Context context, String accessToken, final Map<String, String> params, final Map<String, byte[]> files,
                               Map<String, String> headers, final ApiCallHelper.ApiCallback<TicketRaiseResponse> callback) {
        final HashMap<String, String> allHeaders = headers(accessToken);
        // Caller headers are added after the defaults, so a caller key with the same name replaces
        // Authorization or x-api-key.
        allHeaders.putAll(headers);
        // A random UUID is unlikely to occur inside any field or file, and the same value must be
        // used in both the content type and the body.
        final String boundary = UUID.randomUUID().toString();
        requestQueue.add(new Request<String>(Request.Method.POST, Utils.PLATFORM_SERVER_ADDRESS + "support/ticket",
                error -> callback.onResult(new ApiResult<>(String.valueOf(error),
                        error.networkResponse != null ? error.networkResponse.statusCode : 0))) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The reply is decoded as UTF-8 whatever charset the server declares.
                return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String response) {
                callback.onResult(new ApiResult<>(new Gson().fromJson(response, TicketRaiseResponse.class)));
            }

            @Override
            public Map<String, String> getHeaders() {
                return allHeaders;
            }

            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (Map.Entry<String, String> field : params.entrySet()) {
                    // Each field part is a boundary line, a Content-Disposition naming the field,
                    // a blank line, the value and CRLF; params {"subject": "Hi"} give --B,
                    // name="subject", an empty line, then Hi.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n" + field.getValue() + "\r\n");
                }
                for (Map.Entry<String, byte[]> file : files.entrySet()) {
                    // Every file goes under the same part name "files", with its map key as
                    // filename and its raw bytes as content.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"files\"; filename=\"" + file.getKey()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    body.write(file.getValue(), 0, file.getValue().length);
                    write(body, "\r\n");
                }
                // The closing boundary with trailing "--" ends the body; without it the server
                // can't tell that the last part is complete.
                write(body, "--" + boundary + "--\r\n");
                return body.toByteArray();
            }
        });
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    public static class PlatformServiceBuilder {
        private final Application application;

        public PlatformServiceBuilder(Application application) {
            this.application = application;
        }

        /** Sets the platform server (with trailing slash) and API key; debug turns on the module's debug log. */
        public PlatformServiceBuilder initialiseSDK(boolean debug, String serverAddress, String apiKey) {
            Utils.DEBUG = debug;
            Utils.PLATFORM_SERVER_ADDRESS = serverAddress;
            Utils.PLATFORM_API_KEY = apiKey;
            return this;
        }

        public PlatformService build() {
            // Later build() calls return the first instance and ignore their own Application,
            // though initialiseSDK still overwrites Utils.
            if (instance == null) instance = new PlatformService(application);
            return instance;
        }
    }
}
