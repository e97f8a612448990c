package app.cydador.sync2;

import android.content.ContentResolver;

import app.attachment.MimeTypeResolver;
import app.local.dao.NoteDao;

/**
 * One provider and a case id: 0 the note sync adapter, 1 the MIME type resolver. Every get() builds
 * a new object.
 */
public final class SyncProviderFactory implements ly.a_2 {
    public final int classId;
    public final ly.a_2 dependency;

    public SyncProviderFactory(ly.a_2 provider, int i) {
        this.dependency = provider;
        this.classId = i;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new NoteSyncAdapter((NoteDao) dependency.get());
            default:
                return new MimeTypeResolver((ContentResolver) dependency.get());
        }
    }
}
