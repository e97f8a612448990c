package filters

/**
 * Holds the API that the filtered padoq lists fetch from. Callers cast api to the API they call.
 */
class FilterRepository(val api: Any)
