/*
 * Holds int ids for string entries: a lone `define_fastadapter` id plus two groups of library
 * metadata keys such as author, name, version and links. No logic runs here; callers read these
 * fields to look strings up. The same names carry the same values in the chats, maintenance and
 * onboarding packages.
 */
package com.cydador.android.features.calendar;

/**
 * Every field is a `static final int` constant, which Java inlines into callers at compile time,
 * so a changed value reaches callers only when they are recompiled.
 */
public final class R$string {
  public static final int define_fastadapter=0x7f1201a8;
  /**
   * Within this group, the values rise by one in listed order, from `0x7f120562` for author to
   * `0x7f12056a` for repositoryLink.
   */
  public static final int library_android_database_sqlcipher_author=0x7f120562;
  public static final int library_android_database_sqlcipher_authorWebsite=0x7f120563;
  public static final int library_android_database_sqlcipher_isOpenSource=0x7f120564;
  public static final int library_android_database_sqlcipher_libraryDescription=0x7f120565;
  public static final int library_android_database_sqlcipher_libraryName=0x7f120566;
  public static final int library_android_database_sqlcipher_libraryVersion=0x7f120567;
  public static final int library_android_database_sqlcipher_libraryWebsite=0x7f120568;
  public static final int library_android_database_sqlcipher_licenseLink=0x7f120569;
  public static final int library_android_database_sqlcipher_repositoryLink=0x7f12056a;
  /**
   * This group runs from `0x7f120e12` to `0x7f120e1c` in listed order, separate from the other
   * group's range.
   */
  public static final int library_fastadapter_author=0x7f120e12;
  public static final int library_fastadapter_authorWebsite=0x7f120e13;
  public static final int library_fastadapter_isOpenSource=0x7f120e14;
  public static final int library_fastadapter_libraryDescription=0x7f120e15;
  public static final int library_fastadapter_libraryName=0x7f120e16;
  public static final int library_fastadapter_libraryVersion=0x7f120e17;
  public static final int library_fastadapter_libraryWebsite=0x7f120e18;
  public static final int library_fastadapter_licenseId=0x7f120e19;
  public static final int library_fastadapter_owner=0x7f120e1a;
  public static final int library_fastadapter_repositoryLink=0x7f120e1b;
  public static final int library_fastadapter_year=0x7f120e1c;
}
