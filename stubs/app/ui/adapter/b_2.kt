// FastAdapter's AbstractItem under another name: the same type as fe.a_2.
package app.ui.adapter

typealias b_2 = fe.a_2
