/*
 * Declares an abstract Fragment subtype with no members of its own.
 */
package app.picker2

import androidx.fragment.app.Fragment

abstract class BaseFilePickerFragment : Fragment()
