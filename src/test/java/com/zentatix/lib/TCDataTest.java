package com.zentatix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zentatix.lib.core.TCDynamicStore;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TCDataTest {

  @Test
  public void appVarsAddGetRemovePutAndProductLists() {
    TCAppVars vars = new TCAppVars();
    vars.addData("a", "1");
    vars.put("b", "2");
    // put on an existing key replaces its value, so "a" stays one entry holding "3".
    vars.put("a", "3");
    // A product list is flattened into one key per field and index: p[id][0] and p[id][1].
    vars.put("p", Arrays.asList(new TCProduct(Collections.singletonMap("id", "x")),
        new TCProduct(Collections.singletonMap("id", "y"))));

    assertEquals("2", vars.removeData("b"));
    assertNull(vars.getData("b"));
    assertEquals("y", vars.getData("p[id][1]"));
    // Three entries: a and the two flattened product keys; b was removed.
    assertEquals(3, vars.storeSize());
    assertEquals("AppVars:\n(a: 3)\n(p[id][0]: x)\n(p[id][1]: y)\n", vars.toString());
  }

  @Test
  public void postDataIsFormEncodedInKeyOrder() {
    TCDynamicStore store = new TCDynamicStore();
    store.addData("z", "a b");
    store.addData("p[id][0]", "&=");
    TCPostData post = new TCPostData();
    post.insertStore(store);

    // A space becomes '+', and brackets, & and = are percent-encoded; z before p shows insertion
    // order, not sorted order.
    assertEquals("z=a+b&p%5Bid%5D%5B0%5D=%26%3D", post.getParameters());
  }
}
