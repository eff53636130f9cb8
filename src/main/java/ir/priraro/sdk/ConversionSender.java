/*
 * Sends a conversion to the server and passes reward results to the active rewarded ad.
 * sendConversion builds a base AdRequest with no ad tag and wraps it, along with the impression,
 * page-load and conversion times, index and iteration, into the request body, then queues it
 * through RequestManager. A response marked Rewarded notifies the active ad on the main thread
 * with the reward text. A network error goes to notifyRewardError, which fails the active ad only
 * for rewarded impressions.
 */
package ir.priraro.sdk;

import android.content.Context;

import ir.priraro.sdk.volley.Request;
import ir.priraro.sdk.volley.Response;
import ir.priraro.sdk.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

final class ConversionSender implements ConversionTracker {
	@Override
	public void sendConversion(MagnetStepType stepType, long pageLoadTime, long conversionTime, final ImpressionDetail impression, int index, Context context, boolean rewarded) {
		AdRequest baseRequest = new AdRequest.Builder(context, null, stepType, rewarded).build();
		MagnetConversion conv = new MagnetConversion(baseRequest, impression, pageLoadTime, conversionTime, index, impression.Iteration);
		
		ApiRequest<ConversionDetail> conversionRequest = new ApiRequest<ConversionDetail>(
				"https://srv.acme.example/api/acme/v2/android/conversion",
				ConversionDetail.class, 
				conv,
				new Response.Listener<ConversionDetail>() {
					@Override
					public void onResponse(final ConversionDetail conversionDetail) {
						// Errors while reading the response are logged instead of escaping into
						// the request callback; non-rewarded responses do nothing.
						try {
							if (conversionDetail.Rewarded) {
								SdkUtils.runOnMainThread(new Runnable() {
									public void run() {
										// The active ad is read when the posted task runs, so it
										// may already be gone and is then skipped.
										BaseAd ad = MagnetRewardAd.getActiveAd();
										if (ad != null)
											ad.notifyRewardSucc(conversionDetail.RewardText);
									}
								});
							}
						} catch (Exception e) {
							Logger.logException(e);
						}
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						notifyRewardError(impression);
					}
				},
				Request.Priority.NORMAL);

		RequestManager.INSTANCE.addRequest(context, conversionRequest);
	}
	
	/**
	 * Reports one error with code -1 and a fixed message; for impressions that are not rewarded it
	 * does nothing.
	 */
	static void notifyRewardError (ImpressionDetail impression) {
    	if (impression.rewarded) {
	    	List<Errors> errs = new ArrayList<Errors>();
	        errs.add(new Errors(-1, "unexpected error occurred"));
	        
	        MagnetErrors errors = new MagnetErrors();
	        errors.setErrors(errs);
	        
	        BaseAd ad = MagnetRewardAd.getActiveAd();
	        if (ad != null)
	        	ad.notifyRewardFail(errors);
    	}
    }
}
