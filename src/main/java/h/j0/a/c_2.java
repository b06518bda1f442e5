package h.j0.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

public final class c_2<T> implements Converter {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    /**
     * Reads exactly one JSON value from the body and always closes the body, on success or
     * failure.
     */
    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        Gson gson = this.gson;

        // The body's reader, with the charset its content type declares (UTF-8 when none or an
        // unknown one is given), cached on the body so a later read reuses the same reader.
        Reader charStream = value.charStream();

        JsonReader jsonReader = gson.newJsonReader(charStream);

        try {
            Object obj = this.adapter.read(jsonReader);
            // Any content after the first value, e.g. a second object, ends in JsonIOException
            // rather than a result.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return obj;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            value.close();
        }
    }

    public c_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
