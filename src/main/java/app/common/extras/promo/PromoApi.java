/*
 * Retrofit GET that sends a package name and emits the promoted app wrapped in a full Response.
 */
package app.common.extras.promo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Response;

public interface PromoApi {
    @GET("api/v1/apps/check-promote")
    io.reactivex.Observable<Response<PromoAppInfo>> checkPromote(@Query("package_name") String packageName);
}
