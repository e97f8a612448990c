package app.currency.input

/**
 * No-op callback for a Boolean result.
 */
class UnitLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = UnitLambda()
    }
}
