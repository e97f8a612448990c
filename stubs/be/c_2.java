// FastAdapter's ModelAbstractBindingItem under its shrunken name: a binding item over a model (d).
package be;

public abstract class c_2<Model> extends a_2<x1.a_2> {
    public Model d;

    public c_2(Model model) {
        d = model;
    }
}
