package app.common.extras.promo;

import app.http.annotations.d_2;
import app.http.annotations.p;

import retrofit2.Response;

/**
 * Called with this app's own package name. The reply is parsed into PromoAppInfo.
 */
public interface PromoApi {
    @d_2("https://promote-btn.example/api/v1/apps/check-promote")
    f.a.e_2<Response<PromoAppInfo>> checkPromote(@p("package_name") String packageName);
}
