package vb;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;

// Gson's GsonBuilder under its shrunken name, handing on to a GsonBuilder: b() is
// registerTypeAdapter(), e_4 the list of type adapter factories (each one added is registered in
// turn), and a() is create().
public final class c_2 {

    private final GsonBuilder builder = new GsonBuilder();

    public final List<TypeAdapterFactory> e_4 = new ArrayList<TypeAdapterFactory>() {
        @Override
        public boolean add(TypeAdapterFactory factory) {
            builder.registerTypeAdapterFactory(factory);
            return super.add(factory);
        }
    };

    public c_2 b(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public Gson a() {
        return builder.create();
    }
}
