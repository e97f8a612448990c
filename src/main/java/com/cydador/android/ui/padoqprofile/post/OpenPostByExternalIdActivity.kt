package com.cydador.android.ui.padoqprofile.post

import android.content.Intent
import app.component.AppComponent
import app.feedback.BaseActivity
import app.intents.withPackage
import app.model6.Contact
import com.cydador.android.core.Actions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * A post known by its padoq and its external id (action.launch.openpostbyexternalid, with an
 * Actions.OpenPostByExternalId.Configuration in "arg.openpostbyexternalid.configuration", as a
 * notification or a home tile starts it): the post is looked up by that id and shown in the post
 * preview, as a home row's tapped post is; then this screen closes.
 */
class OpenPostByExternalIdActivity : BaseActivity() {

    override fun injectComponent(coreComponent: AppComponent) {
        val configuration = intent.getParcelableExtra<Actions.OpenPostByExternalId.Configuration>("arg.openpostbyexternalid.configuration")!!
        disposables.b(coreComponent.userRepository.getPostsByExternalIds(configuration.cydadorId!!, setOfNotNull(configuration.externalId))
            .subscribeOn(ey.a_2.c).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { finish() }, onSuccess = { posts ->
                posts.firstOrNull()?.let {
                    startActivity(Intent("action.launch.postpreview").withPackage(this)
                        .putExtra("arg.postpreview.configuration", Contact(it.code, it.title, it.url)))
                }
                finish()
            }))
    }
}
