package app.briteto

import repository.PadoqRepository

/**
 * Puts the updated item back into the list and refreshes its row.
 */
class ApplyResultRunnable(
  val item: BriteToItem,
  val callback: SubmitClickListener.CopyResultCallback,
  result: PadoqRepository.CopyResult,
  val pair: Pair<BriteToItem, Int?>,
) :
  Runnable {
  /**
   * pair.second is the adapter position and must be non-null for the cast.
   */
  override fun run() {
    callback.listener.activity.adapter.set((pair.second as Number).toInt(), item)
    // Rebinds only the changed row.
    callback.listener.activity.fastAdapter.notifyAdapterItemChanged((pair.second as Number).toInt())
  }
}
