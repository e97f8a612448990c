package display;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.event.FeatureFlags;
import app.ui3.Swatch;
import forms.RecordTag;
import user.Gender;

/**
 * Room column converters for the local database, one instance per column kind as the DAOs create
 * them: 3 a user's gender, 4 a palette, 5 display options (feature flags) as JSON, 6 rich tags as
 * JSON. Enums are stored by name; a null or blank column reads back as null, except a
 * palette.
 */
public final class DisplayOptionsConverter {

    public final int kind;

    public DisplayOptionsConverter(int kind) {
        this.kind = kind;
    }

    /** The gender column is NOT NULL in use, so a missing gender is stored as "". */
    public String fromGender(Gender gender) {
        return gender == null ? "" : gender.name();
    }

    public Gender toGender(String value) {
        return value == null || value.isEmpty() ? null : Gender.valueOf(value);
    }

    public String fromSwatch(Swatch swatch) {
        return swatch == null ? null : swatch.name();
    }

    /** A palette missing from the row (say, no padoq joined) or unknown reads as RED, the default. */
    public Swatch toSwatch(String value) {
        for (Swatch swatch : Swatch.values()) {
            if (swatch.name().equals(value)) {
                return swatch;
            }
        }
        return Swatch.RED;
    }

    public FeatureFlags toFeatureFlags(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, FeatureFlags.class);
    }

    public List<RecordTag> toRecordTags(String json) {
        return json == null || json.isEmpty() ? null
                : new Gson().<List<RecordTag>>fromJson(json, new TypeToken<List<RecordTag>>() {}.getType());
    }
}
