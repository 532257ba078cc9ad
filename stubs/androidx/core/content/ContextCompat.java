// Stand-in for androidx.core.content.ContextCompat (AndroidX Core): checkSelfPermission hands on
// to Context.checkSelfPermission.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
