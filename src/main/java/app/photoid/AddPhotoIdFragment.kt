/*
 * Lets the user choose or photograph an ID image and then send it through the repository. The
 * chosen path reaches the fragment-scoped state view model through PathSelectedCallback or
 * CameraUriCallback, which store it as currentText and pass it to errorMessage. PhotoUrlObserver
 * then previews the image and enables Continue, and Continue sends currentText through
 * repository.api.deleteConfig, with UploadCompleteAction and UploadErrorConsumer handling the
 * outcome. Observers on loading, result and errorType update the screen, and a success is
 * forwarded to the activity-scoped shared view model's closeEvent. injectComponent has to assign
 * both factories before viewModel or sharedViewModel is first read, since reading an unassigned
 * lateinit property throws.
 */
package app.photoid

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseFragment
import app.links.LinkHost
import app.photoid.AddPhotoIdViewModel.AddPhotoIdViewModelFactory
import photopicker.IgnoreListCallback
import photopicker.IgnoreStringCallback
import photopicker.IgnoreUriCallback
import photopicker.PhotoPicker
import photopicker.CameraCaptureListener
import photopicker.PickModeListener
import repository.PhotoIdRepository
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.alrimex.addphotoid.AddPhotoIdStateViewModel
import com.vitastudent.my.R
import java.io.File
import java.util.Objects

internal class AddPhotoIdFragment : BaseFragment() {

    /**
     * Assigned in injectComponent and read only by the viewModel lazy delegate.
     */
    lateinit var viewModelFactory: AddPhotoIdStateViewModel.Factory

    lateinit var sharedViewModelFactory: AddPhotoIdViewModel.AddPhotoIdViewModelFactory

    /**
     * Uses the fragment's own store, so this state belongs to this fragment alone.
     */
    val viewModel: AddPhotoIdStateViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[AddPhotoIdStateViewModel::class.java]
    }

    /**
     * Uses the activity's store, so the hosting activity and anything else using that store get
     * the same instance and can react to closeEvent.
     */
    val sharedViewModel: AddPhotoIdViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, sharedViewModelFactory)
            .get(AddPhotoIdViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payments_setup_add_photo_id
    }

    /**
     * requireNonNull throws a NullPointerException with the given message if the component returns
     * null, so a missing dependency fails here instead of inside a view model. Each factory gets
     * its own LinkHost built from the component's context.
     */
    override fun injectComponent(q: FragmentActivity, component: AppComponent) {
        val context = Objects.requireNonNull(
            component.getContext(),
            "Cannot return null from a non-@Nullable component method"
        )
        val linkHost = LinkHost(context, 0)
        val api = Objects.requireNonNull(
            component.getClipboardHelper(),
            "Cannot return null from a non-@Nullable component method"
        )
        val repository = PhotoIdRepository(api)
        viewModelFactory = AddPhotoIdStateViewModel.Factory(linkHost, repository)
        val sharedContext = Objects.requireNonNull(
            component.getContext(),
            "Cannot return null from a non-@Nullable component method"
        )
        sharedViewModelFactory = AddPhotoIdViewModelFactory(LinkHost(sharedContext, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // btn
        val contactPhoto = requireView().findViewById<RelativeLayout>(R.id.rl_fpsapi_appphotoif_action)
        // btn
        val continueButton = requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_fpsapi_continue)

        // Tapping the photo area opens the camera-or-gallery chooser.
        contactPhoto.setOnClickListener { showPhotoSourceDialog(this) }
        continueButton.setOnClickListener {
            val model = viewModel
            // Ignore taps while an upload is already running
            if (model.loading.d() == false) {
                model.loading.l(true)
                val repository = model.repository
                val path = model.currentText
                val mainThread = ex.a_2.a()
                val onComplete = UploadCompleteAction(model)
                val onError = UploadErrorConsumer(model)
                repository.disposables.d()
                // Sends the last selected path, and the two handlers built above receive the
                // completion or the error.
                val disposable = repository.api.deleteConfig(path)
                    .q(ey.a_2.c)
                    .k(mainThread)
                    .o(onComplete, onError)
                repository.disposables.b(disposable)
                model.disposables.b(repository.disposables)
            }
        }

        // Pairs each state stream with viewLifecycleOwner and an observer: errorMessage, which
        // holds the chosen path, with PhotoUrlObserver, loading with LoadingStateObserver, result
        // with UploadSuccessObserver and errorType with ErrorMessageObserver.
        viewModel.let {
            with(it) {
                errorMessage.f(viewLifecycleOwner, PhotoUrlObserver(this@AddPhotoIdFragment))
                loading.f(viewLifecycleOwner, LoadingStateObserver(this@AddPhotoIdFragment))
                result.f(viewLifecycleOwner, UploadSuccessObserver(this@AddPhotoIdFragment))
                errorType.f(viewLifecycleOwner, ErrorMessageObserver(this@AddPhotoIdFragment))
            }
        }
    }

    /**
     * Created on first use and then reused. LazyThreadSafetyMode.NONE adds no locking, so it
     * should be read only from the main thread, where the lifecycle callbacks below run. Its
     * callbacks write the chosen path into viewModel.
     */
    val controller: PhotoPicker by lazy(LazyThreadSafetyMode.NONE) {
        PhotoPicker(
            fragment = this,
            activity = requireActivity(),
            onSingleSelected = PathSelectedCallback(this),
            onCameraUri = CameraUriCallback(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picker = controller
        // Request codes not listed here are ignored, and a cancelled result is skipped without
        // calling any callback.
        when (requestCode) {
            // Gallery, multiple selection
            322 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // With several items picked, clipData holds one URI each, so picking 3 images
                // yields 3 strings. Otherwise the single data URI is used, and data.data!! throws
                // if neither is present.
                val paths = ArrayList<String>()
                val clipData = data.clipData
                if (clipData != null) {
                    val itemCount = clipData.itemCount
                    for (index in 0 until itemCount) {
                        paths.add(clipData.getItemAt(index).uri.toString())
                    }
                } else {
                    paths.add(data.data!!.toString())
                }
                picker.onMultipleSelected.invoke(paths)
            }
            // Gallery, single selection
            323 -> if (resultCode == Activity.RESULT_OK && data != null) {
                picker.onSingleSelected.invoke(data.data!!.toString())
            }
            // Camera
            324 -> if (resultCode == Activity.RESULT_OK) {
                // The result intent is not read here. The picker's pending camera URI is used
                // instead, and when none exists, CameraUriCallback receives null and shows the
                // could-not-take-photo message.
                picker.pendingCameraUri?.let(picker.onCameraUri) ?: CameraUriCallback(this).invoke(null)
            }
            else -> Unit
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val picker = controller
        // Only the first entry of grantResults is checked. An empty array counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (requestCode != 321) {
            // Camera permission
            if (requestCode == 325) {
                if (granted) {
                    // Rebuilds the target file from the pending URI's path. If there is no pending
                    // URI, openCamera receives null.
                    val file = picker.pendingCameraUri?.path?.let { File(it) }
                    picker.openCamera(file)
                } else {
                    picker.showPermissionDeniedSnackbar(
                        R.string.camera_external_perm_denied,
                        R.string.camera_external_perm_denied_action_enable
                    )
                }
            }
        } else if (granted) {
            // After the permission is granted, the pick that asked for it is retried in the
            // picker's current mode, and any other mode does nothing.
            when (picker.mode) {
                PhotoPicker.PickMode.MULTI -> picker.pickMultipleImages()
                PhotoPicker.PickMode.SINGLE -> picker.pickSingleImage()
                else -> Unit
            }
        } else {
            picker.showPermissionDeniedSnackbar(
                R.string.photos_external_perm_denied,
                R.string.photos_external_perm_denied_action_enable
            )
        }
    }

    /**
     * Replaces the picker's callbacks before destruction, so a result that arrives later cannot
     * reach this fragment's view model through them.
     */
    override fun onDestroy() {
        controller.onSingleSelected = IgnoreStringCallback
        controller.onMultipleSelected = IgnoreListCallback
        controller.onCameraUri = IgnoreUriCallback
        super.onDestroy()
    }
}

/**
 * Builds the source chooser. The camera option gets a new cache file named from the current
 * millisecond time, so each call writes to a fresh file. The gallery option gets the picker, an
 * empty path list and the default palette.
 */
internal fun showPhotoSourceDialog(fragment: AddPhotoIdFragment) {
    val picker = fragment.controller
    val photoFile = File(fragment.requireContext().cacheDir, "${System.currentTimeMillis()}.jpg")
    val selectedPaths = ArrayList<String>()
    val palette = ColorPalette.DEFAULT
    // The context comes through the picker's fragment reference, and the context!! below throws if
    // that reference has been cleared.
    val context = picker.fragmentRef.get()?.requireContext()
    val builder = d3.g_2.a_2(context)
    builder.d(context!!.getText(R.string.payment_setup_add_choose_source_dialog_title))
    builder.z = 1
    builder.n(R.string.photo_take)
    builder.m(palette.colorRes())
    builder.k(palette.colorRes())
    val chooser = builder.l(R.string.photo_choose)
    chooser.u = CameraCaptureListener(picker, photoFile)
    chooser.v = PickModeListener(picker, 1, selectedPaths, palette)
    chooser.o()
}
