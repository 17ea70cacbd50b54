package com.jalrino.sdk.json;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ReactJsonConverter turns a JSON tree into the host's maps and arrays, nested. */
@RunWith(RobolectricTestRunner.class)
public class ReactJsonConverterTest {
  @Test
  public void convertsNestedValues() throws Exception {
    // One value of each JSON kind: string, int, double, numbers beyond int range, boolean, null,
    // and arrays and objects nested in each other.
    JSONObject json = new JSONObject("{\"code\":\"00\",\"count\":3,\"rate\":1.5,\"at\":1700000000123,\"ok\":true,\"none\":null,"
        + "\"list\":[false,2,2.5,4294967296,\"x\",null,{\"in\":true},[1]],\"sub\":{\"deep\":{\"flag\":false}}}");

    WritableMap map = ReactJsonConverter.toWritableMap(json);

    JavaOnlyMap expected = new JavaOnlyMap();
    expected.put("code", "00");
    expected.put("count", 3);
    expected.put("rate", 1.5);
    // Numbers that don't fit an int come back as doubles: 1700000000123 becomes 1700000000123.0,
    // while 3 stays an int.
    expected.put("at", 1700000000123.0);
    expected.put("ok", true);
    expected.put("none", null);
    JavaOnlyMap in = new JavaOnlyMap();
    in.put("in", true);
    JavaOnlyArray one = new JavaOnlyArray();
    one.add(1);
    expected.put("list", new JavaOnlyArray());
    ((JavaOnlyArray) expected.get("list")).addAll(Arrays.asList(false, 2, 2.5, 4294967296.0, "x", null, in, one));
    JavaOnlyMap deep = new JavaOnlyMap();
    deep.put("flag", false);
    JavaOnlyMap sub = new JavaOnlyMap();
    sub.put("deep", deep);
    expected.put("sub", sub);
    // Map equality compares values with equals, so numeric types must match: Integer 3 does not
    // equal Double 3.0.
    assertEquals(expected, map);
  }
}
