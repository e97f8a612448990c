// jsoup's Tag lookup under the readable name link.preview gives it: hands on to the served Tag.valueOf.
package markup

import org.jsoup.parser.Tag

object ElementTag {
    fun of(tagName: String, settings: ParseOptions): Tag = Tag.valueOf(tagName, settings)
}
