package app.identity

import java.util.UUID
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/**
 * The random id that the SDK's requests send as "random_id". value is null until nextId() has made
 * one; nextId() makes a new one each time and keeps it as value.
 */
class IdGenerator(val baseUrl: String, val persistent: Boolean, val debug: Boolean) {
    var value: String? = null
        private set

    fun nextId(): Future<String> {
        val id = UUID.randomUUID().toString()
        value = id
        return FutureTask { id }.also { it.run() }
    }
}
