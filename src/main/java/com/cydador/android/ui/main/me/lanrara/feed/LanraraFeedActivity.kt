package com.cydador.android.ui.main.me.lanrara.feed

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.feedback.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * The notes feed opened from the notes screen's padoq list: every padoq's notes
 * ([Mode.ALL_PADOQS], from the list's header) or one padoq's ([Mode.SINGLE_CYDADOR], with the
 * padoq in the "CYDADOR_MODEL" extra).
 */
class LanraraFeedActivity : BaseActivity() {

    /**
     * What the opener asks for, in the "MODE" extra.
     */
    enum class Mode { ALL_PADOQS, SINGLE_CYDADOR }

    /**
     * The feed's kind, as its view model and header read it.
     */
    enum class FeedType { ALL_PADOQS, SINGLE_CYDADOR }

    /**
     * The views of activity_lanrara_feed that the feed's observers reach.
     */
    class Binding(activity: LanraraFeedActivity) {
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar_alf)
        val appBar: AppBarLayout = activity.findViewById(R.id.abl_alf)
        val progressBar: MaterialProgressBar = activity.findViewById(R.id.mpb_alf_loading)
        val recyclerView: RecyclerView = activity.findViewById(R.id.rv_alf_notes)
    }

    lateinit var binding: Binding
    lateinit var feedType: FeedType

    /**
     * The padoq of a [Mode.SINGLE_CYDADOR] feed; null for all padoqs.
     */
    var cydador: CardDraft? = null

    override fun injectComponent(coreComponent: AppComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lanrara_feed)
        binding = Binding(this)
        // Both openers put the mode; the padoq travels only with SINGLE_CYDADOR.
        val mode = intent.getSerializableExtra("MODE") as Mode
        feedType = FeedType.valueOf(mode.name)
        cydador = intent.getParcelableExtra("CYDADOR_MODEL")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }
}
