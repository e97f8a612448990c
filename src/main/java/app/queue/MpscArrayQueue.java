/*
 * Unbounded queue stored in a chain of equal-length AtomicReferenceArray buffers, each with one
 * extra last slot that holds the link to the next buffer. Element slots are found by masking an
 * ever-growing long index, so writes wrap around the same buffer until the producer finds it full.
 * The producer then starts a new buffer and writes the element at the same offset there. It links
 * the new buffer from the old one and leaves JUMP in the old slot. poll sees JUMP, follows the
 * link and keeps its index. Producer and consumer each hold their own buffer reference.
 */
package app.queue;

import androidx.annotation.Nullable;

import dw.Pow2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import lx.SimpleQueue;

public final class MpscArrayQueue<T> implements SimpleQueue<T> {

    /**
     * Read once at class load; Integer.getInteger falls back to 4096 when the property is unset or
     * not a number.
     */
    public static final int MAX_LOOKAHEAD_STEP =
            Integer.getInteger(
                    "jctools.spsc.max.lookahead.step", 4096);

    // Marks a slot whose element was written into the next buffer
    public static final Object JUMP = new Object();

    public final AtomicLong producerIndex;

    public final AtomicLong consumerIndex;

    public final int producerMask;

    public final int consumerMask;

    public int lookAheadStep;

    public long producerLookAhead;

    public AtomicReferenceArray<Object> producerBuffer;

    public AtomicReferenceArray<Object> consumerBuffer;

    public MpscArrayQueue(final int capacity) {
        // At least 8 is passed to Pow2.h. The result is the slot count, and masking with
        // p_capacity - 1 reaches every slot only when that count is a power of two.
        final int p_capacity =
                Pow2.h(Math.max(8, capacity));
        // One slot more than p_capacity: masked offsets reach at most p_capacity - 1, which leaves
        // the last slot free for the next-buffer link.
        this.producerBuffer =
                new AtomicReferenceArray<>(p_capacity + 1);
        this.producerMask = p_capacity - 1;
        // Example: p_capacity 16 gives a step of 4; the step never exceeds MAX_LOOKAHEAD_STEP.
        final int p_lookAheadStep =
                Math.min(p_capacity / 4, MAX_LOOKAHEAD_STEP);
        this.lookAheadStep = p_lookAheadStep;
        this.consumerBuffer = producerBuffer;
        this.consumerMask = producerMask;
        // With p_capacity 16 this is 14, so the first 14 offers skip the look-ahead check.
        producerLookAhead = consumerMask - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        this.producerIndex.lazySet(0L);
    }

    public boolean offerPair(T firstElement, T secondElement) {
        final AtomicReferenceArray<Object> buffer =
                this.producerBuffer;
        final long p_index =
                this.producerIndex.get();
        final int p_mask = producerMask;
        // Room for the pair is judged by the slot two positions past the current index.
        final long pairIndex = p_index + 2;
        final boolean hasRoom =
                null == buffer.get(
                        (int) pairIndex & p_mask);

        if (hasRoom) {
            final int offset =
                    (int) p_index & p_mask;
            // second is stored before first, so once poll sees first, second is already in place.
            buffer.lazySet(offset + 1, secondElement);
            buffer.lazySet(offset, firstElement);
            this.producerIndex.lazySet(pairIndex);
        } else {
            final int nextBufferSize = buffer.length();
            final AtomicReferenceArray<Object> nextBuffer =
                    new AtomicReferenceArray<Object>(nextBufferSize);
            this.producerBuffer = nextBuffer;
            final int offset =
                    (int) p_index & p_mask;
            nextBuffer.lazySet(offset + 1, secondElement);
            nextBuffer.lazySet(offset, firstElement);
            final int bufferLimit =
                    buffer.length() - 1;
            // The new buffer's contents and the link are stored before JUMP, so a consumer that
            // reads JUMP finds the link already set.
            buffer.lazySet(bufferLimit, nextBuffer);
            buffer.lazySet(offset, JUMP);
            this.producerIndex.lazySet(pairIndex);
        }
        return true;
    }

    @Override
    public void clear() {
        while (true) {
            // Keeps polling while the indexes still differ even when poll returned null, for
            // example while an element's slot write is not yet visible.
            if (poll() == null && isEmpty()) {
                break;
            }
        }
    }

    @Nullable
    @Override
    public T poll() {
        final AtomicReferenceArray<Object> buffer =
                consumerBuffer;
        final long index = consumerIndex.get();
        final int mask = consumerMask;
        final int offset =
                (int) index & mask;
        // null means nothing is visible at this index yet; JUMP means the element sits in the next
        // buffer at this same offset.
        T e_ = (T) buffer.get(offset);
        final boolean isNextBuffer = e_ == JUMP;
        if (null == e_ || isNextBuffer) {
            if (isNextBuffer) {
                return newBufferPoll(buffer, index);
            }
            return null;
        }
        // The slot is cleared before the index moves on, so the producer's null checks see it as
        // free.
        buffer.lazySet(offset, null);
        consumerIndex.lazySet(index + 1);
        return e_;
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get()
                == this.consumerIndex.get();
    }

    @Override
    public boolean offer(final T element) {
        Objects.requireNonNull(
                element, "Null is not a valid element");
        final AtomicReferenceArray<Object> buffer =
                producerBuffer;
        final long index = producerIndex.get();
        final int p_mask = producerMask;
        final int offset =
                (int) index & p_mask;
        // Fast path: below producerLookAhead the slot is already known to be free, so it is not
        // read.
        if (index < producerLookAhead) {
            buffer.lazySet(offset, element);
            producerIndex.lazySet(index + 1);
            return true;
        }

        final int lookAheadStep = this.lookAheadStep;
        // Example with p_capacity 16 and step 4: at index 14 the probe reads offset (14 + 4) & 15
        // = 2.
        final int lookAheadElementOffset = (int) (index + lookAheadStep) & p_mask;
        Object lookAheadElement = buffer.get(lookAheadElementOffset);
        if (lookAheadElement != null) {
            // The probed slot is taken, so the producer falls back to checking only the very next
            // slot.
            final long currHeadIndex = index + 1L;
            int currHeadElementOffset =
                    (int) currHeadIndex & p_mask;
            final Object currHeadElement =
                    buffer.get(currHeadElementOffset);
            // The next slot is still occupied, so the buffer counts as full. A new buffer of the
            // same length starts, and the look-ahead moves to index + p_mask - 1.
            if (currHeadElement != null) {
                final int nextBufferSize = buffer.length();
                final AtomicReferenceArray<Object> newBuffer =
                        new AtomicReferenceArray<Object>(nextBufferSize);
                producerBuffer = newBuffer;
                producerLookAhead = index + p_mask - 1;
                newBuffer.lazySet(offset, element);
                final int bufferLimit =
                        buffer.length() - 1;
                buffer.lazySet(bufferLimit, newBuffer);
                buffer.lazySet(offset, JUMP);
                producerIndex.lazySet(currHeadIndex);
                return true;
            } else {
                buffer.lazySet(offset, element);
                producerIndex.lazySet(currHeadIndex);
                return true;
            }
        }
        // The probe slot was free, so every index below index + step - 1 can be written without
        // reading its slot.
        producerLookAhead = index + lookAheadStep - 1;
        buffer.lazySet(offset, element);
        producerIndex.lazySet(index + 1);
        return true;
    }

    @Nullable
    private T newBufferPoll(
            final AtomicReferenceArray<Object> buffer,
            final long index) {
        final int p_mask = consumerMask;
        final int offset =
                (int) index & p_mask;
        // p_mask + 1 is the old buffer's last index, where the producer stored the link.
        final AtomicReferenceArray<Object> n =
                (AtomicReferenceArray<Object>) buffer.get(p_mask + 1);
        // Clearing the link lets the old buffer be collected once nothing else holds it.
        buffer.lazySet(p_mask + 1, null);
        consumerBuffer = n;
        final T e = (T) n.get(offset);
        // If the element is not visible yet, the index stays put. consumerBuffer has already
        // moved, so the next poll reads the new buffer directly.
        if (null != e) {
            n.lazySet(offset, null);
            consumerIndex.lazySet(index + 1);
        }
        return e;
    }
}
