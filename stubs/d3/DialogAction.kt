// Material Dialogs' DialogAction under a second name: the same type.
package d3

typealias DialogAction = com.afollestad.materialdialogs.DialogAction
