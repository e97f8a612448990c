package app.cydador.tilemenu

/** The tile menu fragment's name for the observer of its launch checks: TileActionObserver. */
typealias CydadorStateObserver<T> = TileActionObserver<T>
