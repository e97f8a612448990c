package app.factory;

import app.api.CydadorPostService;
import app.api.RoleImageUploadApi;
import app.attachment.MimeTypeResolver;
import app.b2upload.B2Client;
import upload.UploadConfig;
import api.ContentApi;
import api.CalendarApi2;
import app.inject.Provider;
import app.local.dao.PostsControlQueryBuilder;
import app.local.dao.PostDao;
import app.local.dao.CydadorPostsControlDao;
import app.network.ErrorHandler;
import app.posts.PostListLoader;
import app.posts.PostQueryBuilder;
import app.posts.PostRepositoryImpl;
import scheduling.PersonaRepository;
import app.cydador.sync2.SubscriptionCache;
import app.cydador.sync2.SyncSources;
import app.ui3.AttachmentUploader;
import upload2.DefaultUploadRepository;
import upload2.FileUploadRepository;
import upload2.UriUploadRepository;

// ── Post repository ──────────────────────────────────────────────────

public final class ViewModelFactory implements Provider {
    /**
     * No id. Every get() builds one PostRepositoryImpl from the component and nineteen providers.
     */
    public final FirebaseServices component;
    public final Provider<MimeTypeResolver> mimeTypeResolverProvider;
    public final Provider<CydadorPostService> postServiceProvider;
    public final Provider<PostDao> postDaoProvider;
    public final Provider<SyncSources> pagingCoordinatorProvider;
    public final Provider<CydadorPostsControlDao> postsControlDaoProvider;
    public final Provider<ContentApi> contentApiProvider;
    public final Provider<UploadConfig> uploadConfigProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<UriUploadRepository> uriUploadRepositoryProvider;
    public final Provider<FileUploadRepository> fileUploadRepositoryProvider;
    public final Provider<DefaultUploadRepository> defaultUploadRepositoryProvider;
    public final Provider<AttachmentUploader> attachmentUploaderProvider;
    public final Provider<RoleImageUploadApi> roleImageUploadApiProvider;
    public final Provider<PersonaRepository> personaRepositoryProvider;
    public final Provider<B2Client> b2ClientProvider;
    public final Provider<PostQueryBuilder> postQueryBuilderProvider;
    public final Provider<PostsControlQueryBuilder> newsCacheKeyBuilderProvider;
    public final Provider<PostListLoader> postListLoaderProvider;
    public final Provider<SubscriptionCache> cacheProvider;

    /**
     * Providers are only stored here. None is queried until get().
     */
    public ViewModelFactory(FirebaseServices component, Provider<MimeTypeResolver> mimeTypeResolverProvider,
            Provider<CydadorPostService> postServiceProvider, Provider<PostDao> postDaoProvider,
            Provider<SyncSources> pagingCoordinatorProvider, Provider<CydadorPostsControlDao> postsControlDaoProvider,
            Provider<ContentApi> contentApiProvider, Provider<UploadConfig> uploadConfigProvider,
            Provider<ErrorHandler> errorHandlerProvider, Provider<UriUploadRepository> uriUploadRepositoryProvider,
            Provider<FileUploadRepository> fileUploadRepositoryProvider,
            Provider<DefaultUploadRepository> defaultUploadRepositoryProvider,
            Provider<AttachmentUploader> attachmentUploaderProvider,
            Provider<RoleImageUploadApi> roleImageUploadApiProvider,
            Provider<PersonaRepository> personaRepositoryProvider, Provider<B2Client> b2ClientProvider,
            Provider<PostQueryBuilder> postQueryBuilderProvider,
            Provider<PostsControlQueryBuilder> newsCacheKeyBuilderProvider,
            Provider<PostListLoader> postListLoaderProvider, Provider<SubscriptionCache> cacheProvider) {
        this.component = component;
        this.mimeTypeResolverProvider = mimeTypeResolverProvider;
        this.postServiceProvider = postServiceProvider;
        this.postDaoProvider = postDaoProvider;
        this.pagingCoordinatorProvider = pagingCoordinatorProvider;
        this.postsControlDaoProvider = postsControlDaoProvider;
        this.contentApiProvider = contentApiProvider;
        this.uploadConfigProvider = uploadConfigProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.uriUploadRepositoryProvider = uriUploadRepositoryProvider;
        this.fileUploadRepositoryProvider = fileUploadRepositoryProvider;
        this.defaultUploadRepositoryProvider = defaultUploadRepositoryProvider;
        this.attachmentUploaderProvider = attachmentUploaderProvider;
        this.roleImageUploadApiProvider = roleImageUploadApiProvider;
        this.personaRepositoryProvider = personaRepositoryProvider;
        this.b2ClientProvider = b2ClientProvider;
        this.postQueryBuilderProvider = postQueryBuilderProvider;
        this.newsCacheKeyBuilderProvider = newsCacheKeyBuilderProvider;
        this.postListLoaderProvider = postListLoaderProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * The arguments go through in the same order, except that svc is replaced by its gson value,
     * which is passed second. Keep this list aligned with the PostRepositoryImpl constructor.
     */
    public static CalendarApi2 provideMediaPagingSource(
       final FirebaseServices svc,
       final MimeTypeResolver mimeTypeResolver,
       final CydadorPostService postService,
       final PostDao postDao,
       final SyncSources pagingCoordinator,
       final CydadorPostsControlDao postsControlDao,
       final ContentApi contentApi,
       final UploadConfig uploadConfig,
       final ErrorHandler errorHandler,
       final UriUploadRepository uriUploadRepository,
       final FileUploadRepository fileUploadRepository,
       final DefaultUploadRepository defaultUploadRepository,
       final AttachmentUploader attachmentUploader,
       final RoleImageUploadApi roleImageUploadApi,
       final PersonaRepository personaRepository,
       final B2Client b2Client,
       final PostQueryBuilder postQueryBuilder,
       final PostsControlQueryBuilder newsCacheKeyBuilder,
       final PostListLoader postListLoader,
       final SubscriptionCache cache
    ) {
       // svc itself is not kept. Only its gson value is read, on every call.
       return new PostRepositoryImpl(
           mimeTypeResolver,
           (com.google.gson.h_2) svc.gson.getValue(),
           postService,
           postDao,
           pagingCoordinator,
           postsControlDao,
           contentApi,
           uploadConfig,
           errorHandler,
           uriUploadRepository,
           fileUploadRepository,
           defaultUploadRepository,
           attachmentUploader,
           roleImageUploadApi,
           personaRepository,
           b2Client,
           postQueryBuilder,
           newsCacheKeyBuilder,
           postListLoader,
           cache
       );
    }

    /**
     * Each call queries all nineteen providers left to right, per Java argument evaluation, and
     * returns a new repository. Any side effects of the providers happen in that order.
     */
    @Override
    public Object get() {
        // A null component throws NullPointerException inside provideMediaPagingSource, after all
        // nineteen providers have been queried.
        return provideMediaPagingSource(component, mimeTypeResolverProvider.get(), postServiceProvider.get(),
                postDaoProvider.get(), pagingCoordinatorProvider.get(), postsControlDaoProvider.get(),
                contentApiProvider.get(), uploadConfigProvider.get(), errorHandlerProvider.get(),
                uriUploadRepositoryProvider.get(), fileUploadRepositoryProvider.get(),
                defaultUploadRepositoryProvider.get(), attachmentUploaderProvider.get(),
                roleImageUploadApiProvider.get(), personaRepositoryProvider.get(), b2ClientProvider.get(),
                postQueryBuilderProvider.get(), newsCacheKeyBuilderProvider.get(), postListLoaderProvider.get(),
                cacheProvider.get());
    }
}
