package app.cydador.navigation

/** The open-link click's name for the report observer, which hands itself on. */
typealias VideoDetail = ReportIssueObserver<*>
