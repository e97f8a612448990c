/*
 * Keeps session tokens, timestamps and shown-flags in the preferences from i1.a_2.a(context), each
 * behind an overridden FormField property. Nothing is cached: every get reads the preference again
 * and every set writes it, so these properties share state with any other code using the same file
 * and keys. reset() removes a fixed group of keys in one edit.
 */
package app.session.storage

import android.content.Context
import app.form.model.FormField
import java.util.Date

class AuthSessionStore(private val context: Context) : FormField() {

    override var value: String?
        get() = i1.a_2.a(context).getString("refresh.token", null)
        set(value) {
            // commit() writes synchronously before the setter returns, unlike the apply() calls
            // below; its success result is ignored.
            i1.a_2.a(context).edit().putString("refresh.token", value).commit()
        }

    override var label: String?
        get() = i1.a_2.a(context).getString("access.token", null)
        set(value) {
            i1.a_2.a(context).edit().putString("access.token", value).commit()
        }

    override var hint: String?
        get() = i1.a_2.a(context).getString("firebase.token", null)
        set(value) {
            i1.a_2.a(context).edit().putString("firebase.token", value).apply()
        }

    override var createdAt: Date?
        get() {
            // -1 marks a missing expiry, so any negative stored value reads back as null; a stored
            // 0 reads as Date(0), the epoch.
            val expiry = i1.a_2.a(context).getLong("access.token.expiry", -1L)
            return if (expiry < 0) {
                null
            } else {
                Date(expiry)
            }
        }
        set(value) {
            val editor = i1.a_2.a(context).edit()
            if (value == null) {
                // Clearing with null removes the key, so the getter falls back to its -1 default
                // and returns null.
                editor.remove("access.token.expiry")
            } else {
                editor
                    .putLong("access.token.expiry", value.time)
            }
            editor.apply()
        }

    override var updatedAt: Date?
        get() {
            val lastSync = i1.a_2.a(context).getLong("lastmenusync", -1L)
            // Same rule as createdAt: a stored 1000 returns Date(1000), and a missing key returns
            // null.
            return if (lastSync > -1) {
                Date(lastSync)
            } else {
                null
            }
        }
        set(value) {
            val editor = i1.a_2.a(context).edit()
            if (value == null) {
                editor.remove("lastmenusync")
            } else {
                editor
                    .putLong("lastmenusync", value.time)
            }
            editor.apply()
        }

    /**
     * Zero or negative reads as null, so setting 0 stores 0 but the getter then returns null.
     */
    override var maxLength: Int?
        get() =
            i1.a_2.a(context).getInt("lastseenversioncode", 0).takeIf { it > 0 }
        set(value) {
            val editor = i1.a_2.a(context).edit()
            if (value == null) {
                editor.remove("lastseenversioncode")
            } else {
                editor.putInt("lastseenversioncode", value)
            }
            editor.apply()
        }

    override var isVisible: Boolean
        get() =
            i1.a_2.a(context).getBoolean("createpadoqprompt.shown", false)
        set(value) {
            i1.a_2.a(context).edit().putBoolean("createpadoqprompt.shown", value).apply()
        }

    override var isEnabled
        get() =
            i1.a_2.a(context).getBoolean("login.tutorial.shown", false)
        set(value) {
            i1.a_2.a(context).edit().putBoolean("tutorial.terms.complete", value).apply()
        }

    override val isAnswered
        get() =
            i1.a_2.a(context).getBoolean("pre.login.tutorial.shown", false)

    /**
     * Read-only here; after reset() removes extra.signup.flow.shown, this reads false.
     */
    override val isRequired
        get() =
            i1.a_2.a(context).getBoolean("extra.signup.flow.shown", false)

    /**
     * Removes tokens, the expiry and several shown-flags in one editor, so all removals land
     * together; apply() returns before the disk write finishes.
     */
    override fun reset() {
        i1.a_2.a(context).edit().apply {
            remove("access.token")
            remove("refresh.token")
            remove("access.token.expiry")
            remove("admin.tutorial.shown")
            remove("createpadoqprompt.shown")
            remove("bugreportusage.shown")
            remove("extra.signup.flow.shown")
            apply()
        }
    }
}
