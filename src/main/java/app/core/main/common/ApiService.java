/*
 * Declares Retrofit endpoints as Kotlin suspend functions seen from Java: each takes a trailing
 * Continuation and returns Object, either the ApiResponse or the suspension marker. The nested
 * Companion holds one instance and a string fixed at class initialisation.
 */
package app.core.main.common;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import outside.trigger.core.ApiResponse;
import app.data.config.AdSettings;
import outside.trigger.core.StringDecoder;
import app.data.css.bean.UserImageBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.HashMap;

public interface ApiService {

    final class Companion {

        public static final Companion instance;

        public static final String decodedText;

        private Companion() {
        }

        static {
            instance = new Companion();
            byte[] suppressedKey;
            suppressedKey = new byte[]{(byte) 0};
            byte[] wrappedPayload;
            wrappedPayload = new byte[]{(byte) 93};
            // Runs once, after instance is assigned; the result stays fixed for the process
            // because the field is final.
            decodedText = StringDecoder.decodeString(wrappedPayload, suppressedKey);
        }
    }

    /**
     * The absolute URL overrides the Retrofit base URL; the static Content-type header is sent
     * together with every HeaderMap entry.
     */
    @POST("http://api.service.example/app/analysis")
    @Headers("Content-type:application/json;charset=UTF-8;")
    Object postAnalysis(@Body RequestBody body,
                        @HeaderMap HashMap<String, String> headers,
                        Continuation<? super ApiResponse<String>> continuation);

    //主要支持仅仅获取配置信息
    @GET("/common/config")
    Object getConfig(Continuation<? super ApiResponse<AdSettings>> continuation);


    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("/userimage/get")
    Object getUserImage(Continuation<? super ApiResponse<UserImageBean>> continuation);
}
