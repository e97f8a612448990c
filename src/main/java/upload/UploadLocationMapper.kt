/*
 * Turns a successful HTTP response into the location given at construction, and a failed one into
 * an HttpException built from that response.
 */
package upload

import cx.v_2
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody
import tx.j_2

class UploadLocationMapper(private val location: String) : h_2<Response<ResponseBody>, v_2<String>> {

    override fun apply(response: Response<ResponseBody>): v_2<String> = if (response.isSuccessful) {
        v_2.m<String>(location)
    } else {
        j_2<String>(kx.a_2.j_2<Any, Throwable>(HttpException(response)))
    }

}
