/*
 * Asks the server for an impression for an ad tag and hands the result to a callback. The builder
 * is given the ad size and iteration count, and the built request is turned into a query string on
 * the impression endpoint before RequestManager queues it. Success calls onImpressionLoaded
 * directly from the response listener, while failure is posted to the main thread as a
 * MagnetErrors holding one error.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.util.Log;

import ir.priraro.sdk.volley.Request;
import ir.priraro.sdk.volley.Response;
import ir.priraro.sdk.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

final class ImpressionRequester implements ImpressionRequestHandler {
	/**
	 * Wraps a message as a single error with code -1; a null message is replaced by a generic
	 * text.
	 */
	static MagnetErrors createErrors(String message) {
		List<Errors> errs = new ArrayList<Errors>();
		errs.add(new Errors(-1, message == null ? "unexpected error occurred" : message));
		MagnetErrors errors = new MagnetErrors();
		errors.setErrors(errs);
		return errors;
	}

	@Override
	public void sendImpressionRequest(MagnetStepType stepType, String magnetAdTag, final Context context, final ImpressionCallback callback, final int iterationCount, int adWidth, int adHeight, final boolean rewarded) {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder(context, magnetAdTag, stepType, rewarded);
        adRequestBuilder.adWidth = adWidth;
        adRequestBuilder.adHeight = adHeight;
        adRequestBuilder.iteration = iterationCount;
        
        AdRequest adRequest = adRequestBuilder.build();

        Log.i("Acme SDK", "Ad request");

        String url = "https://srv.acme.example/api/acme/v2/android/impression?" + adRequest.toQueryString();

        Response.Listener<ImpressionDetail> listener = new Response.Listener<ImpressionDetail>() {
            @Override
            public void onResponse(ImpressionDetail response) {
                // The rewarded flag and iteration count captured here are passed back so the
                // callback can tie the response to this request.
                callback.onImpressionLoaded(response, rewarded, iterationCount, context);
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
            	// Only the failure path is posted to the main thread; success is delivered on
            	// whatever thread runs the listener.
            	SdkUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
	                    callback.onImpressionFailed(createErrors(error.getMessage()));
					}
				});
            }
        };

        ApiRequest<ImpressionDetail> request = new ApiRequest<ImpressionDetail>(
        		url,
        		ImpressionDetail.class, 
        		listener, 
        		errorListener,
        		Request.Priority.NORMAL);

        RequestManager.INSTANCE.addRequest(context, request);
    }
}
