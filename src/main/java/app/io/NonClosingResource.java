package app.io;

import java.io.Closeable;

/**
 * Closing always throws, so try-with-resources on this ends in an exception.
 */
public class NonClosingResource implements Closeable {

  public synchronized void finalize() {}

  // Always fails with a NullPointerException.
  public void close() {
    throw null;
  }
}
