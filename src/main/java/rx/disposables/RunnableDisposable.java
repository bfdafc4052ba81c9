/*
 * Runs a Runnable once on the first dispose; toString shows the disposed flag and the held
 * Runnable, which prints as null after disposal.
 */
package rx.disposables;

import io.reactivex.annotations.NonNull;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

  public RunnableDisposable(Runnable value) {
    super(value);
  }

  @Override
  public final void consume(@NonNull Runnable value) {
    value.run();
  }

  @Override
  public final String toString() {
    return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
  }

  private static final long serialVersionUID = -8219729196779211169L;

}
