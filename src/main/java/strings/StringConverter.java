package strings;

import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.local.data.model.post.LocalPostAction;

/**
 * Room column converters for text collections, one instance per column kind as the DAOs create
 * them: 7 a set of strings, 8 a post's action, 9 a reply summary, 10 a list of strings, each stored
 * as JSON. A null value is stored as NULL and a null or blank column reads back as null.
 */
public final class StringConverter {

    public final int kind;

    public StringConverter(int kind) {
        this.kind = kind;
    }

    public String fromStringList(List<String> values) {
        return values == null ? null : new Gson().toJson(values);
    }

    public List<String> toStringList(String json) {
        return json == null || json.isEmpty() ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public String fromStringSet(Set<String> values) {
        return values == null ? null : new Gson().toJson(values);
    }

    public Set<String> toStringSet(String json) {
        return json == null || json.isEmpty() ? null
                : new Gson().<Set<String>>fromJson(json, new TypeToken<Set<String>>() {}.getType());
    }

    public LocalPostAction toPostAction(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, LocalPostAction.class);
    }

    public ApiReplySummary toReplySummary(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, ApiReplySummary.class);
    }
}
