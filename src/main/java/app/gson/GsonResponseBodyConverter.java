package app.gson;

import a6.e_2;
import a6.l_2;
import a6.w_2;

import net.http.e0_2;

import i6.a_2;
import i6.b_2;

import java.io.IOException;

import w9.f_2;

public final class GsonResponseBodyConverter<T> implements f_2<e0_2, T> {
    public  final  e_2 gson;
    public final  w_2<T>  adapter;

    public GsonResponseBodyConverter(e_2 gson ,w_2<T> adapter){
        this.gson= gson;
        this.adapter=adapter;
    }

    @Override
    public T a(e0_2 body) throws IOException {
        a_2 jsonReader=gson.o(body.b());
        try{
            T result=adapter.read(jsonReader);
            if (jsonReader.S() != b_2.END_DOCUMENT) {
                throw new l_2("JSON document was not fully consumed.");
            }
            return result;
        }finally {
            body.close();
        }
    }
}
