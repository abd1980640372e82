/*
 * Mutable holder for a page's title, page, header and info list; toString prints only page and
 * info.
 */
package app.webview;

import java.util.ArrayList;

/**
 * web info wrapper class
 */

public final class WebInfoModel {
    public String title;

    public String page;

    public WebHeaderInfo header;

    public ArrayList info;

    @Override
    public final String toString() {
        return "WebInfoModel{" +
                "page='" + page + '\'' +
                ", info=" + info +
                '}';
    }
}
