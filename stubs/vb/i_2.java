package vb;

import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.j_2;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

// Gson's JsonObject under its shrunken name. Gson's JsonObject is final, so this holds one; a is
// its member map (a.d() finds an entry, whose o is the value), g() is get(), and toString() is the
// JSON text. Any Gson reads and writes it as the object it holds.
@JsonAdapter(i_2.Adapter.class)
public final class i_2 {

    private final JsonObject object;

    public final Members a;

    public i_2(JsonObject object) {
        this.object = object;
        this.a = new Members();
    }

    /** get */
    public j_2.Element g(String memberName) {
        JsonElement member = object.get(memberName);
        return member == null ? null : new j_2.Element(member);
    }

    @Override
    public String toString() {
        return object.toString();
    }

    /** The object's members. */
    public final class Members {
        private Members() {
        }

        /** The entry of a member, or null when the object has none of that name. */
        public Entry d(String memberName) {
            JsonElement value = object.get(memberName);
            return value == null ? null : new Entry(value);
        }
    }

    /** A member's entry: o is its value. */
    public static final class Entry {
        public final JsonElement o;

        Entry(JsonElement o) {
            this.o = o;
        }
    }

    /** Reads and writes the object this holds, as Gson does a JsonObject. */
    public static final class Adapter extends TypeAdapter<i_2> {
        @Override
        public void write(JsonWriter out, i_2 value) throws IOException {
            TypeAdapters.JSON_ELEMENT.write(out, value == null ? null : value.object);
        }

        @Override
        public i_2 read(JsonReader in) throws IOException {
            JsonElement element = TypeAdapters.JSON_ELEMENT.read(in);
            return element == null || element.isJsonNull() ? null : new i_2(element.getAsJsonObject());
        }
    }
}
