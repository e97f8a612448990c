/*
 * Runs after a preceding task succeeds. It casts that result to the messaging c_2 type, passes e a
 * TopicOperation built from "S" and the stored topic, then calls g, and returns the task from e. A
 * null result throws NullPointerException.
 */
package app.auth.call;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class TopicSubscribeContinuation implements SuccessContinuation {
    public final String topic;

    public TopicSubscribeContinuation(String str, int i) {
        // Both branches store the same string, so i does not change the object.
        if (i == 1) {
            this.topic = str;
        } else {
            this.topic = str;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        String str = this.topic;
        com.google.firebase.messaging.c_2 topicStore = (com.google.firebase.messaging.c_2) obj;
        Objects.requireNonNull(topicStore);
        Task<Void> task = topicStore.e(new topics.TopicOperation("S", str));
        topicStore.g();
        return task;
    }
}
