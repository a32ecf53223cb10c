/*
 * Holds the tunable sizes and marker symbols shared by the semaphore classes. The two sizes are
 * read from system properties once, when the class initializes.
 */
package semaphore;

import concurrent.SystemProps;

import symbols.NamedSymbol;

public abstract class SemaphoreConfig {
  public static final int segmentSize;
  public static final int maxSpinCycles;
  public static final NamedSymbol PERMIT;
  public static final NamedSymbol TAKEN;
  public static final NamedSymbol BROKEN;
  public static final NamedSymbol CANCELLED;

  static {
    // The defaults passed here are 100 for spin cycles and 16 for segment size. The trailing 12 is
    // the same for both reads.
    maxSpinCycles = SystemProps.readInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
    PERMIT = new NamedSymbol("PERMIT", 2);
    TAKEN = new NamedSymbol("TAKEN", 2);
    BROKEN = new NamedSymbol("BROKEN", 2);
    CANCELLED = new NamedSymbol("CANCELLED", 2);
    // SemaphoreSegment uses this one value as both its cell array length and its slot count, so
    // the two always agree.
    segmentSize = SystemProps.readInt("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
  }
}
