/*
 * Turns a successful frame response into a Loaded state holding the body's string(); a
 * non-successful response throws, and the view model's error consumer turns that into Failed.
 */
package app.payment.webview

import app.payment.webview.HppViewModel.HppState
import functions.Function
import retrofit2.Response
import rz.j0_2

object FrameMapper: Function<Response<*>, HppState> {
        override fun apply(t: Response<*>): HppState {
            return if (t.isSuccessful()) {
                HppState.Loaded((t.body() as j0_2).string())
            } else throw IllegalStateException("Could not get HPPFrame")
        }
    }
