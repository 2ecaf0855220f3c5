/*
 * Parses a response body as one JSON document through the given TypeAdapter. The body is closed
 * whether parsing succeeds or fails.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public  final  Gson gson;
    public final  TypeAdapter<T>  adapter;

    public GsonResponseBodyConverter(Gson gson ,TypeAdapter<T> adapter){
        this.gson= gson;
        this.adapter=adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JsonReader jsonReader=gson.newJsonReader(body.charStream());
        try{
            T result=adapter.read(jsonReader);
            // Trailing content after the first value, such as a second object, makes the
            // conversion fail instead of being silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        }finally {
            // Closing here releases the body even when read or the check above throws.
            body.close();
        }
    }
}
