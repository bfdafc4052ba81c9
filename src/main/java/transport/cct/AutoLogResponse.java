/*
 * Carries the single value of a log upload response, the wait in milliseconds before the next
 * request. Equality is value-based against any LogResponse.
 */
package transport.cct;

import com.google.android.datatransport.cct.internal.LogResponse;

/**
 * Immutable implementation of {@link LogResponse}.
 */
public final class AutoLogResponse extends LogResponse {

  public final long nextRequestWaitMillis;

  public AutoLogResponse(
      long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public String toString() {
    return "LogResponse{"
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogResponse) {
      LogResponse that = (LogResponse) o;
      // Compares primitive longs directly, so two responses with the same wait are equal whatever
      // their concrete class.
      return this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit value into an int by XORing its high and low halves. For example, 1L folds
    // to 1 ^ 0 = 1, and then 1000003 ^ 1 = 1000002.
    h$ ^= (int)((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return h$;
  }

}
