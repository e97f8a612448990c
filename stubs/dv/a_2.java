// Stand-in for PageIndicatorView's AnimationType (the library is not served), under its shrunken name.
package dv;

public enum a_2 {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
