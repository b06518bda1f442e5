package h.j0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Builds converters for a given type: the first method yields b_2, which turns values into
 * RequestBody; the second yields c_2, which reads ResponseBody values. Annotations and owner are
 * not used.
 */
public final class a_2 extends Converter.Factory {
    public final Gson gson;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit owner) {
        // A fresh adapter is looked up from gson for the exact requested type on each call.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new b_2<>(this.gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit owner) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new c_2<>(this.gson, adapter);
    }

    public a_2(Gson gson) {
        this.gson = gson;
    }
}
