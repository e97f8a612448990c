/*
 * Unbounded queue built as a singly linked chain of Node objects that starts at a value-less stub
 * node. offer swaps its new node into producerNode with getAndSet, then links the previous tail to
 * it. poll follows the link from consumerNode, takes the value and makes that node the new stub.
 * poll advances consumerNode with lazySet and no compare-and-set, so separate poll calls are not
 * coordinated with one another.
 */
package app.queue;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import lx.SimpleQueue;

public final class LinkedQueue<T> implements SimpleQueue<T> {

    public final AtomicReference<Node<T>> producerNode;

    public final AtomicReference<Node<T>> consumerNode;

    public LinkedQueue() {
        producerNode = new AtomicReference<Node<T>>();
        consumerNode = new AtomicReference<Node<T>>();
        // Both ends start at the same stub, so isEmpty is true before the first offer.
        Node<T> node = new Node<T>();
        consumerNode.lazySet(node);
        producerNode.getAndSet(node);
    }

    @Override
    public void clear() {
        while (true) {
            // Stops at the first null poll or as soon as both ends meet.
            if (poll() == null || isEmpty()) {
                break;
            }
        }
    }

    @Override
    @Nullable
    public T poll() {
        Node<T> currConsumerNode = consumerNode.get();
        final Node<T> nextNode =
                currConsumerNode.get();
        if (nextNode != null) {
            final T nextValue =
                    nextNode.value;
            // Clearing value lets the element be collected while this node lives on as the stub.
            nextNode.value = null;
            consumerNode.lazySet(nextNode);
            return nextValue;
        } else if (currConsumerNode != producerNode.get()) {
            Node<T> nextNode_;
            do {
                nextNode_ = currConsumerNode.get();
            } while (nextNode_ == null);
            final T nextValue_ =
                    nextNode_.value;
            nextNode_.value = null;
            consumerNode.lazySet(nextNode_);
            return nextValue_;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return consumerNode.get() == producerNode.get();
    }

    @Override
    public boolean offer(final T element) {
        Objects.requireNonNull(
                element, "Null is not a valid element");
        final Node<T> node = new Node<>(element);
        final Node<T> prevProducerNode =
                producerNode.getAndSet(node);
        prevProducerNode.lazySet(node);
        return true;
    }

    public static final class Node<E> extends AtomicReference<Node<E>> {

        public E value;

        public Node() {}

        public Node(final E value) {
            this.value = value;
        }
    }
}
