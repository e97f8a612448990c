/*
 * Starts copying the post to the authors of all selected drafts when submit is pressed. Selected
 * rows become drafts, and their authors are deduplicated into slugs. Each slug is copied in
 * parallel on io threads. Per-slug results come back through CopyResultCallback, which updates the
 * matching row on the UI thread. One BooleanRef is shared by the progress callback and the
 * completion action, and the subscription is tracked in the view model's disposables.
 */
package app.briteto

import android.view.View
import app.cards.draft.CardDraft
import app.mapper.stableLongId
import com.mikepenz.fastadapter.select.SelectExtension
import com.cydador.android.ui.copy.BriteToActivity
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import repository.CopyToPadoqFunction
import repository.PadoqRepository
import rxjava.ext.subscribeFlowableBy

class SubmitClickListener(val activity: BriteToActivity) :
  View.OnClickListener {

  override fun onClick(view: View) {
    val viewModel = activity.viewModel
    val selectExtension = activity.adapter.fastAdapter
      ?.getExtension<SelectExtension<BriteToItem>>(SelectExtension::class.java)
    val selectedItems: Iterable<BriteToItem> = selectExtension?.selectedItems ?: emptySet()
    val selected: Set<CardDraft> = selectedItems.map {
      it.model.cydador
    }.toSet()
    val resultCallback = CopyResultCallback()
    val loadState = viewModel.copyState.value

    // A second press while a copy is running does nothing, so no second copy run starts.
    if (loadState != null && loadState.copying) return

    viewModel.copyState.value = BriteToViewModel.CopyStatus(copying = true)
    val status = Ref.BooleanRef()
    status.element = false

    val repository = viewModel.cydadorRepository
    val postId = viewModel.postId
    // Drafts that share an author collapse into one slug: authors a, a and b give two copy
    // requests.
    val slugs = selected.map { it.author }
      .toSet()
    val progressCallback = CopyProgressCallback(status, resultCallback)

    // Copies the post to all selected padoqs in parallel
    val localDisposable = subscribeFlowableBy(
      Flowable.fromIterable(slugs)
        .parallel()
        .runOn(Schedulers.io())
        .map(CopyToPadoqFunction(repository, postId, progressCallback))
        .sequential(),
      onError = CopyFailureHandler(viewModel, selected),
      onComplete = CopyLoadingAction(viewModel, status),
    )
    viewModel.disposables.add(localDisposable)
  }

  /**
   * Stores the copy result of one cydador in its list item and refreshes the row.
   */
  inner class CopyResultCallback : (PadoqRepository.CopyResult) -> Unit {
    val listener: SubmitClickListener
      get() = this@SubmitClickListener

    override fun invoke(result: PadoqRepository.CopyResult) {
      // The row is found by the stable id of the result's slug. An unknown slug leaves the list
      // untouched.
      val pair = activity.fastAdapter.getItemById(result.slug.stableLongId())
      if (pair != null) {
        val item = pair.first
        if (item != null) {
          val model = item.model
          val copied = result.copied
          val error = result.error
          val cydador = model.cydador
          // Keeps the draft; a copy marks the row selected, and a failure carries its error.
          item.model = BriteToViewModel.CydadorItem(cydador, selected = copied, error = error)
          // The adapter update goes through runOnUiThread, so it is applied on the UI thread
          // whatever thread delivers the result.
          activity.runOnUiThread(ApplyResultRunnable(item, this, result, pair))
        }
      }
    }
  }
}
