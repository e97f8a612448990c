/*
 * Maps a flag to its title, giving an empty string for a null name.
 */
package app.poll.options

import app.model8.Flag

val TitleSelector: (Flag) -> String = { option -> option.name.orEmpty() }
