package com.cydador.android.ui.main.me.account.importantinfo

import android.os.Bundle
import android.webkit.WebView
import app.component.AppComponent
import app.feedback.BaseActivity

/**
 * The important information page: the app's important_information.html asset, which the account
 * screen offers only when the asset is there.
 */
class ImportantInformationActivity : BaseActivity() {

    override fun injectComponent(coreComponent: AppComponent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply {
            loadUrl("file:///android_asset/important_information.html")
        })
    }
}
