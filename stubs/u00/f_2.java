/*
 * Rewrites each declared return type into the plain RxJava, Retrofit and OkHttp types that the
 * served factory adapts. It then maps the adapted stream's items, and the stream itself, back into
 * the declared shrunken types. A raw type that names no RxJava type gives null, as the served
 * factory's get does.
 */
package u00;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.p_2;
import rz.j0_2;

// Retrofit's RxJava2CallAdapterFactory under its shrunken name (b() is create()). It hands each
// call on to that factory, and gives the app's service methods what they declare: RxJava's types
// under their shrunken names (cx.v_2 Single, cx.a_2 Completable, cx.g_2 Flowable, cx.k_2 Maybe,
// cx.p_2 Observable), Retrofit's Response as retrofit2.p_2 and OkHttp's ResponseBody as rz.j0_2.
public final class f_2 extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();

    private f_2() {
    }

    public static f_2 b() {
        return new f_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        Class<?> rxType = rxTypeOf(raw);
        if (rxType == null) {
            return null;
        }
        if (rxType == Completable.class) {
            CallAdapter<?, ?> adapter = factory.get(Completable.class, annotations, retrofit);
            return wrap(adapter, raw, item -> item);
        }
        if (!(returnType instanceof ParameterizedType)) {
            return factory.get(returnType, annotations, retrofit);
        }
        Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> itemRaw = getRawType(item);
        Type servedItem;
        Function<Object, Object> toItem;
        if (itemRaw == p_2.class || itemRaw == Response.class) {
            Type body = item instanceof ParameterizedType
                    ? getParameterUpperBound(0, (ParameterizedType) item) : Object.class;
            boolean shrunkenBody = getRawType(body) == j0_2.class;
            servedItem = new Parameterized(Response.class, shrunkenBody ? ResponseBody.class : body);
            boolean shrunkenResponse = itemRaw == p_2.class;
            toItem = value -> {
                Response<?> response = (Response<?>) value;
                // Only a non-null body is rewrapped, through Response.success over the same raw
                // response. An error response, whose body() Retrofit leaves null, keeps its error
                // body as OkHttp's ResponseBody.
                if (shrunkenBody && response.body() != null) {
                    response = Response.success(j0_2.of((ResponseBody) response.body()), response.raw());
                }
                return shrunkenResponse ? new p_2<>(response) : response;
            };
        } else if (itemRaw == j0_2.class) {
            servedItem = ResponseBody.class;
            toItem = value -> j0_2.of((ResponseBody) value);
        } else {
            servedItem = item;
            toItem = value -> value;
        }
        CallAdapter<?, ?> adapter = factory.get(new Parameterized(rxType, servedItem), annotations, retrofit);
        return adapter == null ? null : wrap(adapter, raw, toItem);
    }

    private static Class<?> rxTypeOf(Class<?> raw) {
        if (raw == cx.v_2.class || raw == Single.class) return Single.class;
        if (raw == cx.a_2.class || raw == Completable.class) return Completable.class;
        if (raw == cx.g_2.class || raw == Flowable.class) return Flowable.class;
        if (raw == cx.k_2.class || raw == Maybe.class) return Maybe.class;
        if (raw == cx.p_2.class || raw == Observable.class) return Observable.class;
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R> CallAdapter<R, Object> wrap(CallAdapter<R, ?> adapter, Class<?> declared,
            Function<Object, Object> toItem) {
        return new CallAdapter<R, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<R> call) {
                Object served = adapter.adapt(call);
                if (served instanceof Single) {
                    Single single = ((Single) served).map(toItem);
                    return declared == cx.v_2.class ? new cx.v_2(single) : single;
                }
                if (served instanceof Completable) {
                    return declared == cx.a_2.class ? new cx.a_2((Completable) served) : served;
                }
                if (served instanceof Flowable) {
                    Flowable flowable = ((Flowable) served).map(toItem);
                    return declared == cx.g_2.class ? new cx.g_2(flowable) : flowable;
                }
                if (served instanceof Maybe) {
                    Maybe maybe = ((Maybe) served).map(toItem);
                    return declared == cx.k_2.class ? new cx.k_2(maybe) : maybe;
                }
                Observable observable = ((Observable) served).map(toItem);
                return declared == cx.p_2.class ? new cx.p_2(observable) : observable;
            }
        };
    }

    /** A type such as Single<Response<Item>>, as the served factory is asked for it. */
    private static final class Parameterized implements ParameterizedType {
        private final Class<?> raw;
        private final Type argument;

        Parameterized(Class<?> raw, Type argument) {
            this.raw = raw;
            this.argument = argument;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {argument};
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ParameterizedType
                    && raw.equals(((ParameterizedType) other).getRawType())
                    && Arrays.equals(getActualTypeArguments(), ((ParameterizedType) other).getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            return raw.hashCode() ^ argument.hashCode();
        }
    }
}
