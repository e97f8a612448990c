/*
 * Holds two identical lookup tables that turn a CategoriesChooserFragment.ChooserMode ordinal into
 * a switch case number: SIGN_UP gives 1, EDIT gives 2, and any other constant would read the array
 * default 0.
 */
package app.account;

/**
 * Ordinal-to-case tables used by switches over {@link CategoriesChooserFragment.ChooserMode}.
 */
public final class AccountActionSwitchMaps {
    public static final int[] chooserModeMap;

    static {
        chooserModeMap = new int[CategoriesChooserFragment.ChooserMode.values().length];
        chooserModeMap[CategoriesChooserFragment.ChooserMode.SIGN_UP.ordinal()] = 1;
        chooserModeMap[CategoriesChooserFragment.ChooserMode.EDIT.ordinal()] = 2;
    }

    /**
     * A separate array with the same contents, so changing one table leaves the other as it was.
     */
    public static final int[] chooserModeMap2;

    static {
        chooserModeMap2 = new int[CategoriesChooserFragment.ChooserMode.values().length];
        chooserModeMap2[CategoriesChooserFragment.ChooserMode.SIGN_UP.ordinal()] = 1;
        chooserModeMap2[CategoriesChooserFragment.ChooserMode.EDIT.ordinal()] = 2;
    }
}
