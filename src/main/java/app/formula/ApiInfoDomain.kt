package app.formula

/**
 * One item of a form's info list in the domain: a key and value (Pair2), a tagged name (Tagged)
 * or an aliased name (Aliased). ApiInfo maps each kind to its wire form and back.
 */
abstract class ApiInfoDomain
