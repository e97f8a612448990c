// Firebase app under the shrunken name the app also uses for it.
package n9

typealias c_2 = appcore.App
