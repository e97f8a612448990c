/*
 * Wires a padoq's post-list dependencies out of the AppComponent for one screen. The avatar
 * repository is created once per component instance, and that same object is both returned by
 * avatarRepository() and passed as the last argument of every PostActions.Factory.
 * postActionsFactory() builds a new factory with new collaborators on each call, so only the
 * avatar repository is shared between calls. viewModelArgs, args and parent are only held for
 * callers.
 */
package app.posts3

import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.error.ApiHolder
import app.links.LinkConfig
import app.persona.PersonaRepository
import app.post2.ApiClient
import app.post2.PayloadHolderB
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.posts.actions.FetchProvider
import app.posts.actions.PostActions
import app.sync3.Syncer
import clock.Clock
import com.cydador.android.ui.cydador.view.CydadorViewActivity

/**
 * What a padoq's posts need from the app component: the post actions and the settings repository,
 * built from it as the other post lists build them.
 */
class CydadorPostsComponent(
    val viewModelArgs: CydadorPostsFragment.ViewModelArgs?,
    val args: CydadorViewActivity.Args,
    private val component: AppComponent,
    val parent: Any?
) {
    /**
     * Built on first access, not in the constructor, so a screen that never asks for it creates no
     * Clock or LinkConfig. Kotlin's default lazy is synchronized, so concurrent first reads still
     * get a single instance.
     */
    private val avatarRepository by lazy { AvatarRepository(LinkConfig(), Clock(component.getWorkManager())) }

    /**
     * Hands out the same instance that postActionsFactory passes on.
     */
    fun avatarRepository(): AvatarRepository = avatarRepository

    /**
     * The arguments are positional and must follow the order of the Factory constructor's
     * parameters. LookupRequest appears three times, and QueryDispatcher and PostQueryFactory
     * appear three times each with different integer arguments, so swapping two of the same type
     * would still compile but wire the wrong collaborator.
     */
    fun postActionsFactory(): PostActions.Factory = PostActions.Factory(
        PersonaRepository(),
        QueryDispatcher(component.getUserRepository(), 2),
        QueryDispatcher(component.getUserRepository(), 4),
        PayloadHolderD(component.getUserRepository()),
        RequestPipeline(component.getUserRepository()),
        PayloadHolderB(component.getUserRepository()),
        ResponseHolder(component.getUserRepository()),
        PostQueryFactory(component.getUserRepository(), 6),
        LookupRequest(component.getUserRepository()),
        ApiHolder(component.getUserRepository()),
        Syncer(component.getConnectivityMonitor()),
        LookupRequest(component.getUserRepository()),
        StatusSource(component.getClipboardHelper()),
        ActionDispatcher(component.getNetworkClient(), component.getPollRepository()),
        PostStateUseCase(component.getUserRepository()),
        component.getDownloader(),
        ProfileLoader(component.getClipboardHelper(), component.getScheduler()),
        CydadorLookup(component.getConnectivityMonitor()),
        PostQueryFactory(component.getUserRepository(), 0),
        PostQueryFactory(component.getUserRepository(), 1),
        LookupRequest(component.getUserRepository()),
        ApiClient(CydadorFetcher(component.getConnectivityMonitor()), component.getUserRepository()),
        QueryDispatcher(component.getUserRepository(), 5),
        FetchProvider(component.getContext()),
        avatarRepository
    )
}
