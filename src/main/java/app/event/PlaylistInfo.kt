package app.event

/** The playlist a VideoItem belongs to; no member is read. */
class PlaylistInfo
