/*
 * Holds state shared by the tracker code: the current visit id and visit duration set by
 * VisitUtil, and a list of impression URIs queued while offline.
 */
package em.app.application;

import android.app.Application;

import java.util.ArrayList;

public class EmApplication extends Application {

    private static EmApplication mInstance;
    private String duration;
    private String visitId;
    private ArrayList<String> URIArrayList = new ArrayList<>();

    /**
     * Lazily creates one instance under the class lock; the tracker classes reach their shared
     * state through it.
     */
    public static synchronized EmApplication getInstance() {
        if (mInstance == null)
            mInstance = new EmApplication();
        return mInstance;
    }

    public String getDuration() {
        return duration;
    }

    public ArrayList<String> getURIArrayList() {
        return URIArrayList;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Locks on the list itself, the same lock NetworkChangeReceiver holds while it copies and
     * clears the queue, so an add cannot fall between the copy and the clear.
     */
    public void addURI(String uri) {
        synchronized (URIArrayList) {
            URIArrayList.add(uri);
        }
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }
}
