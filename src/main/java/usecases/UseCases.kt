package usecases

/* The post details screen's names for the use cases PostActions.Factory takes in these places. */
typealias GetCurrentUser = app.billing.StatusSource
typealias GetMembership = app.billing.ProfileLoader
typealias PostLists = app.billing.LookupRequest
typealias PostRequests = app.billing.QueryDispatcher
typealias UploadMedia = app.billing.ActionDispatcher
