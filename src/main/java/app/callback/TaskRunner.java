package app.callback;

/**
 * Runs a {@link Supplier} and hands back the value it produces.
 */
public interface TaskRunner {
  /** A task that produces a value. */
  interface Supplier<T> {

    /**
     * Produces the value that execute hands back to its caller.
     */
    T get();
  }

  <T> T execute(Supplier<T> callable);
}
