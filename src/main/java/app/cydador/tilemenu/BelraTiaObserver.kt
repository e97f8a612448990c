package app.cydador.tilemenu

/** The tile menu fragment's name for the observer of its filtered menu data: MenuDataObserver. */
typealias BelraTiaObserver = MenuDataObserver
