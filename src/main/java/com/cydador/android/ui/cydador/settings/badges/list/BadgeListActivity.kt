package com.cydador.android.ui.cydador.settings.badges.list

import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import api.StorageApi
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.feedback.BaseActivity
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize

/**
 * A padoq's badges, opened from its settings with the padoq under "arg.badgelistactivity.configuration":
 * the names of the badges the padoq has (read with the padoq's details). Assigning, creating and
 * deleting badges (the helpers in app/badges) are not brought in yet.
 */
class BadgeListActivity : BaseActivity() {

    sealed class Configuration : Parcelable {
        /** The padoq whose badges are listed. */
        @Parcelize
        data class Args(val cydador: CardDraft) : Configuration()
    }

    private lateinit var padoqs: StorageApi

    private val subscriptions = CompositeDisposable()

    override fun injectComponent(coreComponent: AppComponent) {
        padoqs = coreComponent.database
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_list)
        findViewById<Toolbar>(R.id.tb_abl_toolbar).setNavigationOnClickListener { finish() }
        val configuration = intent.getParcelableExtra<Configuration.Args>("arg.badgelistactivity.configuration")!!
        val list = findViewById<LinearLayout>(R.id.ll_abl_list)
        subscriptions.add(padoqs.findStorage(configuration.cydador.author)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ padoq ->
                list.removeAllViews()
                padoq.badges.orEmpty().forEach { badge -> list.addView(TextView(this).apply { text = badge.title }) }
            }, { error -> x00.a_2.a.e(error, "failed to load the padoq's badges") }))
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }
}
