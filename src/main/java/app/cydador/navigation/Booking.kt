package app.cydador.navigation

/** The edit-profile click's name for the action button's observer, which hands itself on. */
typealias Booking = ActionButtonObserver<*>
