/*
 * Adds nothing beyond passing the starting permit count to ProgressHost.
 */
package semaphore;

public final class SemaphorePermits extends ProgressHost implements ScrollCaptureHost {
  public SemaphorePermits(int initialPermits) {
    super(initialPermits);
  }
}
