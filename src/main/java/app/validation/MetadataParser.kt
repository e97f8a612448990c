package app.validation

/** The account view model's name for its ValidationRules. */
typealias MetadataParser = ValidationRules
