/*
 * Holds fifteen public int arrays of fixed constants. Each array is listed in ascending order, and
 * most run through consecutive values. A value's index is its position in its array, so inserting,
 * removing or reordering an entry shifts the index of every later entry in that array.
 */
package app.model6;

public final class ResourceIds {

    public static final int[] styleableFirst = {
        2130968627,
        2130968628,
        2130968629,
        2130968630,
        2130968631
    };

    public static final int[] styleableSecond = {
        2130969654,
        2130969655,
        2130969656,
        2130969657,
        2130969658,
        2130969659
    };

    public static final int[] styleableThird = {
        2130968808,
        2130968809
    };

    /**
     * The first value lies far below the rest. The run that follows skips exactly 2130968808 and
     * 2130968809, the two values held in styleableThird.
     */
    public static final int[] styleableFourth = {
        16843296,
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130968810
    };

    public static final int[] styleableFifth = {
        2130968986
    };

    public static final int[] styleableSixth = {
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023
    };

    public static final int[] styleableSeventh = {
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170
    };

    public static final int[] styleableEighth = {
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180
    };

    public static final int[] styleableNinth = {
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359
    };

    public static final int[] styleableTenth = {
        2130969523,
        2130969524,
        2130969525,
        2130969526
    };

    public static final int[] styleableEleventh = {
        2130969631
    };

    /**
     * Nine consecutive values; this run lies above styleableThirteenth's run even though it is
     * listed before it.
     */
    public static final int[] styleableTwelfth = {
        2130969794,
        2130969795,
        2130969796,
        2130969797,
        2130969798,
        2130969799,
        2130969800,
        2130969801,
        2130969802
    };

    public static final int[] styleableThirteenth = {
        2130969703,
        2130969704,
        2130969705,
        2130969706
    };

    /**
     * styleableFourteenth and styleableFifteenth hold one value each, and their two values are
     * consecutive.
     */
    public static final int[] styleableFourteenth = {
        2130969937
    };

    public static final int[] styleableFifteenth = {
        2130969938
    };
}
