package com.cydador.android.ui.cydador.settings.padoqterms

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.model6.Record
import base.FragmentHost
import com.vitastudent.my.R

/**
 * A padoq's terms ("action.launch.padoqterms"): its starters hand a Record under "arg.padoqterms.configuration"
 * (the padoq's name, its colours, the terms, and whether they must be accepted). A member reads them from the
 * settings; joining from the onboarding list, accepting them returns RESULT_OK, and leaving returns none.
 */
class CydadorTermsActivity : FragmentHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_terms)
        val configuration = intent.getParcelableExtra<Record>("arg.padoqterms.configuration")!!
        findViewById<Toolbar>(R.id.tb_act_toolbar).apply {
            title = configuration.name
            setNavigationOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.tv_act_terms).text = configuration.value
        findViewById<Button>(R.id.b_act_accept).apply {
            visibility = if (configuration.flagged) View.VISIBLE else View.GONE
            setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
