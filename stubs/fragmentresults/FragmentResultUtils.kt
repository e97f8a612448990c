// Stand-in for the Firebase Auth request factory: createRequest builds the sign-in request of a
// credential for a tenant.
package fragmentresults

import com.google.android.gms.internal.firebase_auth.zzgc

object FragmentResultUtils {
    @JvmStatic
    fun createRequest(credential: authmodel.Credential, tenantId: String?) = zzgc(credential, tenantId)
}
