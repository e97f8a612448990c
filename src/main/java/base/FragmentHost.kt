package base

/** An activity that hosts screens' fragments and views, such as a comments list (every BaseActivity is one). */
abstract class FragmentHost : androidx.appcompat.app.AppCompatActivity()
