package app.gson;

import a6.e_2;
import a6.w_2;

import net.http.c0_2;
import net.http.e0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import w9.f_2;
import w9.y;

public final class GsonConverterFactory extends f_2.a_2 {
    public static GsonConverterFactory create(e_2 gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    public final e_2 gson;

    public GsonConverterFactory(e_2 gson) {
        this.gson = gson;
    }

    @Override
    public f_2<?, c0_2> c(Type type, Annotation[] parameterAnnotations,
                                                                    Annotation[] methodAnnotations, y retrofit) {
        w_2<?> adapter = gson.k(h6.a_2.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<e0_2, ?> d(Type type, Annotation[] annotations,
                                                                         y retrofit) {
        w_2<?> adapter = gson.k(h6.a_2.b(type));
        return new GsonResponseBodyConverter<>(gson,adapter );
    }

    public static GsonConverterFactory createDefault() {
        return create(new e_2());
    }

}
