/*
 * Provides a base screen for editing a Question's progress; subclasses supply the toolbar title
 * and the content fragment. injectComponent builds the view model factory, onCreate fills the view
 * model with any progress passed in the intent, and onAfterResume connects three view model
 * streams to listeners. A progressEvent value finishes with RESULT_OK and the progress, a
 * confirmEvent finishes as cancelled, and a paletteCache value tints the navigation icon.
 * viewModelFactory must be assigned before viewModel is first read.
 */
package app.edit.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.component.AppComponent
import app.edit.base.ProgressEditViewModel.ProgressEditViewModelFactory
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.persona.PersonaRepository
import app.cydador.creation.ScreenStateProvider
import app.quiz.Question
import clock.Clock
import com.vitastudent.my.R
import java.util.Objects

abstract class ProgressEditActivity : BaseActivity(), ScreenStateProvider {

    @get:StringRes
    abstract val titleRes: Int

    /**
     * Assigned only in injectComponent and also returned by provideState; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ProgressEditViewModelFactory

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance survives configuration changes.
     */
    private val viewModel: ProgressEditViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProgressEditViewModel::class.java)
    }

    override fun injectComponent(component: AppComponent) {
        // Builds the view model factory from the component's dependencies.
        vm.a_2.d(component, AppComponent::class.java)
        val storageApi = component.getDatabase()
        // Each requireNonNull throws a NullPointerException with this message if the component
        // returns null, before the factory is built.
        Objects.requireNonNull(storageApi, "Cannot return null from a non-@Nullable component method")
        val schedulers = PersonaRepository()
        val errorReporter = component.getDownloader()
        Objects.requireNonNull(errorReporter, "Cannot return null from a non-@Nullable component method")
        val linkConfig = LinkConfig()
        val accountSource = component.getWorkManager()
        Objects.requireNonNull(accountSource, "Cannot return null from a non-@Nullable component method")
        val avatarRepository = AvatarRepository(linkConfig, Clock(accountSource))
        viewModelFactory = ProgressEditViewModelFactory(
            storageApi,
            schedulers,
            errorReporter,
            avatarRepository
        )
    }

    override fun provideState(): ProgressEditViewModelFactory {
        return viewModelFactory
    }

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_edit)
        // The navigation button cancels the edit directly instead of going through the view model.
        findViewById<Toolbar>(R.id.toolbar_aep).apply {
            setTitle(getString(titleRes))
            setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
                finish()
            }
        }
        // Every onCreate call, including after recreation, puts a new fragment from createFragment
        // into the container.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_aep, createFragment(), null)
            .commit()

        // Restore progress passed in by the caller, unless the retained view model already holds it.
        if (viewModel.questionState.value == null) {
            // A missing extra yields null, and the view model state is then left empty.
            intent.getParcelableExtra<Question>(EXTRA_CYDADOR_PROGRESS)
                ?.let { cydador ->
                    viewModel.questionState.value = cydador
                }
        }
    }

    override fun onAfterResume() {
        // Each Question emitted after an edit step finishes the activity with that progress as the
        // result.
        bindToLifecycle(viewModel.progressEvent)
            .k(ex.a_2.a())
            .n(
                ProgressSaveListener(this),
                kx.a_2.e,
                kx.a_2.c,
                kx.a_2.d
            )
        // A confirmEvent value, which isReady sends, finishes the activity as cancelled.
        bindToLifecycle(viewModel.confirmEvent)
            .k(ex.a_2.a())
            .n(
                ProgressCancelListener(this),
                kx.a_2.e,
                kx.a_2.c,
                kx.a_2.d
            )
        // Each palette pushed by applyUserDetails recolors the navigation icon.
        bindToLifecycle(viewModel.paletteCache)
            .k(ex.a_2.a())
            .n(NavIconTintListener(this), kx.a_2.e, kx.a_2.c, kx.a_2.d)
    }

    companion object {
        /**
         * The same key reads the incoming progress and carries the edited progress back in the
         * result intent.
         */
        const val EXTRA_CYDADOR_PROGRESS: String = "CYDADOR_PROGRESS"
    }
}
