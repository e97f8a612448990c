package room;

// Stands in for Room's DatabaseConfiguration under the `room` package name that the generated
// history database uses. It is a copy of the androidx.room configuration that Room hands to
// createOpenHelper, and answers migration questions from that original.
public class DatabaseConfiguration extends androidx.room.DatabaseConfiguration {

    private final androidx.room.DatabaseConfiguration original;

    public DatabaseConfiguration(androidx.room.DatabaseConfiguration original) {
        super(original.context, original.name, original.sqliteOpenHelperFactory,
                original.migrationContainer, original.callbacks, original.allowMainThreadQueries,
                original.journalMode, original.queryExecutor, original.transactionExecutor,
                original.multiInstanceInvalidationServiceIntent, original.requireMigration,
                original.allowDestructiveMigrationOnDowngrade, null, original.copyFromAssetPath,
                original.copyFromFile, original.copyFromInputStream,
                original.prepackagedDatabaseCallback, original.typeConverters,
                original.autoMigrationSpecs);
        this.original = original;
    }

    @Override
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        return original.isMigrationRequired(fromVersion, toVersion);
    }

    @Override
    public boolean isMigrationRequiredFrom(int version) {
        return original.isMigrationRequiredFrom(version);
    }
}
