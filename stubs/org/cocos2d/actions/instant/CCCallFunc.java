// Stand-in for the cocos2d engine's org.cocos2d.actions.instant.CCCallFunc (engine not in the repo; see README).
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a public no-argument method of the target object, by name, when a frame reaches it
 * (never inside runAction). The method is looked up here, so a wrong name fails at once.
 */
public class CCCallFunc extends CCInstantAction {
    protected final Object targetCallback;
    protected final String selector;
    private final Method method;

    public static CCCallFunc action(Object target, String selector) {
        return new CCCallFunc(target, selector);
    }

    protected CCCallFunc(Object t, String s) {
        targetCallback = t;
        selector = s;
        try {
            method = t.getClass().getMethod(s);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("CCCallFunc: " + t.getClass().getName() + " has no public method " + s + "()", e);
        }
        // Public methods of non-public (e.g. anonymous) classes need this to be invoked from here.
        method.setAccessible(true);
    }

    @Override
    public void update(float t) {
        try {
            method.invoke(targetCallback);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            if (c instanceof Error)
                throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
