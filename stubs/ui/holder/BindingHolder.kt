// A view binding under the readable name the reactions list imports: the same type as x1.a_2.
package ui.holder

typealias BindingHolder = x1.a_2
