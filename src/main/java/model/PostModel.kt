package model

/** The post as screens hand it to each other ("POST_MODEL"). */
typealias PostModel = app.booking2.Booking
