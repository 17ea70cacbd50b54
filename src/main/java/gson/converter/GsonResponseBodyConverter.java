package gson.converter;

import c.g.b.f_2;
import c.g.b.m;
import c.g.b.v;

import h.h0;

import j.h_2;

import java.io.IOException;

final class GsonResponseBodyConverter<T> implements h_2<h0, T> {
  private final f_2 gson;
  private final v<T> adapter;

  GsonResponseBodyConverter(f_2 gson, v<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T a(h0 value) throws IOException {
    c.g.b.a0.a_2 jsonReader = gson.o(value.d());
    try {
      T result = adapter.b(jsonReader);
      if (jsonReader.C() != c.g.b.a0.b_2.END_DOCUMENT) {
        throw new m("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
