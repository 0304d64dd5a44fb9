package http;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Builds generic types for JSON parsing: {@code parameterized(A.class, B.class, C.class)} is
 * {@code A<B<C>>}.
 */
public final class ApiTypes {

    private ApiTypes() {
    }

    public static Type parameterized(Class<?> raw, Class<?>... args) {
        if (args == null || args.length == 0) {
            return raw;
        }
        Class<?>[] rest = new Class<?>[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);
        return TypeToken.getParameterized(raw, parameterized(args[0], rest)).getType();
    }
}
