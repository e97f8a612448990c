package app.useractivity

import androidx.fragment.app.Fragment

/**
 * The 'Me' screen's content, which MeActivity shows in its container. Its views are not in the
 * source; it shows nothing of its own.
 */
class ProfileFragment : Fragment()
