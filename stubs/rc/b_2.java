// ZXing's Data Matrix Encoder (one encodation mode) under its shrunken name: d is encode.
package rc;

public interface b_2 {
    /** encode */
    void d(c_2 state);
}
