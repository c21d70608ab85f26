/*
 * Builds a Retrofit service for two EPG queries of a provider's player API, with Gson turning the
 * JSON replies into CatchUpEpgResponse. Each call to getService builds a new Retrofit instance.
 * The action is fixed in each path, and username, password and stream id are added as query
 * values.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.milerix.player.models.CatchUpEpgResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The IPTV provider's player_api.php, for the EPG calls. */
public final class ApiClient {
    public interface Service {
        /** The current and coming programmes of a channel. */
        @GET("player_api.php?action=get_short_epg")
        Call<CatchUpEpgResponse> getCatchUpEpg(@Query("username") String username, @Query("password") String password,
                                               @Query("stream_id") String streamId);

        /** Every programme of a channel's archive. */
        @GET("player_api.php?action=get_simple_data_table")
        Call<CatchUpEpgResponse> getCatchUp(@Query("username") String username, @Query("password") String password,
                                            @Query("stream_id") String streamId);
    }

    /** Replies are handed on on the main thread, where the screens use them. */
    public static Service getService(String hostUrl) {
        // Retrofit accepts only a base URL ending in a slash, so a host given without one gets it
        // added here, and the relative player_api.php path is resolved under that host.
        return new Retrofit.Builder().baseUrl(hostUrl.endsWith("/") ? hostUrl : hostUrl + "/")
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
    }
}
