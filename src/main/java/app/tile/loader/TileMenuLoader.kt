package app.tile.loader

import community.leave.LeaveCommunityHandler

/**
 * The padoq tile menu's name for what its view model's leave handler is built from: its Factory is
 * LeaveCommunityHandler.LeaveDependencies (a typealias can't qualify a nested class).
 */
object TileMenuLoader {
    val Factory = LeaveCommunityHandler::LeaveDependencies
}
