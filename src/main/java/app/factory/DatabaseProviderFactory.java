/*
 * Resolves one of many data-layer objects from a single upstream dependency, with the id chosen at
 * construction selecting the branch in get. The dependency's type depends on the id. A Retrofit
 * instance becomes an API interface, a LocalDatabase yields one of its DAOs, and an
 * AuthHeaderInterceptor or ApiRetrofitProvider feeds a client. Several ids just pass the
 * dependency through under a checked cast. Id 18 is the one branch that opens the encrypted local
 * database itself.
 */
package app.factory;

import android.content.Context;

import adapter.DatabaseKeyProvider;

import app.api.ApiRetrofitProvider;
import app.api.AuthTokenApi;
import app.api.CydadorAvatarApi;
import app.api.CategoryApi;
import app.api.HomeFeedApi;
import app.api.ImageUploadApi;
import app.api.NoteApi;
import app.api.NotificationApi;
import app.api.PersonaBadgeApi;
import app.categories.CategoriesRepository;
import app.changes.switchmaps.ChatRepository;
import app.db.migration.EmptyMigration;
import app.db.migration.AddMessageParameterFields;
import app.db.migration.AddGroupingId;
import app.db.migration.ClearCydadorGroupings;
import app.db.migration.AddBookingPriceFields;
import app.db.migration.AddPostRecipientRoles;
import app.db.migration.AddClientAttributes;
import app.db.migration.AddPostsControlFields;
import app.db.migration.AddTermsAccepted;
import app.db.migration.AddContinuousWifiCheck;
import app.db.migration.AddPayerFields;
import app.db.migration.AddPrivileges;
import app.db.migration.AddTopBarAndRichTags;
import app.db.migration.AddMenuCategory;
import app.db.migration.AddMenuItemStyle;
import app.db.migration.AddDisplayOptions;
import app.db.migration.AddAutoAlias;
import app.db.migration.AddGuestsAndPromoImage;
import app.db.migration.RecreateCreateCydadorProgress;
import app.db.migration.AddSubcategoryLimit;
import app.db.migration.AddAgeSelectionEnabled;
import app.db.migration.AddVerifiedFlags;
import app.db.migration.AddBadges;
import app.db.migration.AddRegistrationTimestamp;
import app.db.migration.RecreateCreateCydadorProgressV2;
import app.homefeed.HomefeedRepository;
import app.local.dao.ChatDao;
import app.local.dao.ChatPersonaDao;
import app.local.dao.ConfigurationDao;
import app.local.dao.HomefeedDao;
import app.local.dao.MenuDao;
import app.local.dao.NoteDao;
import app.local.dao.NotificationDao;
import app.local.dao.PersonaDao;
import app.local.dao.CydadorPostsControlDao;
import app.local.dao.RichTagDao;
import app.media.MediaRepository;
import app.notes.NoteRepositoryImpl;
import app.session.storage.EncryptedPrefsStore;

import com.cydador.android.data.local.data.DataSourceType;
import com.cydador.android.data.local.data.LocalDatabase;
import com.cydador.android.data.local.data.history.HistoryDatabase;

import inject.Provider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import net.brimeza.AuthHeaderInterceptor;
import net.sqlcipher.database.SupportFactory;

import app.network.RetrofitBuilder;

import retrofit2.Retrofit;

import room.Room;
import room.RoomDatabase;

public final class DatabaseProviderFactory implements Provider {
  /**
   * Chooses the branch in get and in avatarApi; it is final, so one instance always yields the
   * same kind of object.
   */
  public final int id;

  /**
   * Supplies the application, base URLs, converter, call adapter and HTTP cache for the branches
   * that need more than the dependency (ids 1, 12 and 18).
   */
  public final FirebaseServices module;

  /**
   * Returns a different type for each id. Every branch casts it, so wiring the wrong provider to
   * an id ends in ClassCastException on the first get.
   */
  public final ly.a_2 dependencyProvider;

  public DatabaseProviderFactory(FirebaseServices module, ly.a_2 dependencyProvider, int id) {
    this.id = id;
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Both branches create the same CydadorAvatarApi from the Retrofit dependency, so the result
   * does not depend on id; get routes ids 26 and 27 here.
   */
  public CydadorAvatarApi avatarApi() {
    switch (id) {
      case 26:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(CydadorAvatarApi.class);
        }
      default:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(CydadorAvatarApi.class);
        }
    }
  }

  @Override
  public Object get() {
    // Nothing is cached here: each call asks dependencyProvider again and repeats the branch's
    // work.
    switch (id) {
      case 0:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          // Ids 0, 3, 5, 7 and 16 follow this pattern: the dependency is a Retrofit, and the
          // branch returns Retrofit's implementation of one API interface.
          return retrofit.create(NotificationApi.class);
        }
      case 1:
        {
          AuthHeaderInterceptor headerInterceptor = (AuthHeaderInterceptor) dependencyProvider.get();
          // Builds the provider from the header interceptor, the module's converter factory, the
          // cache from getHttpCache and authBaseUrl.url. No authenticator or refresh interceptor
          // is passed, unlike ApiProviderFactory.provideRetrofit.
          return new ApiRetrofitProvider(headerInterceptor, module.converterFactory(), module.getHttpCache().cache,
              module.authBaseUrl.url);
        }
      case 2:
        {
          ApiRetrofitProvider retrofitProvider = (ApiRetrofitProvider) dependencyProvider.get();
          // Takes an ApiRetrofitProvider, the type id 1 produces, and creates the token API on the
          // Retrofit it returns.
          return retrofitProvider.getRetrofit().create(AuthTokenApi.class);
        }
      case 3:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(CategoryApi.class);
        }
      case 4:
        // Ids 4, 6, 10, 15, 17, 20 and 24 return the dependency unchanged; the cast only checks
        // its type.
        return (CategoriesRepository) dependencyProvider.get();
      case 5:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(HomeFeedApi.class);
        }
      case 6:
        return (ChatRepository) dependencyProvider.get();
      case 7:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(ImageUploadApi.class);
        }
      case 8:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          ConfigurationDao configurationDao = database.configurationDao();
          // Fails fast with NullPointerException if the database hands back no DAO; the same guard
          // follows every DAO lookup below.
          Objects.requireNonNull(configurationDao, "Cannot return null from a non-@Nullable @Provides method");
          return configurationDao;
        }
      case 9:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          MenuDao menuDao = database.menuDao();
          Objects.requireNonNull(menuDao, "Cannot return null from a non-@Nullable @Provides method");
          return menuDao;
        }
      case 10:
        return (MediaRepository) dependencyProvider.get();
      case 11:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          ChatDao chatDao = database.chatDao();
          Objects.requireNonNull(chatDao, "Cannot return null from a non-@Nullable @Provides method");
          return chatDao;
        }
      case 12:
        {
          AuthHeaderInterceptor headerInterceptor = (AuthHeaderInterceptor) dependencyProvider.get();
          // Only the header interceptor is attached: the authenticator and refresh-interceptor
          // slots get null. The other arguments match
          // ServiceProviderFactory.providePublicRetrofit, which differs by passing both token
          // components.
          Retrofit retrofit = new RetrofitBuilder(headerInterceptor, null, null,
              Collections.singletonList(module.converterFactory()), module.callAdapterFactory(),
              module.publicApiBaseUrl, true, 0L, 0L, 0L, 896).retrofit;
          // Throws NullPointerException with this message if RetrofitBuilder left its retrofit
          // field null.
          Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
          return retrofit;
        }
      case 13:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          ChatPersonaDao chatPersonaDao = database.chatPersonaDao();
          Objects.requireNonNull(chatPersonaDao, "Cannot return null from a non-@Nullable @Provides method");
          return chatPersonaDao;
        }
      case 14:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          NoteDao noteDao = database.noteDao();
          Objects.requireNonNull(noteDao, "Cannot return null from a non-@Nullable @Provides method");
          return noteDao;
        }
      case 15:
        return (HomefeedRepository) dependencyProvider.get();
      case 16:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(NoteApi.class);
        }
      case 17:
        return (LocalDatabase) dependencyProvider.get();
      case 18:
        {
          EncryptedPrefsStore store = (EncryptedPrefsStore) dependencyProvider.get();
          Context context = module.application;
          // Builds the key provider for the LOCAL data source over the encrypted preferences
          // store.
          DatabaseKeyProvider keyProvider = new DatabaseKeyProvider<>(DataSourceType.LOCAL, store);
          // Checked before getOrCreateKey runs, so the decision reflects whether a key was stored
          // on entry.
          if (keyProvider.existingKey() == null) {
            // Without a stored key the old encrypted file can't be opened, so it is removed.
            File databasePath = context.getDatabasePath("cydador.db");
            if (databasePath.exists()) {
              databasePath.delete();
            }
            // Calling mkdirs and then delete leaves the parent directories in place, with nothing
            // at the database path itself.
            databasePath.mkdirs();
            databasePath.delete();
          }
          // Opens the database with whatever key getOrCreateKey returns, after any file left
          // without a key is gone.
          SupportFactory factory = new SupportFactory(keyProvider.getOrCreateKey());
          // The file name must equal the one removed above, or a start without a key would leave
          // the old file for Room to open.
          RoomDatabase.Builder builder = Room.databaseBuilder(context, LocalDatabase.class, "cydador.db");
          builder.g = factory;
          builder.c();
          // Each migration receives its start and end versions. Which change belongs to which step is
          // read off the version 92 schema (the order of each table's columns; tables and columns
          // gone by then come first), as the migrations do not name their versions.
          builder.addMigrations(new AddMessageParameterFields(55, 56), new AddGroupingId(57, 58),
              new ClearCydadorGroupings(58, 59), new AddBookingPriceFields(62, 63), new AddPostRecipientRoles(63, 64),
              new AddClientAttributes(64, 65), new AddPostsControlFields(65, 66), new AddTermsAccepted(66, 67),
              new AddContinuousWifiCheck(68, 69), new AddPayerFields(69, 70), new AddPrivileges(70, 71),
              new AddTopBarAndRichTags(71, 72), new AddMenuCategory(72, 73), new AddMenuItemStyle(73, 74),
              new AddDisplayOptions(74, 75), new AddAutoAlias(78, 79), new AddGuestsAndPromoImage(79, 80),
              new RecreateCreateCydadorProgress(80, 81), new AddSubcategoryLimit(82, 83), new AddAgeSelectionEnabled(87, 88),
              new AddVerifiedFlags(88, 89), new AddBadges(89, 90), new AddRegistrationTimestamp(90, 91),
              new RecreateCreateCydadorProgressV2(91, 92));
          // Registered in builder.d. The list is created when it is still null, so entries already
          // there are kept rather than replaced.
          EmptyMigration callback = new EmptyMigration();
          if (builder.d == null) {
            builder.d = new ArrayList<>();
          }
          builder.d.add(callback);
          // Each call to this branch builds and returns a new LocalDatabase, repeating the key
          // check.
          return (LocalDatabase) builder.build();
        }
      case 19:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          RichTagDao richTagDao = database.richTagDao();
          Objects.requireNonNull(richTagDao, "Cannot return null from a non-@Nullable @Provides method");
          return richTagDao;
        }
      case 20:
        return (HistoryDatabase) dependencyProvider.get();
      case 21:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          HomefeedDao homefeedDao = database.homefeedDao();
          Objects.requireNonNull(homefeedDao, "Cannot return null from a non-@Nullable @Provides method");
          return homefeedDao;
        }
      case 22:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          NotificationDao notificationDao = database.notificationDao();
          Objects.requireNonNull(notificationDao, "Cannot return null from a non-@Nullable @Provides method");
          return notificationDao;
        }
      case 23:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          CydadorPostsControlDao postsControlDao = database.cydadorPostsControlDao();
          Objects.requireNonNull(postsControlDao, "Cannot return null from a non-@Nullable @Provides method");
          return postsControlDao;
        }
      case 24:
        return (NoteRepositoryImpl) dependencyProvider.get();
      case 25:
        {
          LocalDatabase database = (LocalDatabase) dependencyProvider.get();
          PersonaDao personaDao = database.personaDao();
          Objects.requireNonNull(personaDao, "Cannot return null from a non-@Nullable @Provides method");
          return personaDao;
        }
      case 26:
        return avatarApi();
      case 27:
        return avatarApi();
      // Ids 28 and above, and any negative id, end here and create the PersonaBadgeApi.
      default:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(PersonaBadgeApi.class);
        }
    }
  }
}
