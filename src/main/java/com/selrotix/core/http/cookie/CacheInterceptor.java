package com.selrotix.core.http.cookie;

import com.selrotix.core.utils.NetUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor: replies are cached for reading again at once while online, and for up to
 * 48 hours while offline.
 */
public class CacheInterceptor implements Interceptor {
    private static final long CACHE_STALE_SEC = 60 * 60 * 48;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String cacheControl = NetUtil.isNetworkAvailable()
                ? "public, max-age=0" : "public, only-if-cached, max-stale=" + CACHE_STALE_SEC;
        return response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
    }
}
