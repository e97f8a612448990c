/*
 * Builds, on demand, one of four kinds of objects, chosen by a case id that is fixed at
 * construction. It fills each object's constructor from seven injected inputs, calling get() on
 * them and casting each result to the matching parameter type for that case.
 */
package app.changes.switchmaps;

import api.CalendarApi2;
import api.StorageApi;

import app.api.NoteApi;
import app.api.PaymentCardApi;
import app.api.WalletApi;
import app.attachment.MimeTypeResolver;
import app.cydador.sync2.NoteSyncAdapter;
import app.cydador.sync2.SubscriptionCache;
import app.cydador.sync2.TransactionSyncCallback;
import app.cydador.sync2.WalletSyncAdapter;
import app.local.dao.ChatDao;
import app.local.dao.ChatPersonaDao;
import app.local.dao.CydadorDao;
import app.local.dao.CydadorPostsControlDao;
import app.local.dao.NoteDao;
import app.local.dao.PaymentDao;
import app.local.dao.PersonaDao;
import app.local.dao.PostDao;
import app.local.dao.PostsControlQueryBuilder;
import app.local.dao.TransactionDao;
import app.local.dao.WalletDao;
import app.network.ErrorHandler;
import app.notes.NoteRepositoryImpl;
import app.payments.WalletRepository;
import app.posts.PostListLoader;
import app.posts.PostQueryBuilder;
import auth.session.AuthProvider;
import auth2.TokenStore;
import com.cydador.android.data.local.data.LocalDatabase;

/**
 * Seven providers and a case id. Case 0 builds the chat repository, 1 the note repository, 2 the
 * wallet repository and 3 the post list loader, each from the providers in constructor order. Every
 * get() builds a new object.
 */
public final class SwitchMapFactory implements ly.a_2 {
    /**
     * Assigned once, so every get() on this instance takes the same branch.
     */
    public final int classId;
    /**
     * What each slot holds depends on classId: p1 is an AuthProvider for case 0 but a NoteApi for
     * case 1.
     */
    public final ly.a_2 p1, p2, p3, p4, p5, p6, p7;

    public SwitchMapFactory(ly.a_2 p1, ly.a_2 p2, ly.a_2 p3, ly.a_2 p4, ly.a_2 p5, ly.a_2 p6, ly.a_2 p7, int i) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.classId = i;
    }

    @Override
    public final Object get() {
        // Any id other than 0, 1 or 2 falls to the default branch, so for example id 7 also yields
        // a PostListLoader.
        switch (this.classId) {
            case 0:
                // p1.get() through p7.get() run in argument order, once each per call. A slot
                // holding the wrong type throws ClassCastException here, at get(), not when the
                // factory is constructed.
                return new ChatRepository((AuthProvider) p1.get(), (LocalDatabase) p2.get(), (ChatDao) p3.get(), (ChatPersonaDao) p4.get(), (CydadorDao) p5.get(), (PersonaDao) p6.get(), (TokenStore) p7.get());
            case 1:
                return new NoteRepositoryImpl((NoteApi) p1.get(), (NoteSyncAdapter) p2.get(), (NoteDao) p3.get(), (CalendarApi2) p4.get(), (StorageApi) p5.get(), (ErrorHandler) p6.get(), (MimeTypeResolver) p7.get());
            case 2:
                return new WalletRepository((WalletApi) p1.get(), (WalletDao) p2.get(), (PaymentCardApi) p3.get(), (PaymentDao) p4.get(), (WalletSyncAdapter) p5.get(), (TransactionSyncCallback) p6.get(), (TransactionDao) p7.get());
            default:
                return new PostListLoader((SubscriptionCache) p1.get(), (PostDao) p2.get(), (CydadorPostsControlDao) p3.get(), (PostQueryBuilder) p4.get(), (PostsControlQueryBuilder) p5.get(), (ErrorHandler) p6.get(), (MimeTypeResolver) p7.get());
        }
    }
}
