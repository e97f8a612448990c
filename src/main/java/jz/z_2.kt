package jz

public interface z_2 {
    /**
     * Implementers must return a non-null sy.f_2 from g.
     */
    public fun g(): sy.f_2
}
