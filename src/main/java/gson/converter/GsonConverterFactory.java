package gson.converter;

import c.g.b.f_2;
import c.g.b.v;

import h.f0;
import h.h0;

import j.h_2;
import j.u;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GsonConverterFactory extends h_2.a_2 {
  public static GsonConverterFactory create() {
    return GsonConverterFactory.g(new f_2());
  }

  public static GsonConverterFactory g(f_2 gson) {
    Objects.requireNonNull(gson, "gson == null");
    return new GsonConverterFactory(gson);
  }

  private final f_2 gson;

  private GsonConverterFactory(f_2 gson) {
    this.gson = gson;
  }

  @Override
  public h_2<?, f0> c(
      Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
      u retrofit) {
    v<?> adapter = gson.k(c.g.b.z.a_2.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public h_2<h0, ?> d(
      Type type,
      Annotation[] annotations,
      u retrofit) {
    v<?> adapter = gson.k(c.g.b.z.a_2.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
