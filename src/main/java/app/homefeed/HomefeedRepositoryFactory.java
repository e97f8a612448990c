package app.homefeed;

import app.api.HomeFeedApi;
import app.attachment.MimeTypeResolver;
import app.cydador.sync2.HomefeedConfig;
import app.local.dao.HomefeedDao;
import app.network.ErrorHandler;

/**
 * Builds a new homefeed repository from five providers on every get(). The case id is kept as
 * given; 0 is the only one.
 */
public final class HomefeedRepositoryFactory implements ly.a_2 {
    public final int classId;
    public final ly.a_2 api, dao, config, mimeTypeResolver, errorHandler;

    public HomefeedRepositoryFactory(ly.a_2 api, ly.a_2 dao, ly.a_2 config, ly.a_2 mimeTypeResolver, ly.a_2 errorHandler, int i) {
        this.api = api;
        this.dao = dao;
        this.config = config;
        this.mimeTypeResolver = mimeTypeResolver;
        this.errorHandler = errorHandler;
        this.classId = i;
    }

    @Override
    public final Object get() {
        return new HomefeedRepository((HomeFeedApi) api.get(), (HomefeedDao) dao.get(), (HomefeedConfig) config.get(), (MimeTypeResolver) mimeTypeResolver.get(), (ErrorHandler) errorHandler.get());
    }
}
