// Material Dialogs' DialogAction under a readable name in package dialog: the same type.
package dialog

typealias DialogAction = com.afollestad.materialdialogs.DialogAction
