// Stand-in for the Firebase Auth API call type: how it is run for a client, and its name.
package app.auth.call

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.TaskApiCall

interface Caption<A : Api.AnyClient, ResultT> {
    fun buildApiCall(): TaskApiCall<A, ResultT>

    fun getOperationName(): String
}
