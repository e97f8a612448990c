package app.form.model

import java.util.Date

/**
 * Model class representing a form field definition.
 */
abstract class FormField {
    /** The title of the form field. */
    abstract var label: String?

    /** The placeholder text of the form field. */
    abstract var hint: String?

    /** The value of the form field, as text. */
    abstract var value: String?

    /** The maximum number of characters of the value. */
    abstract var maxLength: Int?

    /** Whether this form field is shown. */
    abstract var isVisible: Boolean

    /** Whether the form field can be edited. */
    abstract var isEnabled: Boolean

    /** The date and time at which this field was created. */
    abstract var createdAt: Date?

    /** The date and time at which this field was updated. */
    abstract var updatedAt: Date?

    /**
     * Each subclass decides what counts as answered; this class does not check value against
     * maxLength or whether the field is required.
     */
    abstract val isAnswered: Boolean

    abstract val isRequired: Boolean

    /**
     * Subclasses define which properties reset restores.
     */
    abstract fun reset()
}
