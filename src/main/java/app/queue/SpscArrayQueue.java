/*
 * Bounded queue whose slots are the AtomicReferenceArray it extends; a slot is found by masking a
 * long index with length() - 1, and a null slot means free or empty. offer stores into the slot,
 * then advances producerIndex. poll takes the value, advances consumerIndex and clears the slot.
 * The producer keeps producerLookAhead, an index below which slots are known to be free, and
 * probes the array again only once it reaches that index.
 */
package app.queue;

import androidx.annotation.Nullable;

import dw.Pow2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import lx.SimpleQueue;

public final class SpscArrayQueue<E>
        extends AtomicReferenceArray<E>
        implements SimpleQueue<E> {

    public static final Integer MAX_LOOKAHEAD_STEP =
            Integer.getInteger(
                    "jctools.spsc.max.lookahead.step", 4096);

    public final int mask;

    public final AtomicLong producerIndex;

    public final AtomicLong consumerIndex;

    public long producerLookAhead;

    public final int lookAheadStep;

    public SpscArrayQueue(final int capacity) {
        super(Pow2.h(capacity));
        mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Uses the requested capacity, not length(). Below 4 the step is 0, so the probe inspects
        // the current slot itself and every offer checks it.
        final int p_lookAheadStep =
                Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
        this.lookAheadStep = p_lookAheadStep;
    }

    @Override
    public void clear() {
        while (true) {
            if (poll() == null && isEmpty()) {
                break;
            }
        }
    }

    @Nullable
    @Override
    public E poll() {
        final long index =
                consumerIndex.get();
        final int offset =
                (int) index & mask;
        final E value = get(offset);
        if (null == value) {
            return null;
        }
        consumerIndex.lazySet(index + 1L);
        lazySet(offset, null);
        return value;
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public boolean offer(final E element) {
        Objects.requireNonNull(
                element, "Null is not a valid element");
        final int p_mask = mask;
        final long index = producerIndex.get();
        final int offset = (int) index & p_mask;
        // producerLookAhead starts at 0, so the first offer probes. Example with length 8 and step
        // 2: at index 0, slot 2 is free and the look-ahead becomes 2, so indexes 0 and 1 are
        // written without checks.
        if (index >= producerLookAhead) {
            final long lookAheadElementIndex =
                    (index + lookAheadStep);
            final int lookAheadElementOffset =
                    (int) lookAheadElementIndex & p_mask;
            if (null == get(lookAheadElementOffset)) {
                producerLookAhead = lookAheadElementIndex;
            } else {
                final int currElementOffset = offset;
                // The probe slot is busy, but only a busy current slot makes the queue full, which
                // is reported as false.
                if (null != get(currElementOffset)) {
                    return false;
                }
            }
        }
        lazySet(offset, element);
        producerIndex.lazySet(index + 1L);
        return true;
    }
}
