package jumps

/** The card registration redirect carried no Location with a query part. */
class MissingLocationException : Throwable()
