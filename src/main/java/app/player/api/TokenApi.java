/*
 * Defines one Retrofit endpoint: getToken sends a GET to the relative path token and parses the
 * body as a TokenResponse.
 */
package app.player.api;

import app.player.TokenResponse;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The token API, relative to the base URL PlayerTvActivity gives Retrofit.
 */
public interface TokenApi {
    @GET("token")
    Call<TokenResponse> getToken();
}
