/*
 * Before the first show in the process, replaces Toast's static notification service with a
 * dynamic proxy of INotificationManager whose handler is ToastServiceProxy, then shows as
 * CompatToast does.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NotificationHookToast extends CompatToast {

    public static boolean hooked;

    public NotificationHookToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (!hooked) {
            // Set before trying, so the reflection is attempted once per process and later shows
            // go straight to super.show().
            hooked = true;
            try {
                Method getServiceMethod = Toast.class.getDeclaredMethod("getService");
                getServiceMethod.setAccessible(true);

                Object iNotificationManagerObj = getServiceMethod.invoke(null);

                // wrap the service unless it is already wrapped by this hook
                if (iNotificationManagerObj != null
                        && (!Proxy.isProxyClass(iNotificationManagerObj.getClass())
                        || !(Proxy.getInvocationHandler(iNotificationManagerObj) instanceof ToastServiceProxy))) {
                    Class<?> iNotificationManagerCls = Class.forName("android.app.INotificationManager");

                    Object iNotificationManagerProxy = Proxy.newProxyInstance(
                            Thread.currentThread().getContextClassLoader(),
                            new Class[]{iNotificationManagerCls},
                            new ToastServiceProxy(iNotificationManagerObj)
                    );

                    Field sServiceField = Toast.class.getDeclaredField("sService");
                    sServiceField.setAccessible(true);
                    // The field is static, so the proxy serves every Toast in the process, not
                    // only this one.
                    sServiceField.set(null, iNotificationManagerProxy);
                }
            } catch (Exception e) {
                // Any reflection failure is only logged and the toast still shows through the
                // unwrapped service.
                e.printStackTrace();
            }
        }
        super.show();
    }
}
