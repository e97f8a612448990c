/*
 * Wraps a phase key in a placeholder whose instances all compare equal, whatever their key.
 */
package app.model14

class Sentinel(val key: Status2.Phase) {

    /* every instance is equal to every other */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Sentinel
    }

    /**
     * A constant hash keeps hashCode consistent with equals, which treats every instance as equal.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "\u2588\u2588"

    sealed class Status2 {

        sealed class Phase : Status2() {
            object Idle : Phase()
            object Started : Phase()
            object Paused : Phase()
            object Done : Phase()
        }

    }

}
