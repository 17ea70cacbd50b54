package gson.converter;

import c.g.b.f_2;
import c.g.b.v;

import h.a0;
import h.f0;

import j.h_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

final class GsonRequestBodyConverter<T> implements h_2<T, f0> {
  private static final a0 a = a0.e("application/json; charset=UTF-8");
  private static final Charset b = Charset.forName("UTF-8");

  private final f_2 gson;
  private final v<T> adapter;

  GsonRequestBodyConverter(f_2 gson, v<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public f0 a(T value) throws IOException {
    i.f_2 buffer = new i.f_2();
    Writer writer = new OutputStreamWriter(buffer.K0(), b);
    c.g.b.a0.c_2 jsonWriter = gson.p(writer);
    adapter.d(jsonWriter, value);
    jsonWriter.close();
    return f0.d(a, buffer.e0());
  }
}
