package com.cydador.android.ui.posts.details.paymentrequest.previous

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.persona.PersonaRepository
import app.post2.PostCatalog
import com.vitastudent.my.R
import kotlinx.parcelize.Parcelize
import previousorders.PreviousOrderItem
import previousorders.PreviousOrdersObserver
import previousorders.PreviousOrdersViewModel
import java.util.Currency
import java.util.Objects

/**
 * A member's previous orders on a payment request post (her payment replies to it), newest first.
 * Opened from the payment request's details (PreviousOrdersVisibilityObserver) with a [Configuration]
 * in "arg.previousorders.configuration"; a failed load shows an error dialog that closes the screen.
 */
class PreviousOrdersActivity : BaseActivity() {

    /**
     * The post's padoq and id, the persona whose orders are listed, the post's title, and the colour
     * and currency the orders are shown in.
     */
    @Parcelize
    data class Configuration(
        val cydadorId: String?,
        val postId: String?,
        val userId: String?,
        val title: String?,
        val region: ColorPalette,
        val currency: Currency
    ) : Parcelable

    /** Shows the progress bar while the orders load. */
    class LoadingState(private val progress: View) {
        fun setLoading(loading: Boolean) {
            progress.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    var viewModelFactory: PreviousOrdersViewModel.PreviousOrdersViewModelFactory? = null

    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory!!).get(PreviousOrdersViewModel::class.java)
    }

    val orderAdapter = ae.a_2<PreviousOrderItem>()

    lateinit var loadingState: LoadingState

    fun paymentConfig(): Configuration = intent.getParcelableExtra("arg.previousorders.configuration")!!

    override fun injectComponent(coreComponent: AppComponent) {
        val message = "Cannot return null from a non-@Nullable component method"
        val configuration = paymentConfig()
        // The orders are the persona's replies to the post; replies are listed whatever the post's
        // version.
        viewModelFactory = PreviousOrdersViewModel.PreviousOrdersViewModelFactory(
            PreviousOrdersViewModel.Params(configuration.cydadorId, configuration.postId, 0, configuration.userId),
            PersonaRepository(),
            Objects.requireNonNull(coreComponent.downloader, message),
            PostCatalog(Objects.requireNonNull(coreComponent.userRepository, message), 0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_previous_orders)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_apo)
        toolbar.title = paymentConfig().title
        toolbar.setNavigationOnClickListener { finish() }
        loadingState = LoadingState(findViewById(R.id.pb_apo_loading))
        val list = findViewById<RecyclerView>(R.id.rv_apo_orders)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = orderAdapter
        viewModel.stateLiveData.observe(this, PreviousOrdersObserver<Any>(this))
    }
}
