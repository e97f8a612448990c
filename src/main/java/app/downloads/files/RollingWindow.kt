package app.downloads.files

class RollingWindow(
    private val maxSize: Int
) {
    /**
     * The values in this array.
     */
    var values = DoubleArray(16)

    /**
     * Returns the index of where the first value in the list is located.
     */
    var start = -1

    /**
     * Returns the index of where the last value in the list is located.
     */
    var end = -1

    /**
     * Pushes a new value on the stack. If the window is full, then the oldest inserted value
     * will get discarded to make room for the newly added value.
     *
     * @param value The value to push.
     */
    fun push(value: Double) {
        // The window holds at most maxSize values, so a full window drops its oldest
        // value first.
        if (size() == maxSize) {
            start += 1
        }

        // When end hits the last slot, the kept values move to index 0 of an array twice as large.
        // For example, start 12 and end 15 in 16 slots copy 4 values to 0..3 of 32 slots, and the
        // new value lands at 4.
        if (end == values.size - 1) {
            val currentValues = values.size
            val newValues = DoubleArray(currentValues * 2)
            val valueCount = size()

            System.arraycopy(values, start, newValues, RECYCLER_START_INDEX, valueCount)

            values = newValues
            start = RECYCLER_START_INDEX
            end = RECYCLER_START_INDEX + (valueCount - 1)
        }
        // Only the first push moves end from -1 to 0; start is set there so the window covers that
        // single slot.
        if (++end == RECYCLER_START_INDEX) {
            start = end
        }

        values[end] = value
    }

    /**
     * Returns the current size of the recycler.
     */
    fun size(): Int {
        return end - start + 1
    }

    companion object {
        private const val MAX_RECYCLER_SIZE = 5
        private const val RECYCLER_START_INDEX = 0

        const val FLAG_ALL = 0x1

        /**
         * Returns the weighted average of the latest values in the rolling window. The latest
         * value gets the highest weight and the oldest included value gets the least weight.
         *
         * @param window The rolling window to get its values from for the calculation.
         * @param weightCount The number of latest values to include.
         * @param flags When [FLAG_ALL] is set, all values in the window are included.
         * @return The weighted average of the included values.
         */
        @JvmStatic
        fun weightedSum(
            window: RollingWindow,
            weightCount: Int,
            flags: Int
        ): Double {
            var count = weightCount

            // FLAG_ALL overrides weightCount with the whole window size.
            if (flags and FLAG_ALL != 0) {
                count = window.size()
            }

            require(count >= 1) { "inclusionCount cannot be less than 1." }
            require(count <= window.size()) {
                "inclusionCount cannot be greater than the inserted value count."
            }

            var result = 0.0
            var weightBase = 0.0

            // weightBase is 1 + 2 + ... + count, so the weights sum to 1.
            for (weight in 1..count) {
                weightBase += weight.toDouble()
            }

            // Walks from newest to oldest, so the newest gets weight count and the oldest gets 1.
            // For count 3 and values 1, 2, 4 (oldest first), the result is (3*4 + 2*2 + 1*1) / 6 =
            // 17/6.
            for (i in window.end downTo window.end - (count - 1)) {
                val proportion = count.toDouble() / weightBase
                val weightedValue = proportion * window.values[i]

                result += weightedValue

                count--
            }

            return result
        }
    }
}
