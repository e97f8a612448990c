/*
 * Declares reads of a Quadruple config in three return shapes, a string map, and Receipt-based
 * updates.
 */
package api

import app.status2.Quadruple
import app.status2.Receipt

interface ConfigApi {
    fun getConfig(): cx.v_2<Quadruple>
    fun getConfigMap(): cx.v_2<Map<String, String>>
    fun deleteConfig(userId: String): cx.a_2
    fun getConfigs(): cx.g_2<Quadruple>
    fun updateConfig(config: Receipt): cx.a_2
    fun watchConfig(): cx.k_2<Quadruple>
}
