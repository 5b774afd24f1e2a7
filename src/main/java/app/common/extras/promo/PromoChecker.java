/*
 * Asks the promo service which app to advertise and caches the answer for
 * MoreAppsHelper.setupMenuIcon. The constructor builds a Retrofit client over PromoApi. checkPromo
 * sends this app's package name, runs the request on an I/O thread and handles the reply on the
 * main thread. A valid reply that names a package different from the cached one is written to
 * PromoStorage as the package name, an absolute graphic URL and the save time.
 */
package app.common.extras.promo;

import android.content.Context;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PromoChecker {
    private String packageName;
    private PromoStorage promoCache;
    private PromoApi promoApi;
    private Context context;

    private Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // IDENTITY leaves field names unchanged, and the @SerializedName annotations already fix
        // the JSON keys.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        return gsonBuilder.create();
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Only the connect timeout is changed, so read and write timeouts keep the OkHttp
        // defaults.
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        return clientBuilder.build();
    }

    private Retrofit createRetrofit(Gson gson, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.baseUrl(AppConstants.promoBaseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        return builder.build();
    }

    public PromoChecker(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        Gson gson = createGson();
        OkHttpClient client = createHttpClient();
        promoApi = createRetrofit(gson, client).create(PromoApi.class);
        promoCache = new PromoStorage();
    }

    private void savePromo(PromoAppInfo info) {
        promoCache.savePackageName(info.getPackageName(), context);
        // The graphic is treated as a path under the base URL, so a value img/x.png is stored as
        // promoBaseUrl followed by img/x.png.
        promoCache.saveGraphic(AppConstants.promoBaseUrl + info.getGraphic(), context);
        promoCache.saveTimestamp(System.currentTimeMillis(), context);
    }

    private boolean shouldCheck() {
        // Always true, so every checkPromo call sends a request.
        return true;
    }

    public void checkPromo() {

        // Read once before the request, and the callback compares the reply against this snapshot.
        String oldPackageName = promoCache.getPackageName(context);

        io.reactivex.Observable<Response<PromoAppInfo>> call = promoApi.checkPromote(packageName);

        if (shouldCheck()) {
            // The Retrofit Observable sends nothing until it is subscribed here, and the returned
            // Disposable is not kept.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (response == null || !response.isSuccessful()) {
                                    return;
                                }

                                PromoAppInfo promoAppInfo = response.body();

                                if (promoAppInfo == null) {
                                    return;
                                }

                                String promoAppPackageName = promoAppInfo.getPackageName();
                                if (promoAppPackageName != null && promoAppInfo.getGraphic() != null) {
                                    // Only a change of package rewrites the cache, so a new
                                    // graphic for the same package is not stored.
                                    if (!oldPackageName.equals(promoAppPackageName)) {
                                        savePromo(promoAppInfo);
                                    }
                                }
                            },
                            throwable -> Log.d("zorvan", "error")
                    );
        }
    }
}
