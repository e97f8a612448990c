package com.cydador.android.ui.cydador.settings.documents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.documents.CydadorDocumentsFragment
import base.FragmentHost
import com.vitastudent.my.R

/**
 * A padoq's documents: hosts CydadorDocumentsFragment under a toolbar. The configuration comes
 * under the fragment's own argument key, the one CydadorViewEventHandler puts it under, and is
 * handed on to the fragment as its arguments.
 */
class CydadorDocumentsActivity : FragmentHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_documents)
        findViewById<Toolbar>(R.id.tb_acd_toolbar).setNavigationOnClickListener { finish() }
        // After recreation the fragment manager restores the fragment it already holds.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_acd_container, CydadorDocumentsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        private const val CONFIGURATION = "arg.padoqdocuments.configuration"

        fun createIntent(context: Context, configuration: CydadorDocumentsFragment.CydadorDocumentsConfig): Intent =
            Intent(context, CydadorDocumentsActivity::class.java).putExtra(CONFIGURATION, configuration)
    }
}
