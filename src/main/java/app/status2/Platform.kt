/*
 * Enumerates three platforms, with ordinals in the order ANDROID, WEB, IOS.
 */
package app.status2

enum class Platform {

    ANDROID,

    WEB,

    IOS,

    ;
}
