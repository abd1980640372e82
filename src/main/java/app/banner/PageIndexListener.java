/*
 * Callback contract that accepts an int as the current index.
 */
package app.banner;

public interface PageIndexListener {
    void setCurrentIndex(int index);
}
