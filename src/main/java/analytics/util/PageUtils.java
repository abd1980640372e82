package analytics.util;

import android.app.Activity;
import android.content.pm.PackageManager;

/** A page view's _page_title: the activity's title, else its label in the manifest. */
public final class PageUtils {
    public static String getPageTitle(Activity activity) {
        CharSequence title = activity.getTitle();
        if (title != null && title.length() > 0) {
            return title.toString();
        }
        try {
            return String.valueOf(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).loadLabel(activity.getPackageManager()));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
