package h.j0.a;

import c.d.b.z;

import f.d0;
import f.g0;

import h.e0;
import h.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Builds converters for a given type: the first method yields b_2, which turns values into d0; the
 * second yields c_2, which reads g0 values. Annotations and owner are not used.
 */
public final class a_2 extends j.a_2 {
    public final c.d.b.j gson;

    @Override
    public j<?, d0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, e0 owner) {
        // A fresh adapter is looked up from gson for the exact requested type on each call.
        z adapter = this.gson.a(new c.d.b.d0.a_2(type));
        return new b_2<>(this.gson, adapter);
    }

    @Override
    public j<g0, ?> a(Type type, Annotation[] annotations, e0 owner) {
        z adapter = this.gson.a(new c.d.b.d0.a_2(type));
        return new c_2<>(this.gson, adapter);
    }

    public a_2(c.d.b.j gson) {
        this.gson = gson;
    }
}
