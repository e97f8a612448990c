/*
 * Lets the user choose products for a payment request and set a maximum quantity. The product list
 * is a RecyclerView fed by productsAdapter, whose contents come from productModels through
 * ItemsObserver. Tapping the edit title launches the products picker activity, and
 * onActivityResult writes its result to productModelsMutable. The quantity field writes
 * installmentsMutable through quantityWatcher, and MaxQuantityObserver writes installments back
 * into the field while the watcher is detached.
 */
package app.pricing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DrawerUtils
import app.paymentrequest.product.ProductSummaryItem
import app.recycler.SpacingDecoration
import app.ui.bindings.PollVoteViewBinding
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.createpost.media.moneyrequest.products.PaymentRequestProductsActivity
import com.vitastudent.my.R
import adapters.BriveVelAdapter
import parsing.StringToIntParser
import joinpadoqs.JoinPadoqsRecyclerHelper
import ui.clicks.setDebouncedClickListener
import app.booking2.PollPost

class PaymentProductsFragment : PaymentFragmentBase() {

    /**
     * Left empty; this page takes its state from the observers attached in onViewCreated, not from
     * the stored reward.
     */
    override fun renderState(reward: PollPost.Reward?) {
    }

    override fun getLayoutId() = R.layout.fragment_post_media_payment_products

    lateinit var binding : PollVoteViewBinding

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        val root = inflater.inflate(getLayoutId(), container, false)

        val editProductsTitle = root.findViewById<InfoItemArrowedView>(R.id.edit_products_title)
        val maxQuantity = root.findViewById<EditText>(R.id.max_quantity)
        val maxQuantityContainer = root.findViewById<LinearLayout>(R.id.max_quantity_container)
        val maxQuantityTitle = root.findViewById<TextView>(R.id.max_quantity_title)
        val productSummaries = root.findViewById<RecyclerView>(R.id.product_summaries)
        // As on the amount page, the message names only the first missing view in lookup order.
        if (editProductsTitle == null || maxQuantity == null || maxQuantityContainer == null || maxQuantityTitle == null || productSummaries == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                if (editProductsTitle == null) {
                    R.id.edit_products_title
                } else if (maxQuantity == null) {
                    R.id.max_quantity
                } else if (maxQuantityContainer == null) {
                    R.id.max_quantity_container
                } else if (maxQuantityTitle == null) {
                    R.id.max_quantity_title
                } else {
                    R.id.product_summaries
                }
            )}")
        }
        binding = PollVoteViewBinding(
            root as LinearLayout,
            editProductsTitle,
            maxQuantity,
            maxQuantityContainer,
            maxQuantityTitle,
            productSummaries
        )

        editProductsTitle.setDebouncedClickListener {
            // Passes this fragment so the companion helper can read its view models and start the
            // picker for a result.
            openProductsPicker(this)
        }

        // Stable IDs are set before the adapter is attached below, because RecyclerView.Adapter
        // refuses this change once it has registered observers.
        productsAdapter.setHasStableIds(true)

        (binding.footer as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        JoinPadoqsRecyclerHelper.configure(binding.footer as RecyclerView)
        (binding.footer as RecyclerView).addItemDecoration(SpacingDecoration(top = R.dimen.product_spacing))
        (binding.footer as RecyclerView).setAdapter(productsAdapter)

        (binding.input as EditText).addTextChangedListener(quantityWatcher)
        // The quantity watcher is attached before the view is returned, so every user edit reaches
        // installmentsMutable, the first one included.
        return binding.root
    }

    override fun onViewCreated(
        view : View,
        di : Bundle?
    ) {
        super.onViewCreated(view, di)

        // Three observers drive this page: page settings go to PaymentFieldsObserver, product
        // models to ItemsObserver and installments to MaxQuantityObserver.
        getPostDataViewModel().pageSettings.observe(viewLifecycleOwner, PaymentFieldsObserver(this))

        paymentViewModel.productModels.observe(viewLifecycleOwner, ItemsObserver(this))

        paymentViewModel.installments.observe(viewLifecycleOwner, MaxQuantityObserver(this))
    }

    /**
     * Created with the fragment, not the view, so it outlives each RecyclerView; onDestroyView
     * detaches it.
     */
    val productsAdapter = BriveVelAdapter<ProductSummaryItem>()

    /**
     * Initialized when the fragment is constructed, so it already exists when onCreateView
     * attaches it, even though it is declared later. MaxQuantityObserver removes and re-adds this
     * same instance.
     */
    val quantityWatcher = object : TextWatcher {
        override fun afterTextChanged(maxQuantity : Editable?) {
            // Every text change, an emptied field included, writes whatever StringToIntParser
            // returns for the new text.
            paymentViewModel.installmentsMutable.value = StringToIntParser.parse(maxQuantity.toString())
        }

        override fun beforeTextChanged(
            s : CharSequence?, start : Int, count : Int,
            after : Int
        ) {
        }

        override fun onTextChanged(
            s : CharSequence?, start : Int, before : Int,
            count : Int
        ) {
        }
    }

    override fun bindViews() {
        DrawerUtils.applyEditTextTint(binding.input as EditText, getPostDataViewModel().audienceType)
    }

    override fun onViewCleared() {
    }

    override fun onActivityResult(
        requestCode : Int,
        resultCode : Int,
        data : Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // 325 is the request code openProductsPicker starts the picker with. A cancelled or other
        // result leaves the products unchanged.
        if (requestCode == 325 && resultCode == Activity.RESULT_OK) {
            // Both the intent and its result extra are asserted non-null, so an OK result without
            // them throws rather than clearing the list.
            paymentViewModel.productModelsMutable.value = data!!.getParcelableExtra<PaymentRequestProductsActivity.ProductsResult>(
                "arg.paymentrequestproductsactivity.result"
            )!!.products
        }
    }

    /**
     * The adapter is detached first because it lives on in the fragment; this drops the
     * RecyclerView's hold on it before the view is torn down.
     */
    override fun onDestroyView() {
        (binding.footer as RecyclerView).setAdapter(null)
        super.onDestroyView()
    }

    companion object {

        /**
         * Static for Java callers. It passes the fragment's audience type, currency and current
         * product models, so the picker opens with the existing selection.
         */
        @JvmStatic
        fun openProductsPicker(fragment : PaymentProductsFragment) {
            val ctx = fragment.requireContext()

            val configuration = PaymentRequestProductsActivity.Configuration(
                fragment.getPostDataViewModel().audienceType, fragment.paymentViewModel.currency.value, fragment.paymentViewModel.productModels.value
            )

            val intent = Intent(ctx, PaymentRequestProductsActivity::class.java)
                .putExtra("arg.paymentrequestproductsactivity.configuration", configuration)
            // The result returns to this fragment's onActivityResult under the same request code.
            fragment.startActivityForResult(intent, 325)
        }
    }
}
