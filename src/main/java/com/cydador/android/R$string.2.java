package com.cydador.android;

/**
 * Resource ids for string entries, one public static final int per entry. Each value packs a
 * package byte, a type byte and a 16-bit entry index as 0xPPTTEEEE. All fields here share 0x7f12,
 * so they differ only in the low 16 bits. Because the fields are compile-time constants, Java
 * copies the number into every class that reads them. Code compiled against an older copy of this
 * class keeps the old numbers until it is rebuilt.
 */
public final class R$string {
  /**
   * Worked example: 0x7f1207bb splits into package 0x7f, type 0x12 and entry 0x07bb (1979). The
   * entries run in name order and each next field is one higher. Inserting or removing a name
   * therefore shifts the id of every name after it. Never store these numbers or compare them
   * across builds; look strings up by field instead.
   */
  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryArtifactId=0x7f1207bb;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryDescription=0x7f1207bc;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryName=0x7f1207bd;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryVersion=0x7f1207be;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryWebsite=0x7f1207bf;

  public static final int library_androidx_navigation__navigation_runtime_ktx_licenseId=0x7f1207c0;

  public static final int library_androidx_navigation__navigation_runtime_ktx_licenseIds=0x7f1207c1;

  public static final int library_androidx_navigation__navigation_runtime_ktx_owner=0x7f1207c2;

  public static final int library_androidx_navigation__navigation_runtime_ktx_repositoryLink=0x7f1207c3;

  public static final int library_androidx_navigation__navigation_runtime_libraryArtifactId=0x7f1207c4;

  public static final int library_androidx_navigation__navigation_runtime_libraryDescription=0x7f1207c5;

  public static final int library_androidx_navigation__navigation_runtime_libraryName=0x7f1207c6;

  public static final int library_androidx_navigation__navigation_runtime_libraryVersion=0x7f1207c7;

  public static final int library_androidx_navigation__navigation_runtime_libraryWebsite=0x7f1207c8;

  public static final int library_androidx_navigation__navigation_runtime_licenseId=0x7f1207c9;

  public static final int library_androidx_navigation__navigation_runtime_licenseIds=0x7f1207ca;

  public static final int library_androidx_navigation__navigation_runtime_owner=0x7f1207cb;

  public static final int library_androidx_navigation__navigation_runtime_repositoryLink=0x7f1207cc;

  /**
   * Names follow library_<group>__<artifact>_<key>, with the double underscore between the group
   * part and the artifact part. Sorting is by the whole name, so navigation_ui_author and
   * navigation_ui_isOpenSource come before all navigation_ui_ktx_* entries. The rest of the
   * navigation_ui keys only start at libraryArtifactId. One artifact's ids are therefore not one
   * contiguous block when a longer artifact name shares its prefix.
   */
  public static final int library_androidx_navigation__navigation_ui_author=0x7f1207cd;

  public static final int library_androidx_navigation__navigation_ui_isOpenSource=0x7f1207ce;

  /**
   * The ktx entries sit between isOpenSource (0x7f1207ce) and libraryArtifactId (0x7f1207da) of
   * navigation_ui. That is because "is" < "ktx" < "lib" in plain character order.
   */
  public static final int library_androidx_navigation__navigation_ui_ktx_author=0x7f1207cf;

  public static final int library_androidx_navigation__navigation_ui_ktx_isOpenSource=0x7f1207d0;

  public static final int library_androidx_navigation__navigation_ui_ktx_libraryArtifactId=0x7f1207d1;

  public static final int library_androidx_navigation__navigation_ui_ktx_libraryDescription=0x7f1207d2;

  public static final int library_androidx_navigation__navigation_ui_ktx_libraryName=0x7f1207d3;

  public static final int library_androidx_navigation__navigation_ui_ktx_libraryVersion=0x7f1207d4;

  public static final int library_androidx_navigation__navigation_ui_ktx_libraryWebsite=0x7f1207d5;

  public static final int library_androidx_navigation__navigation_ui_ktx_licenseId=0x7f1207d6;

  public static final int library_androidx_navigation__navigation_ui_ktx_licenseIds=0x7f1207d7;

  public static final int library_androidx_navigation__navigation_ui_ktx_owner=0x7f1207d8;

  public static final int library_androidx_navigation__navigation_ui_ktx_repositoryLink=0x7f1207d9;

  /**
   * The navigation_ui block resumes here after its eleven ktx entries, 0x7f1207cf through
   * 0x7f1207d9.
   */
  public static final int library_androidx_navigation__navigation_ui_libraryArtifactId=0x7f1207da;

  public static final int library_androidx_navigation__navigation_ui_libraryDescription=0x7f1207db;

  public static final int library_androidx_navigation__navigation_ui_libraryName=0x7f1207dc;

  public static final int library_androidx_navigation__navigation_ui_libraryVersion=0x7f1207dd;

  public static final int library_androidx_navigation__navigation_ui_libraryWebsite=0x7f1207de;

  public static final int library_androidx_navigation__navigation_ui_licenseId=0x7f1207df;

  public static final int library_androidx_navigation__navigation_ui_licenseIds=0x7f1207e0;

  public static final int library_androidx_navigation__navigation_ui_owner=0x7f1207e1;

  public static final int library_androidx_navigation__navigation_ui_repositoryLink=0x7f1207e2;

  public static final int library_androidx_paging__paging_common_author=0x7f1207e3;

  public static final int library_androidx_paging__paging_common_isOpenSource=0x7f1207e4;

  public static final int library_androidx_paging__paging_common_ktx_author=0x7f1207e5;

  public static final int library_androidx_paging__paging_common_ktx_isOpenSource=0x7f1207e6;

  public static final int library_androidx_paging__paging_common_ktx_libraryArtifactId=0x7f1207e7;

  public static final int library_androidx_paging__paging_common_ktx_libraryDescription=0x7f1207e8;

  public static final int library_androidx_paging__paging_common_ktx_libraryName=0x7f1207e9;

  public static final int library_androidx_paging__paging_common_ktx_libraryVersion=0x7f1207ea;

  public static final int library_androidx_paging__paging_common_ktx_libraryWebsite=0x7f1207eb;

  public static final int library_androidx_paging__paging_common_ktx_licenseId=0x7f1207ec;

  public static final int library_androidx_paging__paging_common_ktx_licenseIds=0x7f1207ed;

  public static final int library_androidx_paging__paging_common_ktx_owner=0x7f1207ee;

  public static final int library_androidx_paging__paging_common_ktx_repositoryLink=0x7f1207ef;

  public static final int library_androidx_paging__paging_common_libraryArtifactId=0x7f1207f0;

  public static final int library_androidx_paging__paging_common_libraryDescription=0x7f1207f1;

  public static final int library_androidx_paging__paging_common_libraryName=0x7f1207f2;

  public static final int library_androidx_paging__paging_common_libraryVersion=0x7f1207f3;

  public static final int library_androidx_paging__paging_common_libraryWebsite=0x7f1207f4;

  public static final int library_androidx_paging__paging_common_licenseId=0x7f1207f5;

  public static final int library_androidx_paging__paging_common_licenseIds=0x7f1207f6;

  public static final int library_androidx_paging__paging_common_owner=0x7f1207f7;

  public static final int library_androidx_paging__paging_common_repositoryLink=0x7f1207f8;

  public static final int library_androidx_paging__paging_runtime_author=0x7f1207f9;

  public static final int library_androidx_paging__paging_runtime_isOpenSource=0x7f1207fa;

  public static final int library_androidx_paging__paging_runtime_ktx_author=0x7f1207fb;

  public static final int library_androidx_paging__paging_runtime_ktx_isOpenSource=0x7f1207fc;

  public static final int library_androidx_paging__paging_runtime_ktx_libraryArtifactId=0x7f1207fd;

  public static final int library_androidx_paging__paging_runtime_ktx_libraryDescription=0x7f1207fe;

  public static final int library_androidx_paging__paging_runtime_ktx_libraryName=0x7f1207ff;

  /**
   * The index carries across a hex digit here, 0x7f1207ff to 0x7f120800, and still rises by
   * exactly one. Ids are plain consecutive integers, not grouped by artifact.
   */
  public static final int library_androidx_paging__paging_runtime_ktx_libraryVersion=0x7f120800;

  public static final int library_androidx_paging__paging_runtime_ktx_libraryWebsite=0x7f120801;

  public static final int library_androidx_paging__paging_runtime_ktx_licenseId=0x7f120802;

  public static final int library_androidx_paging__paging_runtime_ktx_licenseIds=0x7f120803;

  public static final int library_androidx_paging__paging_runtime_ktx_owner=0x7f120804;

  public static final int library_androidx_paging__paging_runtime_ktx_repositoryLink=0x7f120805;

  public static final int library_androidx_paging__paging_runtime_libraryArtifactId=0x7f120806;

  public static final int library_androidx_paging__paging_runtime_libraryDescription=0x7f120807;

  public static final int library_androidx_paging__paging_runtime_libraryName=0x7f120808;

  public static final int library_androidx_paging__paging_runtime_libraryVersion=0x7f120809;

  public static final int library_androidx_paging__paging_runtime_libraryWebsite=0x7f12080a;

  public static final int library_androidx_paging__paging_runtime_licenseId=0x7f12080b;

  public static final int library_androidx_paging__paging_runtime_licenseIds=0x7f12080c;

  public static final int library_androidx_paging__paging_runtime_owner=0x7f12080d;

  public static final int library_androidx_paging__paging_runtime_repositoryLink=0x7f12080e;

  public static final int library_androidx_palette__palette_author=0x7f12080f;

  public static final int library_androidx_palette__palette_isOpenSource=0x7f120810;

  public static final int library_androidx_palette__palette_ktx_author=0x7f120811;

  public static final int library_androidx_palette__palette_ktx_isOpenSource=0x7f120812;

  public static final int library_androidx_palette__palette_ktx_libraryArtifactId=0x7f120813;

  public static final int library_androidx_palette__palette_ktx_libraryDescription=0x7f120814;

  public static final int library_androidx_palette__palette_ktx_libraryName=0x7f120815;

  public static final int library_androidx_palette__palette_ktx_libraryVersion=0x7f120816;

  public static final int library_androidx_palette__palette_ktx_libraryWebsite=0x7f120817;

  public static final int library_androidx_palette__palette_ktx_licenseId=0x7f120818;

  public static final int library_androidx_palette__palette_ktx_licenseIds=0x7f120819;

  public static final int library_androidx_palette__palette_ktx_owner=0x7f12081a;

  public static final int library_androidx_palette__palette_ktx_repositoryLink=0x7f12081b;

  public static final int library_androidx_palette__palette_libraryArtifactId=0x7f12081c;

  public static final int library_androidx_palette__palette_libraryDescription=0x7f12081d;

  public static final int library_androidx_palette__palette_libraryName=0x7f12081e;

  public static final int library_androidx_palette__palette_libraryVersion=0x7f12081f;

  public static final int library_androidx_palette__palette_libraryWebsite=0x7f120820;

  public static final int library_androidx_palette__palette_licenseId=0x7f120821;

  public static final int library_androidx_palette__palette_licenseIds=0x7f120822;

  public static final int library_androidx_palette__palette_owner=0x7f120823;

  public static final int library_androidx_palette__palette_repositoryLink=0x7f120824;

  public static final int library_androidx_preference__preference_author=0x7f120825;

  public static final int library_androidx_preference__preference_isOpenSource=0x7f120826;

  public static final int library_androidx_preference__preference_ktx_author=0x7f120827;

  public static final int library_androidx_preference__preference_ktx_isOpenSource=0x7f120828;

  public static final int library_androidx_preference__preference_ktx_libraryArtifactId=0x7f120829;

  public static final int library_androidx_preference__preference_ktx_libraryDescription=0x7f12082a;

  public static final int library_androidx_preference__preference_ktx_libraryName=0x7f12082b;

  public static final int library_androidx_preference__preference_ktx_libraryVersion=0x7f12082c;

  public static final int library_androidx_preference__preference_ktx_libraryWebsite=0x7f12082d;

  public static final int library_androidx_preference__preference_ktx_licenseId=0x7f12082e;

  public static final int library_androidx_preference__preference_ktx_licenseIds=0x7f12082f;

  public static final int library_androidx_preference__preference_ktx_owner=0x7f120830;

  public static final int library_androidx_preference__preference_ktx_repositoryLink=0x7f120831;

  public static final int library_androidx_preference__preference_libraryArtifactId=0x7f120832;

  public static final int library_androidx_preference__preference_libraryDescription=0x7f120833;

  public static final int library_androidx_preference__preference_libraryName=0x7f120834;

  public static final int library_androidx_preference__preference_libraryVersion=0x7f120835;

  public static final int library_androidx_preference__preference_libraryWebsite=0x7f120836;

  public static final int library_androidx_preference__preference_licenseId=0x7f120837;

  public static final int library_androidx_preference__preference_licenseIds=0x7f120838;

  public static final int library_androidx_preference__preference_owner=0x7f120839;

  public static final int library_androidx_preference__preference_repositoryLink=0x7f12083a;

  /**
   * An artifact with no longer-named sibling gets one contiguous run. print uses the eleven keys
   * author through repositoryLink at 0x7f12083b..0x7f120845, since 0x845 - 0x83b + 1 = 11.
   */
  public static final int library_androidx_print__print_author=0x7f12083b;

  public static final int library_androidx_print__print_isOpenSource=0x7f12083c;

  public static final int library_androidx_print__print_libraryArtifactId=0x7f12083d;

  public static final int library_androidx_print__print_libraryDescription=0x7f12083e;

  public static final int library_androidx_print__print_libraryName=0x7f12083f;

  public static final int library_androidx_print__print_libraryVersion=0x7f120840;

  public static final int library_androidx_print__print_libraryWebsite=0x7f120841;

  public static final int library_androidx_print__print_licenseId=0x7f120842;

  public static final int library_androidx_print__print_licenseIds=0x7f120843;

  public static final int library_androidx_print__print_owner=0x7f120844;

  public static final int library_androidx_print__print_repositoryLink=0x7f120845;

  /**
   * recyclerview follows the same eleven-key layout as print, at 0x7f120846..0x7f120850.
   */
  public static final int library_androidx_recyclerview__recyclerview_author=0x7f120846;

  public static final int library_androidx_recyclerview__recyclerview_isOpenSource=0x7f120847;

  public static final int library_androidx_recyclerview__recyclerview_libraryArtifactId=0x7f120848;

  public static final int library_androidx_recyclerview__recyclerview_libraryDescription=0x7f120849;

  public static final int library_androidx_recyclerview__recyclerview_libraryName=0x7f12084a;

  public static final int library_androidx_recyclerview__recyclerview_libraryVersion=0x7f12084b;

  public static final int library_androidx_recyclerview__recyclerview_libraryWebsite=0x7f12084c;

  public static final int library_androidx_recyclerview__recyclerview_licenseId=0x7f12084d;

  public static final int library_androidx_recyclerview__recyclerview_licenseIds=0x7f12084e;

  public static final int library_androidx_recyclerview__recyclerview_owner=0x7f12084f;

  public static final int library_androidx_recyclerview__recyclerview_repositoryLink=0x7f120850;

  /**
   * The three room artifacts each take a contiguous run of eleven: room_common 0x851..0x85b,
   * room_runtime 0x85c..0x866 and room_rxjava2 0x867..0x871. "common" < "runtime" < "rxjava2" sets
   * their order.
   */
  public static final int library_androidx_room__room_common_author=0x7f120851;

  public static final int library_androidx_room__room_common_isOpenSource=0x7f120852;

  public static final int library_androidx_room__room_common_libraryArtifactId=0x7f120853;

  public static final int library_androidx_room__room_common_libraryDescription=0x7f120854;

  public static final int library_androidx_room__room_common_libraryName=0x7f120855;

  public static final int library_androidx_room__room_common_libraryVersion=0x7f120856;

  public static final int library_androidx_room__room_common_libraryWebsite=0x7f120857;

  public static final int library_androidx_room__room_common_licenseId=0x7f120858;

  public static final int library_androidx_room__room_common_licenseIds=0x7f120859;

  public static final int library_androidx_room__room_common_owner=0x7f12085a;

  public static final int library_androidx_room__room_common_repositoryLink=0x7f12085b;

  public static final int library_androidx_room__room_runtime_author=0x7f12085c;

  public static final int library_androidx_room__room_runtime_isOpenSource=0x7f12085d;

  public static final int library_androidx_room__room_runtime_libraryArtifactId=0x7f12085e;

  public static final int library_androidx_room__room_runtime_libraryDescription=0x7f12085f;

  public static final int library_androidx_room__room_runtime_libraryName=0x7f120860;

  public static final int library_androidx_room__room_runtime_libraryVersion=0x7f120861;

  public static final int library_androidx_room__room_runtime_libraryWebsite=0x7f120862;

  public static final int library_androidx_room__room_runtime_licenseId=0x7f120863;

  public static final int library_androidx_room__room_runtime_licenseIds=0x7f120864;

  public static final int library_androidx_room__room_runtime_owner=0x7f120865;

  public static final int library_androidx_room__room_runtime_repositoryLink=0x7f120866;

  public static final int library_androidx_room__room_rxjava2_author=0x7f120867;

  public static final int library_androidx_room__room_rxjava2_isOpenSource=0x7f120868;

  public static final int library_androidx_room__room_rxjava2_libraryArtifactId=0x7f120869;

  public static final int library_androidx_room__room_rxjava2_libraryDescription=0x7f12086a;

  public static final int library_androidx_room__room_rxjava2_libraryName=0x7f12086b;

  public static final int library_androidx_room__room_rxjava2_libraryVersion=0x7f12086c;

  public static final int library_androidx_room__room_rxjava2_libraryWebsite=0x7f12086d;

  public static final int library_androidx_room__room_rxjava2_licenseId=0x7f12086e;

  public static final int library_androidx_room__room_rxjava2_licenseIds=0x7f12086f;

  public static final int library_androidx_room__room_rxjava2_owner=0x7f120870;

  public static final int library_androidx_room__room_rxjava2_repositoryLink=0x7f120871;

  public static final int library_androidx_savedstate__savedstate_author=0x7f120872;

  public static final int library_androidx_savedstate__savedstate_isOpenSource=0x7f120873;

  public static final int library_androidx_savedstate__savedstate_ktx_author=0x7f120874;

  public static final int library_androidx_savedstate__savedstate_ktx_isOpenSource=0x7f120875;

  public static final int library_androidx_savedstate__savedstate_ktx_libraryArtifactId=0x7f120876;

  public static final int library_androidx_savedstate__savedstate_ktx_libraryDescription=0x7f120877;

  public static final int library_androidx_savedstate__savedstate_ktx_libraryName=0x7f120878;

  public static final int library_androidx_savedstate__savedstate_ktx_libraryVersion=0x7f120879;

  public static final int library_androidx_savedstate__savedstate_ktx_libraryWebsite=0x7f12087a;

  public static final int library_androidx_savedstate__savedstate_ktx_licenseId=0x7f12087b;

  public static final int library_androidx_savedstate__savedstate_ktx_licenseIds=0x7f12087c;

  public static final int library_androidx_savedstate__savedstate_ktx_owner=0x7f12087d;

  public static final int library_androidx_savedstate__savedstate_ktx_repositoryLink=0x7f12087e;

  public static final int library_androidx_savedstate__savedstate_libraryArtifactId=0x7f12087f;

  public static final int library_androidx_savedstate__savedstate_libraryDescription=0x7f120880;

  public static final int library_androidx_savedstate__savedstate_libraryName=0x7f120881;

  public static final int library_androidx_savedstate__savedstate_libraryVersion=0x7f120882;

  public static final int library_androidx_savedstate__savedstate_libraryWebsite=0x7f120883;

  public static final int library_androidx_savedstate__savedstate_licenseId=0x7f120884;

  public static final int library_androidx_savedstate__savedstate_licenseIds=0x7f120885;

  public static final int library_androidx_savedstate__savedstate_owner=0x7f120886;

  public static final int library_androidx_savedstate__savedstate_repositoryLink=0x7f120887;

  public static final int library_androidx_security__security_crypto_author=0x7f120888;

  public static final int library_androidx_security__security_crypto_isOpenSource=0x7f120889;

  public static final int library_androidx_security__security_crypto_libraryArtifactId=0x7f12088a;

  public static final int library_androidx_security__security_crypto_libraryDescription=0x7f12088b;

  public static final int library_androidx_security__security_crypto_libraryName=0x7f12088c;

  public static final int library_androidx_security__security_crypto_libraryVersion=0x7f12088d;

  public static final int library_androidx_security__security_crypto_libraryWebsite=0x7f12088e;

  public static final int library_androidx_security__security_crypto_licenseId=0x7f12088f;

  public static final int library_androidx_security__security_crypto_licenseIds=0x7f120890;

  public static final int library_androidx_security__security_crypto_owner=0x7f120891;

  public static final int library_androidx_security__security_crypto_repositoryLink=0x7f120892;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_author=0x7f120893;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_isOpenSource=0x7f120894;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_libraryArtifactId=0x7f120895;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_libraryDescription=0x7f120896;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_libraryName=0x7f120897;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_libraryVersion=0x7f120898;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_libraryWebsite=0x7f120899;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_licenseId=0x7f12089a;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_licenseIds=0x7f12089b;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_owner=0x7f12089c;

  public static final int library_androidx_slidingpanelayout__slidingpanelayout_repositoryLink=0x7f12089d;

  /**
   * sqlite_author comes before all sqlite_framework_* entries, and sqlite_isOpenSource only after
   * them, because "author" < "framework" < "isOpenSource". The sqlite keys are split around the
   * framework block.
   */
  public static final int library_androidx_sqlite__sqlite_author=0x7f12089e;

  public static final int library_androidx_sqlite__sqlite_framework_author=0x7f12089f;

  public static final int library_androidx_sqlite__sqlite_framework_isOpenSource=0x7f1208a0;

  public static final int library_androidx_sqlite__sqlite_framework_libraryArtifactId=0x7f1208a1;

  public static final int library_androidx_sqlite__sqlite_framework_libraryDescription=0x7f1208a2;

  public static final int library_androidx_sqlite__sqlite_framework_libraryName=0x7f1208a3;

  public static final int library_androidx_sqlite__sqlite_framework_libraryVersion=0x7f1208a4;

  public static final int library_androidx_sqlite__sqlite_framework_libraryWebsite=0x7f1208a5;

  public static final int library_androidx_sqlite__sqlite_framework_licenseId=0x7f1208a6;

  public static final int library_androidx_sqlite__sqlite_framework_licenseIds=0x7f1208a7;

  public static final int library_androidx_sqlite__sqlite_framework_owner=0x7f1208a8;

  public static final int library_androidx_sqlite__sqlite_framework_repositoryLink=0x7f1208a9;

  /**
   * The sqlite keys resume here at 0x7f1208aa, right after sqlite_framework_repositoryLink at
   * 0x7f1208a9.
   */
  public static final int library_androidx_sqlite__sqlite_isOpenSource=0x7f1208aa;

  public static final int library_androidx_sqlite__sqlite_libraryArtifactId=0x7f1208ab;

  public static final int library_androidx_sqlite__sqlite_libraryDescription=0x7f1208ac;

  public static final int library_androidx_sqlite__sqlite_libraryName=0x7f1208ad;

  public static final int library_androidx_sqlite__sqlite_libraryVersion=0x7f1208ae;

  public static final int library_androidx_sqlite__sqlite_libraryWebsite=0x7f1208af;

  public static final int library_androidx_sqlite__sqlite_licenseId=0x7f1208b0;

  public static final int library_androidx_sqlite__sqlite_licenseIds=0x7f1208b1;

  public static final int library_androidx_sqlite__sqlite_owner=0x7f1208b2;

  public static final int library_androidx_sqlite__sqlite_repositoryLink=0x7f1208b3;

  /**
   * startup_runtime has no longer-named sibling, so its eleven keys are contiguous,
   * 0x7f1208b4..0x7f1208be.
   */
  public static final int library_androidx_startup__startup_runtime_author=0x7f1208b4;

  public static final int library_androidx_startup__startup_runtime_isOpenSource=0x7f1208b5;

  public static final int library_androidx_startup__startup_runtime_libraryArtifactId=0x7f1208b6;

  public static final int library_androidx_startup__startup_runtime_libraryDescription=0x7f1208b7;

  public static final int library_androidx_startup__startup_runtime_libraryName=0x7f1208b8;

  public static final int library_androidx_startup__startup_runtime_libraryVersion=0x7f1208b9;

  public static final int library_androidx_startup__startup_runtime_libraryWebsite=0x7f1208ba;

  public static final int library_androidx_startup__startup_runtime_licenseId=0x7f1208bb;

  public static final int library_androidx_startup__startup_runtime_licenseIds=0x7f1208bc;

  public static final int library_androidx_startup__startup_runtime_owner=0x7f1208bd;

  public static final int library_androidx_startup__startup_runtime_repositoryLink=0x7f1208be;

  /**
   * This is the highest value in the class, entry index 0x08bf (2239). It stays far below the
   * 0xffff limit of the 16-bit entry field for this type.
   */
  public static final int library_androidx_swiperefreshlayout__swiperefreshlayout_author=0x7f1208bf;
}
