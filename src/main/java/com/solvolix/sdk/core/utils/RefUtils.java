/*
 * Reflection helpers: load a class by name, fetch a method declared on that exact class (not an
 * inherited one) with access checks turned off, and invoke it with no receiver.
 */
package com.solvolix.sdk.core.utils;

import java.lang.reflect.Method;

public class RefUtils {
    public static Class<?> getClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static Method getMethod(Class<?> type, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method method = type.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    // Calls a static method.
    public static Object invokeMethod(Class<?> type, Method method, Object... args) throws ReflectiveOperationException {
        // A null receiver works only for static methods; an instance method throws
        // NullPointerException.
        return method.invoke(null, args);
    }
}
