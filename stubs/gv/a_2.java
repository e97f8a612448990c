// Stand-in for PageIndicatorView's Indicator model (the library is not served), under its shrunken
// name: the sizes, count and colours that com.rd.PageIndicatorView draws from.
package gv;

public class a_2 {
    /** radius */
    public int a;
    /** padding between dots */
    public int b;
    /** paddingLeft */
    public int c;
    /** paddingTop */
    public int d;
    /** stroke */
    public int g;
    /** count */
    public int o;
    public int selectedPosition;
    public int selectedColor = 0xFF000000;
    public int unselectedColor = 0x33000000;
    public b_2 orientation = b_2.HORIZONTAL;
    public dv.a_2 animationType = dv.a_2.NONE;

    /** getAnimationType */
    public dv.a_2 a() {
        return animationType;
    }

    /** getOrientation */
    public b_2 b() {
        return orientation;
    }
}
