package com.cydador.android.ui.posts.brivevel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking2.Booking
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.post2.PostCatalog
import brivevel.BriveVelViewModel
import brivevel.CloseClickListener
import brivevel.RetryClickListener
import brivevel.ShowStateObserver
import com.vitastudent.my.R
import com.vitastudent.my.databinding.ActivityBriveVelDisplayBinding
import persona.PersonaRepository
import ui.visibility.ViewVisibilityDebouncer
import zd.k_2

/**
 * The reply to a form post (its first FORM_RS reply) as its readers see it, opened by BriveVelOpener
 * with a [Configuration] under "arg.formreplydisplay.configuration": who sent it (and for whom), each
 * answer, the note and the attachments, in one list. BriveVelViewModel loads it; ShowStateObserver
 * fills the list; a tap on a persona opens her profile (DraneLioLauncher).
 */
class BriveVelDisplayActivity : BaseActivity() {

    /** The form post and the palette of its padoq. */
    class Configuration(val session: Booking, val palette: ColorPalette) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(session, flags)
            dest.writeString(palette.name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Configuration> {
            override fun createFromParcel(source: Parcel) = Configuration(
                source.readParcelable(Booking::class.java.classLoader)!!,
                ColorPalette.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Configuration>(size)
        }
    }

    /** The list's sections, top to bottom, and the adapter over them. */
    val headerAdapter = ae.b_2<k_2<out RecyclerView.ViewHolder>>()
    val itemsAdapter = ae.e_2<Any?, k_2<out RecyclerView.ViewHolder>> { it as k_2<out RecyclerView.ViewHolder>? }
    val contentAdapter = ae.b_2<k_2<out RecyclerView.ViewHolder>>()
    val attachmentAdapter = ae.b_2<k_2<out RecyclerView.ViewHolder>>()
    val adapter = ReplyAdapter().apply {
        l(0, headerAdapter)
        l(1, itemsAdapter)
        l(2, contentAdapter)
        l(3, attachmentAdapter)
    }

    lateinit var binding: ActivityBriveVelDisplayBinding
    lateinit var progressView: ViewVisibilityDebouncer
    lateinit var viewModelFactory: BriveVelViewModel.ViewModelFactory

    val viewModel = lazy { ViewModelProvider(this, viewModelFactory).get(BriveVelViewModel::class.java) }

    fun replyContext(): Configuration = intent.getParcelableExtra("arg.formreplydisplay.configuration")!!

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = BriveVelViewModel.ViewModelFactory(
            PersonaRepository(),
            coreComponent.errorHandler,
            PostCatalog(coreComponent.calendarApi, 0),
            coreComponent.contentApi,
            replyContext().session
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBriveVelDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        progressView = ViewVisibilityDebouncer(view = binding.progress)
        viewModel.value.replyStateLive.observe(this, ShowStateObserver(this))
    }

    /** The list's adapter: items() are its click hooks (the persona rows'), refresh() redraws it. */
    class ReplyAdapter : zd.b_2<k_2<out RecyclerView.ViewHolder>>() {
        fun items() = o()

        fun refresh() = notifyDataSetChanged()
    }

    companion object {
        /** The load failed: the message, with "try again" (loads again) and "cancel" (closes). */
        fun showError(activity: BriveVelDisplayActivity, messageRes: Int) {
            d3.g_2.a_2(activity).apply {
                content(messageRes)
                positiveText(R.string.core_try_again)
                negativeText(R.string.core_cancel)
                A = false
                B = false
                u = RetryClickListener(activity)
                v = CloseClickListener(activity)
                show()
            }
        }
    }
}
