// Material Dialogs' DialogAction under a readable name in package dialogs: the same type.
package dialogs

typealias DialogAction = com.afollestad.materialdialogs.DialogAction
