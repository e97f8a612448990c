/*
 * Builds a PostRepositoryImpl from the component's gson value and twenty injected providers,
 * returning it under the declared type CalendarApi2. Unlike the id-switching factories in this
 * package, it has a single product and fully typed provider fields, so the compiler checks each
 * provider's element type. get() resolves every provider in declaration order and hands the
 * results to the static provideMediaPagingSource, which inserts svc.gson.getValue() and calls the
 * repository constructor. Each call produces a new repository.
 */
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
     * Used only for its gson value in provideMediaPagingSource.
     */
    public final FirebaseServices component;
    public final ly.a_2<MimeTypeResolver> mimeTypeResolverProvider;
    public final ly.a_2<CydadorPostService> postServiceProvider;
    public final ly.a_2<PostDao> postDaoProvider;
    public final ly.a_2<SyncSources> pagingCoordinatorProvider;
    public final ly.a_2<CydadorPostsControlDao> postsControlDaoProvider;
    public final ly.a_2<ContentApi> contentApiProvider;
    public final ly.a_2<UploadConfig> uploadConfigProvider;
    public final ly.a_2<ErrorHandler> errorHandlerProvider;
    public final ly.a_2<UriUploadRepository> uriUploadRepositoryProvider;
    public final ly.a_2<FileUploadRepository> fileUploadRepositoryProvider;
    public final ly.a_2<DefaultUploadRepository> defaultUploadRepositoryProvider;
    public final ly.a_2<AttachmentUploader> attachmentUploaderProvider;
    public final ly.a_2<RoleImageUploadApi> roleImageUploadApiProvider;
    public final ly.a_2<PersonaRepository> personaRepositoryProvider;
    public final ly.a_2<B2Client> b2ClientProvider;
    public final ly.a_2<PostQueryBuilder> postQueryBuilderProvider;
    public final ly.a_2<PostsControlQueryBuilder> newsCacheKeyBuilderProvider;
    public final ly.a_2<PostListLoader> postListLoaderProvider;
    public final ly.a_2<SubscriptionCache> cacheProvider;

    /**
     * Parameters come in the same order as the fields and as the arguments get() passes on. Adding
     * a dependency means changing this constructor, the fields, get(), provideMediaPagingSource
     * and the PostRepositoryImpl call in step.
     */
    public ViewModelFactory(FirebaseServices component, ly.a_2<MimeTypeResolver> mimeTypeResolverProvider,
            ly.a_2<CydadorPostService> postServiceProvider, ly.a_2<PostDao> postDaoProvider,
            ly.a_2<SyncSources> pagingCoordinatorProvider, ly.a_2<CydadorPostsControlDao> postsControlDaoProvider,
            ly.a_2<ContentApi> contentApiProvider, ly.a_2<UploadConfig> uploadConfigProvider,
            ly.a_2<ErrorHandler> errorHandlerProvider, ly.a_2<UriUploadRepository> uriUploadRepositoryProvider,
            ly.a_2<FileUploadRepository> fileUploadRepositoryProvider,
            ly.a_2<DefaultUploadRepository> defaultUploadRepositoryProvider,
            ly.a_2<AttachmentUploader> attachmentUploaderProvider,
            ly.a_2<RoleImageUploadApi> roleImageUploadApiProvider,
            ly.a_2<PersonaRepository> personaRepositoryProvider, ly.a_2<B2Client> b2ClientProvider,
            ly.a_2<PostQueryBuilder> postQueryBuilderProvider,
            ly.a_2<PostsControlQueryBuilder> newsCacheKeyBuilderProvider,
            ly.a_2<PostListLoader> postListLoaderProvider, ly.a_2<SubscriptionCache> cacheProvider) {
        // The component is stored without a null check, so a null component fails only when its
        // gson field is read.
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
     * Static and independent of the providers, so it can be called with already resolved
     * instances. The declared return type requires PostRepositoryImpl to be assignable to
     * CalendarApi2.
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
       // The gson value is inserted second, right after mimeTypeResolver, and all other arguments
       // keep the parameter order. A null svc throws NullPointerException at svc.gson, after all
       // twenty providers have already been resolved in get().
       return new PostRepositoryImpl(
           mimeTypeResolver,
           svc.gson.getValue(),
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
     * Each call resolves all twenty providers again; whether they return shared or fresh instances
     * depends on the providers themselves.
     */
    @Override
    public Object get() {
        // Providers are resolved left to right, from mimeTypeResolverProvider to cacheProvider. If
        // one throws, construction stops and the providers after it are not called.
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
