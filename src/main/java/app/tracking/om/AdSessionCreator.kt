/*
 * Builds an OM ad session for one media item and records it in OmSdkState.sessionMap, all while
 * holding the OmSdkState lock. Valid verification entries from bottleData become a resource list.
 * That list, the stored partner and name, and the tracking id produce a context through a_2.a. The
 * context and a NATIVE-owned configuration then form the session.
 */
package app.tracking.om

import android.util.Log
import com.giphy.sdk.core.models.Media
import id.a_2
import id.b_2
import id.d_2
import id.e_2
import java.net.MalformedURLException
import java.net.URL

internal fun Media.createAdSession() {
    synchronized(OmSdkState) {
        Log.d("f", "[OM] prepareAdSession ${describe()}")
        val resources: MutableList<d_2> = mutableListOf()
        bottleData?.tdata?.om?.forEach {
            if (!it.isValid) return@forEach
            try {
                resources += d_2.a(
                    it.vendorKey, URL(it.javascriptResourceUrl),
                    it.verificationParameters
                )
            } catch (e: MalformedURLException) {
                // This is a non-local return: one malformed URL ends the whole function, so no
                // session is created and no error is logged.
                return
            }
        }
        Log.d("f", "bottleData = ${bottleData?.tid}")

        val omPartner = OmSdkState.omPartner
        val partnerName = OmSdkState.partnerName
        if (omPartner != null && partnerName != null) {
            // A null entry list falls through to the error log; any non-null list, even an empty
            // one, reaches the return below.
            bottleData?.tdata?.om?.let {
                val di = bottleData?.tid ?: ""
                var context: a_2? = null
                try {
                    context = a_2.a(omPartner, partnerName, resources, di)
                } catch (e: Exception) {
                    // A failing context build is only printed; context stays null and the function
                    // still returns without the error log below.
                    e.printStackTrace()
                }

                context?.also { context ->
                    val type = b_2.NATIVE
                    kd.c_2.a(type, "Impression owner is null")
                    if (type.equals(b_2.NONE)) {
                        throw IllegalArgumentException("Impression owner is none")
                    } else {
                        val config = s4.m_2(type, type, false)
                        // This exception is not caught here and propagates to the caller.
                        if (!hd.a_2.a.a) {
                            throw IllegalStateException("Method called before OM SDK activation")
                        }
                        kd.c_2.a(config, "AdSessionConfiguration is null")
                        kd.c_2.a(context, "AdSessionContext is null")
                        val omSession = e_2(
                            config,
                            context,
                        )
                        val session = u00.c_2(
                                omSession,
                                describe()
                        )
                        OmSdkState.sessionMap[session.k] = session
                        Log.d("f", "[OM] session created gphId ${session.k} - omId ${omSession.b}")
                    }
                }
                return
            }
        }
        Log.e("f", "failed to create OM session. Partner or verification script is null")
    }
}
