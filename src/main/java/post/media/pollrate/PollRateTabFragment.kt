/*
 * Drives the rating tab of a poll post form. injectComponent builds the two view model factories
 * from the app component. onStart sets the post data view model to a vote post and the form view
 * model to rate mode. onViewCreated binds a tag list to PostDataViewModel.mutableOptions and the
 * label field to viewModel.subtitle, writing each edit back at once. applyIndicatorColor tints
 * both views with the audience type.
 */
package post.media.pollrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.booking2.PollPost
import app.component.AppComponent
import app.createpost.bindings.ComponentChecks
import app.drawer.DrawerUtils
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.links.LinkHost
import app.links.LinkConfig
import app.post2.PostCatalog
import app.text2.EditTextUtils
import avatar.AvatarRepository
import clock.Clock
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.cydador.android.core.ui.views.tags.TagsListView
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import createpost.poll.CreatePostTabFragment
import createpost.poll.PostFormViewModel
import persona.PersonaRepository
import reactive.CurrencyFetcher
import reactive.RemoteFetcher

class PollRateTabFragment: CreatePostTabFragment() {



   // Field.
   private var tagsAdapter: TagsAdapter<String> = TagsAdapter()



   // Static elements.
   companion object {
      const val tabIndex = 0
   }



   // Layout.
   override fun getLayoutId(): Int {
      return R.layout.fragment_post_media_poll_rate_tab
   }

   /**
    * requireContext() for VideoProcessor throws unless the fragment is attached, so this must run
    * after attachment; each call builds fresh fetchers and a separate LinkHost for each factory.
    */
   override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
      requireNotNull(component)
      val scheduler = component.scheduler
      factory = PostDataViewModel.ViewModelFactory(
         audienceAdapter      = LinkHost(component.context, 0),
         mediaPersonaFetcher  = PersonaRepository(),
         errorHandler         = component.downloader,
         personaFetcher       = PagedCydadorFetcher(component.connectivityMonitor),
         friendAlbumFetcher   = PostCatalog(component.userRepository, 0),
         userAlbumFetcher     = PostCatalog(component.userRepository, 4),
         fileFetcher          = PostCatalog(component.userRepository, 1),
         internetAlbumFetcher = RemoteFetcher(component.database),
         profileFetcher       = CydadorFetcher(component.connectivityMonitor),
         groupLookup          = CydadorLookup(component.connectivityMonitor),
         dispatcherProvider   = scheduler,
         linkMetaParser       = ComponentChecks.requireLinkMetaParser(scheduler, "Cannot return null from a non-@Nullable component method"),
         videoProcessor       = VideoProcessor(requireContext()),
         attachmentUploader   = component.dispatcher,
         personaCache         = CurrencyFetcher(component.preferenceStore, 3),
         applink1             = LinkConfig(),
         avatarRepository        = AvatarRepository(LinkConfig(), Clock(component.workManager))
      )
      viewModelFactory = PostFormViewModel.ViewModelFactory(audienceAdapter = LinkHost(component.context, 0))
   }

   override fun onCreateView(i: LayoutInflater, c: ViewGroup?, b: Bundle?): View? {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return  i.inflate(getLayoutId(), c,false)
   }

   override fun onStart() {
      super.onStart()

      // Apply the vote post type and the rate mode each time the tab starts.
      getPostDataViewModel().selectPostType(PollPost.PostType.VOTE)
      viewModel.postType.value = PollPost.Question.Mode.RATE
   }

   override fun onViewCreated(itemView: View, bundle: Bundle?) {
      super.onViewCreated(itemView, bundle)

      // Configure the tags adapter.
      tagsAdapter.hint = itemView.context.getString(R.string.cydador_create_post_poll_rate_tab_action_add_tag)
      // The adapter outlives the view, so each new view reloads its items from the view model,
      // falling back to an empty list when no options are set.
      tagsAdapter.setItems(getPostDataViewModel().mutableOptions.value ?: listOf())
      // Returns true only for blank input. A non-blank entry is instead added as a tag here, the
      // list is redrawn, the full list is written back to the view model, and false is returned.
      tagsAdapter.inputFilter = { input ->
         val pass: Boolean
         if (input.isBlank()) {
            pass = true
         }
         else {
            tagsAdapter.addItem(input)
            tagsAdapter.notifyDataSetChanged()
            getPostDataViewModel().mutableOptions.value = tagsAdapter.getItems()
            pass = false
         }
         pass
      }
      // Removing a tag always returns true and publishes the shortened list, so the view model
      // keeps mirroring the adapter.
      tagsAdapter.itemFilter = { item ->
         tagsAdapter.removeItem(item)
         getPostDataViewModel().mutableOptions.value = tagsAdapter.getItems()
         true
      }

      // Binds the adapter to the list view.
      requireView().findViewById<TagsListView>(R.id.tlv_fqmprt_tags).setAdapter(tagsAdapter)
      // FOCUS_AFTER_DESCENDANTS lets the list's children, such as the tag input, take focus before
      // the list itself.
      requireView().findViewById<TagsListView>(R.id.tlv_fqmprt_tags).setDescendantFocusability(
         ViewGroup.FOCUS_AFTER_DESCENDANTS)
      // The list does not take part in nested scrolling, so its scroll gestures are not dispatched
      // as nested scrolls to the parent.
      requireView().findViewById<TagsListView>(R.id.tlv_fqmprt_tags).setNestedScrollingEnabled(false)

      // The label field.
      requireView().findViewById<UnfocusableEditText>(R.id.et_fqmprt_label).setText(viewModel.subtitle.value)
      // The listener is registered after setText, so filling in the stored subtitle is not
      // reported back as an edit.
      EditTextUtils.setOnTextChanged(requireView().findViewById<UnfocusableEditText>(R.id.et_fqmprt_label)) {
         viewModel.subtitle.value = it
      }
   }

   override fun applyIndicatorColor() {

      // Zeichen, welches Publikum den Post erreichen wird.
      DrawerUtils.applyEditTextTint(requireView().findViewById(R.id.et_fqmprt_label), getPostDataViewModel().audienceType)
      // notifyDataSetChanged rebinds the visible tags so they pick up the new accentColor.
      tagsAdapter.apply {
         accentColor = getPostDataViewModel().audienceType
         notifyDataSetChanged()
      }
   }

   override fun onDestroyView() {
      // Only the view is torn down; tagsAdapter and its items stay with the fragment instance.
      super.onDestroyView()
   }
}
