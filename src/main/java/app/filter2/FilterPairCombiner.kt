/*
 * Pairs a list with AppSettings using casts, so a null or wrongly typed argument throws.
 */
package app.filter2

import app.settings.AppSettings

class FilterPairCombiner : ix.c_2<Any?, Any, Pair<List<Any>, AppSettings>?> {
    override fun a(list: Any?, settings: Any): Pair<List<Any>, AppSettings>? {
        return Pair<List<Any>, AppSettings>(list as List<Any>, settings as AppSettings)
    }
}
