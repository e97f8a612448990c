/*
 * Holds integer identifiers for string resources describing two libraries, one group of constants
 * per library. Each field is a static final int with a constant initializer, so Java copies the
 * value into any class that reads it, and a changed value only reaches those callers once they are
 * recompiled.
 */
package com.cydador.android.features.padoqcreation;

public final class R$string {
  /**
   * The only constant outside the two library_ groups.
   */
  public static final int define_fastadapter = 2131886504;
  public static final int library_android_database_sqlcipher_author = 2131887458;
  public static final int library_android_database_sqlcipher_authorWebsite = 2131887459;
  public static final int library_android_database_sqlcipher_isOpenSource = 2131887460;
  public static final int library_android_database_sqlcipher_libraryDescription = 2131887461;
  public static final int library_android_database_sqlcipher_libraryName = 2131887462;
  public static final int library_android_database_sqlcipher_libraryVersion = 2131887463;
  public static final int library_android_database_sqlcipher_libraryWebsite = 2131887464;
  public static final int library_android_database_sqlcipher_licenseLink = 2131887465;
  public static final int library_android_database_sqlcipher_repositoryLink = 2131887466;
  /**
   * This group has licenseId, owner and year entries that the sqlcipher group lacks, and no
   * licenseLink, so code that reads both groups by the same key names must allow for the
   * difference.
   */
  public static final int library_fastadapter_author = 2131889682;
  public static final int library_fastadapter_authorWebsite = 2131889683;
  public static final int library_fastadapter_isOpenSource = 2131889684;
  public static final int library_fastadapter_libraryDescription = 2131889685;
  public static final int library_fastadapter_libraryName = 2131889686;
  public static final int library_fastadapter_libraryVersion = 2131889687;
  public static final int library_fastadapter_libraryWebsite = 2131889688;
  public static final int library_fastadapter_licenseId = 2131889689;
  public static final int library_fastadapter_owner = 2131889690;
  public static final int library_fastadapter_repositoryLink = 2131889691;
  public static final int library_fastadapter_year = 2131889692;
}
