/*
 * True when startValue is 0 or null but endValue is neither. For example, (null, 5) gives true and
 * (0, 0) gives false.
 */
package app.post.event

class StartMissingCheck(val startValue: Int?, val endValue: Int?) : Function0<Boolean> {
    val isStartMissing: Boolean
        get() = startValue in listOf(0, null) && endValue !in listOf(0, null)

    override fun invoke(): Boolean = isStartMissing
}
