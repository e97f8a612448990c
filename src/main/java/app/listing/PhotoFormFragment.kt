/*
 * Builds a post form screen where the user enters additional text and attaches photos from the
 * gallery or the camera. An activity-scoped PostFormViewModel holds the form and the selected
 * photo list. injectComponent must run before the view model is first read, because it sets the
 * factory. Photo requests go through a lazily built PhotoPicker. Permission and activity results
 * come back to this fragment and are routed to the picker by request code. The picker's callbacks
 * then add URIs, and refreshPhotos redraws the grid from the view model's list.
 */
package app.listing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import avatar.AvatarRepository
import app.feedback.BaseFragment
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import com.vitastudent.my.R
import app.component.AppComponent
import app.text2.EditTextUtils
import app.categoryselection.ComponentSupport
import app.links.LinkConfig
import paging.PageFetcher
import app.category.ColorPalette
import post.photos.ui.PhotoAdapter
import photopicker.CameraCaptureListener
import photopicker.IgnoreListCallback
import photopicker.IgnoreStringCallback
import photopicker.IgnoreUriCallback
import photopicker.PhotoPicker
import photopicker.PickModeListener
import androidx.fragment.app.FragmentActivity
import app.post2.PostDetailsLoader
import app.post2.PostDetailsQuery
import userops.ProfileQueryFactory
import reactive.SourceSelector
import clock.Clock
import app.mapper.nullIfBlank
import java.io.File

class PhotoFormFragment : BaseFragment() {

    private val photoAdapter = PhotoAdapter()

    /**
     * Built on first access, so requireActivity needs the fragment to be attached by then. The
     * same AddPhotoAction serves both gallery single picks and camera captures, so a captured
     * photo is added exactly like a picked one.
     */
    private val imagePicker by lazy(LazyThreadSafetyMode.NONE) {
        val addSingle = AddPhotoAction(this)
        PhotoPicker(
            fragment = this,
            activity = requireActivity(),
            onSingleSelected = addSingle,
            onMultipleSelected = AddPhotosAction(this),
            onCameraUri = { addSingle(it.toString()) }
        )
    }

    /**
     * lateinit, so reading viewModel before injectComponent has assigned this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: PostFormViewModel.PostFormViewModelFactory

    /**
     * Scoped to the activity rather than the fragment, so other fragments of the same activity
     * obtain the same PostFormViewModel instance and form state.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PostFormViewModel::class.java)
    }

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        // This one object is passed both as errorHandler and into requireRepository for
        // errorPresentation. The two LinkConfig arguments below are separate instances.
        val errorHandler = component.getDownloader()
        viewModelFactory = PostFormViewModel.PostFormViewModelFactory(
            errorHandler = errorHandler,
            errorPresentation = ComponentSupport.requireRepository(
                errorHandler,
                "Cannot return null from a non-@Nullable component method"
            ),
            localMessageDataSource = PostDetailsQuery(component.getUserRepository()),
            remoteMessageDataSource = PostDetailsLoader(component.getAccountRepository(), component.getUserRepository(), ExtTypeTemplateGenerator(ProfileQueryFactory(component.getQuestionRepository(), 0))),
            pagination = PageFetcher(component.getConnectivityMonitor(), 1),
            mergeMessageDataSources = SourceSelector(component.getDatabase(), 1),
            posting = component.getDispatcher(),
            avatarRepository = AvatarRepository(LinkConfig(), Clock(component.getWorkManager())),
            imageLoyalty = LinkConfig()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_form_final
    }

    /**
     * Function is invoked when activity 'forResult' has been closed
     * REVIEW listen for both camera and gallery interactions
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Touching imagePicker here creates it if no earlier call has done so.
        with(imagePicker) {
            when (requestCode) {
                // Activity: Gallery Single
                323 -> {
                    // If the result Intent carries no data URI, toString on the null Uri yields
                    // the text null, and that text is forwarded.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // Set single image
                        onSingleSelected(data.data.toString())
                    }
                }

                // Activity : Gallery Multiple
                322 -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val urisList = arrayListOf<String>()
                        // clipData is present when several items were chosen. Each item's URI is
                        // then collected in order, so three picked photos give a three-element
                        // list. Otherwise the single data URI becomes a one-element list.
                        val clip = data.clipData
                        if (clip != null) {
                            // For photos multi mode
                            for (i in 0 until clip.itemCount) {
                                urisList.add(clip.getItemAt(i).uri.toString())
                            }
                        } else {
                            // For single mode
                            urisList.add(data.data.toString())
                        }
                        // Add photos
                        onMultipleSelected(urisList)
                    }
                }

                // Activity: Camera
                324 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // Only forwarded when the picker still holds the URI prepared before the
                        // camera was launched; a cancelled capture (non-OK result) adds nothing.
                        pendingCameraUri?.let { onCameraUri(it) }
                    }
                }

                else -> {
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Replaces the picker's callbacks with the Ignore objects. The picker then no longer calls the
     * actions that were constructed with this fragment once it is destroyed.
     */
    override fun onDestroy() {

        imagePicker.apply {
            onSingleSelected = IgnoreStringCallback
            onMultipleSelected = IgnoreListCallback
            onCameraUri = IgnoreUriCallback
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * grantResults can be empty when the permission dialog is interrupted, so each branch checks
     * size before reading the first entry. Only the first result is inspected.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        imagePicker.apply {

            // Check the permission code
            when (requestCode) {

                // Request External Storage - REQUEST PHOTOS
                321 -> {

                    // If permission is granted for reading external storage
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        // Check pick mode
                        when (mode) {

                            // Get single photo
                            PhotoPicker.PickMode.SINGLE -> pickSingleImage()

                            // Get multiple photos
                            PhotoPicker.PickMode.MULTI -> pickMultipleImages()
                        }

                        // Permission was denied for external storage request
                    } else {
                        // Shows a snackbar with the denial message and an action label to enable
                        // the permission.
                        showPermissionDeniedSnackbar(
                            R.string.core_photos_external_perm_denied,
                            R.string.core_photos_external_perm_denied_action_enable
                        )
                    }
                }
                // Request Camera Photo Save
                325 -> {

                    // If permission is granted for camera
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Get created uri and then create actual file to hold the cam image
                        val path = pendingCameraUri?.path
                        // The camera target file comes from the pending URI's path. When there is
                        // no URI or no path, openCamera receives null.
                        val file = if (path != null) File(path) else null
                        openCamera(file)

                        // Else show alert
                    } else {
                        showPermissionDeniedSnackbar(
                            R.string.core_camera_external_perm_denied,
                            R.string.core_camera_external_perm_denied_action_enable
                        )
                    }
                }
            }
        }

        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Setup views

        EditTextUtils.setOnTextChanged(requireView().findViewById<EditText>(R.id.et_fff_additional)) {
            // Every text change is written straight into the shared form through nullIfBlank, so
            // the view model always mirrors the field.
            viewModel.form.additionalInfo = it.nullIfBlank()
        }

        // Adapter callbacks
        photoAdapter.apply {
            onAddClick = {
                imagePicker.apply {
                    // A new cache file per tap, named from the current time in milliseconds, for
                    // example 12345.jpg. Repeated taps therefore do not reuse one camera target.
                    val file = File(requireContext().cacheDir, "${System.currentTimeMillis()}.jpg")
                    // Copies the current list, so the listener gets a snapshot that later edits to
                    // viewModel.pendingErrors do not change.
                    val selectedPhotos = ArrayList(viewModel.pendingErrors)
                    val colour = ColorPalette.DEFAULT
                    // Ask whether to take a new photo or choose existing ones
                    val context = fragmentRef.get()?.requireContext()
                    val builder = d3.g_2.a_2(context)
                    builder.d(context!!.getText(R.string.feature_maintenance_create_chat_image_title))
                    builder.z = 1
                    builder.n(R.string.core_photo_take)
                    builder.m(colour.colorRes())
                    builder.k(colour.colorRes())
                    val dialog = builder.l(R.string.core_photo_choose)
                    dialog.u = CameraCaptureListener(this, file)
                    dialog.v = PickModeListener(this, 5, selectedPhotos, colour)
                    dialog.o()
                }
            }
            // Removes the photo from the view model's list first and then redraws from that list,
            // keeping the adapter in step with the stored state.
            onPhotoDeleted = {
                viewModel.pendingErrors.remove(it)
                refreshPhotos()
            }
            onClearClick = {}
            // Caps the adapter at four photos.
            maxCount = 4
        }

        // Bind recycler view with manager and adapter
        requireView().findViewById<RecyclerView>(R.id.rv_fff_photos).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // Nested scrolling and the overscroll effect are turned off, so the grid does not
            // scroll or glow on its own.
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            // Lays photos out vertically, five per row.
            layoutManager = GridLayoutManager(activity, 5, RecyclerView.VERTICAL, false)
            adapter = photoAdapter
        }
    }

    // Update recycler view data set for photo
    internal fun refreshPhotos() {
        // The adapter is always refilled from the view model's list, which is the single source of
        // which photos are attached.
        photoAdapter.replacePhotos(viewModel.pendingErrors)
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
