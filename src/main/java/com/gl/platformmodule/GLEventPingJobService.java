/*
 * Reads the collector's address, keys and ids from the module's private SharedPreferences, builds
 * one ping request and posts it on the shared Volley queue, ending the job from the response
 * callback.
 */
package com.gl.platformmodule;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.gl.platformmodule.core.ApiCallHelper;
import com.gl.platformmodule.core.VolleySingleton;
import com.gl.platformmodule.model.eventaggregator.EventAggregatorConsts;
import com.gl.platformmodule.model.eventaggregator.EventRequest;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;

/**
 * The periodic job GLEventAggregator schedules: sends an "app_ping" event to the collector with
 * the settings and ids GLEventAggregator.init stored, so it also runs in a process where init
 * didn't.
 */
public class GLEventPingJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        SharedPreferences prefs = getSharedPreferences(EventAggregatorConsts.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String server = prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_SERVER_ADDRESS_KEY, "");
        // With no stored address there is nowhere to send; false tells the scheduler that no work
        // is pending.
        if (server.isEmpty()) return false;

        EventRequest ping = new EventRequest("app_ping");
        ping.product = GLEventAggregator.getEventProduct().name();
        ping.deviceHash = prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_DEVICE_HASH_KEY, "");
        // "-1" is sent as the user id when none is stored.
        ping.userId = prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_USER_ID_KEY, "-1");
        ping.bTag = prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_BTAG_KEY, "");
        ping.deviceSessionId = prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_DEVICE_SESSION_ID_KEY, "");
        ping.sdkInitId = prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_SDK_INIT_ID_KEY, "");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("api_key", prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_API_KEY, ""));
        // The stored server must end in "/": server S and client id c give S +
        // "api/v1/c/event/app/".
        String url = server + "api/v1/" + prefs.getString(EventAggregatorConsts.SHARED_PREFERENCES_CLIENT_ID_KEY, "") + "/event/app/";
        // The ping is turned into JSON text first, and that text becomes the single string element
        // of a JSON array, so the body is an array holding one quoted JSON string.
        String body = new Gson().toJson(Collections.singletonList(new Gson().toJson(ping)));
        // jobFinished's second argument asks for a reschedule, so a failed post is retried and a
        // successful one is not.
        ApiCallHelper.callApiResponse(url, body, null, result -> jobFinished(params, !result.isSuccess()),
                headers, Request.Method.POST, VolleySingleton.getInstance(this).getRequestQueue());
        // True keeps the job running until the callback above calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the scheduler to run again a job stopped before its post finished.
        return true;
    }
}
