/*
 * Hosts one chat screen whose first fragment is chosen from the PaymentSource extra
 * "arg.chat.configuration": an existing chat, a new private chat, or a picker. viewModelFactory
 * must be set through injectComponent before onCreate reaches viewModel, because the lazy getter
 * reads it on first use. When the picker returns a CardDraft, the chat is fetched on the io
 * thread, mapped with ChatSelectionMapper and delivered on the main thread to the view model's
 * openChat handler or to its error handler. The chosen fragment replaces whatever chatContainer
 * already holds.
 */
package com.cydador.android.features.chats.ui

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.chat.ChatDetailFragment
import app.chats.ChatEventObserver
import app.chats.ChatSelectionErrorHandler
import app.chats.ChatSelectionMapper
import app.chats.ChatSelectionResultHandler
import app.chats.ChatViewModel
import app.component.AppComponent
import app.feedback.BaseActivity
import app.model6.PaymentSource
import app.model6.Span
import app.persona.PersonaRepository
import selection.ResultListener
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment as SelectionFragment
import com.vitastudent.my.R
import dagger.internal.Preconditions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Objects

class ChatActivity : BaseActivity() {

    lateinit var viewModelFactory: ChatViewModel.ChatViewModelFactory
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ChatViewModel::class.java) }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        // A new PersonaRepository is made on each injection instead of being taken from the
        // component.
        val personaRepository = PersonaRepository()
        val errorHandler = component.downloader
        // Each component getter is checked for null, so a missing dependency fails here with this
        // message instead of later inside the view model.
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
        val contentApi = component.connectivityMonitor
        Objects.requireNonNull(contentApi, "Cannot return null from a non-@Nullable component method")
        viewModelFactory = ChatViewModel.ChatViewModelFactory(personaRepository, errorHandler, contentApi)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity)

        // This is the first access to viewModel, so the view model is built here from the factory.
        viewModel.events.observe(this, ChatEventObserver(this))

        // Any other value, including a missing extra, which gives null, ends in
        // IllegalStateException.
        val fragment = when (val configuration =
            intent.getParcelableExtra<PaymentSource>("arg.chat.configuration")) {
            is PaymentSource.TokenSource -> {
                ChatDetailFragment.newInstance(
                    ChatDetailFragment.Configuration.ExistingChat(
                        configuration.primary,
                        configuration.secondary
                    )
                )
            }
            is PaymentSource.CardSource -> {
                ChatDetailFragment.newInstance(
                    // The starters pass (padoq, own persona, other persona, first text): the chat reads the pair of
                    // personas first, then the text, then the padoq.
                    ChatDetailFragment.Configuration.PrivateChat(
                        configuration.secondary,
                        configuration.tertiary,
                        configuration.extra,
                        configuration.primary
                    )
                )
            }
            is PaymentSource.EmptySource -> {
                // Registered for "request.padoqselection" with this activity as lifecycle owner,
                // so results are delivered only while the activity is at least started.
                supportFragmentManager.setFragmentResultListener(
                    "request.padoqselection",
                    this,
                    ResultListener(
                        object : SelectionFragment.OnCydadorPickedListener {
                            override fun onCydadorPicked(selection: CardDraft) {
                                val value = viewModel
                                // The fetch runs on the io thread and is observed on the main
                                // thread, so the mapper and both handlers run on the main thread.
                                val request = value.contentApi.getChat(selection.id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                val subscription = request
                                    .map(ChatSelectionMapper(selection))
                                    .subscribeBy(
                                        ChatSelectionErrorHandler(value, selection),
                                        ChatSelectionResultHandler(value.openChat)
                                    )
                                // Kept in the view model's disposables, so the view model owns the
                                // fetch instead of the activity.
                                value.disposables.add(subscription)
                            }
                        }
                    )
                )
                // In this branch the container first shows the picker in SELECTION mode.
                SelectionFragment.newInstance(Span.EnumSpan(SelectionFragment.CydadorSelectionMode.SELECTION))
            }
            else -> throw IllegalStateException("Unknown configuration type: $configuration")
        }

        // Uses replace, so on every onCreate, including after recreation, any fragment already in
        // chatContainer is swapped for the new one.
        supportFragmentManager.commit {
            replace(
                R.id.chatContainer,
                fragment,
            )
        }
    }
}
