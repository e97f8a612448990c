package display;

import app.event.FeatureFlags;
import app.ui3.Swatch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import forms.RecordTag;

import java.util.List;

/**
 * The DAOs' type converters for a group's look, one kind per column format: 4 a palette, stored as
 * its Swatch constant name; 5 a post's display options and 6 a list of rich tags, stored as Gson
 * JSON text. Null is stored as NULL and NULL reads back as null.
 */
public final class DisplayOptionsConverter {

    private static final Gson GSON = new Gson();

    public final int kind;

    public DisplayOptionsConverter(int kind) {
        this.kind = kind;
    }

    public String fromPalette(Swatch value) {
        return value == null ? null : value.name();
    }

    public Swatch toPalette(String value) {
        return value == null ? null : Swatch.valueOf(value);
    }

    public Swatch toSwatch(String value) {
        return toPalette(value);
    }

    public String fromDisplayOptions(FeatureFlags value) {
        return value == null ? null : GSON.toJson(value);
    }

    public FeatureFlags toDisplayOptions(String json) {
        return json == null ? null : GSON.fromJson(json, FeatureFlags.class);
    }

    public List<RecordTag> toRichTags(String json) {
        return json == null ? null : GSON.<List<RecordTag>>fromJson(json, new TypeToken<List<RecordTag>>() { }.getType());
    }
}
