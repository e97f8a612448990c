package app.network.interceptors

/**
 * The laundry API's module. LaundryActivity.injectComponent builds the API client itself (Gson
 * enum adapters, timeouts, ApiKeyInterceptor, the laundry base URL) and only checks that the module
 * is there.
 */
class LaundryRepositoryBuilder
