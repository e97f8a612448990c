/*
 * Binds a TextView both ways to a text holder and routes link clicks. linkify sets the link colour
 * and movement method, runs Linkify.ALL, then installs a click handler. The other variants only
 * resolve a palette colour or default the lists before delegating.
 */
package linkify

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.s_2
import app.category.ColorPalette
import app.downloads.StringPair
import app.drawer.DrawerUtils
import app.intents.withPackage
import app.links.CustomTabs
import app.model6.Token

/**
 * Helpers that keep a TextView in sync with live text and make the links in it clickable.
 */
object LinkifyUtils {

    /**
     * Every edit is written into text before onTextChanged runs. In the other direction, an
     * observer registered with owner copies the holder's value into the view.
     */
    @JvmStatic
    fun bindText(textView: TextView, owner: LifecycleOwner, text: s_2<String>, onTextChanged: ((String)->Unit)?) {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = text.l(s.toString()).also { onTextChanged?.invoke(s.toString()) }

        }
        textView.addTextChangedListener(textWatcher)
        text.f(owner, Observer<String> {
            // The equality check stops the echo: an edit writes the same string back, and
            // resetting the view on each keystroke would move the cursor.
            if (textView.text.toString() != it)
                textView.text = it
        })
    }

    @JvmStatic
    fun linkify(
        textView: TextView,
        color: Int,
        indexedNames: List<StringPair>?,
        hashTags: List<String>?
    ) {
       textView.setLinkTextColor(b0.b_2.b(textView.context, color))
        val movementMethod = qz.a_2()
        val arrayOf: Array<TextView> = arrayOf(textView)

        for (element in arrayOf) {
            element.movementMethod = movementMethod
            Linkify.addLinks(element, Linkify.ALL)
        }

        // Returning false leaves mentions and hashtags to the default handling.
        val linkOnClickConsumer = qz.a_2.c_2 { _, url: String ->
            val id = DrawerUtils.parseAppLinkId(url)
            // Checks run in order. An app link id opens the in-app viewer and consumes the click.
            // A url matching a mention (a pair's second, else its first) or a hashtag returns
            // false. Anything else opens in a custom tab. For example, @user1 matches the pair
            // (user1, null), but with null lists nothing matches, so the url falls through to the
            // tab.
            when {
                id != null -> {
                    textView.context.startActivity(
                        Intent("action.launch.padoqview")
                            .withPackage(textView.context)
                            .putExtra("arg.padoqview.configuration", Token(id))
                    )
                    true
                }
                indexedNames?.map { (first, second) -> second ?: first }
                    ?.contains(url.removePrefix("@")) == true -> false
                hashTags?.contains(url.removePrefix("#")) == true -> false
                else -> {
                    CustomTabs.instance.launch(
                        textView.context,
                        Uri.parse(url),
                        color,
                    )
                    true
                }
            }
        }

        // The handler goes on the same movement method the view received above.
        movementMethod.c(linkOnClickConsumer)
    }

    @JvmStatic
    fun linkifyRes(
        textView: TextView,
        colorRes: ColorPalette,
        indexedNames: List<StringPair>?,
        hashTags: List<String>?
    ) {
        // The palette entry is resolved to its colour resource before delegating.
        linkify(textView, colorRes.colorRes(), indexedNames, hashTags)
    }
    @JvmStatic
    fun linkifyColor(
        textView: TextView,
        color: Int,
        indexedNames: List<StringPair>? = null,
        hashTags: List<String>? = null,
        mask: Int = 0,
    ) {
        // Names and tags are passed through, so only links that are not app links and match
        // neither open in a custom tab.
        linkify(textView, color, indexedNames, hashTags)
    }
    @JvmStatic
    fun linkifyResWithDefaults(
        textView: TextView,
        colorRes: ColorPalette,
        indexedNames: List<StringPair>? = null,
        hashTags: List<String>? = null,
        mask: Int = 0,
    ) {
        // With null lists no url counts as a mention or hashtag, so every non-app link opens in a
        // custom tab.
        linkifyRes(textView, colorRes, indexedNames, hashTags)
    }
}
