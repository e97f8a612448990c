package app.state

/** A screen state model: DataHolder carries data, EmptyMarker only its type. */
interface Model
