package app.local.dao

/**
 * The value app.local.dao.DaoFactory hands out, a new one per get(). Nothing reads members of it.
 */
class HttpOntology
