/*
 * Gives a record's name as its sort key; input that is not a record throws.
 */
package app.badges

import app.event.MediaFile as Record

val BadgeNameSelector: (Any?) -> String = {
    (it as Record).name
}
