/*
 * Profile summary whose equality and hash cover all eight fields, with the nested Group2 holding a
 * list of Question members under a label.
 */
package app.model14

import app.maintenance.model.ImageSource
import app.questionnaire.question.Question
import app.settings.AppSettings

class UserProfile(val verified: Boolean, val status: ImageSource?, val name: String?, val phone: String?, val group: Group2?,
                  val settings: AppSettings?, val level: Int?, val avatarUrl: String?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UserProfile) return false
        return (verified == o.verified && status == o.status && name == o.name && phone == o.phone &&
                group == o.group && settings == o.settings && level == o.level && avatarUrl == o.avatarUrl)
    }

    override fun hashCode(): Int {
        // verified is a non-null Boolean, so it seeds the hash with 1 or 0; each nullable field
        // after it adds 0 when null.
        var result: Int = if (verified) 1 else 0
        result = 31 * result + if (status != null) status.hashCode() else 0
        result = 31 * result + if (name != null) name.hashCode() else 0
        result = 31 * result + if (phone != null) phone.hashCode() else 0
        result = 31 * result + if (group != null) group.hashCode() else 0
        result = 31 * result + if (settings != null) settings.hashCode() else 0
        result = 31 * result + if (level != null) level.hashCode() else 0
        result = 31 * result + if (avatarUrl != null) avatarUrl.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // Constant for every profile, so name, phone and avatarUrl stay out of string output.
        return "\u2588\u2588"
    }

    /**
     * Two groups are equal only with the same members in the same order and the same label; null
     * members hash as 0.
     */
    class Group2(val members: List<Question>?, val label: String?) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Group2) return false
            return members == o.members && label == o.label
        }

        override fun hashCode(): Int {
            var result: Int = if (members != null) members.hashCode() else 0
            result = 31 * result + if (label != null) label.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "\u2588\u2588"
        }

    }

}
