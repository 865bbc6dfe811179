/*
 * Invocation handler that forwards every call to the wrapped notification service, first replacing
 * the first argument of the three toast methods with "android".
 */
package app.toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ToastServiceProxy implements InvocationHandler {

   public final Object target;

   public ToastServiceProxy(Object target) {
      this.target = target;
   }

   public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
      switch(method.getName()) {
         case "cancelToast":
         case "enqueueToastEx":
         case "enqueueToast":
            // No break: these cases fall through to default so the changed call is still
            // forwarded.
            args[0] = "android";
         default:
            return method.invoke(this.target, args);
      }
   }
}
