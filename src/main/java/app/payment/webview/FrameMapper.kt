package app.payment.webview

import app.payment.webview.HppViewModel.HppState
import functions.Function
import retrofit2.Response
import responses.PaymentResponse

object FrameMapper: Function<Response<*>, HppState> {
        override fun apply(t: Response<*>): HppState {
            return if (t.isSuccessful()) {
                HppState.Loaded((t.body() as PaymentResponse).url)
            } else throw IllegalStateException("Could not get HPPFrame")
        }
    }
