package app.cydador.sync2;

import api.ContentApi;

import app.api.CydadorPostService;
import app.attachment.AttachmentResizer;
import app.local.dao.PersonaDao;
import app.local.dao.PostDao;
import app.network.ErrorHandler;
import upload2.UriUploadRepository;

/**
 * Three providers and a case id: 0 the sync sources, 1 the URI upload repository, each from the
 * providers in constructor order. Every get() builds a new object.
 */
public final class SyncAdapterFactory implements ly.a_2 {
    public final int classId;
    public final ly.a_2 p1, p2, p3;

    public SyncAdapterFactory(ly.a_2 p1, ly.a_2 p2, ly.a_2 p3, int i) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.classId = i;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new SyncSources((PostDao) p1.get(), (PersonaDao) p2.get(), (ContentApi) p3.get());
            default:
                return new UriUploadRepository((ErrorHandler) p1.get(), (CydadorPostService) p2.get(), (AttachmentResizer) p3.get());
        }
    }
}
