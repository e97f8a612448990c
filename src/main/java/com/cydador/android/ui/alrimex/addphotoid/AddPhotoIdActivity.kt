/*
 * Hosts the add-photo-id screen, which shows an AddPhotoIdFragment under a toolbar and finishes
 * when the view model sends its close event. injectComponent builds the view model factory from
 * the component's context. onCreate then reads the lazy viewModel, which reads that lateinit
 * factory, so the factory must be set before the first read or it throws.
 */
package com.cydador.android.ui.alrimex.addphotoid

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.links.LinkHost
import app.photoid.AddPhotoIdFragment
import app.photoid.AddPhotoIdViewModel
import app.photoid.FinishActivityObserver
import java.util.Objects

class AddPhotoIdActivity : BaseActivity() {

    override fun injectComponent(component: AppComponent) {
        // requireNonNull throws a NullPointerException with this message if the component returns
        // a null context.
        val context = Objects.requireNonNull(component.getContext(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        viewModelFactory = AddPhotoIdViewModel.AddPhotoIdViewModelFactory(linkHost)
    }

    internal lateinit var viewModelFactory: AddPhotoIdViewModel.AddPhotoIdViewModelFactory
    /**
     * The first access asks ViewModelProvider for the instance scoped to this activity, which
     * survives configuration changes.
     */
    internal val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(AddPhotoIdViewModel::class.java)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_photo_id)

        findViewById<Toolbar>(R.id.tb_aapi_toolbar).setNavigationOnClickListener { onBackPressed() }

        // This runs on every onCreate, including recreation, so any fragment restored into the
        // container is replaced by a fresh one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_aapi_container, AddPhotoIdFragment())
            commit()
        }

        // The observer is bound to this activity's lifecycle.
        viewModel.closeEvent.observe(this, FinishActivityObserver(this))
    }
}
