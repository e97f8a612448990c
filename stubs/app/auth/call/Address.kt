// Stand-in for the Firebase Auth API client type that the auth calls are built for.
package app.auth.call

import com.google.android.gms.common.api.Api

interface Address : Api.AnyClient
