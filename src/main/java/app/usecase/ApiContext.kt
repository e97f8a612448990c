package app.usecase

/**
 * Base of the per-call contexts (PersonaFetchContext, AvatarUploadParams): holds the API the call
 * goes through; the call casts it to the API it needs.
 */
open class ApiContext(val api: Any)
