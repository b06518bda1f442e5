package h.j0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class b_2<T> implements Converter {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    /**
     * Serializes one value into an in-memory buffer as UTF-8 and wraps the bytes with the JSON
     * media type.
     */
    @Override
    public Object convert(Object obj) {
        try {
            Buffer buffer = new Buffer();
            // The writer encodes with UTF-8, so the bytes match the charset declared in
            // MEDIA_TYPE.
            Writer outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), CHARSET);
            Gson gson = this.gson;
            // The writer takes gson's settings: the non-executable prefix, pretty printing and
            // null serialization.
            JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
            this.adapter.write(jsonWriter, (T) obj);
            // Closing flushes the buffered writer into the buffer; reading the buffer before this
            // could miss trailing bytes.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        } catch (Throwable throwable) {
            // Any throwable leaves unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    public b_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // Lets checked exceptions pass through without declaring them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
