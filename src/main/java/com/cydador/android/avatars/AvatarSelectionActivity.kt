/*
 * Lets the user pick an avatar image in one of three ways: a built-in drawable, a camera photo, or
 * a picked image. Camera and picked images go through cropping first. Each path ends by returning
 * the image URI as a string in the "arg.avatarselection.imageresult" extra and finishing the
 * activity. The configuration parcel from the launching intent supplies the palette for the
 * adapter and the status for the view model. injectComponent must set viewModelFactory before
 * viewModel is first used in onCreate.
 */
package com.cydador.android.avatars

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.ListItemAnimator
import app.avatars.viewmodel.AvatarListObserver
import app.avatars.viewmodel.AvatarSelectionViewModel
import app.codec.PayloadCodec
import app.model6.Pair2 as AvatarSelectionConfiguration
import app.component.AppComponent
import app.cydador.creation.AppHelper
import app.feedback.BaseActivity
import app.mapper.Mappers
import app.links.LinkConfig
import app.logging.Logger
import app.persona.PersonaRepository
import app.recentlyviewed.ImageSourceHelper
import app.avatar.AvatarRepository
import clock.Clock
import com.theartofdev.edmodo.cropper.CropImage
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.activity_avatar_selection.rv_aas_avatars
import java.io.File
import java.util.Objects

class AvatarSelectionActivity : BaseActivity() {

    /**
     * This reads configuration.status, so the launching intent must already carry the
     * configuration extra.
     */
    override fun injectComponent(component: AppComponent) {
        Mappers.requireSet(component, AppComponent::class.java)

        viewModelFactory = AvatarSelectionViewModel.AvatarSelectionViewModelFactory(
                PersonaRepository(),
                Objects.requireNonNull(component.getDownloader(), "Cannot return null from a non-@Nullable component method"),
                PayloadCodec(7),
                configuration.status,
                AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(component.getWorkManager(), "Cannot return null from a non-@Nullable component method"))))
    }

    lateinit var viewModelFactory: AvatarSelectionViewModel.AvatarSelectionViewModelFactory

    /**
     * The view model is created lazily on first access, which throws if viewModelFactory was never
     * assigned.
     */
    private val viewModel: AvatarSelectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
                .get(AvatarSelectionViewModel::class.java)
    }

    /**
     * On the JVM this renames the property getter, which would otherwise clash with the explicit
     * getPresenter() method.
     */
    @get:JvmName("presenterLazy")
    private val presenter: ImageSourceHelper by lazy {
        ImageSourceHelper(this, this) { imageUri ->
            setResult(Activity.RESULT_OK,
                    Intent().putExtra("arg.avatarselection.imageresult", imageUri.toString()))
            finish()
        }
    }

    private val configuration: AvatarSelectionConfiguration by lazy {
        // The !! throws if the activity was started without the configuration extra.
        intent.getParcelableExtra<AvatarSelectionConfiguration>("arg.avatarselection.configuration")!!
    }

    internal lateinit var avatarAdapter: AvatarAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val presenter = getPresenter()

        // Cancelled or failed results are ignored here but still passed on to super.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request 315 crops the URI from the returned data, and a missing intent or URI is
                // silently ignored.
                315 -> {
                    if (data != null) {
                        val imageUri = data.data
                        if (imageUri != null) {
                            presenter.cropImage(imageUri)
                        }
                    }
                }
                316 -> {
                    // Request 316 crops the presenter's photoUri instead of anything in data.
                    presenter.cropImage(presenter.photoUri)
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                    // The temporary camera file is deleted once cropping returns, and the !! below
                    // throws if data has no crop result.
                    presenter.photoFile?.delete()
                    Logger.debug("Image cropped: $result")
                    presenter.callback(result!!.uri)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar_selection)

        // onCaptureClick makes a timestamp-named temp JPEG in the cache before launching the
        // camera, so the presenter has a target file. onAvatarSelected decodes the chosen drawable
        // and writes it as a temp PNG in the cache.
        avatarAdapter = AvatarAdapter(configuration.kind,
                onCaptureClick = {
                    val presenter = getPresenter()
                    presenter.photoFile = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", cacheDir)
                    presenter.cameraLauncher.checkAndRequest()
                }, onChooseClick = {
            val presenter = getPresenter()
            presenter.pickerLauncher.checkAndRequest()
        }, onAvatarSelected = { drawableId ->
            val options = BitmapFactory.Options()
            options.outHeight = 400
            options.outWidth = 400

            val bitmap = BitmapFactory.decodeResource(resources, drawableId, options)
            val file = File.createTempFile(System.currentTimeMillis().toString(), ".png", cacheDir)
            if (AppHelper.saveBitmap(bitmap, file)) {
                // The saved file's URI is returned the same way as a cropped image.
                setResult(Activity.RESULT_OK,
                        Intent().putExtra("arg.avatarselection.imageresult", Uri.fromFile(file).toString()))
                finish()
            } else {
                // If saving fails, the activity stays open so the user can try again.
                showErrorToast(R.string.error_try_again)
            }
        })

        val animator = ListItemAnimator()
        animator.addDuration = 220
        rv_aas_avatars.itemAnimator = animator
        // The grid has three columns, and HeaderSpanSizeLookup makes position 0 span all three, so
        // the actions row sits alone on top.
        val layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup()
        rv_aas_avatars.layoutManager = layoutManager
        rv_aas_avatars.adapter = avatarAdapter

        // This is the first access to viewModel, which builds it through viewModelFactory.
        viewModel.avatarIds.observe(this, AvatarListObserver(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val presenter = getPresenter()
        // Every permission result is passed unchanged to both the picker and camera launchers.
        presenter.pickerLauncher.handleResult(requestCode, grantResults)
        presenter.cameraLauncher.handleResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun getPresenter(): ImageSourceHelper {
        return presenter
    }

    companion object {
        const val NO_INDEX = 0
    }
}
