package chom.arikui.waffle.gpspra1;

import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

import adapter.ApiCallAdapterFactory;
import base.BaseApplication;
import converter.ApiConverterFactory;
import http.HttpClient;
import app.itinerary.DebugLogTree;
import app.itinerary.ItineraryApi;
import logging.LogInterceptor;
import rest.RestClient;

public class ShiorinApplication extends BaseApplication {
    public final int[] versionParts = new int[3];
    public ItineraryApi api;

    @Override
    public void onCreate() {
        super.onCreate();

        final PackageManager packageManager = getPackageManager();
        try {
            String versionName = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionName;
            final String[] parts = versionName.split("\\.");

            for (int i = 0; i < parts.length; ++i) {
                versionParts[i] = Integer.parseInt(parts[i]);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e){
            e.printStackTrace();
        }


        final LogInterceptor interceptor = new LogInterceptor(new DebugLogTree(this));
        interceptor.setLevel(LogInterceptor.Level.BASIC);

        final HttpClient.Builder clientBuilder = new HttpClient.Builder();
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        final HttpClient okHttpClient = clientBuilder.build();


        final RestClient.Builder retrofitBuilder = new RestClient.Builder();
        retrofitBuilder.baseUrl("http://api.itinerary.example:8080/ItineraryAppServer/");
        retrofitBuilder.addConverterFactory(ApiConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(ApiCallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        final RestClient retrofit = retrofitBuilder.build();

        api = retrofit.create(ItineraryApi.class);
    }
}
