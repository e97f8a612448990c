/*
 * Routes page selection to OnboardingActivity: index 0 goes to onFirstPageSelected, every other
 * index to onOtherPageSelected.
 */
package com.cydador.android.features.onboarding

class OnboardingPageListener(private val adapter: OnboardingActivity.PageAdapter) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) OnboardingActivity.onFirstPageSelected(adapter.activity)
        else OnboardingActivity.onOtherPageSelected(adapter.activity)
    }
}
