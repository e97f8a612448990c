package app.cydador.navigation

import livedata.CombinedLiveData

class CountWhenVisibleSink(val countSink: CombinedLiveData<Int>) : (Int?, Boolean?) -> Unit {

    /**
     * Emits the count to [countSink] only when the hidden flag is known to be false.
     */
    override fun invoke(count: Int?, isHiddenFlag: Boolean?) {
        // A null count emits nothing. A null flag also blocks it until the flag is known.
        count?.let {
            if (isHiddenFlag != null && !isHiddenFlag) {
                countSink.l(it)
            }
        }
    }
}
