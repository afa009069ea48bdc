/*
 * Derives a local file name for a download from its URL by stripping the query and fragment and
 * keeping what follows the last slash.
 */
package izx.mwode.utils;

/**
 * File helpers for downloads.
 */
public class FileUtils {

    /**
     * The file name a download is saved under: the last path segment of the url, without query
     * or fragment. For example "http://host/app/mwode_2.apk?v=2" gives "mwode_2.apk".
     */
    public static String getDownFileName(String url) {
        String name = url;
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        // The fragment is cut after the query, so "a/b.apk#x" and "a/b.apk?v=1#x" both give
        // "b.apk".
        end = name.indexOf('#');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        // With no slash, lastIndexOf returns -1 and the whole string is kept. A URL ending in "/"
        // gives "". A null url throws NullPointerException at the first indexOf.
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
