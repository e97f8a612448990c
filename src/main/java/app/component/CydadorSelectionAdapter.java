package app.component;

import app.api.CydadorPostService;
import app.factory.FirebaseServices;
import app.listener.ContextListener;
import app.repository.NotificationCounter;
import upload2.DefaultUploadRepository;

/**
 * Three bindings, one per constructor: the notification counter (from the module's application),
 * the default upload repository (from the post service provider) and the listener (from the
 * settings' application). Every get() builds a new object.
 */
public final class CydadorSelectionAdapter implements ly.a_2 {
    public final int classId;
    public final Object dependency;

    public CydadorSelectionAdapter(FirebaseServices services) {
        this.classId = 0;
        this.dependency = services;
    }

    public CydadorSelectionAdapter(ly.a_2 postServiceProvider) {
        this.classId = 1;
        this.dependency = postServiceProvider;
    }

    public CydadorSelectionAdapter(AppSettings settings) {
        this.classId = 2;
        this.dependency = settings;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new NotificationCounter(((FirebaseServices) dependency).application);
            case 1:
                return new DefaultUploadRepository((CydadorPostService) ((ly.a_2) dependency).get());
            default:
                return new ContextListener(((AppSettings) dependency).application);
        }
    }
}
