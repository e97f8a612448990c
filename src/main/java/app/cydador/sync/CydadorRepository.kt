/*
 * Implements StorageApi by combining the local CydadorDao with the cydador HTTP APIs, turning
 * local rows into Record values through mapToDomain. Reads mostly follow the local store. Network
 * methods either fetch and merge into the local row, or send a change and then pick a local
 * follow-up or an error based on the status code. File operations share one pattern: copy the
 * given Uri into the attachment cache under its display name, read the bytes, compute size and
 * CRC-32, and send those before the upload. Longer flows go to helper classes that receive small
 * scope objects holding this repository and the ids they need.
 */
package app.cydador.sync

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

import com.cydador.android.data.api.responses.menu.utility.ApiUtilityMenuResponse
import com.cydador.android.data.api.responses.models.cydador.ApiCydador
import com.cydador.android.data.api.responses.models.cydador.ApiCydadorDetails
import com.cydador.android.data.api.responses.models.cydador.toApiSubcategoriesWithParents
import com.cydador.android.data.api.responses.models.questions.toRemote
import com.cydador.android.data.api.responses.models.toRemote
import com.cydador.android.data.local.data.model.LocalCreateCydadorProgress
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import com.cydador.android.data.local.data.model.cydador.mapToDomain
import com.cydador.android.data.local.data.model.cydador.toLocal
import com.cydador.android.data.local.data.model.toLocal

import cx.a_2 as ApiRequest
import reactive.Flowable
import cx.k_2 as Maybe
import cx.v_2 as Single

import app.calendar.AppHelpers

import java.io.File
import java.util.concurrent.Callable

import app.models2.ImageAttachment as AttachmentRequest
import app.models2.PromoImageRequest as ReportRequest
import app.models2.CommunityProfile as UpdatePadoqRequest

import app.api.CurrentUserApi
import app.api.ImageUploadApi
import app.api.CydadorAvatarApi
import app.api.CydadorCatalogApi
import app.api.CydadorDetailsApi
import app.api.CydadorDocApi
import app.api.CydadorImageApi
import app.api.CydadorMenuApi

import retrofit2.HttpException
import retrofit2.Response

import app.event.MediaItem

import app.local.dao.CydadorDao
import app.local.dao.PostDao

import functions.Function

import api.StorageApi
import app.network.ErrorHandler
import app.cydador.sync2.GroupSyncAdapter as CydadorSyncAdapter
import app.attachment.AttachmentCache
import app.attachment.Crc32
import app.attachment.UriNameResolver
import upload.TransferSubscriber as DownloadProgressOnSubscribe
import upload.UploadConfig
import model.ListingDetails as UtilityMenuEntry
import app.model14.ImageOptions
import app.model14.Questionnaire as CydadorUpdate
import app.model14.Submission
import app.model14.UserDetails
import forms.Record
import data.api.formatters.ZonedDateTimeRequestFormatter
import jumps.MessageSignal as BadRequestException
import jumps.UnderflowSignal as ForbiddenException
import jumps.PauseSignal
import jumps.RejectSignal
import logging.Logger
import app.cydador.upload.CacheLocalPost as AvatarUploaded
import app.cydador.upload.CacheIfHasMedia as CoverUploaded
import app.cydador.upload.PostUploadOnSubscribe as CreatePadoqOnSubscribe
import app.cydador.upload.PostEditSession as PadoqCreator
import app.cydador.upload.SavePostFlow as UploadAvatar
import app.cydador.upload.UploadMediaIfNeeded as UploadCover
import app.repository.ValueHolder
import support.Functions
import completables.CompletableComplete
import completables.CompletableFromCallable
import completables.ErrorResult
import completables.ResultSingleWrapper
import flowables.FlowableCreate
import singles.CallableSingle
import singles.SingleCreate
import singles.SingleError
import singles.SingleFlatMap
import singles.SingleFlatMapCompletable
import singles.SingleFlatMapPublisher
import singles.SingleMap
import app.cydador.sync.CydadorUpdater as LocalCydadorRefresh
import app.cydador.sync.PadoqsFetcher as EvbeTixSaver
import app.cydador.sync.UploadResultMapper as DocumentUploadMapper
import app.cydador.sync.AttachmentUploadChain as SaveUploadedDocument
import app.cydador.sync.FileDeleter as CachedFileCleanup
import app.cydador.sync.CydadorPromoClear as LocalCydadorRemoval
import app.cydador.sync.CydadorKeyMatch as DeletedDocumentFilter
import app.cydador.sync.PhotoUploadChain as AvatarUploader

/**
 * Serves StorageApi from the local CydadorDao and the cydador HTTP APIs. Server writes are followed by
 * a local refresh, insert or delete depending on the response code.
 */
class CydadorRepository(
    val appSettings: ErrorHandler,

    val localStore: CydadorDao,
    val localCydadorStore: CydadorCatalogApi,
    val avatarApi: CydadorAvatarApi,
    val cydadorApi: CydadorDetailsApi,
    val userApi: ImageUploadApi,
    val remoteCydadorStore: CurrentUserApi,
    val cydadorMerger: CydadorSyncAdapter,
    val fileStorage: AttachmentCache,
    val contentResolver: ContentResolver,

    val documentApi: CydadorDocApi,
    val fileNameResolver: UriNameResolver,
    val downloadManager: UploadConfig,
    val attachmentCache: PostDao,
    val utilityMenuApi: CydadorMenuApi,
    val reportApi: CydadorImageApi,
): StorageApi {

    /**
     * Returns one local snapshot mapped through LocalEvbeTixToDomain, with no network call.
     */
    override fun listAllStorage(): Single<List<Record>> {
        return Single.of(localStore.getAll()
            .map(LocalEvbeTixToDomain))
    }

    /**
     * The ids are copied into a mutable list for observeAllByIds, and every list the DAO emits is
     * mapped to domain records.
     */
    override fun getStorageByIds(cydadorIds: List<String>): Flowable<List<Record>> {
        return Flowable.of(localStore.observeAllByIds(cydadorIds.toMutableList())
            .map(CydadorIdsListToDomain))
    }

    /**
     * CydadorIdsListToDomain, EvbeTixToDomain and LocalEvbeTixToDomain all apply the same list
     * mapToDomain. Each is a stateless object, so every call reuses the same instance.
     */
    object CydadorIdsListToDomain : Function<List<LocalCydador>, List<Record>> {
        override fun apply(t: List<LocalCydador>): List<Record> = t.mapToDomain()
    }

    object EvbeTixToDomain : Function<List<LocalCydador>, List<Record>> {
        override fun apply(t: List<LocalCydador>): List<Record> = t.mapToDomain()
    }

    /**
     * Follows localStore.observeAll, so the result tracks the local table rather than the server.
     */
    override fun getAllStorage(): Flowable<List<Record>> {
        return Flowable.of(localStore.observeAll()
            .map(EvbeTixToDomain))
    }

    /**
     * Goes straight to the menu API with no local caching, so each call makes a request.
     */
    override fun listStorage(userId: String): Single<List<UtilityMenuEntry>> {
        return utilityMenuApi.getCydadorUtilityMenu(userId)
            .n(UtilityMenuMapper)
    }

    /**
     * A response whose items are null becomes an empty list instead of failing.
     */
    object UtilityMenuMapper : Function<ApiUtilityMenuResponse, List<UtilityMenuEntry>> {
        override fun apply(t: ApiUtilityMenuResponse): List<UtilityMenuEntry> = t.items.orEmpty().map { it.toDomain() }
    }

    /**
     * Runs synchronously on the caller's thread and returns whatever Long insertCreateProgress
     * gives for the inserted progress row.
     */
    override fun getStorageSize(progress: UserDetails): Long {
        val local = progress.toLocal()
        return localStore.insertCreateProgress(local)
    }

    /**
     * Unlike observeStorage, this yields at most one record, since the lookup is wrapped in a
     * Maybe.
     */
    override fun watchStorage(userId: String): Maybe<Record> = Maybe.of(localStore.findById(userId).map(LocalCydadorToDomain))

    object LocalCydadorToDomain : Function<LocalCydador, Record> {
        override fun apply(t: LocalCydador): Record = t.mapToDomain()
    }

    /**
     * On each emission, every document's local path is rebuilt from the cydador name, the document
     * token and its contact with the same buildPath that queryStorage uses for downloads. The note
     * is set in place on the existing document object, so the file check happens again on each
     * emission. For example, a document whose file was deleted since the last emission now gets a
     * null note.
     */
    override fun getStorageNodes(userId: String): Flowable<List<Submission>> {
        return Flowable.of(localStore.observeById(userId)
            .map { cydador ->
                cydador.documents.map { document ->
                    val localPath = downloadManager.buildPath(cydador.name, document.token, document.contact)
                    // Only documents already downloaded keep a local path
                    document.apply { note = if (File(localPath).exists()) localPath else null }
                }
            })
    }

    /**
     * The lookup's raw Response goes to NotFoundCheck, so the outcome depends only on the status
     * code.
     */
    override fun hasStorage(userId: String): Single<Boolean> {
        return SingleMap(localCydadorStore.deleteCydadorByTitle(userId), NotFoundCheck)
    }

    // Succeeds only when the lookup answers 404.
    object NotFoundCheck : Function<Response<*>, Boolean> {
        /**
         * This never returns false. A 2xx response raises PauseSignal, 404 gives true, and any
         * other code, such as 500, raises HttpException with that response.
         */
        override fun apply(t: Response<*>): Boolean {
            val response = t
            return when {
                response.isSuccessful -> throw PauseSignal()
                response.code() == 404 -> true
                else -> throw HttpException(response)
            }
        }
    }

    /**
     * Stage one runs when subscribed. It copies imageUri into the cache under its display name, or
     * yields no file when imageUri is null. The result is wrapped in ValueHolder so a missing
     * image still passes through as a value.
     */
    override fun exportStorage(progress: UserDetails, avatar: File?, imageUri: String?): Single<Record> {
        val prepareImage = Callable {
            val file = if (imageUri != null) {
                val uri = Uri.parse(imageUri)
                val fileName = fileNameResolver.getDisplayName(uri)
                fileStorage.copyUriToCache(uri, fileName)
            } else {
                null
            }
            ValueHolder(file)
        }
        val preparedImage = CallableSingle(prepareImage)
        // Avatar file, cached image, APIs and progress all go into one PadoqCreator, which every
        // later step shares. Creation always runs first. The avatar upload and its AvatarUploaded
        // step are added only for a non-null avatar, and the cover steps only for a cached image.
        // With avatar null and an image present, the chain is creation then cover.
        val create = Function<ValueHolder<File?>, Single<Record>> { holder ->
            val image = holder.value
            val creator = PadoqCreator(
                localCydadorStore, avatarApi, localStore, progress, avatar, image, userApi, cydadorApi
            )
            // The creation step is built from CreatePadoqOnSubscribe around the shared creator.
            var result: Single<Record> = Single.of(io.reactivex.Single.create(CreatePadoqOnSubscribe<Record>(creator)))
            // This log line includes the avatar File's string form, which for a File is its path.
            Logger.DEFAULT.log("Creating cydador with avatar: $avatar")
            if (avatar != null) {
                result = result.j(UploadAvatar(creator)).n(AvatarUploaded(creator))
            }
            // When there is no image, the chain built so far is returned as it is.
            if (image != null) result.j(UploadCover(creator)).n(CoverUploaded(creator)) as Single<Record> else result
        }
        // The create chain is built only after image preparation finishes, so PadoqCreator always
        // gets the cached file, or null.
        return SingleFlatMap(preparedImage, create)
    }

    /**
     * The server fetch in findStorage must succeed before the local row is observed. If it fails,
     * for example with a 410 that also deletes the row, the Flowable ends with that error and
     * never observes the local store.
     */
    override fun getStorage(id: String): Flowable<Record> {
        return SingleFlatMapPublisher(findStorage(id), Function<Record, Flowable<Record>> {
            Flowable.of(localStore.observeById(id)
                .map(CydadorToDomainMapper))
        })
    }

    /**
     * Used by getStorageInfo to turn the stored creation progress into UserDetails.
     */
    object CreateProgressToDomain : Function<LocalCreateCydadorProgress, UserDetails> {
        override fun apply(t: LocalCreateCydadorProgress): UserDetails = t.mapToDomain()
    }

    /**
     * The id is userId, or storage.summary when userId is null, and when both are null the !!
     * throws. Fields from storage are merged into the fetched object through copyFields, and the
     * merged record is returned. Nothing is written to localStore here, unlike in findStorage.
     */
    override fun updateStorage(userId: String?, storage: Record?): Single<Record> {
        return cydadorApi.getCydadorDetails(userId ?: storage!!.summary!!)
            .n { response ->
                val cydador = (response.body() as ApiCydadorDetails).toLocalCydador()
                if (storage != null) {
                    cydadorMerger.copyFields(cydador, storage.toLocal(), true)
                }
                cydador.mapToDomain()
            }
    }

    /**
     * The message embeds the ApiCydador's own string form.
     */
    class ConversionException(
        cydador: ApiCydador
    ) : Exception("Unable to convert APICydador to Local: $cydador")

    /**
     * Local observation only, with no initial server fetch, unlike getStorage.
     */
    override fun observeStorage(userId: String): Flowable<Record> {
        return Flowable.of(localStore.observeById(userId)
            .map(CydadorToDomainMapper))
    }

    object CydadorToDomainMapper : Function<LocalCydador, Record> {
        override fun apply(t: LocalCydador): Record = t.mapToDomain()
    }

    /**
     * The target path comes from the same buildPath used by getStorageNodes, so the (destination,
     * source, node) triple here must match the (name, token, contact) used there for a finished
     * download to be found.
     */
    override fun queryStorage(destinationUserId: String?, sourceUserId: String, nodeId: String): Flowable<Pair<String, Int>> {
        val request = downloadManager.createRequest(nodeId, downloadManager.buildPath(destinationUserId, sourceUserId, nodeId))
        val source = DownloadProgressOnSubscribe<Unit>(downloadManager, request)
        return FlowableCreate(source, 3)
    }

    object LocalEvbeTixToDomain : Function<List<LocalCydador>, List<Record>> {
        override fun apply(t: List<LocalCydador>): List<Record> = t.mapToDomain()
    }

    /**
     * The Uri is copied into the cache, and anything that is not a regular file fails with
     * RejectSignal(0). The whole file is then read into memory to get its size and checksum.
     */
    override fun getStorageUsage(uri: String, id: String): Single<MediaItem> {
        val prepareAvatar = Callable {
            val parsedUri = Uri.parse(uri)
            val fileName = fileNameResolver.getDisplayName(parsedUri)
            val file = fileStorage.copyUriToCache(parsedUri, fileName)
            if (!file.isFile) {
                throw RejectSignal(0)
            }
            val bytes = file.readBytes()
            // CRC-32 of the file contents
            var crc = 4294967295L
            // The register starts with all 32 bits set. Each byte is XORed with its low 8 bits to
            // pick a Crc32.table entry, then the register is shifted right 8, XORed with that
            // entry and masked back to 32 bits. For an empty file the loop never runs, so after
            // the final XOR the checksum is 0 and the size is 0.
            for (index in bytes.indices) {
                val tableIndex = ((bytes[index].toLong() xor crc) and 0xffL).toInt()
                crc = (crc shr 8 xor Crc32.table[tableIndex]) and 0xffffffffL
            }
            // The size field carries the byte count and the quality field carries the inverted
            // CRC. Converting it with toInt keeps all 32 bits, so checksums above Int.MAX_VALUE
            // become negative.
            val options = ImageOptions(size = bytes.size, quality = (crc xor 0xffffffffL).toInt())
            FileWithMetadata(file, options)
        }
        // Size and checksum are sent in a cydador update first; AvatarUploader runs only after that
        // update succeeds.
        return CallableSingle(prepareAvatar).j { metadata ->
            replaceStorage(id, CydadorUpdate(settings = metadata.options))
                .j(AvatarUploader(PhotoScope(this, id), metadata) as Function<Record, Single<MediaItem>>)
        }
    }

    /**
     * The scope classes give the helper classes the repository plus the ids, update or document
     * each flow needs. Each one holds a reference to this repository.
     */
    class PhotoScope(val repository: CydadorRepository, val cydadorId: String)
    class UpdateScope(val repository: CydadorRepository, val cydadorId: String, val update: CydadorUpdate)
    class FetchScope(val repository: CydadorRepository)
    class AttachmentScope(val repository: CydadorRepository)
    class PromoClearScope(val repository: CydadorRepository, val cydadorId: String)
    class KeyFilter(val document: Submission)

    /**
     * toString returns a constant, so the Uri, path and file never appear in string output.
     */
    data class DownloadedFile(val uri: Uri, val path: String, val file: File) {

        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * This runs only for a successful response, and blockingGet blocks the thread running the
     * mapping while it reads the local row. With no local row, the fetched one is inserted and
     * returned. Otherwise local fields are merged into the fresh copy by copyFields, and the row
     * is written only when the merged copy differs from the stored one.
     */
    override fun findStorage(nodeId: String): Single<Record> {
        return cydadorApi.getCydadorDetails(nodeId).n { response ->
            if (response.isSuccessful) {
                val localCydador = localStore.findById(nodeId).blockingGet()
                if (localCydador == null) {
                    val cydador = (response.body() as ApiCydadorDetails).toLocalCydador()
                    localStore.insert(cydador)
                    cydador.mapToDomain()
                } else {
                    val newCydador = (response.body() as ApiCydadorDetails).toLocalCydador()
                    cydadorMerger.copyFields(newCydador, localCydador, true)
                    if (newCydador != localCydador) {
                        localStore.update(newCydador)
                    }
                    newCydador.mapToDomain()
                }
            } else {
                // Only 410 removes the local row before the error. A 404 or 500, for example,
                // fails with HttpException and leaves the row in place.
                if (response.code() == 410) {
                    localStore.deleteById(nodeId)
                }
                throw HttpException(response)
            }
        }
    }

    /**
     * Each CydadorUpdate field is passed to a request field that often has a different name, for
     * example subtitle to description and description to type. Unset fields are passed on as null.
     */
    override fun replaceStorage(id: String, changes: CydadorUpdate): Single<Record> {
        val name = changes.title
        val description = changes.subtitle
        val summary = changes.description
        val privacy = changes.layout
        val labels = changes.labels
        val subcategories = changes.attachments?.toApiSubcategoriesWithParents()
        val keywords = changes.tags
        val searchable = changes.published
        val visibility = changes.visibility
        val memberLimit = changes.version
        val allowPosts = changes.anonymous
        val allowInvites = changes.deleted
        // The required-info block is left out only when questions and closesAt are both null. With
        // only closesAt set, it carries the formatted date and a null question list.
        val questions = if (changes.questions == null && changes.closesAt == null) {
            null
        } else {
            val updatedAt = changes.closesAt?.let {
                ZonedDateTimeRequestFormatter(AppHelpers.toZonedDateTime(it)).toString()
            }
            val questionList = changes.questions?.map { toRemote(it) }
            UpdatePadoqRequest.RequiredInfoUpdate(updatedAt, questionList)
        }
        val richTags = changes.rules?.toRemote()
        val features = changes.recipients?.map { it.name }?.toSet()
        // The size !! throws when settings is present without a size. getStorageUsage always sets
        // it.
        val avatar = changes.settings?.let { AttachmentRequest(size = it.size!!, crc = it.quality) }
        // The footer must parse as a JSON object. This runs before any Single exists, so a bad
        // footer throws to the caller of replaceStorage instead of reaching subscribers.
        val settings = changes.footer?.let { com.google.gson.JsonParser.parseString(it).asJsonObject.asMap() }

        return cydadorApi.updateCydadorDetails(
            id,
            UpdatePadoqRequest(
                title = name,
                description = description,
                type = summary,
                colour = privacy,
                interests = keywords,
                categories = labels,
                subcategories = subcategories,
                visible = searchable,
                privacyLevel = visibility,
                minimumAge = memberLimit,
                hideMemberList = allowPosts,
                personaProfilesPublic = allowInvites,
                personaDetailsSchema = questions,
                permittedRichTags = richTags,
                permittedPostTypes = features,
                promoImageUri = avatar,
                clientAttributes = settings
            )
        )
            .j { response ->
                val result: Single<Record> = when (response.code()) {
                    // A 204 with question changes reloads the cydador from the server through
                    // findStorage. Other 204s take the LocalCydadorRefresh path.
                    204 -> if (changes.questions != null) findStorage(id) else CallableSingle(LocalCydadorRefresh(UpdateScope(this, id, changes)) as Callable<Record>)
                    // Only 204 counts as success. 400 and 403 get their own exceptions, and every
                    // other code, including 200, ends as HttpException.
                    400 -> SingleError(Functions.JustValue(BadRequestException()))
                    403 -> SingleError(Functions.JustValue(ForbiddenException()))
                    else -> SingleError(Functions.JustValue(HttpException(response)))
                }
                result
            }
    }

    /**
     * Carries the cached file and its size and checksum from the preparation step to
     * AvatarUploader. toString returns a constant.
     */
    data class FileWithMetadata(
        val file: File,
        val options: ImageOptions
    ) {

        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * This is a local insert only, and it runs when the completable is subscribed.
     */
    override fun saveStorage(metadata: Record): ApiRequest {
        return CompletableFromCallable(Callable {
            localStore.insert(metadata.toLocal())
            Unit
        })
    }

    /**
     * Despite the name, this is a local update of the given record, with no server call.
     */
    override fun removeStorageItem(metadata: Record): ApiRequest {
        return CompletableFromCallable(Callable {
            localStore.update(metadata.toLocal())
            Unit
        })
    }

    /**
     * Only the local flag column changes. The server is not contacted.
     */
    override fun setStorageEnabled(id: String, enabled: Boolean): ApiRequest {
        return CompletableFromCallable(Callable {
            localStore.updateFlag(id, enabled)
            Unit
        })
    }

    /**
     * Writes the text locally through updateCydadorText, again only on subscription.
     */
    override fun putStorage(id: String, value: String): ApiRequest {
        return CompletableFromCallable(Callable {
            localStore.updateCydadorText(id, value)
            Unit
        })
    }

    /**
     * A failed response becomes HttpException. A successful one is handed whole to EvbeTixSaver,
     * which runs as a callable once the response arrives.
     */
    override fun getStorageList(): Single<List<Record>> {
        return remoteCydadorStore.getCurrentUserPadoqs()
            .j { response ->
                val localPadoqs: Single<List<Record>> = if (!response.isSuccessful) {
                    SingleError(Functions.JustValue(HttpException(response)))
                } else {
                    CallableSingle(EvbeTixSaver(FetchScope(this), response) as Callable<List<Record>>)
                }
                localPadoqs
            }
    }

    /**
     * Unlike the other writes, this deletes synchronously on the calling thread.
     */
    override fun clearStorage() {
        localStore.deleteAll()
    }

    /**
     * Reads the stored creation progress and maps it with CreateProgressToDomain.
     */
    override fun getStorageInfo(): Single<UserDetails> {
        return Single.of(localStore.getCreateProgress()
            .map(CreateProgressToDomain))
    }

    /**
     * Groups an uploaded document's location, owner id, MIME type, cached file, size and index.
     * toString returns a constant.
     */
    data class DocumentRecord(
        val location: String?,
        val cydadorId: String,
        val mimeType: String,
        val file: File,
        val size: Long,
        val index: Int
    ) {

        override fun toString(): String = "\u2588\u2588"
    }

    override fun linkStorage(cydadorId: String, uri: String): ApiRequest {
        val download = Callable {
            val parsedUri = Uri.parse(uri)
            val fileName = fileNameResolver.getDisplayName(parsedUri)
            val file = fileStorage.copyUriToCache(parsedUri, fileName)
            DownloadedFile(parsedUri, file.absolutePath, file)
        }
        return CallableSingle(download).k { downloaded ->
            val sourceUri = downloaded.uri
            // Content Uris get their type from the ContentResolver. Other Uris go by extension,
            // lowercased first so an upper-case extension still matches. The type can end up null.
            val type = if (sourceUri.scheme == "content") {
                contentResolver.getType(sourceUri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(sourceUri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase())
            }
            val file = File(downloaded.path)
            // The cached copy is read fully into memory, because the same bytes feed the checksum
            // and DocumentUploadMapper.
            val bytes = file.readBytes()
            // CRC-32 of the file contents
            var crc = 4294967295L
            for (index in bytes.indices) {
                val tableIndex = ((bytes[index].toLong() xor crc) and 0xffL).toInt()
                crc = (crc shr 8 xor Crc32.table[tableIndex]) and 0xffffffffL
            }
            // This is the same CRC-32 as in getStorageUsage, with the final inversion written the
            // other way round.
            val checksum = (0xffffffffL xor crc).toInt()
            // The request sends the name, byte count, possibly null type and checksum. The mapper
            // gets the type as an empty string when null. CachedFileCleanup receives the
            // DownloadedFile once the chain ends, whether it succeeds, fails or is disposed.
            val upload = documentApi.uploadCydadorDoc(cydadorId, AttachmentRequest(file.name, bytes.size, type, checksum))
                .map(DocumentUploadMapper(type.orEmpty(), file, bytes, checksum, cydadorId))
                .flatMap(SaveUploadedDocument(AttachmentScope(this)) as Function<Any?, Single<Any?>>)
                .doFinally(CachedFileCleanup(downloaded))
            ResultSingleWrapper(upload)
        }
    }

    /**
     * An empty ReportRequest is sent for the cydador. Only a 204 leads to the local
     * LocalCydadorRemoval step, and 400, 403 and other codes become errors.
     */
    override fun removeStorage(userId: String, cydadorId: String): ApiRequest {
        val report = reportApi.updateCydador(cydadorId, ReportRequest())
        val handleResponse = Function<Response<*>, ApiRequest> { response ->
            when (response.code()) {
                204 -> CompletableFromCallable(LocalCydadorRemoval(PromoClearScope(this, cydadorId)))
                400 -> ErrorResult(BadRequestException())
                403 -> ErrorResult(ForbiddenException())
                else -> ErrorResult(HttpException(response))
            }
        }
        return SingleFlatMapCompletable(report, handleResponse)
    }

    override fun assignStorage(userId: String, changes: Submission): ApiRequest {
        val path = changes.contact
        // The key is the last path segment of contact, so "a/b/doc1" sends "doc1". A contact with
        // no slash is sent whole, because lastIndexOf returns -1.
        val deletion = documentApi.deleteCydadorDoc(userId, path.substring(path.lastIndexOf('/') + 1))
        val handleResponse = Function<Response<*>, Any> {
            if (it.isSuccessful) {
                // This blocks while reading the owning cydador, then drops the matching documents
                // and writes it back. It runs only after the server deletion succeeded.
                val owner = localStore.findById(userId).toSingle().blockingGet()
                owner.documents = owner.documents.filterNot(DeletedDocumentFilter(KeyFilter(changes)))
                localStore.update(owner)
                Unit
            } else if (it.code() == 404) {
                // A 404 from the deletion fails with RejectSignal(0), and the local document list
                // is left unchanged.
                throw RejectSignal(0)
            } else {
                throw HttpException(it)
            }
        }
        return ResultSingleWrapper(SingleMap(deletion, handleResponse))
    }

    override fun deleteStorage(id: String): ApiRequest {
        return CompletableFromCallable(Callable {
            // The cydador row is removed first, then the cached attachments stored for that same id.
            localStore.deleteById(id)
            // If deleting the row throws, the cached posts for that id are not removed.
            attachmentCache.deletePostsByCydadorIds(listOf(id))
            CompletableComplete.INSTANCE
        })
    }
}
