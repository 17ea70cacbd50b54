package testing;

import com.facebook.react.bridge.Promise;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A Promise that records how it was settled. */
public class TestPromise implements Promise {
  private final CountDownLatch settled = new CountDownLatch(1);
  /**
   * Only resolve sets this, so a rejection leaves it false; code or error shows which reject ran.
   */
  public volatile boolean resolved;
  public volatile Object value;
  public volatile String code;
  public volatile String message;
  public volatile Throwable error;

  @Override
  public void resolve(Object value) {
    this.value = value;
    resolved = true;
    settled.countDown();
  }

  @Override
  public void reject(String code, String message) {
    this.code = code;
    this.message = message;
    settled.countDown();
  }

  @Override
  public void reject(Throwable throwable) {
    error = throwable;
    message = throwable.getMessage();
    settled.countDown();
  }

  public boolean isSettled() {
    return settled.getCount() == 0;
  }

  /** Waits for a promise that is settled on another thread. */
  public TestPromise await() throws InterruptedException {
    // The bound turns a promise that never settles into a failure instead of a hung test.
    if (!settled.await(10, TimeUnit.SECONDS)) {
      throw new AssertionError("promise not settled");
    }
    return this;
  }
}
