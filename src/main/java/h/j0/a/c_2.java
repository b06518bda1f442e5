package h.j0.a;

import c.d.b.p;
import c.d.b.z;

import f.g0;
import f.v;

import g.h_2;

import h.j;

import java.io.Reader;
import java.nio.charset.Charset;

public final class c_2<T> implements j {
    public final z<T> adapter;
    public final c.d.b.j gson;

    /**
     * Reads exactly one JSON value from the body and always closes the body, on success or
     * failure.
     */
    @Override
    public Object a(Object o) {
        g0 value = (g0) o;
        c.d.b.j gson = this.gson;

        // Reuse the body's reader or create one with the declared charset
        Reader charStream = value.b;
        if (charStream == null) {
            h_2 source = value.k();
            v contentType = value.j();
            // The charset stays at this default when there is no content type, no charset name, or
            // a name Charset.forName rejects.
            Charset charset = f.k0.c_2.i;
            if (contentType != null) {
                try {
                    String charsetName = contentType.c_4;
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
            charStream = new g0.a_2(source, charset);
            // Cached on the body so a later read reuses the same reader.
            value.b = charStream;
        }

        c.d.b.e0.a_2 jsonReader = gson.a(charStream);

        try {
            Object obj = this.adapter.a(jsonReader);
            // Any content after the first value, e.g. a second object, ends in p rather than a
            // result.
            if (jsonReader.z() == c.d.b.e0.b_2.END_DOCUMENT) {
                return obj;
            }
            throw new p("JSON document was not fully consumed.");
        } finally {
            value.close();
        }
    }

    public c_2(c.d.b.j gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
