package app.membership2

/** A persona of a padoq, under the name the persona profile's view model and loader read it by. */
typealias Persona = Group2
