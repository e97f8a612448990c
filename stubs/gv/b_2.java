// Stand-in for PageIndicatorView's Orientation (the library is not served), under its shrunken name.
package gv;

public enum b_2 {
    HORIZONTAL,
    VERTICAL
}
