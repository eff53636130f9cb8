/*
 * Fetches the device configuration and posts the outcome to the main thread. requestConfig stores
 * the listener, builds a base request that it wraps as the body, and queues it through
 * RequestManager. Success delivers the parsed DeviceConfiguration, and any error calls
 * onConfigLoadFailed.
 */
package ir.priraro.sdk;

import android.content.Context;

import ir.priraro.sdk.volley.Request;
import ir.priraro.sdk.volley.Response;
import ir.priraro.sdk.volley.VolleyError;

final class InitialConfigRequester implements ConfigRequestHandler {
	
	/**
	 * Read when the response arrives rather than captured per call, so a second requestConfig
	 * before the first returns sends both results to the newer listener.
	 */
	InitialConfigListener listener;
	
	@Override
	public void requestConfig(Context context, InitialConfigListener listener) {
		this.listener = listener;
		
		// The config body reuses the base ad-request fields with an empty tag, the MobileBanner
		// type and no reward.
		AdRequest adRequest = new AdRequest.Builder(context, "", MagnetStepType.MobileBanner, false).build();
		MagnetAdRequestObjectExtended configReq = new MagnetAdRequestObjectExtended(adRequest);
        
        ApiRequest<DeviceConfiguration> request = new ApiRequest<DeviceConfiguration>(
        		"https://srv.acme.example/api/acme/v2/android/InitialConfiguration",
        		DeviceConfiguration.class, 
        		configReq, 
        		new Response.Listener<DeviceConfiguration>() {
		            @Override
		            public void onResponse(final DeviceConfiguration response) {
		            	SdkUtils.runOnMainThread(new Runnable() {
		        			@Override
		        			public void run() {
		            			InitialConfigRequester.this.listener.onConfigLoaded(response);
		        			}
		        		});
		            }
		        }, 
		        new Response.ErrorListener() {
		            @Override
		            public void onErrorResponse(VolleyError error) {
		            	SdkUtils.runOnMainThread(new Runnable() {
		        			@Override
		        			public void run() {
		        				InitialConfigRequester.this.listener.onConfigLoadFailed();
		        			}
		        		});
		            }
		        },
		        Request.Priority.NORMAL);
        
        RequestManager.INSTANCE.addRequest(context, request);
	}
}
