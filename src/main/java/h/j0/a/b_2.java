package h.j0.a;

import c.d.b.z;

import f.b0;
import f.v;

import g.e_2;
import g.f_2;

import h.j;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class b_2<T> implements j {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final v MEDIA_TYPE = v.a("application/json; charset=UTF-8");
    public final z<T> adapter;
    public final c.d.b.j gson;

    /**
     * Serializes one value into an in-memory buffer as UTF-8 and wraps the bytes with the JSON
     * media type.
     */
    @Override
    public Object a(Object obj) {
        try {
            f_2 buffer = new f_2();
            // The writer encodes with UTF-8, so the bytes match the charset declared in
            // MEDIA_TYPE.
            Writer outputStreamWriter = new OutputStreamWriter(new e_2(buffer), CHARSET);
            c.d.b.j gson = this.gson;
            if (gson.g) {
                // When gson.g is set, this prefix goes before the JSON text.
                outputStreamWriter.write(")]}'\n");
            }
            c.d.b.e0.c_2 jsonWriter = new c.d.b.e0.c_2(outputStreamWriter);
            if (gson.h) {
                jsonWriter.e = "  ";
                jsonWriter.f = ": ";
            }
            jsonWriter.j = gson.f;
            this.adapter.a(jsonWriter, (T) obj);
            // Closing flushes the buffered writer into the buffer; reading buffer.m() before this
            // could miss trailing bytes.
            jsonWriter.close();
            return new b0(MEDIA_TYPE, buffer.m());
        } catch (Throwable throwable) {
            // Any throwable leaves unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    public b_2(c.d.b.j gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // Lets checked exceptions pass through without declaring them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
