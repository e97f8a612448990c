package room;

// Stands in for Room's RoomOpenHelper under the `room` package name; it is Room's own helper, and
// its Delegate and ValidationResult are Room's.
public class RoomOpenHelper extends androidx.room.RoomOpenHelper {

    public RoomOpenHelper(androidx.room.DatabaseConfiguration configuration, Delegate delegate,
            String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }
}
