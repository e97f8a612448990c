/*
 * Builds a source that pairs the default account with the message observations and turns each pair
 * into a MenuIconLoader, which is wrapped by p_2 with a seven-second value. PairCombiner only
 * packs the two values into a Pair, which the lambda then destructures into first and second.
 */
package data.load

import api.AccountSource
import app.menu.MenuContext
import app.menu.MenuIconLoader
import cx.a_2
import cx.v_2
import ix.c_2
import feed.MessageFeed
import nx.f_2
import nx.p_2
import java.util.concurrent.TimeUnit

class PageLoader(
    val repository: AccountSource,
    val converter: MenuContext,
    val cache: MessageFeed
) {

    fun load(): a_2 {
       return v_2.B(
            repository.getDefaultAccount(),
            MessageFeed.observeMessages(cache),
            PairCombiner()
        )
            .k({ (first, second) ->
                val mapper = MenuIconLoader(converter, first, second)
                p_2(f_2(mapper), 7L, TimeUnit.SECONDS, ey.a_2.b, null)
        })
    }

    class PairCombiner<T1, T2> : c_2<T1, T2, Pair<T1, T2>> {
        override fun a(
            first: T1,
            second: T2
        ): Pair<T1, T2> {
            return Pair(first, second)
        }
    }
}
