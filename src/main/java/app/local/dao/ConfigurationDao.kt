/*
 * Declares how a LocalConfiguration is inserted, updated, read, cleared and observed, the last
 * typed with the imported Maybe alias.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.configuration.LocalConfiguration
import cx.k_2 as Maybe

abstract class ConfigurationDao {
    abstract fun update(configuration: LocalConfiguration)
    abstract fun observeConfiguration(): Maybe<LocalConfiguration>
    abstract fun getConfiguration(): LocalConfiguration
    abstract fun insert(configuration: LocalConfiguration)
    abstract fun clear()
}
