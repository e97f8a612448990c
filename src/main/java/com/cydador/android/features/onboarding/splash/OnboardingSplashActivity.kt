/*
 * Renders the signed-out landing screen with login, terms, privacy and explore controls, and a
 * Lottie loading animation that starts hidden. injectComponent assembles the splash view model
 * factory around one account source, which is shared by the message feed, the page loader and the
 * factory. onCreate wires each control to a handler object built with this activity. It then hands
 * the view model's clientState, exploreEnabled and loginOnly streams to observers that drive the
 * UI. setExploreEnabled toggles the explore button and, when enabled, moves on to the main screen.
 */
package com.cydador.android.features.onboarding.splash

import android.content.Intent
import android.graphics.ColorFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.calendar.ModelConverters
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.menu.MenuContext
import app.menu.MenuTreeBuilder
import clock.Clock
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.cydador.android.core.MainTab
import com.cydador.android.core.ui.views.button.SolidGradientButton
import com.vitastudent.my.R
import data.load.PageLoader
import feed.MessageFeed
import onboarding.splash.ExploreColorFilterProvider
import onboarding.splash.ExploreStateObserver
import onboarding.splash.LoadingStateObserver
import onboarding.splash.LoginOnlyObserver
import onboarding.splash.OnboardingLaunchHandler
import onboarding.splash.OnboardingSplashViewModel
import onboarding.splash.PrivacyClickHandler
import onboarding.splash.TermsClickHandler
import persona.PersonaRepository

/**
 * The signed-out landing screen (action.launch.onboarding.splash): log in, explore as a guest once
 * the data is preloaded, and the terms and privacy policy.
 */
class OnboardingSplashActivity : BaseActivity() {

    lateinit var viewModelFactory: OnboardingSplashViewModel.SplashViewModelFactory

    val viewModel: OnboardingSplashViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OnboardingSplashViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        // The same work-manager instance is reused as the account source for the feed, the page
        // loader and the factory.
        val accountSource = coreComponent.workManager
        val menuContext = MenuContext(coreComponent.context, MenuTreeBuilder(), coreComponent.permissionChecker)
        // Note that this Clock wraps the component's clock, while other screens build Clock from
        // the work manager.
        val messageFeed = MessageFeed(accountSource, Clock(coreComponent.clock))
        viewModelFactory = OnboardingSplashViewModel.SplashViewModelFactory(
            coreComponent.downloader,
            PersonaRepository(),
            accountSource,
            PageLoader(accountSource, menuContext, messageFeed),
            LinkConfig()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_splash)

        // The animation stays hidden until an observer shows it. The value callback on
        // KeyPath("**") matches every layer at any depth, so the provider's colour filter tints
        // the whole animation.
        findViewById<LottieAnimationView>(R.id.loading_animation).apply {
            visibility = View.GONE
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, ExploreColorFilterProvider<ColorFilter>(this@OnboardingSplashActivity))
        }
        val login = OnboardingLaunchHandler(this)
        findViewById<SolidGradientButton>(R.id.psgb_aos_login).setOnClickListener { login(it) }
        val terms = TermsClickHandler(this)
        // The terms and privacy handlers receive the tapped TextView's current text as a String,
        // not the view itself.
        findViewById<TextView>(R.id.tv_aos_terms).setOnClickListener { terms((it as TextView).text.toString()) }
        val privacy = PrivacyClickHandler(this)
        findViewById<TextView>(R.id.tv_aos_privacy).setOnClickListener { privacy((it as TextView).text.toString()) }

        // The observers are bound to this activity's lifecycle and receive updates only while it
        // is started.
        viewModel.clientState.observe(this, ExploreStateObserver(this))
        // Despite the names, exploreEnabled goes to LoadingStateObserver, while clientState above
        // goes to ExploreStateObserver.
        viewModel.exploreEnabled.observe(this, LoadingStateObserver(this))
        viewModel.loginOnly.observe(this, LoginOnlyObserver(this))
    }

    companion object {
        /**
         * Once the data is preloaded: with a profile, explore opens as the main screen's Explore
         * tab and the landing screen closes; without one the explore button is disabled.
         */
        @JvmStatic
        fun setExploreEnabled(activity: OnboardingSplashActivity, enabled: Boolean) {
            activity.findViewById<SolidGradientButton>(R.id.psgb_aos_explore).isEnabled = enabled
            if (enabled) {
                activity.startActivity(
                    ModelConverters.withPackage(Intent("action.launch.main"), activity)
                        .putExtra("arg.main.actiontype", MainTab.Explore)
                )
                // Finishing removes the landing screen from the back stack, so back from the main
                // screen does not return here.
                activity.finish()
            }
        }

    }
}
