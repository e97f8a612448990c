package app.postdetails

/* The names PostDetailsStateObserver gives three of the details screen's helpers (same arguments, same type):
   the layout listener that scrolls the comments once laid out, the toolbar's back (finish) and the poll
   survey's responses. */
typealias AppBarLayoutListener = CommentsLayoutListener
typealias NavigationClickListener = FinishClickListener
typealias SurveyResponsesClickListener = SurveySummaryLambda
