/*
 * Shows an account's documents in a RecyclerView, lets the user add a file through a picker, and
 * downloads the selected document after a confirmation dialog. The arguments bundle supplies a
 * config, and injectComponent builds the view model factory from it. onCreateView builds the
 * binding by hand, and onViewCreated wires the list and subscribes helper observers to the view
 * model's LiveData. Row actions, picker results and permission answers come back through small
 * handler classes that hold this fragment. A download needs WRITE_EXTERNAL_STORAGE:
 * downloadDocument asks for it under request code 100, and onRequestPermissionsResult calls
 * downloadDocument again once it is granted.
 */
package app.documents

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.component.AppComponent
import ui.clicks.setDebouncedClickListener
import app.feedback.BaseFragment
import app.mapper.formatFileSize
import model.Document
import app.cydador.repository.CydadorFetcher
import app.persona.PersonaRepository
import app.picker.FilePickerHelper
import app.ui2.launchAppSettings as openAppSettings
import app.sync2.OnErrorFilter as ErrorConsumer
import app.sync2.ItemLookup
import app.sync2.ModeDatabaseHolder
import app.sync2.ReadDatabaseHolder
import app.sync2.WriteDatabaseHolder
import app.ui.bindings.PanelRecyclerBinding
import com.google.android.material.snackbar.Snackbar
import com.vitastudent.my.R
import java.lang.ref.WeakReference
import kotlinx.parcelize.Parcelize
import reactive.RemoteFetcher
import reactive.SourceSelector

class CydadorDocumentsFragment : BaseFragment() {
    /**
     * Config read from the fragment arguments; title is later required as the account id, and
     * showFooter is passed on as the offline flag.
     */
    @Parcelize
    data class CydadorDocumentsConfig(
        val title: String?,
        val showHeader: Boolean = true,
        val showFooter: Boolean = false
    ) : Parcelable {
        /**
         * Returns a constant instead of the generated data-class text, so printing a config never
         * shows its title or flags.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * onAttach picks this up from the host activity when the activity implements it.
     */
    interface FilterListener {
        fun onFilterChanged(filter: ColorPalette)
    }

    /**
     * Read once, on first access, from this argument key; the !! throws if the fragment was
     * created without that parcelable.
     */
    val config: CydadorDocumentsConfig by lazy {
        requireArguments().getParcelable<CydadorDocumentsConfig>("arg.padoqdocuments.configuration")!!
    }

    /**
     * Set only in injectComponent; the lazy viewModel below reads it, so touching viewModel before
     * injectComponent has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: DocumentsViewModel.Factory
    val viewModel: DocumentsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DocumentsViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes a live
     * view.
     */
    var binding: PanelRecyclerBinding? = null

    /**
     * Wraps each Document in a DocumentItem whose cancel and download callbacks hold this
     * fragment.
     */
    val itemAdapter = ae.e_2<Document, DocumentItem> { document ->
        DocumentItem(document, CancelDownloadHandler(this), SelectDocumentHandler(this))
    }

    private val adapter: zd.b_2<DocumentItem> = sg.g_2.a(0, itemAdapter)

    var defaultFilter = ColorPalette.DEFAULT
    var callbacks: FilterListener? = null

    /**
     * Weak, so the picker can be collected between uses; getPicker then builds and caches a fresh
     * one.
     */
    private var cachedPicker: WeakReference<FilePickerHelper>? = null

    /**
     * Returns the cached picker while it is still reachable, otherwise creates one whose picked
     * URI, when non-null, goes to PickDocumentAction. Both FilterSelectedHandler and
     * onActivityResult obtain the picker here.
     */
    fun getPicker(): FilePickerHelper {
        cachedPicker?.get()?.let { return it }
        val picker = FilePickerHelper(this) { uri -> uri?.let(PickDocumentAction(this)) }
        cachedPicker = WeakReference(picker)
        return picker
    }

    /**
     * postConfig.title!! throws when the config has no title. Every database-backed helper below
     * receives the same c.database.
     */
    override fun injectComponent(cmp: FragmentActivity, c: AppComponent) {
        val postConfig = config

        viewModelFactory = DocumentsViewModel.Factory(
            accountId = postConfig.title!!,
            offline = postConfig.showFooter,
            PersonaRepository(),
            c.downloader,
            ItemLookup(c.database),
            RemoteFetcher(c.database),
            SourceSelector(c.database, 1),
            CydadorFetcher(c.connectivityMonitor),
            c.logger,
            c.permissionChecker,
            SourceSelector(c.database, 2),
            ModeDatabaseHolder(c.database, 0),
            WriteDatabaseHolder(c.database),
            ReadDatabaseHolder(c.database)
        )
    }

    /**
     * Proceeds only with the storage write permission and a selected document; the dialog is
     * titled with the document's token, and confirming starts the storage query.
     */
    fun downloadDocument() {
        if(e.e_2.c(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.selectedDocument?.let {
                showOptionsDialog(
                    it.token,
                    getString(R.string.core_cydador_settings_document_download_dialog_message, it.createdAt.formatFileSize()),
                    getString(R.string.core_confirm_yes),
                    getString(R.string.core_confirm_no),
                    {
                        // Re-reads the selection at confirm time because it can change while the
                        // dialog is open; if it has been cleared, nothing runs.
                        val document = viewModel.selectedDocument
                        if (document != null) {
                            // Null when no folder has been loaded yet, and passed on as is.
                            val cydadorId = viewModel.folder.value?.author
                            // The query uses the folder author, the document's token and its
                            // contact; DocumentUpdateConsumer gets the document and view model,
                            // and the error side pairs DownloadFailedAction with
                            // DownloadErrorConsumer.
                            viewModel.deleter.database.queryStorage(cydadorId, document.token, document.contact)
                                .w(ey.a_2.c)
                                .p(ex.a_2.a())
                                .t(
                                    DocumentUpdateConsumer(document, viewModel),
                                    ErrorConsumer(DownloadFailedAction(viewModel), DownloadErrorConsumer(viewModel)),
                                    kx.a_2.c,
                                    ox.w_2.INSTANCE
                                )
                        }
                    },
                    appColor = defaultFilter
                )
            }
        } else {
            // Runtime permission requests exist only from API 23; below it, this branch does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // After an earlier denial the user first sees an explanation dialog: OK runs
                // RequestStoragePermissionAction and Cancel runs RefreshAction.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showOptionsDialog(
                        getString(R.string.core_cydador_settings_document_write_permission_dialog_title),
                        getString(R.string.core_cydador_settings_document_write_permission_dialog_message, getString(R.string.community_noun_singular)),
                        getString(R.string.core_ok),
                        getString(R.string.core_cancel),
                        RequestStoragePermissionAction(this),
                        RefreshAction(this),
                        defaultFilter
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 100 is the one onRequestPermissionsResult matches in order to
                    // retry the download.
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed hierarchy.
        binding = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_cydador_documents

    override fun onViewCleared() {
    }

    /**
     * Runs after onCreateView has set binding, so the !! holds here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The plus icon goes in the end (right) slot of the add button.
        binding!!.button.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            v1.f_2.a(resources, R.drawable.ic_plus_grey, null),
            null
        )
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        // The list takes no part in nested scrolling with its parents.
        binding!!.recyclerView.isNestedScrollingEnabled = false
        // Debounced clicks open the file picker through FilterSelectedHandler.
        binding!!.button.setDebouncedClickListener(onClick = FilterSelectedHandler(this))

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again on the next onViewCreated.
        viewModel.folder.observe(viewLifecycleOwner, DocumentsStateObserver(this))
        viewModel.documents.observe(viewLifecycleOwner, DocumentsListObserver(this))
        viewModel.documentUpdates.observe(viewLifecycleOwner, ItemUpdateObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, FlagObserver(this))
        viewModel.readyState.observe(viewLifecycleOwner, SwipeHelperObserver(this))
        viewModel.downloadDone.observe(viewLifecycleOwner, NoInternetObserver(this))
        viewModel.downloadFailed.observe(viewLifecycleOwner, DownloadFailedObserver(this))
        viewModel.deleteDone.observe(viewLifecycleOwner, DeleteErrorObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // A grant calls downloadDocument again, which now reaches the confirm dialog; a
            // denial, or a cancelled request with empty arrays, shows the settings snackbar
            // instead.
            100 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadDocument()
                } else {
                    showEnableSnackbar()
                }
            }
        }
        // super is called for every request code, after the handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Offers a shortcut to the app's settings screen, where a permission that was denied can still
     * be granted; it needs a live binding.
     */
    fun showEnableSnackbar() {
        Snackbar
            .make(
                binding!!.root, R.string.core_enable, Snackbar.LENGTH_LONG
            )
            .setAction(R.string.core_enable) { openAppSettings() }
            .setActionTextColor(b0.b_2.b(requireContext(), R.color.primaryTextColor))
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach the picker, so cancelled picks are dropped; getPicker may
        // hand back a freshly built helper.
        if(resultCode == Activity.RESULT_OK) {
            getPicker().handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null instead of throwing when the host does not implement
        // FilterListener.
        callbacks = context as? FilterListener
    }

    /**
     * Inflates without attaching to the container, then builds PanelRecyclerBinding from four
     * required children; binding stays unset if any child is missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_cydador_documents, container, false)

        // Every child view is required; the first one missing is reported by its resource name.
        var missingId = R.id.add_document
        // missingId is advanced before each step, so it names the view being looked for. For
        // example, with add_document present but add_document_container absent, the exception
        // names add_document_container.
        val addButton: Button? = e.l_2.h(view, R.id.add_document)
        if (addButton != null) {
            missingId = R.id.add_document_container
            val addContainer: FrameLayout? = e.l_2.h(view, R.id.add_document_container)
            if (addContainer != null) {
                missingId = R.id.documents
                val documentsList: RecyclerView? = e.l_2.h(view, R.id.documents)
                if (documentsList != null) {
                    missingId = R.id.empty_message
                    val emptyMessage: TextView? = e.l_2.h(view, R.id.empty_message)
                    if (emptyMessage != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        binding = PanelRecyclerBinding(
                            view as ConstraintLayout,
                            addButton,
                            addContainer,
                            documentsList,
                            emptyMessage
                        )

                        return view
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
