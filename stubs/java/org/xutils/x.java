package org.xutils;

import android.view.View;

import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Stand-in for xUtils' entry point, view injection only: x.view().inject(handler, root) sets every
 * {@link ViewInject} field of the handler (its own, private and inherited ones) to
 * root.findViewById(id).
 */
public final class x {

    private static final ViewInjector VIEW_INJECTOR = new ViewInjector();

    private x() {
    }

    public static ViewInjector view() {
        return VIEW_INJECTOR;
    }

    public static final class ViewInjector {

        private ViewInjector() {
        }

        public void inject(Object handler, View root) {
            for (Class<?> cls = handler.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    ViewInject viewInject = field.getAnnotation(ViewInject.class);
                    if (viewInject == null) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        field.set(handler, root.findViewById(viewInject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
