package app.explore2

import app.settings.AppSettings

/**
 * Whether explore lists one category at a time, with no All tab: with explore groups (the listings'
 * groups) a group is always chosen, as the grouped list sorts its padoqs by the chosen group's tags.
 */
val AppSettings.isSingleCategory: Boolean get() = notificationsEnabled
