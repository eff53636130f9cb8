/*
 * Holds the SDK's single network request queue and image loader as an enum singleton. The queue is
 * created on first use from the application context; the image loader shares that queue and keeps
 * bitmaps in an LruBitmapCache built with 20. addRequest sets a retry policy on each request
 * before queuing it, so every request sent through here gets the same timeout and retry count.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import ir.priraro.sdk.volley.DefaultRetryPolicy;
import ir.priraro.sdk.volley.Request;
import ir.priraro.sdk.volley.RequestQueue;
import ir.priraro.sdk.volley.VolleyLog;
import ir.priraro.sdk.volley.toolbox.ImageLoader;
import ir.priraro.sdk.volley.toolbox.Volley;

enum RequestManager {
    INSTANCE;

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private RequestManager() {
        // Library debug logging is turned off when the singleton is first created.
        VolleyLog.DEBUG = false;
    }

    /**
     * Synchronized so that concurrent first calls create only one queue; using the application
     * context keeps an activity from being held by the singleton.
     */
    private synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        return requestQueue;
    }

    final synchronized ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getRequestQueue(context), new ImageLoader.ImageCache() {
                private final LruCache<String, Bitmap> cache = new LruBitmapCache(20);

                @Override
                public Bitmap getBitmap(String key) {
                    return cache.get(key);
                }

                @Override
                public void putBitmap(String key, Bitmap bitmap) {
                    cache.put(key, bitmap);
                }
            });
        }

        return imageLoader;
    }

    final <T> void addRequest(Context context, Request<T> request) {
        // Replaces any policy the request carried: a 2500 ms timeout with up to 2 retries, so at
        // most three attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 2, 1.0f));
        getRequestQueue(context).add(request);
    }
}
