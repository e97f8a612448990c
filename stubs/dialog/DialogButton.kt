// Material Dialogs' DialogAction under another readable name: the same type.
package dialog

typealias DialogButton = com.afollestad.materialdialogs.DialogAction
