/*
 * Records one reflective call on an API object: the receiver, the invoked Method and a read-only
 * list of the arguments, which toString renders as method name plus argument list.
 */
package app.call;

import com.lanberio.app.data.api.LanberioApi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiInvocation {
    public final Object target;
    public final Method method;
    public final List arguments;

    public ApiInvocation(Object target, Method method, ArrayList arguments) {
        this.target = target;
        this.method = method;
        // Wraps the given list in a read-only view rather than copying it, so later changes made
        // through the original ArrayList still show up here.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public final String toString() {
        // Always prints LanberioApi's class name, whatever the target's type.
        return String.format("%s.%s() %s", LanberioApi.class.getName(), this.method.getName(), this.arguments);
    }
}
