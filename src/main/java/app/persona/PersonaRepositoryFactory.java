/*
 * One provider class serves three object graphs. The case id fixed at construction decides, on
 * every get(), which constructor the four providers feed and which types their values are cast to.
 */
package app.persona;

import android.content.ContentResolver;

import app.api.CydadorPostService;
import app.api.ImageUploadApi;
import app.api.CydadorPersonaApi;
import app.attachment.AttachmentCache;
import app.attachment.MimeTypeResolver;
import app.attachment.UriNameResolver;
import app.cydador.sync2.HomefeedConfig;
import app.cydador.sync2.SessionHolder;
import app.local.dao.HomefeedDao;
import app.local.dao.PersonaDao;
import app.local.dao.PostDao;
import app.network.ErrorHandler;
import upload2.FileUploadRepository;

/**
 * Four providers and a case id: 0 the persona repository, 1 the homefeed config, 2 the file upload
 * repository, each from the providers in constructor order. Every get() builds a new object.
 */
public final class PersonaRepositoryFactory implements ly.a_2 {
    public final int classId;
    /**
     * What each provider supplies depends on classId. For example, p1 is the persona API for case
     * 0, the post DAO for case 1, and the post service otherwise.
     */
    public final ly.a_2 p1, p2, p3, p4;

    public PersonaRepositoryFactory(ly.a_2 p1, ly.a_2 p2, ly.a_2 p3, ly.a_2 p4, int i) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.classId = i;
    }

    @Override
    public final Object get() {
        // Any id other than 0 or 1 falls to the default and builds a FileUploadRepository, so an
        // unknown id raises no error. For example, id 7 behaves exactly like id 2.
        switch (this.classId) {
            case 0:
                // If a provider yields a value of another type, the cast throws
                // ClassCastException, and only when get() runs.
                return new PersonaRepositoryImpl((CydadorPersonaApi) p1.get(), (ImageUploadApi) p2.get(), (PersonaDao) p3.get(), (SessionHolder) p4.get());
            case 1:
                return new HomefeedConfig((PostDao) p1.get(), (HomefeedDao) p2.get(), (ErrorHandler) p3.get(), (MimeTypeResolver) p4.get());
            default:
                return new FileUploadRepository((CydadorPostService) p1.get(), (UriNameResolver) p2.get(), (AttachmentCache) p3.get(), (ContentResolver) p4.get());
        }
    }
}
