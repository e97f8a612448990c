/*
 * Maps identifier names to fixed int values, one public static final int per name, with no methods
 * and no mutable state. The values form two runs: the define_ names from 0x7f1201a7 up to
 * 0x7f1202b4, and the library_ names from 0x7f1207bb up to 0x7f1208bf. Within each run a value is
 * one more than the value above it, and the names are laid out in raw character-code order, so a
 * name's place in the list decides its number. Each field is a compile-time constant, so any class
 * that reads one gets the literal number copied into its own compiled code.
 */
package com.cydador.android;

/**
 * Holds only static constants, so nothing here depends on an object being built, and callers name
 * fields as R$string followed by the field name. The class is final and so is every field, so no
 * value can be reassigned at run time. A different number needs an edit here and a rebuild of
 * every class that uses it, because those classes carry the old literal.
 */
public final class R$string {
    /**
     * A primitive constant set from a literal can appear as a switch case label or as an
     * annotation argument. Its use sites hold 0x7f1201a7 itself rather than reading the field. If
     * this number changes while a caller stays compiled against the old class, that caller keeps
     * the old number and no error is reported.
     */
    public static final int define_AboutLibraries = 0x7f1201a7;
    /**
     * Sits one above the previous field, since 0x7f1201a7 + 1 = 0x7f1201a8. The two names first
     * differ right after define_, where 'A' (65) comes before 'f' (102).
     */
    public static final int define_fastadapter = 0x7f1201a8;
    /**
     * The six define_license_ names take 0x7f1201a9 through 0x7f1201ae. The capitalized suffixes
     * come first, in the order Apache_2_0, BSD_3_Clause, CC0_1_0, MPL_2_0, because uppercase
     * letters (65 to 90) sort below lowercase ones. That is why the lowercase asdkl and mit
     * suffixes come last.
     */
    public static final int define_license_Apache_2_0 = 0x7f1201a9;
    public static final int define_license_BSD_3_Clause = 0x7f1201aa;
    public static final int define_license_CC0_1_0 = 0x7f1201ab;
    public static final int define_license_MPL_2_0 = 0x7f1201ac;
    public static final int define_license_asdkl = 0x7f1201ad;
    public static final int define_license_mit = 0x7f1201ae;
    /**
     * Placed after the define_license_ run and before the define_plu_ names, because after define_
     * the letters compare 'l' (108) < 'm' (109) < 'p' (112). Its value 0x7f1201af is the last one
     * before the define_plu_ names begin at 0x7f1201b0.
     */
    public static final int define_materialdrawer = 0x7f1201af;
    /**
     * Starts the define_plu_ names. The twelve that continue with a capital letter hold 0x7f1201b0
     * through 0x7f1201bb, ahead of every define_plu_ name that continues in lowercase, since any
     * uppercase letter sorts before 'a'. Inside the capitalized set, BottomNavigationViewEx
     * precedes BugBattle because 'o' < 'u', and MaterialDialogs precedes Matisse because 'e' <
     * 'i'.
     */
    public static final int define_plu_AndroidImageCropper = 0x7f1201b0;
    public static final int define_plu_BottomNavigationViewEx = 0x7f1201b1;
    public static final int define_plu_BugBattle = 0x7f1201b2;
    public static final int define_plu_ExoPlayer = 0x7f1201b3;
    public static final int define_plu_Fetch = 0x7f1201b4;
    public static final int define_plu_MaterialCalendarView = 0x7f1201b5;
    public static final int define_plu_MaterialDialogs = 0x7f1201b6;
    public static final int define_plu_Matisse = 0x7f1201b7;
    public static final int define_plu_PermissionsDispatcher = 0x7f1201b8;
    public static final int define_plu_PhotoView = 0x7f1201b9;
    public static final int define_plu_Volley = 0x7f1201ba;
    /**
     * ZXingAndroidEmbedded at 0x7f1201bb still precedes androidx_activity__activity at 0x7f1201bc,
     * because 'Z' is 90 and 'a' is 97. A case-blind sort would have put it last among these names,
     * so the numbers here follow the case-sensitive order.
     */
    public static final int define_plu_ZXingAndroidEmbedded = 0x7f1201bb;
    /**
     * The androidx entries run from 0x7f1201bc to 0x7f120216, and in their names a double
     * underscore separates two parts. A name that begins another name sorts first, so
     * activity__activity (0x7f1201bc) comes before activity__activity_ktx (0x7f1201bd). The same
     * rule puts every base name in this block just ahead of its _ktx partner.
     */
    public static final int define_plu_androidx_activity__activity = 0x7f1201bc;
    public static final int define_plu_androidx_activity__activity_ktx = 0x7f1201bd;
    public static final int define_plu_androidx_annotation__annotation = 0x7f1201be;
    public static final int define_plu_androidx_annotation__annotation_experimental = 0x7f1201bf;
    public static final int define_plu_androidx_appcompat__appcompat = 0x7f1201c0;
    public static final int define_plu_androidx_appcompat__appcompat_resources = 0x7f1201c1;
    public static final int define_plu_androidx_arch_core__core_common = 0x7f1201c2;
    public static final int define_plu_androidx_arch_core__core_runtime = 0x7f1201c3;
    public static final int define_plu_androidx_asynclayoutinflater__asynclayoutinflater = 0x7f1201c4;
    public static final int define_plu_androidx_browser__browser = 0x7f1201c5;
    public static final int define_plu_androidx_cardview__cardview = 0x7f1201c6;
    public static final int define_plu_androidx_collection__collection = 0x7f1201c7;
    public static final int define_plu_androidx_collection__collection_ktx = 0x7f1201c8;
    public static final int define_plu_androidx_concurrent__concurrent_futures = 0x7f1201c9;
    public static final int define_plu_androidx_constraintlayout__constraintlayout = 0x7f1201ca;
    public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout = 0x7f1201cb;
    /**
     * core__core at 0x7f1201cc sorts after coordinatorlayout at 0x7f1201cb. The two names agree
     * through "coo" and "cor" up to the third letter, where 'o' (111) is below 'r' (114). For the
     * same reason, concurrent at 0x7f1201c9 precedes constraintlayout, since 'c' < 's' after
     * "con".
     */
    public static final int define_plu_androidx_core__core = 0x7f1201cc;
    public static final int define_plu_androidx_core__core_ktx = 0x7f1201cd;
    public static final int define_plu_androidx_cursoradapter__cursoradapter = 0x7f1201ce;
    public static final int define_plu_androidx_customview__customview = 0x7f1201cf;
    public static final int define_plu_androidx_databinding__viewbinding = 0x7f1201d0;
    public static final int define_plu_androidx_documentfile__documentfile = 0x7f1201d1;
    public static final int define_plu_androidx_drawerlayout__drawerlayout = 0x7f1201d2;
    public static final int define_plu_androidx_dynamicanimation__dynamicanimation = 0x7f1201d3;
    public static final int define_plu_androidx_exifinterface__exifinterface = 0x7f1201d4;
    public static final int define_plu_androidx_fragment__fragment = 0x7f1201d5;
    public static final int define_plu_androidx_fragment__fragment_ktx = 0x7f1201d6;
    /**
     * fragment_testing at 0x7f1201d7 follows fragment_ktx at 0x7f1201d6 because 'k' (107) is below
     * 't' (116). All three fragment names stay together because they share the same leading text.
     */
    public static final int define_plu_androidx_fragment__fragment_testing = 0x7f1201d7;
    public static final int define_plu_androidx_interpolator__interpolator = 0x7f1201d8;
    public static final int define_plu_androidx_legacy__legacy_support_core_ui = 0x7f1201d9;
    public static final int define_plu_androidx_legacy__legacy_support_core_utils = 0x7f1201da;
    public static final int define_plu_androidx_legacy__legacy_support_v13 = 0x7f1201db;
    public static final int define_plu_androidx_legacy__legacy_support_v4 = 0x7f1201dc;
    public static final int define_plu_androidx_lifecycle__lifecycle_common = 0x7f1201dd;
    /**
     * lifecycle_common_java8 (0x7f1201de) sits right after lifecycle_common (0x7f1201dd) and
     * before lifecycle_extensions (0x7f1201df). The shorter name wins when one name begins the
     * other, and after "lifecycle_" the letters compare 'c' < 'e'.
     */
    public static final int define_plu_androidx_lifecycle__lifecycle_common_java8 = 0x7f1201de;
    public static final int define_plu_androidx_lifecycle__lifecycle_extensions = 0x7f1201df;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata = 0x7f1201e0;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core = 0x7f1201e1;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx = 0x7f1201e2;
    public static final int define_plu_androidx_lifecycle__lifecycle_process = 0x7f1201e3;
    public static final int define_plu_androidx_lifecycle__lifecycle_runtime = 0x7f1201e4;
    public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx = 0x7f1201e5;
    public static final int define_plu_androidx_lifecycle__lifecycle_service = 0x7f1201e6;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel = 0x7f1201e7;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx = 0x7f1201e8;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate = 0x7f1201e9;
    public static final int define_plu_androidx_loader__loader = 0x7f1201ea;
    public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager = 0x7f1201eb;
    public static final int define_plu_androidx_media__media = 0x7f1201ec;
    public static final int define_plu_androidx_multidex__multidex = 0x7f1201ed;
    public static final int define_plu_androidx_navigation__navigation_common = 0x7f1201ee;
    public static final int define_plu_androidx_navigation__navigation_common_ktx = 0x7f1201ef;
    public static final int define_plu_androidx_navigation__navigation_fragment = 0x7f1201f0;
    public static final int define_plu_androidx_navigation__navigation_fragment_ktx = 0x7f1201f1;
    public static final int define_plu_androidx_navigation__navigation_runtime = 0x7f1201f2;
    public static final int define_plu_androidx_navigation__navigation_runtime_ktx = 0x7f1201f3;
    public static final int define_plu_androidx_navigation__navigation_ui = 0x7f1201f4;
    public static final int define_plu_androidx_navigation__navigation_ui_ktx = 0x7f1201f5;
    public static final int define_plu_androidx_paging__paging_common = 0x7f1201f6;
    public static final int define_plu_androidx_paging__paging_common_ktx = 0x7f1201f7;
    public static final int define_plu_androidx_paging__paging_runtime = 0x7f1201f8;
    public static final int define_plu_androidx_paging__paging_runtime_ktx = 0x7f1201f9;
    public static final int define_plu_androidx_palette__palette = 0x7f1201fa;
    public static final int define_plu_androidx_palette__palette_ktx = 0x7f1201fb;
    public static final int define_plu_androidx_preference__preference = 0x7f1201fc;
    public static final int define_plu_androidx_preference__preference_ktx = 0x7f1201fd;
    public static final int define_plu_androidx_print__print = 0x7f1201fe;
    /**
     * 0x7f1201ff is the largest value whose third byte is 0x01. The numbering does not restart
     * after it; it carries into the next byte.
     */
    public static final int define_plu_androidx_recyclerview__recyclerview = 0x7f1201ff;
    /**
     * 0x7f1201ff + 1 = 0x7f120200, so each value is one plain integer counted up by one. The low
     * byte on its own has no per-name meaning, and the values should be used whole.
     */
    public static final int define_plu_androidx_room__room_common = 0x7f120200;
    public static final int define_plu_androidx_room__room_runtime = 0x7f120201;
    public static final int define_plu_androidx_room__room_rxjava2 = 0x7f120202;
    public static final int define_plu_androidx_savedstate__savedstate = 0x7f120203;
    public static final int define_plu_androidx_savedstate__savedstate_ktx = 0x7f120204;
    public static final int define_plu_androidx_security__security_crypto = 0x7f120205;
    public static final int define_plu_androidx_slidingpanelayout__slidingpanelayout = 0x7f120206;
    public static final int define_plu_androidx_sqlite__sqlite = 0x7f120207;
    public static final int define_plu_androidx_sqlite__sqlite_framework = 0x7f120208;
    public static final int define_plu_androidx_startup__startup_runtime = 0x7f120209;
    public static final int define_plu_androidx_swiperefreshlayout__swiperefreshlayout = 0x7f12020a;
    /**
     * test_espresso takes 0x7f12020b, the two names after it take 0x7f12020c and 0x7f12020d, and
     * transition takes 0x7f12020e. After the shared 't', the next letters compare 'e' (101) < 'o'
     * (111) < 'r' (114).
     */
    public static final int define_plu_androidx_test_espresso__espresso_idling_resource = 0x7f12020b;
    public static final int define_plu_androidx_tonyodev_fetch2__xfetch2 = 0x7f12020c;
    public static final int define_plu_androidx_tonyodev_fetch2core__xfetch2core = 0x7f12020d;
    public static final int define_plu_androidx_transition__transition = 0x7f12020e;
    public static final int define_plu_androidx_vectordrawable__vectordrawable = 0x7f12020f;
    public static final int define_plu_androidx_vectordrawable__vectordrawable_animated = 0x7f120210;
    public static final int define_plu_androidx_versionedparcelable__versionedparcelable = 0x7f120211;
    /**
     * viewpager2__viewpager2 takes 0x7f120212, one below viewpager__viewpager at 0x7f120213,
     * because the digit '2' (50) sorts before '_' (95). The name that looks shorter is not the one
     * that comes first here.
     */
    public static final int define_plu_androidx_viewpager2__viewpager2 = 0x7f120212;
    public static final int define_plu_androidx_viewpager__viewpager = 0x7f120213;
    /**
     * The three work_ names close the androidx run. work_runtime is 0x7f120214 and
     * work_runtime_ktx is 0x7f120215. work_rxjava2 is 0x7f120216 because after "work_r" the
     * letters compare 'u' (117) < 'x' (120).
     */
    public static final int define_plu_androidx_work__work_runtime = 0x7f120214;
    public static final int define_plu_androidx_work__work_runtime_ktx = 0x7f120215;
    public static final int define_plu_androidx_work__work_rxjava2 = 0x7f120216;
    /**
     * badgeview at 0x7f120217 follows the whole androidx run, since after define_plu_ the first
     * letters compare 'a' < 'b'. It also precedes the com_ names that start at 0x7f120218.
     */
    public static final int define_plu_badgeview = 0x7f120217;
    /**
     * The define_plu_com_ names begin here at 0x7f120218 and run to 0x7f1202a1, which is 138
     * values. Names that share any leading text stay next to each other because the order is a
     * plain sort. That is why every entry with the same group before the double underscore forms
     * one unbroken stretch of numbers.
     */
    public static final int define_plu_com_afollestad_material_dialogs__core = 0x7f120218;
    public static final int define_plu_com_airbnb_android__epoxy = 0x7f120219;
    public static final int define_plu_com_airbnb_android__epoxy_annotations = 0x7f12021a;
    public static final int define_plu_com_airbnb_android__epoxy_paging = 0x7f12021b;
    public static final int define_plu_com_airbnb_android__lottie = 0x7f12021c;
    public static final int define_plu_com_algolia__algoliasearch_client_kotlin = 0x7f12021d;
    public static final int define_plu_com_algolia__algoliasearch_client_kotlin_jvm = 0x7f12021e;
    public static final int define_plu_com_algolia__instantsearch_android = 0x7f12021f;
    public static final int define_plu_com_algolia__instantsearch_core = 0x7f120220;
    public static final int define_plu_com_algolia__instantsearch_core_jvm = 0x7f120221;
    public static final int define_plu_com_algolia__instantsearch_insights = 0x7f120222;
    public static final int define_plu_com_algolia__instantsearch_insights_android = 0x7f120223;
    public static final int define_plu_com_android_installreferrer__installreferrer = 0x7f120224;
    public static final int define_plu_com_android_volley__volley = 0x7f120225;
    public static final int define_plu_com_appyvet__materialrangebar = 0x7f120226;
    public static final int define_plu_com_aventrix_jnanoid__jnanoid = 0x7f120227;
    public static final int define_plu_com_caverock__androidsvg = 0x7f120228;
    public static final int define_plu_com_droidninja__filepicker = 0x7f120229;
    public static final int define_plu_com_facebook_stetho__stetho = 0x7f12022a;
    public static final int define_plu_com_fasterxml_jackson_core__jackson_core = 0x7f12022b;
    public static final int define_plu_com_firebase__firebase_jobdispatcher = 0x7f12022c;
    public static final int define_plu_com_giphy_sdk__core = 0x7f12022d;
    public static final int define_plu_com_github_bumptech_glide__annotations = 0x7f12022e;
    public static final int define_plu_com_github_bumptech_glide__disklrucache = 0x7f12022f;
    public static final int define_plu_com_github_bumptech_glide__gifdecoder = 0x7f120230;
    public static final int define_plu_com_github_bumptech_glide__glide = 0x7f120231;
    public static final int define_plu_com_github_bumptech_glide__okhttp3_integration = 0x7f120232;
    public static final int define_plu_com_github_chrisbanes__PhotoView = 0x7f120233;
    public static final int define_plu_com_github_mangstadt__vinnie = 0x7f120234;
    public static final int define_plu_com_github_permissions_dispatcher__permissionsdispatcher = 0x7f120235;
    public static final int define_plu_com_github_permissions_dispatcher__permissionsdispatcher_annotation = 0x7f120236;
    public static final int define_plu_com_github_prolificinteractive__material_calendarview = 0x7f120237;
    public static final int define_plu_com_google_android_datatransport__transport_api = 0x7f120238;
    public static final int define_plu_com_google_android_datatransport__transport_backend_cct = 0x7f120239;
    public static final int define_plu_com_google_android_datatransport__transport_runtime = 0x7f12023a;
    public static final int define_plu_com_google_android_exoplayer__exoplayer_core = 0x7f12023b;
    public static final int define_plu_com_google_android_exoplayer__exoplayer_hls = 0x7f12023c;
    public static final int define_plu_com_google_android_exoplayer__exoplayer_ui = 0x7f12023d;
    public static final int define_plu_com_google_android_flexbox__flexbox = 0x7f12023e;
    public static final int define_plu_com_google_android_gms__play_services_ads_identifier = 0x7f12023f;
    public static final int define_plu_com_google_android_gms__play_services_base = 0x7f120240;
    public static final int define_plu_com_google_android_gms__play_services_basement = 0x7f120241;
    public static final int define_plu_com_google_android_gms__play_services_cloud_messaging = 0x7f120242;
    public static final int define_plu_com_google_android_gms__play_services_identity = 0x7f120243;
    public static final int define_plu_com_google_android_gms__play_services_location = 0x7f120244;
    public static final int define_plu_com_google_android_gms__play_services_maps = 0x7f120245;
    /**
     * The measurement family shows the prefix rule over several levels. The bare name is
     * 0x7f120246; _api, _base and _impl are 0x7f120247 to 0x7f120249; _sdk is 0x7f12024a and
     * _sdk_api is 0x7f12024b. Each name comes before any longer name that starts with it.
     */
    public static final int define_plu_com_google_android_gms__play_services_measurement = 0x7f120246;
    public static final int define_plu_com_google_android_gms__play_services_measurement_api = 0x7f120247;
    public static final int define_plu_com_google_android_gms__play_services_measurement_base = 0x7f120248;
    public static final int define_plu_com_google_android_gms__play_services_measurement_impl = 0x7f120249;
    public static final int define_plu_com_google_android_gms__play_services_measurement_sdk = 0x7f12024a;
    public static final int define_plu_com_google_android_gms__play_services_measurement_sdk_api = 0x7f12024b;
    public static final int define_plu_com_google_android_gms__play_services_places_placereport = 0x7f12024c;
    public static final int define_plu_com_google_android_gms__play_services_stats = 0x7f12024d;
    public static final int define_plu_com_google_android_gms__play_services_tasks = 0x7f12024e;
    public static final int define_plu_com_google_android_gms__play_services_wallet = 0x7f12024f;
    public static final int define_plu_com_google_android_libraries_places__places = 0x7f120250;
    public static final int define_plu_com_google_android_material__material = 0x7f120251;
    public static final int define_plu_com_google_auto_value__auto_value_annotations = 0x7f120252;
    public static final int define_plu_com_google_code_findbugs__jsr305 = 0x7f120253;
    public static final int define_plu_com_google_code_gson__gson = 0x7f120254;
    public static final int define_plu_com_google_crypto_tink__tink_android = 0x7f120255;
    public static final int define_plu_com_google_dagger__dagger = 0x7f120256;
    public static final int define_plu_com_google_firebase__firebase_analytics = 0x7f120257;
    public static final int define_plu_com_google_firebase__firebase_analytics_ktx = 0x7f120258;
    public static final int define_plu_com_google_firebase__firebase_annotations = 0x7f120259;
    public static final int define_plu_com_google_firebase__firebase_auth = 0x7f12025a;
    public static final int define_plu_com_google_firebase__firebase_auth_interop = 0x7f12025b;
    public static final int define_plu_com_google_firebase__firebase_common = 0x7f12025c;
    public static final int define_plu_com_google_firebase__firebase_common_ktx = 0x7f12025d;
    public static final int define_plu_com_google_firebase__firebase_components = 0x7f12025e;
    public static final int define_plu_com_google_firebase__firebase_core = 0x7f12025f;
    public static final int define_plu_com_google_firebase__firebase_crashlytics = 0x7f120260;
    public static final int define_plu_com_google_firebase__firebase_database = 0x7f120261;
    public static final int define_plu_com_google_firebase__firebase_database_collection = 0x7f120262;
    public static final int define_plu_com_google_firebase__firebase_datatransport = 0x7f120263;
    public static final int define_plu_com_google_firebase__firebase_encoders = 0x7f120264;
    public static final int define_plu_com_google_firebase__firebase_encoders_json = 0x7f120265;
    public static final int define_plu_com_google_firebase__firebase_encoders_proto = 0x7f120266;
    /**
     * iid (0x7f120267) and iid_interop (0x7f120268) come before installations (0x7f120269),
     * because the second letters compare 'i' < 'n'. Each _interop name sits exactly one above its
     * base name.
     */
    public static final int define_plu_com_google_firebase__firebase_iid = 0x7f120267;
    public static final int define_plu_com_google_firebase__firebase_iid_interop = 0x7f120268;
    public static final int define_plu_com_google_firebase__firebase_installations = 0x7f120269;
    public static final int define_plu_com_google_firebase__firebase_installations_interop = 0x7f12026a;
    public static final int define_plu_com_google_firebase__firebase_measurement_connector = 0x7f12026b;
    public static final int define_plu_com_google_firebase__firebase_messaging = 0x7f12026c;
    public static final int define_plu_com_google_firebase__firebase_messaging_ktx = 0x7f12026d;
    public static final int define_plu_com_google_firebase__firebase_storage = 0x7f12026e;
    public static final int define_plu_com_google_guava__listenablefuture = 0x7f12026f;
    public static final int define_plu_com_google_maps_android__android_maps_utils = 0x7f120270;
    public static final int define_plu_com_google_maps_android__maps_ktx = 0x7f120271;
    public static final int define_plu_com_google_maps_android__maps_utils_ktx = 0x7f120272;
    /**
     * This value, 0x7f120273, ends the names whose group continues with an underscore. The next
     * field's group continues with "code" instead, and '_' (95) sorts below 'c' (99). So the
     * longer group name only starts at 0x7f120274.
     */
    public static final int define_plu_com_google_zxing__core = 0x7f120273;
    public static final int define_plu_com_googlecode_libphonenumber__libphonenumber = 0x7f120274;
    public static final int define_plu_com_jakewharton_rxbinding2__rxbinding = 0x7f120275;
    public static final int define_plu_com_jakewharton_rxbinding2__rxbinding_kotlin = 0x7f120276;
    public static final int define_plu_com_jakewharton_threetenabp__threetenabp = 0x7f120277;
    public static final int define_plu_com_jakewharton_timber__timber = 0x7f120278;
    public static final int define_plu_com_journeyapps__zxing_android_embedded = 0x7f120279;
    public static final int define_plu_com_mikepenz__aboutlibraries_core = 0x7f12027a;
    public static final int define_plu_com_mikepenz__fastadapter = 0x7f12027b;
    public static final int define_plu_com_mikepenz__fastadapter_extensions_binding = 0x7f12027c;
    public static final int define_plu_com_mikepenz__fastadapter_extensions_diff = 0x7f12027d;
    public static final int define_plu_com_mikepenz__fastadapter_extensions_drag = 0x7f12027e;
    public static final int define_plu_com_mikepenz__fastadapter_extensions_expandable = 0x7f12027f;
    public static final int define_plu_com_mikepenz__fastadapter_extensions_swipe = 0x7f120280;
    public static final int define_plu_com_mikepenz__fastadapter_extensions_utils = 0x7f120281;
    public static final int define_plu_com_mikepenz__materialdrawer = 0x7f120282;
    public static final int define_plu_com_sdsmdg_harjot__vectormaster = 0x7f120283;
    public static final int define_plu_com_squareup_curtains__curtains = 0x7f120284;
    public static final int define_plu_com_squareup_leakcanary__leakcanary_android = 0x7f120285;
    public static final int define_plu_com_squareup_leakcanary__leakcanary_android_core = 0x7f120286;
    public static final int define_plu_com_squareup_leakcanary__leakcanary_android_utils = 0x7f120287;
    public static final int define_plu_com_squareup_leakcanary__leakcanary_object_watcher = 0x7f120288;
    public static final int define_plu_com_squareup_leakcanary__leakcanary_object_watcher_android = 0x7f120289;
    /**
     * object_watcher_android_androidx (0x7f12028a) precedes object_watcher_android_core
     * (0x7f12028b). Both continue past the same underscore and then compare 'a' < 'c', so the
     * trailing x plays no part once an earlier character differs.
     */
    public static final int define_plu_com_squareup_leakcanary__leakcanary_object_watcher_android_androidx = 0x7f12028a;
    public static final int define_plu_com_squareup_leakcanary__leakcanary_object_watcher_android_core = 0x7f12028b;
    public static final int define_plu_com_squareup_leakcanary__leakcanary_object_watcher_android_support_fragments = 0x7f12028c;
    public static final int define_plu_com_squareup_leakcanary__plumber_android = 0x7f12028d;
    public static final int define_plu_com_squareup_leakcanary__plumber_android_core = 0x7f12028e;
    public static final int define_plu_com_squareup_leakcanary__shark = 0x7f12028f;
    public static final int define_plu_com_squareup_leakcanary__shark_android = 0x7f120290;
    public static final int define_plu_com_squareup_leakcanary__shark_graph = 0x7f120291;
    public static final int define_plu_com_squareup_leakcanary__shark_hprof = 0x7f120292;
    public static final int define_plu_com_squareup_leakcanary__shark_log = 0x7f120293;
    public static final int define_plu_com_squareup_okhttp3__okhttp = 0x7f120294;
    public static final int define_plu_com_squareup_okhttp3__okhttp_bom = 0x7f120295;
    public static final int define_plu_com_squareup_okio__okio = 0x7f120296;
    public static final int define_plu_com_squareup_retrofit2__adapter_rxjava2 = 0x7f120297;
    public static final int define_plu_com_squareup_retrofit2__converter_gson = 0x7f120298;
    public static final int define_plu_com_squareup_retrofit2__retrofit = 0x7f120299;
    public static final int define_plu_com_stustirling__redacted_compiler_plugin_annotations = 0x7f12029a;
    public static final int define_plu_com_theartofdev_edmodo__android_image_cropper = 0x7f12029b;
    public static final int define_plu_com_timehop_stickyheadersrecyclerview__library = 0x7f12029c;
    public static final int define_plu_com_trello_rxlifecycle2__rxlifecycle = 0x7f12029d;
    public static final int define_plu_com_trello_rxlifecycle2__rxlifecycle_android_lifecycle = 0x7f12029e;
    public static final int define_plu_com_trello_rxlifecycle2__rxlifecycle_android_lifecycle_kotlin = 0x7f12029f;
    public static final int define_plu_com_yuyakaido_android__card_stack_view = 0x7f1202a0;
    public static final int define_plu_com_zhihu_android__matisse = 0x7f1202a1;
    /**
     * Every define_plu_com_ name comes before commons_cli (0x7f1202a2), because after "com" the
     * underscore (95) sorts below 'm' (109). A dictionary order that ignores punctuation would
     * have mixed them.
     */
    public static final int define_plu_commons_cli__commons_cli = 0x7f1202a2;
    public static final int define_plu_de_hdodenhof__circleimageview = 0x7f1202a3;
    /**
     * 0x7f1202a4 places this name after the de_ entry at 0x7f1202a3 and before the io_ entries
     * that start at 0x7f1202a5. After define_plu_ the letters compare 'd' < 'i', and then 'b' <
     * 'o'.
     */
    public static final int define_plu_ibphonenumber = 0x7f1202a4;
    public static final int define_plu_io_branch_sdk_android__library = 0x7f1202a5;
    public static final int define_plu_io_github_muddz__styleabletoast = 0x7f1202a6;
    public static final int define_plu_io_gleap__gleap_android_sdk = 0x7f1202a7;
    /**
     * client_core at 0x7f1202a8 and client_core_jvm at 0x7f1202a9 are adjacent, and so are
     * client_json and client_json_jvm at 0x7f1202aa and 0x7f1202ab. Each _jvm name begins with its
     * base name, so it lands directly after it.
     */
    public static final int define_plu_io_ktor__ktor_client_core = 0x7f1202a8;
    public static final int define_plu_io_ktor__ktor_client_core_jvm = 0x7f1202a9;
    public static final int define_plu_io_ktor__ktor_client_json = 0x7f1202aa;
    public static final int define_plu_io_ktor__ktor_client_json_jvm = 0x7f1202ab;
    public static final int define_plu_io_ktor__ktor_client_logging = 0x7f1202ac;
    public static final int define_plu_io_ktor__ktor_client_logging_jvm = 0x7f1202ad;
    /**
     * client_okhttp at 0x7f1202ae sits between client_logging_jvm (0x7f1202ad) and
     * client_serialization (0x7f1202af), since 'l' < 'o' < 's'.
     */
    public static final int define_plu_io_ktor__ktor_client_okhttp = 0x7f1202ae;
    public static final int define_plu_io_ktor__ktor_client_serialization = 0x7f1202af;
    public static final int define_plu_io_ktor__ktor_client_serialization_jvm = 0x7f1202b0;
    /**
     * The four _http names show nested prefixes: http is 0x7f1202b1, http_cio is 0x7f1202b2,
     * http_cio_jvm is 0x7f1202b3 and http_jvm is 0x7f1202b4. After "http_" the letters compare 'c'
     * (99) < 'j' (106).
     */
    public static final int define_plu_io_ktor__ktor_http = 0x7f1202b1;
    public static final int define_plu_io_ktor__ktor_http_cio = 0x7f1202b2;
    public static final int define_plu_io_ktor__ktor_http_cio_jvm = 0x7f1202b3;
    /**
     * This is the highest define_ value, 0x7f1202b4. The library_ values that follow begin at
     * 0x7f1207bb, a difference of 0x507. The numbers therefore do not form one continuous range
     * across the two groups, and no ID can be found from another by adding an offset.
     */
    public static final int define_plu_io_ktor__ktor_http_jvm = 0x7f1202b4;


  /**
   * Each library_ name joins a library key to one of eleven suffixes: author, isOpenSource,
   * libraryArtifactId, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId,
   * licenseIds, owner and repositoryLink. Key and suffix are sorted as one string, so a key's
   * eleven values are not always side by side. This run starts at 0x7f1207bb.
   */
  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryArtifactId=0x7f1207bb;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryDescription=0x7f1207bc;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryName=0x7f1207bd;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryVersion=0x7f1207be;

  public static final int library_androidx_navigation__navigation_runtime_ktx_libraryWebsite=0x7f1207bf;

  public static final int library_androidx_navigation__navigation_runtime_ktx_licenseId=0x7f1207c0;

  /**
   * licenseId (0x7f1207c0) and licenseIds (0x7f1207c1) are separate constants one apart, and the
   * plural comes second because a name sorts before any longer name it begins. Using one where the
   * other was meant gives a different number with no compile error.
   */
  public static final int library_androidx_navigation__navigation_runtime_ktx_licenseIds=0x7f1207c1;

  /**
   * owner (0x7f1207c2) follows licenseIds because 'l' < 'o'. repositoryLink, starting with 'r', is
   * always the last suffix of a key, here at 0x7f1207c3.
   */
  public static final int library_androidx_navigation__navigation_runtime_ktx_owner=0x7f1207c2;

  public static final int library_androidx_navigation__navigation_runtime_ktx_repositoryLink=0x7f1207c3;

  /**
   * navigation_runtime's libraryArtifactId is 0x7f1207c4, right after the last runtime_ktx value
   * 0x7f1207c3. Because 'k' (107) sorts below 'l' (108), the runtime_ktx names end before the
   * runtime key's l-suffixes. The runtime key's libraryArtifactId through repositoryLink then fill
   * 0x7f1207c4 to 0x7f1207cc, nine values.
   */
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
   * navigation_ui shows the full split. author (0x7f1207cd) and isOpenSource (0x7f1207ce) come
   * first, because 'a' and 'i' sort below the 'k' of _ktx. The eleven ui_ktx values take
   * 0x7f1207cf to 0x7f1207d9, and the other nine ui values resume at 0x7f1207da and end at
   * 0x7f1207e2.
   */
  public static final int library_androidx_navigation__navigation_ui_author=0x7f1207cd;

  public static final int library_androidx_navigation__navigation_ui_isOpenSource=0x7f1207ce;

  /**
   * The ui_ktx key has all eleven suffixes in a row, 0x7f1207cf + 10 = 0x7f1207d9, because no
   * other name sorts between ui_ktx_author and ui_ktx_repositoryLink.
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
   * The ui key resumes here after its _ktx block. Stepping by one from the ui isOpenSource value
   * 0x7f1207ce reaches 0x7f1207cf, which is a ui_ktx value and not a ui one. So a key's entries
   * have to be taken by name and not by counting.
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

  /**
   * paging_common follows the same split as navigation_ui. author is 0x7f1207e3 and isOpenSource
   * is 0x7f1207e4; the common_ktx values take 0x7f1207e5 to 0x7f1207ef; the remaining nine common
   * values take 0x7f1207f0 to 0x7f1207f8.
   */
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

  /**
   * paging_runtime starts at 0x7f1207f9, one above paging_common's repositoryLink at 0x7f1207f8,
   * since "common" < "runtime". Its own _ktx block again splits it after isOpenSource
   * (0x7f1207fa).
   */
  public static final int library_androidx_paging__paging_runtime_author=0x7f1207f9;

  public static final int library_androidx_paging__paging_runtime_isOpenSource=0x7f1207fa;

  public static final int library_androidx_paging__paging_runtime_ktx_author=0x7f1207fb;

  public static final int library_androidx_paging__paging_runtime_ktx_isOpenSource=0x7f1207fc;

  public static final int library_androidx_paging__paging_runtime_ktx_libraryArtifactId=0x7f1207fd;

  public static final int library_androidx_paging__paging_runtime_ktx_libraryDescription=0x7f1207fe;

  /**
   * runtime_ktx libraryName is 0x7f1207ff, and the next field carries into 0x7f120800. This is the
   * same plain step of one seen in the define_ run at 0x7f1201ff.
   */
  public static final int library_androidx_paging__paging_runtime_ktx_libraryName=0x7f1207ff;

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

  /**
   * palette begins at 0x7f12080f, after paging_runtime's last value 0x7f12080e, because "pag" <
   * "pal". author and isOpenSource take 0x7f12080f and 0x7f120810, palette_ktx takes 0x7f120811 to
   * 0x7f12081b, and the remaining palette values take 0x7f12081c to 0x7f120824.
   */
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

  /**
   * preference follows palette because "pal" < "pre". It splits the same way: 0x7f120825 and
   * 0x7f120826 first, then preference_ktx from 0x7f120827 to 0x7f120831, then the remaining
   * preference values from 0x7f120832 to 0x7f12083a.
   */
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
   * print comes after preference because 'e' < 'i' after "pr". No sibling key sorts inside it, so
   * all eleven values are contiguous, from 0x7f12083b to 0x7f120845.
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
   * recyclerview also has no sibling key inside its range, so its eleven values run without a
   * break from 0x7f120846 to 0x7f120850.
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
   * The three room keys, common, runtime and rxjava2, give three unbroken blocks of eleven.
   * Together they span 0x7f120851 to 0x7f120871, which is 33 values.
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

  /**
   * rxjava2 follows runtime because after 'r' the letters compare 'u' (117) < 'x' (120). Its
   * author is 0x7f120867, one above runtime's repositoryLink at 0x7f120866.
   */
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

  /**
   * savedstate repeats the _ktx split. author is 0x7f120872 and isOpenSource is 0x7f120873;
   * savedstate_ktx takes 0x7f120874 to 0x7f12087e; the remaining savedstate values take 0x7f12087f
   * to 0x7f120887.
   */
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

  /**
   * security_crypto follows savedstate because "sa" < "se", and it occupies eleven contiguous
   * values, 0x7f120888 to 0x7f120892.
   */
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

  /**
   * slidingpanelayout falls between security and sqlite because "se" < "sl" < "sq". It holds
   * eleven contiguous values, 0x7f120893 to 0x7f12089d.
   */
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
   * Here the sibling key is sqlite_framework rather than a _ktx one, so the split lands in a
   * different place. Only author (0x7f12089e) comes before it, because 'a' < 'f', while
   * isOpenSource starts with 'i', which is above 'f'. The framework block takes 0x7f12089f to
   * 0x7f1208a9.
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
   * sqlite resumes with isOpenSource at 0x7f1208aa and runs through repositoryLink at 0x7f1208b3.
   * That is ten values, which with author at 0x7f12089e gives the key its eleven.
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
   * startup follows sqlite because "sq" < "st". Its eleven values run from 0x7f1208b4 to
   * 0x7f1208be.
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
   * 0x7f1208bf is the highest value listed. It comes one above startup's repositoryLink at
   * 0x7f1208be because after 's' the letters compare 't' (116) < 'w' (119).
   */
  public static final int library_androidx_swiperefreshlayout__swiperefreshlayout_author=0x7f1208bf;
}
