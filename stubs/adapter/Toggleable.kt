// An adapter item's checked and enabled states, as the app's list items declare them.
package adapter

interface Toggleable {
    var isChecked: Boolean
    var isEnabled: Boolean
}
