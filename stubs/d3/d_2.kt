// Material Dialogs' GravityEnum under its shrunken name: the same type.
package d3

typealias d_2 = com.afollestad.materialdialogs.GravityEnum
