package com.a.a;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Gson under its obfuscated name com.a.a.f, written from the app's callers; hands on
 * to com.google.gson.Gson of the served Gson 2.10.1. Like the Gson it stands for, it knows its own
 * names: fields are mapped by @c_2 (a() the JSON name, b() further names read when a() is absent),
 * o, l and i read and write as JSON trees, and x factories run as TypeAdapterFactory.
 */
public final class f {

    private final Gson gson;
    private final Map<x, TypeAdapterFactory> factories = new IdentityHashMap<>();

    public f(x... factories) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(new FieldNamingStrategy() {
                    @Override
                    public String translateName(Field field) {
                        com.a.a.a.c_2 name = field.getAnnotation(com.a.a.a.c_2.class);
                        return name != null ? name.a() : field.getName();
                    }
                })
                .registerTypeAdapterFactory(new AlternateNames())
                .registerTypeAdapterFactory(new Trees());
        for (x factory : factories) {
            TypeAdapterFactory bridge = bridge(factory);
            this.factories.put(factory, bridge);
            builder.registerTypeAdapterFactory(bridge);
        }
        gson = builder.create();
    }

    /** getDelegateAdapter(TypeAdapterFactory, TypeToken) */
    public <T> w<T> a(x skipPast, com.a.a.c.a_2<T> type) {
        return fromGson(gson.getDelegateAdapter(factories.get(skipPast), type.token()));
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(l json, Type type) {
        return json == null ? null : gson.<T>fromJson(json.element, type);
    }

    public <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    private TypeAdapterFactory bridge(final x factory) {
        return new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                w<T> adapter = factory.create(f.this, new com.a.a.c.a_2<T>(type));
                return adapter == null ? null : toGson(adapter);
            }
        };
    }

    private static <T> TypeAdapter<T> toGson(final w<T> adapter) {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(new com.a.a.d.c_2(out), value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                return adapter.read(new com.a.a.d.a_2(in));
            }
        };
    }

    private static <T> w<T> fromGson(final TypeAdapter<T> adapter) {
        return new w<T>() {
            @Override
            public T read(com.a.a.d.a_2 in) throws IOException {
                return adapter.read(in.reader());
            }

            @Override
            public void write(com.a.a.d.c_2 out, T value) throws IOException {
                adapter.write(out.writer(), value);
            }
        };
    }

    /** Reads o, l and i (and fields of those types) as JSON trees. */
    private static final class Trees implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!l.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            final TypeAdapter<JsonElement> trees = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<T>) new TypeAdapter<l>() {
                @Override
                public void write(JsonWriter out, l value) throws IOException {
                    trees.write(out, value == null ? JsonNull.INSTANCE : value.element);
                }

                @Override
                public l read(JsonReader in) throws IOException {
                    JsonElement element = trees.read(in);
                    return element.isJsonNull() ? null : l.wrap(element);
                }
            };
        }
    }

    /**
     * For classes with fields that have further names (@c_2 b()): an object that lacks a field's
     * name but has one of its further names is read as if it had the name.
     */
    private static final class AlternateNames implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final Map<String, String[]> alternates = new LinkedHashMap<>();
            for (Class<?> c = type.getRawType(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    com.a.a.a.c_2 name = field.getAnnotation(com.a.a.a.c_2.class);
                    if (name != null && name.b().length > 0) {
                        alternates.put(name.a(), name.b());
                    }
                }
            }
            if (alternates.isEmpty()) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> trees = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement tree = trees.read(in);
                    if (tree.isJsonObject()) {
                        JsonObject object = tree.getAsJsonObject();
                        for (Map.Entry<String, String[]> names : alternates.entrySet()) {
                            for (String alternate : names.getValue()) {
                                // The JSON name wins, then the first further name present in b()
                                // order; Gson takes whichever of them comes last in the object.
                                if (!object.has(names.getKey()) && object.has(alternate)) {
                                    object.add(names.getKey(), object.get(alternate));
                                }
                            }
                        }
                    }
                    return delegate.fromJsonTree(tree);
                }
            };
        }
    }
}
