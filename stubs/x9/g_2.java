/*
 * Stand-in for the Retrofit call-adapter factory that ApiClientProvider adds under the obfuscated
 * name x9.g_2 (which library it was is not known). The services are suspend functions, which
 * Retrofit adapts itself, so this factory adapts no type.
 */
package x9;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class g_2 extends CallAdapter.Factory {
    public static g_2 d() {
        return new g_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
