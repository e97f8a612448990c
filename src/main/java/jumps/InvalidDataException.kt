package jumps

/** The card registration redirect query carried no data. */
class InvalidDataException : Throwable()
