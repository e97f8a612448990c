// RxJava 2's MaybeToSingle under its shrunken name: an empty Maybe gives defaultValue.
package px

import io.reactivex.Maybe
import io.reactivex.MaybeSource

class r_2<T>(source: MaybeSource<T>, defaultValue: T) :
    cx.v_2<T>(Maybe.wrap(source).toSingle(defaultValue))
