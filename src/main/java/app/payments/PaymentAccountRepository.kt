/*
 * Keeps the locally stored payment account in step with the remote account API and exposes it as
 * domain objects through the ConfigApi methods. getConfig fetches the active account, reconciles
 * it with the stored row, then fetches and syncs its currencies; watchConfig and getConfigs only
 * read the store. updateConfig creates an account remotely and then stores the first account the
 * server lists. deleteConfig copies a URI into the cache, prepares it as an attachment and uploads
 * it as a photo ID. The response functions turn 401, 404, 400 and 409 into the aliased exceptions
 * and any other failure into HttpException.
 */
package app.payments

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import com.cydador.android.data.api.responses.models.ApiPaymentActiveAccount
import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import api.ConfigApi
import ix.Function
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Callable
import app.models2.PersonalDetailsRequest
import app.api.PaymentAccountApi
import app.api.PaymentCardApi
import app.status2.Quadruple
import app.status2.Receipt
import retrofit2.HttpException
import retrofit2.Response
import rz.MediaType
import app.local.dao.PaymentAccountDao
import app.cydador.sync2.CurrencyDiffer
import app.attachment.AttachmentCache
import app.attachment.AttachmentResizer
import app.attachment.UriNameResolver
import jumps.MessageSignal as BadRequestException
import jumps.SealSignal as ConflictException
import jumps.InvalidSignal as NotFoundException
import jumps.ConflictSignal as UnauthorizedException
import app.model14.ThumbnailSpec

class PaymentAccountRepository: ConfigApi {

  companion object {

    object ActiveAccountMapper: Function<LocalPaymentAccount, Quadruple> {
      override fun apply(source: LocalPaymentAccount): Quadruple = source.toDomain()
    }

    object AccountDomainMapper: Function<LocalPaymentAccount, Quadruple> {
      override fun apply(account: LocalPaymentAccount): Quadruple = account.toDomain()
    }
  }

  val contentResolver: UriNameResolver
  /**
   * Used only in deleteConfig, to find the MIME type of content-scheme URIs.
   */
  val androidContentResolver: ContentResolver
  val paymentApi: PaymentAccountApi
  val cardApi: PaymentCardApi
  val currencyStore: CurrencyDiffer
  /**
   * Used in deleteConfig to prepare the attachment that is uploaded.
   */
  val fileDownloader: AttachmentResizer
  val accountStore: PaymentAccountDao
  /**
   * Copies the picked URI into a cache file before the attachment is prepared.
   */
  val cacheFileFactory: AttachmentCache

  constructor(
      contentResolver: UriNameResolver,
      androidContentResolver: ContentResolver,
      paymentApi: PaymentAccountApi,
      cardApi: PaymentCardApi,
      currencyStore: CurrencyDiffer,
      fileDownloader: AttachmentResizer,
      accountStore: PaymentAccountDao,
      cacheFileFactory: AttachmentCache) {
    this.contentResolver = contentResolver
    this.androidContentResolver = androidContentResolver
    this.paymentApi = paymentApi
    this.cardApi = cardApi
    this.currencyStore = currencyStore
    this.fileDownloader = fileDownloader
    this.accountStore = accountStore
    this.cacheFileFactory = cacheFileFactory
  }

  override fun getConfig(): cx.v_2<Quadruple> {
    return this.paymentApi.getActiveAccount()
        .j(object: Function<Response<ApiPaymentActiveAccount>, Single<Quadruple>> {
          // Runs for each active-account response; a failure status throws before anything is
          // written to the store.
          override fun apply(response: Response<ApiPaymentActiveAccount>): Single<Quadruple> {
            when {
              !response.isSuccessful -> when (response.code()) {
                401   -> throw UnauthorizedException()
                404   -> throw NotFoundException()
                else  -> throw HttpException(response)
              }
            }
            // body() is asserted non-null, so a successful response without a body fails with a
            // NullPointerException.
            val account: LocalPaymentAccount = response.body()!!.toLocal()
            // blockingGet blocks the calling thread until the store answers; a null result means
            // no account is stored yet.
            val storedAccount: LocalPaymentAccount? = accountStore.findFirst().blockingGet()

            // A different active account replaces the stored one, which is kept as inactive
            when {
              // There are four cases. Nothing stored inserts the account. A different id flags the
              // stored row inactive, deletes it and inserts the new one. The same id with unequal
              // fields inserts again. An equal account writes nothing. For example, stored id 1
              // and fetched id 2 take the second branch.
              storedAccount == null          -> accountStore.insert(account)
              account.id != storedAccount.id -> {
                storedAccount.isActive = false
                accountStore.delete(storedAccount)
                accountStore.insert(account)
              }
              account != storedAccount       -> accountStore.insert(account)
            }
            // The provider must be non-null. CurrencySaver2 syncs the fetched currencies, and
            // AccountDomainConverter then emits the fetched account, not the stored one, as the
            // result.
            return cardApi.getCurrencies(account.provider!!)
                .map(CurrencySaver2(this@PaymentAccountRepository, account))
                .map(AccountDomainConverter(account))
          }
        })
  }

  override fun watchConfig(): cx.k_2<Quadruple> {
    // Reads only the store, with no network call; it emits the first stored account in domain
    // form.
    return cx.k_2.of(accountStore.findFirst().map(ActiveAccountMapper))
  }

  override fun getConfigMap(): cx.v_2<Map<String, String>> {
    // A new map is built on every call. When two countries share an English display name, the one
    // later in getISOCountries overwrites the earlier.
    val map: MutableMap<String, String> = mutableMapOf()
    // For example, the code DE is stored under the key Germany, so callers look codes up by the
    // English country name.
    val countries: Array<String> = Locale.getISOCountries()

    // Country display name (in English) to ISO country code
    countries.forEach { region ->
      map.put(Locale("", region).getDisplayName(Locale("en", region)), region)
    }
    return cx.v_2.m(map)
  }

  override fun updateConfig(details: Receipt): cx.a_2 {
    // issuedAt is formatted as year-month-day with Locale.US, so the text does not depend on the
    // device's default locale.
    val request = PersonalDetailsRequest(
        details.id,
        details.merchant,
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(details.issuedAt),
        details.note,
        details.url,
        details.reference)

    // ignoreElement drops the value AccountSaver returns, so the Completable reports only
    // completion or the mapped error.
    return cx.a_2.of(paymentApi.createAccount(request)
        .flatMap(object: Function<Response<Void>, Single<Any>> {
          // Error statuses are mapped before anything else happens; a success triggers
          // getAccounts, and AccountSaver stores the first account it returns.
          override fun apply(response: Response<Void>): Single<Any> {
            when {
              !response.isSuccessful -> when (response.code()) {
                401   -> throw UnauthorizedException()
                400   -> throw BadRequestException()
                409   -> throw ConflictException()
                else  -> throw HttpException(response)
              }
            }
            return paymentApi.getAccounts().map(AccountSaver(this@PaymentAccountRepository))
          }
        })
        .ignoreElement())
  }

  override fun deleteConfig(uri: String): cx.a_2 {
    // The Callable runs on each subscription to the Single below, so nothing is copied or resolved
    // until then.
    val cache = Callable {
      val actualUri: Uri = Uri.parse(uri)
      // Content URIs ask the ContentResolver. Any other scheme guesses from the extension, lowered
      // first so JPG and jpg give the same lookup key. mime stays null when neither source knows
      // the type.
      val mime: String? = when (actualUri.scheme) {
        ContentResolver.SCHEME_CONTENT  -> androidContentResolver.getType(actualUri)
        else                            -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(actualUri.toString()).toLowerCase())
      }
      val name: String = contentResolver.getDisplayName(actualUri)
      val original: File = cacheFileFactory.copyUriToCache(actualUri, name)
      val downloaded: ThumbnailSpec = fileDownloader.prepareAttachment(actualUri).image
      // When preparing the attachment produced a different file, the cache copy is deleted at
      // once. When both are the same file, the copy lives until FileDeleter runs after the upload.
      when {
        original != downloaded.file -> original.delete()
      }
      CachedFile(mime, downloaded)
    }
    val request = Single.fromCallable(cache)
        .flatMapCompletable(object: Function<CachedFile, Completable> {
          // The prepared file is sent with a media type built from the MIME type, and
          // UnitResponseMapper turns error statuses into exceptions. FileDeleter removes the file
          // after success, error or disposal, since doFinally runs in each case.
          override fun apply(job: CachedFile): Completable {
            val mediaType = MediaType.c(job.mimeType)
            return paymentApi.uploadPhotoId(rz.e0_2(job.download.file, mediaType))
                .map(UnitResponseMapper)
                .doFinally(FileDeleter(job))
                .ignoreElement()
          }
        })
    return cx.a_2.of(request)
  }

  override fun getConfigs(): cx.g_2<Quadruple> {
    // Emits the stored accounts in domain form each time observeAccounts emits.
    return cx.g_2.of(accountStore.observeAccounts().map(AccountDomainMapper))
  }

  /**
   * Pairs the detected MIME type with the prepared attachment, so the upload step and FileDeleter
   * work on the same file.
   */
  class CachedFile: Any {

    val mimeType: String?
    val download: ThumbnailSpec

    constructor(
        mimeType: String?,
        download: ThumbnailSpec) {
      this.mimeType = mimeType
      this.download = download
    }

    /**
     * Two instances are equal when both their MIME types and their attachments are equal; a null
     * MIME type matches only another null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      when (other) {
        is PaymentAccountRepository.CachedFile -> when {
          this.mimeType != other.mimeType -> return false
          this.download != other.download -> return false
          else                            -> return true
        }
        else                            -> return false
      }
    }

    override fun hashCode(): Int {
      // A null MIME type counts as 0, so the hash is then just download.hashCode(); otherwise it
      // is mimeHash * 31 + downloadHash.
      var result: Int = this.mimeType?.hashCode() ?: 0
      result = result * 31 + this.download.hashCode()
      return result
    }

    override fun toString(): String {
      return "\u2588\u2588"
    }
  }
}
