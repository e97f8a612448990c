// Gson's TypeToken under its shrunken name: a subclass names the type (b, getType()) in its type argument.
// Gson's own TypeToken takes direct subclasses only, so this reads the argument and hands it to TypeToken.get.
package ac

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class a_2<T> protected constructor() {
    @JvmField
    val b: Type = TypeToken.get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]).type
}
