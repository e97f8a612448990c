// Material Dialogs' DialogAction under its shrunken name: the same type.
package d3

typealias b_2 = com.afollestad.materialdialogs.DialogAction
