package validation

/** The account screen's name for the ValidationRules it hands its view model. */
typealias AccountValidator = app.validation.ValidationRules
