/*
 * Builds one of seven objects from a single dependency provider, chosen by an int id set at
 * construction. get() calls the provider, casts its result to the type the chosen constructor
 * takes and returns a new instance each time; ids 0–5 pick the numbered cases and every other id
 * builds an InitialMessageFormatter.
 */
package app.session.storage;

import android.content.Context;

import api.CalendarRemoteSource;
import api.StorageApi;

import app.sync2.CacheDatabaseHolder;
import app.sync2.ItemLookup;

import app.local.dao.NotificationDao;
import app.local.dao.TransactionDao;

import messaging.InitialMessageFormatter;

import userops.ProfileStreamSource;

import app.cydador.sync2.NotificationPersonaMapper;
import app.cydador.sync2.TransactionSyncCallback;

public final class ServiceProvider implements ly.a_2 {
    public final int classId;
    public final ly.a_2 dependency;

    // Builds the object selected by classId from the single dependency.
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                Object obj = this.dependency.get();
                return new PrefsStore((Context) obj);
            case 1:
                Object obj2 = this.dependency.get();
                return new NotificationPersonaMapper((NotificationDao) obj2);
            case 2:
                Object obj3 = this.dependency.get();
                return new TransactionSyncCallback((TransactionDao) obj3);
            case 3:
                Object obj4 = this.dependency.get();
                return new CacheDatabaseHolder((StorageApi) obj4);
            case 4:
                Object obj5 = this.dependency.get();
                return new ItemLookup((StorageApi) obj5);
            case 5:
                Object obj6 = this.dependency.get();
                return new ProfileStreamSource((CalendarRemoteSource) obj6);
            // Ids 6 and above, and negative ones, land here, so the provider must then yield a
            // Context.
            default:
                Object obj7 = this.dependency.get();
                return new InitialMessageFormatter((Context) obj7);
        }
    }

    /**
     * There is no range check on the id; the caller must pair it with a provider of the matching
     * type, e.g. 1 with a NotificationDao provider.
     */
    public ServiceProvider(ly.a_2 provider, int i) {
        this.classId = i;
        this.dependency = provider;
    }
}
