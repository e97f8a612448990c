package extras

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.model6.Tagged
import base.FragmentHost
import com.vitastudent.my.R

/**
 * A padoq's extras for its admin ("action.launch.manageextrassettings"): hosts ManageExtrasFragment under a
 * toolbar. Its starters hand the padoq's id and colours under "arg.manageextrassettings.configuration"
 * (Tagged.Typed), which the fragment reads as "id" and "arg.manageextrassettings.palette".
 */
class ManageExtrasSettingsActivity : FragmentHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_extras_settings)
        findViewById<Toolbar>(R.id.tb_ames_toolbar).setNavigationOnClickListener { finish() }
        val configuration = intent.getParcelableExtra<Tagged.Typed>("arg.manageextrassettings.configuration")!!
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_ames_container, ManageExtrasFragment().apply {
                    arguments = Bundle().apply {
                        putString("id", configuration.tag)
                        putSerializable("arg.manageextrassettings.palette", configuration.kind)
                    }
                })
                .commit()
        }
    }
}
