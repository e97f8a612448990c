// FastAdapter's ModelAbstractBindingItem under a second shrunken name: the same class as be.c_2.
package ui.binding

typealias c_2<Model> = be.c_2<Model>
