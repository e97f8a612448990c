package app.post2

import forms.Choice
import user.UserProfile
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

class AttributeMapper<T, R>(
        val skipType: Boolean,
        val template: Choice,
        val extraAttrs: Map<String, Any?>?
)
    : Function<UserProfile, Map<String, Any?>>{

    /**
     * A missing option throws only when it is absent from both locale JSON and extraAttrs.
     */
    override fun apply(t: UserProfile): Map<String, Any?> {
        val attributes = mutableMapOf<String, Any?>()
        if (!skipType) {
            attributes["type"] = template.value
        }
        // Unparsable locale JSON is logged and treated as absent, so every option must come from
        // extraAttrs.
        val locales =  try {
            t.locale?.let { JSONObject(it) }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }


        for(option in template.options.orEmpty()){
            // emailAddress always comes from the profile, even when email is null.
            if (option == "emailAddress") {
                attributes[option] = t.email
                continue
            }
            val userValue = if (locales != null) {
                try {
                    locales.getString(option)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (userValue != null) {
                attributes[option] = userValue
                continue
            }

            // A key present with a null value counts as missing.
            if (extraAttrs?.get(option) == null) {
                throw ExtTypeTemplateGenerator.AttributeMissingException("Missing user attribute: $option")
            }
        }
        // Applied last, so extraAttrs override locale values and "type".
        extraAttrs?.let(attributes::putAll)
        return attributes
    }
}
