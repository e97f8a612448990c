package app.badges

import forms.Record

/**
 * Assumes every element is a Record. Any other type throws ClassCastException.
 */
val BadgeNameSelector: (Any?) -> String = {
    (it as Record).name
}
