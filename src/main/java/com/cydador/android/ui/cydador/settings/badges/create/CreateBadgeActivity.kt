/*
 * Builds a badge from a picture and a name. Tapping the image starts the gallery picker; the
 * chosen picture goes to the cropper, and the cropped file is shown in the image view and passed
 * to the view model with setImage. Text changes go to setName and the create button calls create,
 * while the view model's enabled and state LiveData drive the button and the outcome through
 * observers.
 */
package com.cydador.android.ui.cydador.settings.badges.create

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import badges.BadgeEnabledObserver
import badges.BadgeStateObserver
import badges.ImagePickerHelper
import com.theartofdev.edmodo.cropper.CropImage
import com.vitastudent.my.databinding.ActivityCreateBadgeBinding
import kotlinx.parcelize.Parcelize

/**
 * Creates a badge for a padoq, opened from its badge list with "arg.createbadge.configuration": the
 * admin picks a picture (cropped to the badge's size), names the badge and creates it; the screen
 * closes with RESULT_OK once the badge is made.
 */
class CreateBadgeActivity : BaseActivity() {

    @Parcelize
    data class Configuration(val cydadorId: String, val palette: ColorPalette) : Parcelable

    /**
     * The extra is required: an intent without it makes the !! throw a NullPointerException on
     * first read, and injectComponent already reads it there.
     */
    val configuration: Configuration by lazy { intent.getParcelableExtra<Configuration>("arg.createbadge.configuration")!! }

    lateinit var viewModelFactory: CreateBadgeViewModel.Factory

    val viewModel: CreateBadgeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CreateBadgeViewModel::class.java)
    }

    lateinit var binding: ActivityCreateBadgeBinding

    /** The picture comes from the gallery and goes through the cropper (request codes 315 and 203). */
    private val imagePicker by lazy { ImagePickerHelper(this, this) { } }

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = CreateBadgeViewModel.Factory(coreComponent.formRepository, configuration.cydadorId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBadgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.createButton.applyPalette(configuration.palette)
        binding.badgeImage.setOnClickListener { imagePicker.galleryPicker.checkAndRequest() }
        // Null text is sent as an empty name, which keeps the view model's enabled flag false.
        binding.nameInput.doAfterTextChanged { viewModel.setName(it?.toString().orEmpty()) }
        binding.createButton.setOnClickListener { viewModel.create() }
        viewModel.enabled.observe(this, BadgeEnabledObserver(this))
        viewModel.state.observe(this, BadgeStateObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop returns early, so the previous image and name stay as they
        // were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            315 -> data?.data?.let { imagePicker.startCrop(it) }
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // If the crop result, its uri or its path is missing, the preview is cleared and
                // setImage(null) switches enabled off. A file BitmapFactory cannot decode also
                // leaves the preview empty, while its path is still kept.
                val uri = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)?.uri
                binding.badgeImage.setImageBitmap(uri?.path?.let { BitmapFactory.decodeFile(it) })
                viewModel.setImage(uri?.path)
            }
        }
    }
}
