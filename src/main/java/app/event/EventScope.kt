package app.event

/** The scope CalendarApi2.getAdminPosts lists events in: the action type of the posts asked for (ACCEPT_MEMBER for member requests). */
typealias EventScope = ActionType
