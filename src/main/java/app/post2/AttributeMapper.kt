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
     * A missing option throws only when it is absent from both attributesJson and extraAttrs.
     */
    override fun apply(t: UserProfile): Map<String, Any?> {
        val attributes = mutableMapOf<String, Any?>()
        if (!skipType) {
            attributes["type"] = template.value
        }
        // Unparsable attributesJson is logged and treated as absent, so every option must come from
        // extraAttrs.
        val userAttributes =  try {
            t.attributesJson?.let { JSONObject(it) }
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
            val userValue = if (userAttributes != null) {
                try {
                    userAttributes.getString(option)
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
        // Applied last, so extraAttrs override attributesJson values and "type".
        extraAttrs?.let(attributes::putAll)
        return attributes
    }
}
