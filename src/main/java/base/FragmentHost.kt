package base

import androidx.appcompat.app.AppCompatActivity

/** An activity whose content is a fragment that it adds itself. */
abstract class FragmentHost : AppCompatActivity()
