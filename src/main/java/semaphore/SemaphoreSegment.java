/*
 * Represents one fixed-size block of semaphore cells in a linked chain of segments, each cell an
 * atomic reference. Cancelling at an index marks that cell CANCELLED and then reports the cleaned
 * slot to the base segment.
 */
package semaphore;

import concurrent.ConcurrentSegment;

import coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment {
  public final AtomicReferenceArray cells;

  public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
    super(id, prev, pointers);
    // The length equals getSlotCount(), so any valid slot index is also a valid cell index.
    this.cells = new AtomicReferenceArray(SemaphoreConfig.segmentSize);
  }

  @Override
  public final int getSlotCount() {
    return SemaphoreConfig.segmentSize;
  }

  @Override
  public final void onCancelled(int index, CoroutineContext context) {
    this.cells.set(index, SemaphoreConfig.CANCELLED);
    this.onSlotCleaned();
  }

  /**
   * Identifies a segment by id and identity hash, in the form SemaphoreSegment[id=3,
   * hashCode=12345].
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
    sb.append(this.id);
    sb.append(", hashCode=");
    sb.append(this.hashCode());
    sb.append(']');
    return sb.toString();
  }
}
