/*
 * Combines the three tag sets seen by the view model's mediator into one ConfigSnapshot. It posts
 * that snapshot to the mediator only when none of the three sets is null, so the snapshot stream
 * stays silent until all three have values.
 */
package app.synodex

import androidx.lifecycle.MediatorLiveData
import app.file.FilePair
import app.synodex.SynoDexViewModel.ConfigSnapshot

class ConfigMerger(
  val mediator: MediatorLiveData<ConfigSnapshot>
) : Function3<Set<String>?, Set<FilePair>?, Set<String>?, Unit> {
  /**
   * Posts a snapshot of the three tag sets once all of them are set.
   */
  fun mergeConfig(
    userTags: Set<String>?, categoryTags: Set<FilePair>?, privateTags: Set<String>?
  ) {
    return if (!(userTags != null) || !(categoryTags != null) || !(privateTags !=
            null)) {
      return
    } else {
      mediator.postValue(ConfigSnapshot(userTags, categoryTags, privateTags))
      return
    }
  }

  /**
   * This is the Function3 entry point the observers call; it passes the three sets unchanged to
   * mergeConfig.
   */
  override fun invoke(p1: Set<String>?, p2: Set<FilePair>?, p3: Set<String>?) {
    return mergeConfig(p1, p2, p3)
  }
}
