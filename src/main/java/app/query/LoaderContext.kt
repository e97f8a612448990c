package app.query

import api.ContentApi

/** The post and padoq content APIs, as the post comments screen hands them to its view model. */
class LoaderContext(val booking: post.Booking, val contentApi: ContentApi)
