package app.cydador.sync

import app.event.MediaItem as Image
import cx.v_2
import retrofit2.HttpException
import retrofit2.Response

class PromoImageChain(
    val repository: CydadorRepository,
    val cydadorId: String,
    val image: Image,
) : ix.h_2<Any?, v_2<*>> {
    override fun apply(response: Any?): v_2<*> {
        val httpResponse = response as Response<*>
        return if (httpResponse.isSuccessful) {
            tx.o_2(PromoImageSaver(this))
        } else {
            // A failed upload becomes an HttpException error rather than a throw. The stored cydador
            // stays unchanged.
            tx.j_2<Any?>(kx.a_2.j_2<Any?, Throwable>(HttpException(httpResponse)))
        }
    }
}
