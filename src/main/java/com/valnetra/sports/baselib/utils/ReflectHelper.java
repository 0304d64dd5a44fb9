package com.valnetra.sports.baselib.utils;

import java.lang.reflect.Method;

/** Calls a no-argument method by name on an object whose class is not known at compile time. */
public class ReflectHelper {

    /** The no-argument method of that name on the object's class or a superclass (made accessible). */
    public static Method findMethod(Object target, String name) throws NoSuchMethodException {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Method m = c.getDeclaredMethod(name);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static Object invokeMethod(Object target, Method method) throws Exception {
        return method.invoke(target);
    }
}
