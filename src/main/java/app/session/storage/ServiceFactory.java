/*
 * Builds one of eleven service, repository or view-model objects, chosen by an integer id fixed at
 * construction. get() reads the id, calls get() on the dependency provider and, for ids 0–9, also
 * on the provider held in extra, casts each result to the parameter type of the chosen constructor
 * and returns a new object. Id 10 instead takes its second value from an AppSettings held directly
 * in extra. Nothing is cached here, so every get() call constructs a fresh instance.
 */
package app.session.storage;

import android.content.Context;

import api.ContentApi;
import api.OrderApi;
import api.PaymentApi;

import app.component.AppSettings;

import app.local.dao.CydadorDao;
import app.local.dao.PersonaDao;
import app.local.dao.PostDao;
import app.local.dao.UserDao;

import app.form.model.FormField;

import app.group.GroupCreator;
import app.group.GroupSources;

import app.media.MediaRepository;

import chat.members.ChatMembersViewModel;

import app.network.ErrorHandler;

import app.chat.newmessage.NewMessageViewModel;

import app.persona.PersonaRepository;

import app.changes.switchmaps.LocalRecentRepository;

import app.api.CurrentUserApi;
import app.api.HomeCydadorStatusService;
import app.api.PersonaBadgeApi;

import app.startup.DefaultAppStarter;

import cydador.sync.CydadorStatusSynchronizer;

import app.cydador.sync2.GroupSyncAdapter;

import app.history.RecentItemsRepository;
import app.history.ViewState;

import app.user.UserRepositoryImpl;

public final class ServiceFactory implements ly.a_2 {
    /**
     * Selects the branch of get(); the two-provider constructor accepts any int, while the
     * settings constructor fixes it at 10.
     */
    public final int classId;
    /**
     * Provider whose result becomes the first constructor argument in every branch.
     */
    public final ly.a_2 dependency;
    // A second provider, or the settings object when classId is 10.
    public final Object extra;

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // In each numbered case the dependency is resolved before the provider in extra,
                // so that is the order in which the two providers run.
                Object obj = this.dependency.get();
                return new EncryptedPrefsStore((Context) obj, (FormField) ((ly.a_2) this.extra).get());
            case 1:
                Object obj2 = this.dependency.get();
                return new LocalRecentRepository((ViewState) obj2, (RecentItemsRepository) ((ly.a_2) this.extra).get());
            case 2:
                Object obj3 = this.dependency.get();
                return new MediaRepository((PersonaBadgeApi) obj3, (PersonaDao) ((ly.a_2) this.extra).get());
            case 3:
                Object obj4 = this.dependency.get();
                return new CydadorStatusSynchronizer((HomeCydadorStatusService) obj4, (CydadorDao) ((ly.a_2) this.extra).get());
            case 4:
                Object obj5 = this.dependency.get();
                return new UserRepositoryImpl((CurrentUserApi) obj5, (UserDao) ((ly.a_2) this.extra).get());
            case 5:
                Object obj6 = this.dependency.get();
                return new GroupSyncAdapter((CydadorDao) obj6, (PostDao) ((ly.a_2) this.extra).get());
            case 6:
                Object obj7 = this.dependency.get();
                return new GroupCreator((OrderApi) obj7, (PaymentApi) ((ly.a_2) this.extra).get());
            case 7:
                Object obj8 = this.dependency.get();
                return new GroupSources((OrderApi) obj8, (ContentApi) ((ly.a_2) this.extra).get());
            case 8:
                Object obj9 = this.dependency.get();
                return new NewMessageViewModel((PersonaRepository) obj9, (ErrorHandler) ((ly.a_2) this.extra).get());
            case 9:
                Object obj10 = this.dependency.get();
                return new ChatMembersViewModel((PersonaRepository) obj10, (ErrorHandler) ((ly.a_2) this.extra).get());
            // Reached for classId 10 and for any id outside 0–9. Extra must then be an
            // AppSettings, so a three-argument instance with such an id fails this cast.
            default:
                // The cast comes before dependency.get(), so a wrong extra fails without invoking
                // the dependency provider.
                AppSettings settings = (AppSettings) this.extra;
                Object obj11 = this.dependency.get();
                // baseUrl is read on each get() call rather than captured when the factory is
                // built, so each instance gets the value held at call time.
                return new DefaultAppStarter((FormField) obj11, settings.baseUrl);
        }
    }

    /**
     * Pairs an AppSettings with the provider of the FormField; classId 10 routes get() to the
     * default branch.
     */
    public ServiceFactory(AppSettings settings, ly.a_2 provider) {
        this.classId = 10;
        this.extra = settings;
        this.dependency = provider;
    }

    /**
     * The int picks the branch; for 0–9 provider2 must yield the type that branch casts its second
     * argument to, e.g. 6 needs a PaymentApi provider and 7 a ContentApi one.
     */
    public ServiceFactory(ly.a_2 provider, ly.a_2 provider2, int i) {
        this.classId = i;
        this.dependency = provider;
        this.extra = provider2;
    }
}
