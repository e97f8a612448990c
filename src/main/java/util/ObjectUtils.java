package util;

import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.local.data.model.post.LocalPostAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The DAOs' type converters for values kept as Gson JSON text, one kind per column format:
 * 7 a set of strings, 8 a post action, 9 a reply summary and 10 a list of strings. A null value
 * is stored as NULL; a NULL list or set column reads back empty, other NULL columns as null.
 */
public final class ObjectUtils {

    private static final Gson GSON = new Gson();

    public final int kind;

    public ObjectUtils(int kind) {
        this.kind = kind;
    }

    private static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    public String fromStringList(List<String> value) {
        return toJson(value);
    }

    public List<String> toStringList(String json) {
        List<String> list = json == null ? null
                : GSON.<List<String>>fromJson(json, new TypeToken<List<String>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public String fromStringSet(Set<String> value) {
        return toJson(value);
    }

    public Set<String> toStringSet(String json) {
        Set<String> set = json == null ? null
                : GSON.<Set<String>>fromJson(json, new TypeToken<LinkedHashSet<String>>() { }.getType());
        return set == null ? new LinkedHashSet<>() : set;
    }

    public String fromReplySummary(ApiReplySummary value) {
        return toJson(value);
    }

    public ApiReplySummary toReplySummary(String json) {
        return json == null ? null : GSON.fromJson(json, ApiReplySummary.class);
    }

    public String fromPostAction(LocalPostAction value) {
        return toJson(value);
    }

    public LocalPostAction toPostAction(String json) {
        return json == null ? null : GSON.fromJson(json, LocalPostAction.class);
    }
}
