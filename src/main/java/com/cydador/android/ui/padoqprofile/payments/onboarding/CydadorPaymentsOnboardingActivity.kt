/*
 * Shows a payments onboarding screen tinted with a ColorPalette taken from the "PALETTE" extra, or
 * RED when that extra is absent. onCreate fills in the description text, turns off overscroll, and
 * applies the palette to the background gradient, the title and both buttons. onAfterResume builds
 * subscriptions on the setup and skip views. Setup starts CydadorAlriMexActivity with request code
 * 1 and passes the palette on; skip finishes this activity.
 */
package com.cydador.android.ui.padoqprofile.payments.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.colors.resolveColors
import com.cydador.android.ui.padoqprofile.payments.setup.CydadorAlriMexActivity
import com.vitastudent.my.R
import app.links.LinkHost
import app.component.AppComponent
import kotlinx.android.synthetic.main.activity_cydador_payments_onboarding.*
import app.viewmodel.DependencyViewModel
import app.category.ColorPalette

class CydadorPaymentsOnboardingActivity : BaseActivity() {

    /**
     * Set only in injectComponent; the lazy viewModel must not be read before then.
     */
    internal lateinit var viewModelFactory: DependencyViewModel.DependencyViewModelFactory

    private val viewModel: DependencyViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[DependencyViewModel::class.java]
    }

    /**
     * Stays RED unless onCreate finds the extra. The setup handler reads this property when it
     * fires, so it forwards the resolved palette.
     */
    private var palette: ColorPalette = ColorPalette.RED

    override fun injectComponent(component: AppComponent) {
        viewModelFactory = DependencyViewModel.DependencyViewModelFactory(LinkHost(component.context, 0))
    }

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError", "CheckResult")
    override fun onAfterResume() {
        cx.p_2.of(kd.c_2.d(psgb_cppo_setup)).subscribeWithLifecycle()
            .subscribe {
                // The palette goes on as a Serializable extra under the same "PALETTE" key this
                // activity reads.
                Intent(
                    this,
                    CydadorAlriMexActivity::class.java
                )
                    .putExtra("PALETTE", palette)
                    .run {
                        startActivityForResult(
                            this,
                            1
                        )
                    }
            }

        cx.p_2.of(kd.c_2.d(psb_cppo_skip)).subscribeWithLifecycle()
            .subscribe {
                finish()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_payments_onboarding)
        tv_cppo_description.text = getString(
            R.string.cydador_create_profile_payments_onboarding_description,
            getString(R.string.community_noun_singular)
        )

        nsv_appo_scrolling_root.overScrollMode = View.OVER_SCROLL_NEVER

        if (intent.hasExtra("PALETTE")) {
            // The hasExtra check keeps the RED default when the key is missing. An extra stored
            // under that key with another type makes this cast throw.
            palette = intent.getSerializableExtra("PALETTE") as ColorPalette
        }
        // The gradient runs from bottom-left to top-right, using the palette's gradient colors
        // resolved against this context.
        sfl_cppo_preview_bg.background = GradientDrawable(
            GradientDrawable.Orientation.BL_TR,
            palette.gradient().resolveColors(this)
        )
        tv_cppo_title.setTextColor(b0.b_2.b(this, palette.colorRes()))
        psgb_cppo_setup.applyPalette(palette)
        psb_cppo_skip.applyPalette(palette)
    }
}
