/*
 * Turns a successful Response into c_2.i, and any unsuccessful one into d_2 wrapping an
 * HttpException built from that response.
 */
package app.persona2

import cx.a_2
import ix.h_2
import nx.c_2
import nx.d_2
import retrofit2.HttpException
import retrofit2.Response

object ResponseToResultMapper : h_2<Response<*>, a_2> {
    override fun apply(response: Response<*>): a_2 {
        return if (response.isSuccessful) c_2.i else d_2(HttpException(response))
    }
}
