package com.cydador.android.ui.cydador.settings.badges.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import api.StorageApi
import app.badges.CreateBadgeAction
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.feedback.BaseActivity
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize

/**
 * A padoq's badges, opened from its settings with the padoq under "arg.badgelistactivity.configuration":
 * the names of the badges the padoq has (read with the padoq's details) and a button that creates one
 * (CreateBadgeAction); the list is read again when a badge was made. Assigning and deleting badges
 * (the other helpers in app/badges) are not brought in yet.
 */
class BadgeListActivity : BaseActivity() {

    sealed class Configuration : Parcelable {
        /** The padoq whose badges are listed. */
        @Parcelize
        data class Args(val cydador: CardDraft) : Configuration()
    }

    val selection: Configuration.Args by lazy { intent.getParcelableExtra<Configuration.Args>("arg.badgelistactivity.configuration")!! }

    /** Starts the badge creation screen; a badge made there is shown when it returns. */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) load()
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
        val create = findViewById<PaletteSolidGradientButton>(R.id.psgb_abl_create)
        create.applyPalette(selection.cydador.palette)
        val action = CreateBadgeAction(this)
        create.setOnClickListener { action(it) }
        load()
    }

    private fun load() {
        val list = findViewById<LinearLayout>(R.id.ll_abl_list)
        subscriptions.add(padoqs.findStorage(selection.cydador.author)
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
