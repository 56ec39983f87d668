/*
 * At process start-up, reads the installed package's version name into three integers and builds
 * the ItineraryApi kept in the public api field. Retrofit turns ItineraryApi's methods into
 * requests against a fixed base URL, decoding JSON with Jackson and returning RxJava 3 types, over
 * an OkHttp client that logs each call and times out after 15 seconds.
 */
package chom.arikui.waffle.gpspra1;

import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import android.app.Application;
import retrofit2.converter.jackson.JacksonConverterFactory;
import okhttp3.OkHttpClient;
import app.itinerary.DebugLogTree;
import app.itinerary.ItineraryApi;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public class ShiorinApplication extends Application {
    public final int[] versionParts = new int[3];
    /**
     * Null until onCreate assigns it at its end.
     */
    public ItineraryApi api;

    @Override
    public void onCreate() {
        super.onCreate();

        final PackageManager packageManager = getPackageManager();
        try {
            String versionName = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionName;
            final String[] parts = versionName.split("\\.");

            // Parts past the third are ignored; a non-numeric part throws and ends the loop, so
            // "2.x.1" leaves {2, 0, 0} and "1.4" gives {1, 4, 0}.
            for (int i = 0; i < parts.length && i < versionParts.length; ++i) {
                versionParts[i] = Integer.parseInt(parts[i]);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e){
            e.printStackTrace();
        }


        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new DebugLogTree(this));
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        final OkHttpClient okHttpClient = clientBuilder.build();


        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.itinerary.example:8080/ItineraryAppServer/");
        retrofitBuilder.addConverterFactory(JacksonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        final Retrofit retrofit = retrofitBuilder.build();

        api = retrofit.create(ItineraryApi.class);
    }
}
