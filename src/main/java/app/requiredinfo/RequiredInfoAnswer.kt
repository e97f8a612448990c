package app.requiredinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One persona's answer to a required-info question, as the answers screen lists it: the persona's
 * name and avatar, the answer (label, null when none was given) and whether the question takes
 * several answers.
 */
@Parcelize
data class RequiredInfoAnswer(
    val name: String,
    val avatarUri: String?,
    val label: String?,
    val multiple: Boolean
) : Parcelable
