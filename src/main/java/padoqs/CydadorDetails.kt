package padoqs

/** A padoq's details as the back end sends them, under the name the badge list's refresh takes. */
typealias CydadorDetails = com.cydador.android.data.api.responses.models.cydador.ApiCydadorDetails
