package app.dialogs

/** The button of a dialog that was pressed. */
enum class DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
