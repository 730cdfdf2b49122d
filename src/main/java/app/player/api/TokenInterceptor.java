/*
 * A single enum constant serves as the one shared interceptor instance; intercept returns whatever
 * the rest of the chain produces.
 */
package app.player.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The token client's one interceptor: it passes each request on unchanged.
 */
public enum TokenInterceptor implements Interceptor {
    INSTANCE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
