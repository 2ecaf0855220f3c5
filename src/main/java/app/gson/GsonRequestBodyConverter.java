package app.gson;

import a6.e_2;
import a6.w_2;

import net.http.c0_2;
import net.http.x;

import i6.c_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import w9.f_2;

public final class GsonRequestBodyConverter<T> implements f_2<T, c0_2> {
    public  static final x MEDIA_TYPE = x.e("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final e_2 gson;
    public final w_2<T> adapter;

    public GsonRequestBodyConverter(e_2 gson, w_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public c0_2 a(T value) throws IOException {
        t9.e_2 buffer = new t9.e_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        c_2 jsonWriter = gson.p(writer);
        adapter.write(jsonWriter, value);
        jsonWriter.close();
        return c0_2.c(MEDIA_TYPE, buffer.n());
    }
}
