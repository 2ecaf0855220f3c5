package app.core.main.common;

import d8.d_2;

import net.http.c0_2;

import outside.trigger.core.ApiResponse;
import domain.data.model.AppConfig;
import outside.trigger.core.StringDecoder;
import domain.data.model.UserImage;

import z9.a_2;
import z9.f_2;
import z9.j_2;
import z9.k_2;
import z9.o_2;

import java.util.HashMap;

public interface ApiService {

    final class Companion {

        public static final Companion instance;

        public static final String decodedText;

        private Companion() {
        }

        static {
            // The singleton is created first; decodedText is then set once from StringDecoder
            // during class loading.
            Companion thisCompanion;
            thisCompanion = new Companion();
            instance = thisCompanion;
            byte[] suppressedKey;
            suppressedKey = new byte[]{(byte) 0};
            byte[] wrappedPayload;
            wrappedPayload = new byte[]{(byte) 93};
            decodedText = StringDecoder.decodeString(wrappedPayload, suppressedKey);
        }
    }

    /**
     * Takes a full URL, unlike the other calls; the headers map is supplied per call and the
     * result arrives through the continuation.
     */
    @o_2("http://api.service.example/app/analysis")
    @k_2("Content-type:application/json;charset=UTF-8;")
    Object postAnalysis(@a_2 c0_2 body,
                        @j_2 HashMap<String, String> headers,
                        d_2<? super ApiResponse<String>> continuation);

    //主要支持仅仅获取配置信息
    @f_2("/common/config")
    Object getConfig(d_2<? super ApiResponse<AppConfig>> continuation);


    /**
     * Relative path like getConfig; it takes no body or headers.
     */
    @f_2("/userimage/get")
    Object getUserImage(d_2<? super ApiResponse<UserImage>> continuation);
}
