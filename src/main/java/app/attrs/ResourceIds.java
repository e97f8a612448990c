/*
 * Declares public static final int arrays of resource ids; every array except attrIds87 holds
 * consecutive ascending ids.
 */
package app.attrs;

/**
 * Holds arrays of resource ids. The number in each name is the offset of the
 * array's first 0x7f04xxxx id from 0x7f040000.
 */
public final class ResourceIds {

  /**
   * Naming rule worked through: 2130968665 is 0x7f040059, and 0x59 is 89; the next seven ids rise
   * by one up to offset 96.
   */
  public static final int[] attrIds89 = new int[]{
      2130968665,
      2130968666,
      2130968667,
      2130968668,
      2130968669,
      2130968670,
      2130968671,
      2130968672
  };

  public static final int[] attrIds78 = new int[]{
      2130968654,
      2130968655
  };

  public static final int[] attrIds235 = new int[]{
      2130968811
  };

  public static final int[] attrIds552 = new int[]{
      2130969128,
      2130969129,
      2130969130,
      2130969131,
      2130969132
  };

  public static final int[] attrIds595 = new int[]{
      2130969171,
      2130969172,
      2130969173
  };

  public static final int[] attrIds1056 = new int[]{
      2130969632,
      2130969633
  };

  /**
   * Begins right after attrIds1056 ends at offset 1057, and its twelve ids run to offset 1069.
   */
  public static final int[] attrIds1058 = new int[]{
      2130969634,
      2130969635,
      2130969636,
      2130969637,
      2130969638,
      2130969639,
      2130969640,
      2130969641,
      2130969642,
      2130969643,
      2130969644,
      2130969645
  };

  public static final int[] attrIds1084 = new int[]{
      2130969660,
      2130969661,
      2130969662,
      2130969663,
      2130969664,
      2130969665,
      2130969666,
      2130969667
  };

  /**
   * The first entry is outside the 0x7f04xxxx range, so 87 comes from the second entry,
   * 2130968663; these ids are not consecutive.
   */
  public static final int[] attrIds87 = new int[]{
      16842948,
      2130968663,
      2130969739
  };
}
