package k1;

// Stands in for Room's RoomDatabase under a second shrunken name. k1.f_2 extends it, so the app's
// databases are accepted wherever this name, k1.f_2 or androidx.room.RoomDatabase is asked for.
public abstract class RoomDatabase extends room.RoomDatabase {
}
