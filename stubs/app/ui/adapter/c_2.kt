// FastAdapter's ModelAbstractItem under another name: the same type as fe.c_2.
package app.ui.adapter

typealias c_2<Model, VH> = fe.c_2<Model, VH>
