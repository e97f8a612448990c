package app.factory;

import android.content.Context;

import adapter.DatabaseKeyProvider;

import app.api.ApiRetrofitProvider;
import app.api.AuthTokenApi;
import app.api.AvatarApi;
import app.api.CategoryApi;
import app.api.HomeFeedApi;
import app.api.ImageUploadApi;
import app.api.NoteApi;
import app.api.NotificationApi;
import app.api.PersonaBadgeApi;
import app.categories.CategoriesRepository;
import app.changes.switchmaps.ChatRepository;
import app.db.migration.LocalDatabaseCallback;
import app.db.migration.Migration55To56;
import app.db.migration.Migration57To58;
import app.db.migration.Migration58To59;
import app.db.migration.Migration62To63;
import app.db.migration.Migration63To64;
import app.db.migration.Migration64To65;
import app.db.migration.Migration65To66;
import app.db.migration.Migration66To67;
import app.db.migration.Migration68To69;
import app.db.migration.Migration69To70;
import app.db.migration.Migration70To71;
import app.db.migration.Migration71To72;
import app.db.migration.Migration72To73;
import app.db.migration.Migration73To74;
import app.db.migration.Migration74To75;
import app.db.migration.Migration78To79;
import app.db.migration.Migration79To80;
import app.db.migration.Migration80To81;
import app.db.migration.Migration82To83;
import app.db.migration.Migration87To88;
import app.db.migration.Migration88To89;
import app.db.migration.Migration89To90;
import app.db.migration.Migration90To91;
import app.db.migration.Migration91To92;
import app.homefeed.HomefeedRepository;
import app.local.dao.ChatDao;
import app.local.dao.ChatPersonaDao;
import app.local.dao.ConfigurationDao;
import app.local.dao.HomefeedDao;
import app.local.dao.MenuDao;
import app.local.dao.NoteDao;
import app.local.dao.NotificationDao;
import app.local.dao.PersonaDao;
import app.local.dao.PostsControlDao;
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

/**
 * id picks what get() builds, and dependencyProvider must supply the type that case casts to, or a
 * ClassCastException follows. Nothing is cached in this class.
 */
public final class DatabaseProviderFactory implements Provider {
  public final int id;

  public final FirebaseServices module;

  public final Provider dependencyProvider;

  public DatabaseProviderFactory(FirebaseServices module, Provider dependencyProvider, int id) {
    this.id = id;
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Reached for both id 26 and id 27.
   */
  public AvatarApi avatarApi() {
    switch (id) {
      case 26:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(AvatarApi.class);
        }
      default:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(AvatarApi.class);
        }
    }
  }

  @Override
  public Object get() {
    // Any id not listed falls to the default and builds PersonaBadgeApi.
    switch (id) {
      case 0:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(NotificationApi.class);
        }
      case 1:
        {
          AuthHeaderInterceptor headerInterceptor = (AuthHeaderInterceptor) dependencyProvider.get();
          // This Retrofit provider is built on module.authBaseUrl.
          return new ApiRetrofitProvider(headerInterceptor, module.converterFactory(), module.callAdapterFactory(),
              module.authBaseUrl);
        }
      case 2:
        {
          // Here dependencyProvider must yield an ApiRetrofitProvider, whose retrofit field makes
          // the AuthTokenApi.
          ApiRetrofitProvider retrofitProvider = (ApiRetrofitProvider) dependencyProvider.get();
          return retrofitProvider.getRetrofit().create(AuthTokenApi.class);
        }
      case 3:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(CategoryApi.class);
        }
      case 4:
        // Pass-through cases like this one only cast, so whether the object is shared depends on
        // how dependencyProvider scopes it.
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
          // A DAO getter that returns null fails here with a NullPointerException rather than at
          // first use. Every DAO case below follows the same rule.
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
          // Only the header interceptor is passed. The two null slots are where the other builders
          // pass the authenticator and the refresh interceptor. The base URL is publicApiBaseUrl.
          Retrofit retrofit = (Retrofit) new RetrofitBuilder(headerInterceptor, null, null,
              Collections.singletonList(module.converterFactory()), module.callAdapterFactory(),
              module.publicApiBaseUrl, true, 0L, 0L, 0L, 896).retrofit;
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
          DatabaseKeyProvider keyProvider = new DatabaseKeyProvider<>(DataSourceType.LOCAL, store);
          // existingKey must be checked before getOrCreateKey below, which would otherwise supply
          // a key so this check could never see null.
          if (keyProvider.existingKey() == null) {
            // Without a stored key the old encrypted file can't be opened, so it is removed.
            File databasePath = context.getDatabasePath("cydador.db");
            if (databasePath.exists()) {
              databasePath.delete();
            }
            // Calling mkdirs and then delete on the same path creates any missing parent
            // directories and leaves the path itself absent.
            databasePath.mkdirs();
            databasePath.delete();
          }
          // A key created here belongs to a fresh file, since any old file was removed above.
          SupportFactory factory = new SupportFactory(keyProvider.getOrCreateKey());
          // This name must match the one given to getDatabasePath above, or the delete hits a
          // different file.
          RoomDatabase.Builder builder = Room.databaseBuilder(context, LocalDatabase.class, "cydador.db");
          builder.g = factory;
          builder.c();
          // Each migration receives its start and end versions, matching its class name.
          builder.addMigrations(new Migration55To56(55, 56), new Migration57To58(57, 58),
              new Migration58To59(58, 59), new Migration62To63(62, 63), new Migration63To64(63, 64),
              new Migration64To65(64, 65), new Migration65To66(65, 66), new Migration66To67(66, 67),
              new Migration68To69(68, 69), new Migration69To70(69, 70), new Migration70To71(70, 71),
              new Migration71To72(71, 72), new Migration72To73(72, 73), new Migration73To74(73, 74),
              new Migration74To75(74, 75), new Migration78To79(78, 79), new Migration79To80(79, 80),
              new Migration80To81(80, 81), new Migration82To83(82, 83), new Migration87To88(87, 88),
              new Migration88To89(88, 89), new Migration89To90(89, 90), new Migration90To91(90, 91),
              new Migration91To92(91, 92));
          LocalDatabaseCallback callback = new LocalDatabaseCallback();
          // The list is created on first use, so the callback is never added to null.
          if (builder.d == null) {
            builder.d = new ArrayList<>();
          }
          builder.d.add(callback);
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
          PostsControlDao postsControlDao = database.postsControlDao();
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
      default:
        {
          Retrofit retrofit = (Retrofit) dependencyProvider.get();
          return retrofit.create(PersonaBadgeApi.class);
        }
    }
  }
}
