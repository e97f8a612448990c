package app.feedback

/** Action that does nothing. */
public object DefaultUnitAction : () -> Unit {
    /**
     * Usable wherever a () -> Unit is required and nothing should happen.
     */
    public override fun invoke() {
    }
}
