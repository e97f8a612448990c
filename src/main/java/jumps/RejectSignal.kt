package jumps

// The variant argument does not change how the signal is built.
class RejectSignal(variant: Int) : Throwable()
