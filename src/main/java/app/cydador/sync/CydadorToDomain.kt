package app.cydador.sync

import com.cydador.android.data.local.data.model.cydador.LocalCydador

object CydadorToDomain : ix.h_2<Any?, Any?> {
    /**
     * Converts a stored cydador to domain form. Any other input fails the cast.
     */
    override fun apply(it: Any?): Any = (it as LocalCydador).mapToDomain()
}
