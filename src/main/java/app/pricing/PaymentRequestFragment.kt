/*
 * Hosts a payment request form with a title field, a currency picker, a required-info row and a
 * two-page pager for amount and product pricing. onCreateView binds the views by id, feeds title
 * edits into the shared view model and links the tabs to the pager. onViewCreated then enables the
 * controls and registers the observers that keep the views and the view models in sync.
 * renderState seeds the payment view model from a previous reward or from defaults. Writes into
 * the payment view model reach the mediator, and CombinedStateObserver turns them into a new
 * reward.
 */
package app.pricing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.binding2.ContentBinding
import app.booking2.PollPost
import app.drawer.applyEditTextTint
import app.formula.Complexity
import app.item.ParcelableItem
import app.text2.setOnTextChanged
import app.text2.setupDoneAction
import app.ui2.show
import b0.ColorResolver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.media.moneyrequest.requiredinfo.RequiredInfoActivity
import com.vitastudent.my.R
import d3.AlertDialog
import e.ViewFinder
import ui.clicks.setDebouncedClickListener
import x00.Logger

class PaymentRequestFragment : PaymentFragmentBase() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: ContentBinding

    /**
     * Without a previous reward, this seeds an amount of 0.0 and Simple pricing. With a reward,
     * products and currency are copied even when null, while a null amount, media or limit leaves
     * the current value untouched.
     */
    override fun renderState(payload: PollPost.Reward?) {
        // Render the previous state
        paymentViewModel.apply {
            if (payload == null) {
                // Default
                amount.l(0.0)
                pricingTypeMutable.l(Complexity.Simple)
            } else {
                // Amount
                payload.amount?.let { a -> amount.l(a.toDouble()) }
                // Products
                products.l(payload.choices)
                // Currency
                currency.l(payload.currency)

                // The reward's author field supplies the pricing type, which in turn picks the
                // pager page.
                pricingTypeMutable.l(payload.author)

                payload.media?.let { m -> productModelsMutable.l(m) }

                payload.limit?.let { l -> installmentsMutable.l(l.toInt()) }
            }
        }
        // Update initial values
        payload?.let {
        } ?: run {
            // Title & desc -> default to desc
            viewModel.mutableTitle.l(viewModel.mutableDescription.d())
            // This block runs only when payload is null, because the empty let returns Unit for
            // any reward. The description is copied into the title first and then cleared, so
            // these two lines must stay in this order.
            viewModel.mutableDescription.l(null)
        }
    }

    /**
     * Tints the title field and the tab indicator with the audience type's colour.
     */
    override fun bindViews() {
        applyEditTextTint(binding.seventhView, viewModel.audienceType)

        binding.thirdView.setSelectedTabIndicatorColor(ColorResolver.getColor(requireContext(), viewModel.audienceType.colorRes()))
    }

    // Set currency editable
    fun setCurrencyEditable(enabled: Boolean) {
        // When editable, the overlay is hidden and both the title text and the value open the
        // picker. Otherwise the overlay is shown and both views show the edit-disabled message.
        if (enabled) {
            binding.contentView.visibility = View.GONE

            binding.titleText.setDebouncedClickListener { showCurrencyPicker() }
            binding.secondView.setDebouncedClickListener { showCurrencyPicker() }
        } else {
            binding.contentView.show()

            binding.titleText.setDebouncedClickListener { showEditDisabledMessage() }
            binding.secondView.setDebouncedClickListener { showEditDisabledMessage() }
        }
    }

    fun showCurrencyPicker() {
        // This expects the currency configuration to be in the loaded state; any other state makes
        // the cast throw.
        val currencies = (viewModel.currencyConfiguration.d() as PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState).currencies.toList()
        val listCurrencies = currencies.map { it.currencyCode }
        // Matches the shown code against the list. An empty or unknown text gives -1, and the
        // dialog then preselects the first currency.
        val selectedIndex = listCurrencies.indexOf(binding.secondView.text.toString())
        val builder = AlertDialog.Builder(requireContext()).apply {
            choiceMode = 1
            setItems(listCurrencies)
            // CurrencySelectListener receives the full Currency list, so a chosen index maps back
            // to a Currency object rather than to its code.
            setSingleChoice(if (selectedIndex < 0) 0 else selectedIndex, CurrencySelectListener(this@PaymentRequestFragment, currencies))
            setAccentColor(viewModel.audienceType.colorRes())
        }
        builder.show()
    }

    // Set required info picker enabled
    fun setRequiredInfoEnabled(enabled: Boolean) {
        // When enabled, a tap launches the required-info screen with request code 101, passing the
        // configured request and the current products. The configuration must then be a success
        // state.
        if (enabled) {
            binding.fourthView.setBackgroundResource(R.color.window_background)
            binding.fourthView.setOnClickListener {
                startActivityForResult(
                    RequiredInfoActivity.newIntent(
                        requireContext(),
                        (viewModel.configuration.d() as PostDataViewModel.ConfigurationState.ConfigSuccessState).request,
                        paymentViewModel.products.d()
                    ),
                    101
                )
            }
        } else {
            // The greyed background together with the message keeps the row visible but inert.
            binding.fourthView.setBackgroundResource(R.color.post_edit_field_disabled)
            binding.fourthView.setDebouncedClickListener {
                showEditDisabledMessage()
            }
        }
    }

    // Set title editable
    fun setTitleEditable(enabled: Boolean) {
        // Enabling hides the eighth view and restores focus on the title. Disabling shows the
        // eighth view and replaces typing with the edit-disabled message.
        if (enabled) {
            binding.eighthView.visibility = View.GONE
            binding.seventhView.isFocusable = true
        } else {
            binding.eighthView.show()

            binding.seventhView.isFocusable = false
            binding.seventhView.setDebouncedClickListener {
                showEditDisabledMessage()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns this view and the host attaches it.
        val view = inflater.inflate(R.layout.fragment_post_media_payment_request, container, false)
        // Tracks the view being looked up, for the error message when it is missing
        var missingId = R.id.currency_disabled_background
        // Each id is stored before its lookup, so when a view is missing the labelled run returns
        // null with missingId still naming that view. A present view of the wrong type makes the
        // cast throw instead.
        val boundViews = run bind@{
            val currencyDisabledBackground = ViewFinder.findChildView(view, missingId) ?: return@bind null
            missingId = R.id.currency_divider
            val currencyDivider = ViewFinder.findChildView(view, missingId) ?: return@bind null
            missingId = R.id.currency_title
            val currencyTitle = ViewFinder.findChildView(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.currency_value
            val currencyValue = ViewFinder.findChildView(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.description_divider
            val descriptionDivider = ViewFinder.findChildView(view, missingId) ?: return@bind null
            missingId = R.id.end_guideline
            val endGuideline = ViewFinder.findChildView(view, missingId) as Guideline? ?: return@bind null
            missingId = R.id.payment_type_title
            val paymentTypeTitle = ViewFinder.findChildView(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.required_fields_divider
            val requiredFieldsDivider = ViewFinder.findChildView(view, missingId) ?: return@bind null
            missingId = R.id.required_fields_title
            val requiredFieldsTitle = ViewFinder.findChildView(view, missingId) as InfoItemArrowedView? ?: return@bind null
            missingId = R.id.start_guideline
            val startGuideline = ViewFinder.findChildView(view, missingId) as Guideline? ?: return@bind null
            missingId = R.id.tabs
            val tabs = ViewFinder.findChildView(view, missingId) as TabLayout? ?: return@bind null
            missingId = R.id.tabs_divider
            val tabsDivider = ViewFinder.findChildView(view, missingId) ?: return@bind null
            missingId = R.id.title
            val title = ViewFinder.findChildView(view, missingId) as UnfocusableEditText? ?: return@bind null
            missingId = R.id.title_disabled_view
            val titleDisabledView = ViewFinder.findChildView(view, missingId) ?: return@bind null
            missingId = R.id.title_divider
            val titleDivider = ViewFinder.findChildView(view, missingId) ?: return@bind null
            missingId = R.id.view_pager
            val viewPager = ViewFinder.findChildView(view, missingId) as ViewPager2? ?: return@bind null
            ContentBinding(
                view as ConstraintLayout,
                currencyDisabledBackground, currencyDivider, currencyTitle, currencyValue, descriptionDivider,
                endGuideline, paymentTypeTitle, requiredFieldsDivider, requiredFieldsTitle,
                startGuideline, tabs, tabsDivider, title, titleDisabledView,
                titleDivider, viewPager
            )
        }
        // This fails fast with the resource name of the first missing view rather than continuing
        // with a partial binding.
        binding = boundViews
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        binding.seventhView.apply {
            setupDoneAction()
            // Every text change is pushed into the shared title, which EditTextObserver also
            // observes.
            setOnTextChanged {
                viewModel.mutableTitle.j(it)
            }
        }

        // Transformations.map only computes while it has an active observer. The empty observer
        // keeps PostDataMapper running on each currency configuration change for as long as the
        // view lives.
        Transformations.map(viewModel.currencyConfiguration, PostDataMapper(paymentViewModel)).observe(viewLifecycleOwner) { }

        binding.tenthView.apply {
            adapter = PaymentPagerAdapter(this@PaymentRequestFragment)
            Logger.instance.log("Set adapter")
            // Swiping is off, so the page changes only through the tabs or PagerPositionObserver.
            isUserInputEnabled = false
        }

        // The tab titles follow the adapter order: position 0 is amount and position 1 is product.
        TabLayoutMediator(binding.thirdView, binding.tenthView) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.cydador_create_post_money_request_payment_type_amount)
                1 -> tab.setText(R.string.cydador_create_post_money_request_payment_type_product)
            }
        }.attach()

        // In edit mode, every tab swallows touches so the pricing type stays fixed. Otherwise,
        // selecting page 0 or 1 writes Simple or Complex. PagerPositionObserver then finds the
        // page already current and does nothing.
        when (viewModel.configuration.d()) {
            is PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState -> {
                // Disable changing tabbed view
                ((binding.thirdView.getChildAt(0) as LinearLayout).iterator().asSequence().forEach {
                    // Returning true consumes the touch before the tab can react to it. The tab
                    // views are the children of TabLayout's first child.
                    it.setOnTouchListener { _, _ -> true }
                })
            }
            else -> {
                binding.tenthView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 ->
                                paymentViewModel.pricingTypeMutable.l(Complexity.Simple)
                            1 ->
                                paymentViewModel.pricingTypeMutable.l(Complexity.Complex)
                        }
                    }
                })
            }
        }

        return binding.root
    }

    /**
     * Serves two pages, amount and products, as child fragments that are tied to this fragment's
     * lifecycle.
     */
    class PaymentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
        override fun getItemCount(): Int = 2

        /**
         * Positions 0 and 1 line up with Simple and Complex in the page-change callback.
         */
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> PaymentAmountFragment()
                1 -> PaymentProductsFragment()
                else -> throw IllegalArgumentException("No fragment specified for position $position")
            }
    }

    override fun onViewCleared() {

    }

    /**
     * Every control starts enabled. PaymentStateObserver may later lock controls when the page
     * settings emit. Each observer is bound to viewLifecycleOwner, so it stops when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCurrencyEditable(true)

        setRequiredInfoEnabled(true)

        setTitleEditable(true)

        viewModel.mutableTitle.observe(viewLifecycleOwner, EditTextObserver(this))

        // Any change merged by the mediator rebuilds the reward.
        paymentViewModel.mediator.observe(viewLifecycleOwner, CombinedStateObserver(this))

        // A change to the error state re-evaluates whether the seventh view is enabled.
        viewModel.mutableErrors.observe(viewLifecycleOwner, AmountEnabledObserver(this))

        // The page settings decide which of the three controls stay editable.
        viewModel.pageSettings.observe(viewLifecycleOwner, PaymentStateObserver(this))

        paymentViewModel.currency.observe(viewLifecycleOwner, CurrencyTextObserver(this))

        // Each pricing type change moves the pager to the matching page.
        paymentViewModel.pricingType.observe(viewLifecycleOwner, PagerPositionObserver(this))
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    override fun getLayoutId(): Int = R.layout.fragment_post_media_payment_request

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only request 101 with RESULT_OK and a non-null list replaces the products. A cancel, another
     * code or a missing extra leaves them unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            101 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The list read from the REQUIRED_INFO_MODEL extra becomes the new
                        // products, which also feeds the mediator.
                        data?.getParcelableArrayListExtra<ParcelableItem>("REQUIRED_INFO_MODEL")?.let {
                            paymentViewModel.products.l(it)
                        }
                    }
                    else -> { }
                }
            }
            else -> { }
        }
    }

}
