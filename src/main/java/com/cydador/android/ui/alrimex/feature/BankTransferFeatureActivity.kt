/*
 * Shows a two-page explanation of bank transfers in a ViewPager with a page indicator. Above the
 * pager sit a title and a description in two TextSwitchers, and below it an action button. Each
 * page selection calls showPage, which swaps the texts and rewires the button: page 0 moves to
 * page 1, and the other page finishes the activity. A one-time layout listener sets the pager's
 * height to the placeholder image's height once that image has been measured.
 */
package com.cydador.android.ui.alrimex.feature

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.banktransfer.BankTransferViewModel
import app.ui.banktransfer.BodyTextViewFactory
import app.ui.banktransfer.HeadingViewFactory
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import kotlinx.android.synthetic.main.activity_bank_transfer_feature.*
import app.links.LinkHost
import java.util.Objects

class BankTransferFeatureActivity : BaseActivity() {

    override fun injectComponent(component: AppComponent) {
        val context = Objects.requireNonNull(component.getContext(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        viewModelFactory = BankTransferViewModel.BankTransferViewModelFactory(linkHost)
    }

    internal lateinit var viewModelFactory: BankTransferViewModel.BankTransferViewModelFactory
    internal val viewModel: BankTransferViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BankTransferViewModel::class.java)
    }

    /**
     * Any page other than 0 gets the second page's texts and the done action. Setting the listener
     * on every call replaces the previous one, so the button always matches the shown page.
     */
    fun showPage(page: Int, animate: Boolean) {
        val title: String
        val description: String
        if (page == 0) {
            title = getString(R.string.payments_bank_transfer_explanation_title_one)
            description = getString(R.string.payments_bank_transfer_explanation_description_one)
            btn_abff_action.setText(R.string.payments_bank_transfer_explanation_next_action)
            btn_abff_action.setOnClickListener {
                vp_abff_pager.setCurrentItem(1, true)
            }
        } else {
            title = getString(R.string.payments_bank_transfer_explanation_title_two)
            description = getString(R.string.payments_bank_transfer_explanation_description_two)
            btn_abff_action.setText(R.string.payments_bank_transfer_explanation_done_action)
            btn_abff_action.setOnClickListener {
                finish()
            }
        }
        // setText plays the switchers' in and out animations, while setCurrentText changes the
        // text at once. The first call at startup passes false, so no animation runs on entry.
        if (animate) {
            ts_abff_title.setText(title)
            ts_abff_content.setText(description)
        } else {
            ts_abff_title.setCurrentText(title)
            ts_abff_content.setCurrentText(description)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_feature)
        // Makes the status bar transparent so the layout shows behind it.
        window.statusBarColor = Color.TRANSPARENT

        vp_abff_pager.adapter = BankTransferPagerAdapter(layoutInflater)
        piv_abff_indicator.setViewPager(vp_abff_pager)
        // The count is set by hand to 2 to match the adapter's getCount.
        piv_abff_indicator.count = 2
        vp_abff_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(page: Int) {
                showPage(page, true)
            }

            override fun onPageScrollStateChanged(state: Int) { }

            override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) { }
        })

        // The factories create the switchers' child views and must be set before showPage calls
        // setText or setCurrentText.
        ts_abff_title.setFactory(HeadingViewFactory(this))
        ts_abff_content.setFactory(BodyTextViewFactory(this))

        // Both switchers share these two Animation objects, and their duration is set to 200 ms
        // whatever the resource says.
        var inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right)
        var outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left)
        inAnimation.duration = 200
        outAnimation.duration = 200
        ts_abff_title.inAnimation = inAnimation
        ts_abff_content.inAnimation = inAnimation
        ts_abff_title.outAnimation = outAnimation
        ts_abff_content.outAnimation = outAnimation

        showPage(START_PAGE, false)

        // Once the placeholder image is measured, size the pager to match its height
        iv_abff_placeholder.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val view = iv_abff_placeholder
                // Global layout can fire before the image has a size, so the listener keeps
                // waiting until both measured dimensions are nonzero. It then removes itself so
                // the resize happens only once.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The cast requires the pager's parent to be a LinearLayout. The image's
                    // laid-out height is copied, for example 480 px to 480 px.
                    val params = vp_abff_pager.layoutParams as LinearLayout.LayoutParams
                    params.height = iv_abff_placeholder.height
                    vp_abff_pager.layoutParams = params
                }
            }
        })
    }

    class BankTransferPagerAdapter(val inflater: LayoutInflater) : PagerAdapter() {

        override fun getCount(): Int = 2

        /**
         * The page view itself is the key object returned by instantiateItem, so it is removed
         * directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)

        override fun isViewFromObject(view: View, obj: Any) = obj === view

        /**
         * Position 0 inflates the first layout, and any other position inflates the second.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            @LayoutRes val layout: Int
            if (position == 0) {
                layout = R.layout.item_banktransfer_one
            } else {
                layout = R.layout.item_banktransfer_two
            }
            // The view is inflated without attaching, then added by hand, as PagerAdapter
            // requires.
            val view = inflater.inflate(layout, container, false)
            container.addView(view)
            return view
        }
    }

    companion object {
        const val START_PAGE = 0
    }
}
