/*
 * Holds the values the app's component reads and builds shared services on demand: a Gson instance
 * and the converter made from it, an HTTP response cache, the session store, the download manager,
 * and Firebase auth, storage and database handles. Each service is a lazy, so nothing is created
 * until first read. Constructor values are re-exposed under several field names, and some names
 * alias the same argument.
 */
package app.factory

import android.app.Application
import android.text.TextUtils
import android.util.Log
import app.models2.Coordinates
import app.models2.StringListRequest
import app.session.storage.AuthSessionStore
import app.status2.IncomeBracket
import app.status2.InvoiceStatus
import app.status2.PaymentStatus
import app.ui3.Swatch
import adapters.DispatchAdapter
import adapters.IncomeEnumAdapter
import adapters.LocalDateAdapter
import adapters.MultiEnumAdapter
import adapters.NullableLocalDateAdapter
import adapters.PollAnswerAdapter
import adapters.ValueListAdapter
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseException
import com.cydador.android.data.api.responses.models.post.ApiPollAnswer
import com.cydador.android.data.api.typeadapters.ForceNullTypeAdapterFactory
import java.io.File
import java.io.UnsupportedEncodingException
import app.model14.Visibility
import notification.NotificationType

class FirebaseServices(
    @JvmField val application: Application,
    @JvmField val requestCache: rz.x_2,
    val fileCache: rz.x_2,
    val httpClient: rz.x_2,
    val remoteConfig: rz.x_2,
    val analytics: rz.x_2,
    val messaging: rz.x_2,
    @JvmField val apiKey: String?,
    @JvmField val projectId: String?,
    val bucketName: String?,
    val databaseUrl: String?,
    val isDebugEnabled: Boolean
) {
    // The names under which the component and its factories read the values above. The six base
    // URLs come in the order CydadorApplication passes them: api, media, gatekeeper (auth), resrc,
    // concourse and agora.
    @JvmField val apiBaseUrl: rz.x_2 = requestCache
    /**
     * Each alias follows the constructor argument's position, so reordering the constructor
     * arguments changes which URL every alias returns.
     */
    @JvmField val publicApiBaseUrl: rz.x_2 = fileCache
    @JvmField val authBaseUrl: rz.x_2 = httpClient
    @JvmField val secondaryApiBaseUrl: rz.x_2 = remoteConfig
    @JvmField val externalBaseUrl: rz.x_2 = analytics
    @JvmField val secondaryBaseUrl: rz.x_2 = messaging

    /** The client id sent in the X-PDQ-CID header and with token refreshes: the api key. */
    @JvmField val appEnvironment: String? = apiKey

    // The two hosts that receive the access token (the api and media hosts), under the names the
    // header interceptor's two builders read them.
    @JvmField val authHeaderKey: rz.x_2 = requestCache
    /**
     * authHeaderValue and clientId both alias fileCache, so they always hold the same value;
     * authHeaderKey shares requestCache with apiBaseUrl.
     */
    @JvmField val authHeaderValue: rz.x_2 = fileCache
    @JvmField val clientId: rz.x_2 = fileCache

    @JvmField val debugEnabled: Boolean = isDebugEnabled

    /** The download manager, built on first use. */
    @JvmField val downloadManager = lazy { fetcher }

    /** The JSON converter of every Retrofit. */
    fun converterFactory() = converter

    /** Retrofit calls return RxJava 2 types, also under their shrunken names. */
    fun callAdapterFactory(): retrofit2.CallAdapter.Factory = u00.f_2.b()

    /**
     * The lazy itself is exposed, not its value. Gson is built on the first read of gson.value,
     * and reading converter also forces that read.
     */
    @JvmField val gson = lazy(GsonProvider)

    val converter by lazy {
        v00.a_2.c(gson.value)
    }

    /**
     * The cache sits in a HttpResponseCache folder under the app cache dir, with a limit of 10 *
     * 1024 * 1024 = 10,485,760 bytes.
     */
    val httpCache by lazy {
        rz.d_2(File(application.cacheDir, "HttpResponseCache"), 10 * 1024 * 1024L)
    }

    @JvmField val storage = lazy {
        AuthSessionStore(application)
    }

    /**
     * Builds one configuration named LibGlobalFetchLib and returns the instance made from it.
     * downloadManager only defers to this lazy, so both yield the same object.
     */
    val fetcher by lazy {
        val applicationContext = application.applicationContext
        val downloader = zv.b_2.a
        val networkMode = rv.m_2.GLOBAL_OFF
        val logger = zv.b_2.c
        val serverDownloader = zv.b_2.b
        val storageResolver = aw.b_2(applicationContext, aw.h_2.k(applicationContext))
        val sortOrder = rv.o_2.ASC
        // Both branches call f(true). Only an aw.i_2 whose b is fetch2 has b renamed to match the
        // configuration name.
        if (logger is aw.i_2) {
            logger.f(true)
            if (logger.b == "fetch2") {
                logger.b = "LibGlobalFetchLib"
            }
        } else {
            logger.f(true)
        }
        // The arguments are positional, with many adjacent booleans and nulls, so a shifted
        // argument may still compile while changing a different option.
        val fetchConfiguration = rv.e_2(
            applicationContext, "LibGlobalFetchLib", 4, 500L, true, downloader, networkMode, logger, true, true,
            serverDownloader, false, true, storageResolver, null, null, null, sortOrder, null, 300000L, true, -1, true,
            null, null
        )
        // static read done before the instance is requested
        rv.d_2.a
        rv.d_2.b_2.a.a(fetchConfiguration)
    }

    @JvmField val auth = lazy(FirebaseAuthProvider)

    /**
     * The lazy's value is whatever storage.c(bucketName) returns for the default Firebase app.
     */
    @JvmField val storageRef = lazy {
        val firebaseApp = n9.c_2.c()
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.")
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.")
        firebaseApp.a()
        val storageName = firebaseApp.c.f
        val storage = if (storageName == null) {
            rb.b_2.b(firebaseApp, null)
        } else {
            try {
                firebaseApp.a()
                rb.b_2.b(firebaseApp, sb.f_2.b("gs://" + firebaseApp.c.f))
            } catch (e: UnsupportedEncodingException) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + storageName, e)
                throw IllegalArgumentException("The storage Uri could not be parsed.")
            }
        }
        storage.c(bucketName)
    }

    @JvmField val database = lazy(DatabaseProvider)

    object DatabaseProvider : () -> ja.j_2 {
        // Runs at most once per FirebaseServices, through the database lazy. It changes the config
        // only while the instance is unused, so it must be the first code to obtain the database.
        override fun invoke(): ja.j_2 {
            val firebaseApp = n9.c_2.c()
            firebaseApp.a()
            val url = firebaseApp.c.c
            val database = synchronized(ja.j_2::class.java) {
                // An empty URL fails, and so does a URL whose parsed path is not empty. Only a
                // root URL passes, and a rejected URL's message includes the path.
                if (TextUtils.isEmpty(url)) {
                    throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                }
                val parsedUrl = ra.n_2.c(url)
                if (!parsedUrl.b.isEmpty()) {
                    throw DatabaseException(
                        "Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.b.toString()
                    )
                }
                Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.")
                firebaseApp.a()
                val component = firebaseApp.d.a(ja.k_2::class.java)
                Preconditions.checkNotNull(
                    component,
                    "Firebase Database component is not present."
                )
                component.a(parsedUrl.a)
            }
            // Locks the instance, then its config. If c is already set or i is true, a
            // DatabaseException is thrown and g is left unchanged.
            synchronized(database) {
                if (database.c != null) {
                    throw DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.")
                }
                val config = database.b
                synchronized(config) {
                    if (config.i) {
                        throw DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use")
                    }
                    config.g = true
                }
            }
            return database
        }
    }

    object FirebaseAuthProvider : () -> FirebaseAuth {
        override fun invoke(): FirebaseAuth {
            return FirebaseAuth.getInstance()
        }
    }

    /**
     * Registers one adapter per type, adds ForceNullTypeAdapterFactory straight to the builder's
     * list, then builds.
     */
    object GsonProvider : () -> com.google.gson.h_2 {
        override fun invoke(): com.google.gson.h_2 {
            val builder = vb.c_2()
            builder.b(Coordinates::class.java, Coordinates.CoordinatesTypeAdapter())
            // ValueListAdapter, DispatchAdapter and MultiEnumAdapter each serve two types with
            // different integer arguments, so each type must keep its number.
            builder.b(Swatch::class.java, ValueListAdapter(0))
            builder.b(Visibility::class.java, DispatchAdapter(1))
            builder.b(m00.p_2::class.java, LocalDateAdapter())
            builder.b(m00.p_2::class.java, NullableLocalDateAdapter())
            builder.b(IncomeBracket::class.java, IncomeEnumAdapter(0))
            builder.b(ApiPollAnswer::class.java, PollAnswerAdapter())
            builder.b(PaymentStatus::class.java, MultiEnumAdapter(1))
            builder.b(InvoiceStatus::class.java, MultiEnumAdapter(0))
            builder.b(StringListRequest::class.java, ValueListAdapter(1))
            builder.e_4.add(ForceNullTypeAdapterFactory())
            builder.b(NotificationType::class.java, DispatchAdapter(0))
            return builder.a()
        }
    }
}
