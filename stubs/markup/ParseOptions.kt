// jsoup's ParseSettings under the readable name link.preview gives it: the served class.
package markup

typealias ParseOptions = org.jsoup.parser.ParseSettings
