package app.event

/** A VideoItem's preference section; no member is read. */
class Tile
