/*
 * Holds sixteen raw-typed providers and, on each get(), asks every one of them for a value, casts
 * each result to its concrete type and passes them all into a new CydadorRepository. Nothing is
 * cached here, so whether the repository's parts are shared or fresh depends only on what each
 * provider returns. A provider that yields the wrong type fails with ClassCastException at its
 * cast in get(), not at construction.
 */
package app.cydador.sync;

import android.content.ContentResolver;

import app.api.CurrentUserApi;
import app.api.CydadorAvatarApi;
import app.api.CydadorCatalogApi;
import app.api.CydadorDetailsApi;
import app.api.CydadorDocApi;
import app.api.CydadorImageApi;
import app.api.CydadorMenuApi;
import app.api.ImageUploadApi;
import app.attachment.AttachmentCache;
import app.attachment.UriNameResolver;
import app.cydador.sync2.GroupSyncAdapter;
import app.local.dao.CydadorDao;
import app.local.dao.PostDao;
import app.network.ErrorHandler;
import upload.UploadConfig;

/**
 * Builds a new CydadorRepository on every get() from sixteen providers, in the repository's
 * constructor order.
 */
public final class CydadorRepositoryFactory implements ly.a_2<CydadorRepository> {
    /**
     * Raw-typed, so nothing checks what a provider yields until get() casts it; each field is
     * final and set once by the constructor.
     */
    public final ly.a_2 errorHandler, cydadorDao, catalogApi, avatarApi, detailsApi, imageUploadApi, currentUserApi, syncAdapter,
            attachmentCache, contentResolver, docApi, uriNameResolver, uploadConfig, postDao, menuApi, imageApi;

    /**
     * Arguments are positional: their order must match the field assignments below and the
     * repository's parameter order, and swapping two of them still compiles because every
     * parameter has the same raw type.
     */
    public CydadorRepositoryFactory(ly.a_2 errorHandler, ly.a_2 cydadorDao, ly.a_2 catalogApi, ly.a_2 avatarApi, ly.a_2 detailsApi, ly.a_2 imageUploadApi, ly.a_2 currentUserApi, ly.a_2 syncAdapter,
            ly.a_2 attachmentCache, ly.a_2 contentResolver, ly.a_2 docApi, ly.a_2 uriNameResolver, ly.a_2 uploadConfig, ly.a_2 postDao, ly.a_2 menuApi, ly.a_2 imageApi) {
        this.errorHandler = errorHandler;
        this.cydadorDao = cydadorDao;
        this.catalogApi = catalogApi;
        this.avatarApi = avatarApi;
        this.detailsApi = detailsApi;
        this.imageUploadApi = imageUploadApi;
        this.currentUserApi = currentUserApi;
        this.syncAdapter = syncAdapter;
        this.attachmentCache = attachmentCache;
        this.contentResolver = contentResolver;
        this.docApi = docApi;
        this.uriNameResolver = uriNameResolver;
        this.uploadConfig = uploadConfig;
        this.postDao = postDao;
        this.menuApi = menuApi;
        this.imageApi = imageApi;
    }

    @Override
    public final CydadorRepository get() {
        // Java evaluates the arguments left to right, so the providers' get() calls run once each
        // in this order per call. If one throws, the later providers are not asked and no
        // repository is built.
        return new CydadorRepository((ErrorHandler) errorHandler.get(), (CydadorDao) cydadorDao.get(), (CydadorCatalogApi) catalogApi.get(), (CydadorAvatarApi) avatarApi.get(),
                (CydadorDetailsApi) detailsApi.get(), (ImageUploadApi) imageUploadApi.get(), (CurrentUserApi) currentUserApi.get(), (GroupSyncAdapter) syncAdapter.get(),
                (AttachmentCache) attachmentCache.get(), (ContentResolver) contentResolver.get(), (CydadorDocApi) docApi.get(), (UriNameResolver) uriNameResolver.get(),
                (UploadConfig) uploadConfig.get(), (PostDao) postDao.get(), (CydadorMenuApi) menuApi.get(), (CydadorImageApi) imageApi.get());
    }
}
