/*
 * Wraps the default greenrobot EventBus and defines the event classes the app posts through it.
 * Subscribers join and leave with register and unregister, and any event object sends itself with
 * postEvent; the bus delivers it to subscriber methods whose parameter type matches the event's
 * class. Each event subclass is a plain holder with public fields set in its constructor, and some
 * carry no data, so the class itself is the whole message. The upload status events set only the
 * fields that their chosen constructor takes, and the rest stay null or false.
 */
package com.eltaren.dealersApp.modules.app.utility;

import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.models.SearchListData;
import com.eltaren.dealersApp.models.SubCategory;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusHelper {

    /**
     * The private constructor and the abstract modifier keep this class from being instantiated,
     * so only its static members and nested classes are used.
     */
    private EventBusHelper() {

    }

    public static void register(Object subscriber) {
        // The default bus throws EventBusException if the same subscriber is registered twice or
        // has no @Subscribe methods, so each register needs exactly one matching unregister.
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static class Event {

        public void postEvent() {
            // Posts this instance, so dispatch uses its runtime subclass; with the bus's default
            // event inheritance, subscribers to Event itself also receive every subclass.
            EventBus.getDefault().post(this);
        }
    }

    public static class SetFeatureImage extends Event {
        public String path;

        public SetFeatureImage(String path) {
            this.path = path;
        }

    }

    public static class RemoveFeatureImage extends Event {
        public String path;

        public RemoveFeatureImage(String path) {
            this.path = path;
        }
    }

    public static class RefreshPost extends Event {
        public long postid;

        public RefreshPost(long postid) {
            this.postid = postid;
        }
    }

    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public static class CloseAcitivties extends Event {
        public void CloseAcitivties() {
        }
    }

    public static class updateData extends Event {
        public void updateData() {
        }
    }

    public static class removeTimers extends Event {

        public boolean isDestroy;

        public removeTimers(boolean isDestroy) {
            this.isDestroy = isDestroy;
        }

    }

    public static class UpdateStatus extends Event {

        public int percent;
        public int status;
        public String path;

        public UpdateStatus(int percent, int status, String path) {
            this.percent = percent;
            this.status = status;
            this.path = path;
        }
    }

    public static class RefreshMyAds extends Event {

    }

    public static class UpdateDataStructure extends Event {

    }

    public static class SelectorData extends Event {

        public SearchListData searchListData;

        public SelectorData(SearchListData data) {
            this.searchListData = data;
        }
    }

    public static class ClickStructure extends Event {

        public int sizeSubList;
        public int position;

        public ClickStructure(int sizeSubList, int position) {
            this.sizeSubList = sizeSubList;
            this.position = position;
        }
    }

    public static class ClickSubStructure extends Event {

        public SubCategory subCategory;
        public int position;

        public ClickSubStructure(SubCategory subCategory, int position) {
            this.subCategory = subCategory;
            this.position = position;
        }
    }

    /**
     * The type names the upload phase and decides which of the fields below were set.
     */
    public static class OnUpdateVideoUploadStatus extends Event {

        public enum UpdateUploadStatusType {
            progress, success, fail, finish
        }

        public String keyPost;
        public ANError anError;
        public UpdateUploadStatusType type;
        public Long bytesWritten;
        public Long totalSize;
        public String file;
        public String response;
        public boolean isSuccess;

        /**
         * Progress constructor: sets bytesWritten and totalSize, and leaves response and anError
         * null.
         */
        public OnUpdateVideoUploadStatus(String keyPost, UpdateUploadStatusType type, Long bytesWritten, Long totalSize, String file) {//Progress
            this.keyPost = keyPost;
            this.type = type;
            this.bytesWritten = bytesWritten;
            this.totalSize = totalSize;
            this.file = file;
        }


        /**
         * Sets response and file; bytesWritten and totalSize stay null, so unboxing them for this
         * event throws NullPointerException.
         */
        public OnUpdateVideoUploadStatus(String keyPost, UpdateUploadStatusType type, String response, String file) {
            this.keyPost = keyPost;
            this.type = type;
            this.response = response;
            this.file = file;
        }


        /**
         * Error constructor: only anError is set, and file stays null.
         */
        public OnUpdateVideoUploadStatus(String keyPost, UpdateUploadStatusType type, ANError anError) {
            this.keyPost = keyPost;
            this.type = type;
            this.anError = anError;
        }

        /**
         * Sets only isSuccess; every other payload field stays null.
         */
        public OnUpdateVideoUploadStatus(String keyPost, UpdateUploadStatusType type, boolean isSuccess) {
            this.keyPost = keyPost;
            this.type = type;
            this.isSuccess = isSuccess;
        }


    }

    public static class OnUpdateImageUploadStatus extends Event {

        public enum UpdateUploadStatusType {
            progress, success, fail, finish
        }

        public String keyPost;
        public ANError anError;
        public UpdateUploadStatusType type;
        public Long bytesWritten;
        public Long totalSize;
        public String file;
        public String response;
        public boolean isSuccess;
        /**
         * Unlike the video event, every constructor here sets fileType, so subscribers can tell
         * the file kinds apart in each phase.
         */
        public String fileType;

        public OnUpdateImageUploadStatus(String keyPost, UpdateUploadStatusType type, String fileType, Long bytesWritten,
                                         Long totalSize, String file) {//Progress
            this.keyPost = keyPost;
            this.type = type;
            this.bytesWritten = bytesWritten;
            this.totalSize = totalSize;
            this.file = file;
            this.fileType = fileType;
        }


        /**
         * fileType, response and file are all Strings in this order, so swapped arguments still
         * compile without error.
         */
        public OnUpdateImageUploadStatus(String keyPost, UpdateUploadStatusType type, String fileType, String response, String file) {
            this.keyPost = keyPost;
            this.type = type;
            this.response = response;
            this.file = file;
            this.fileType = fileType;
        }


        /**
         * Differs from the next constructor only in its last parameter type, ANError or boolean,
         * which selects the overload.
         */
        public OnUpdateImageUploadStatus(String keyPost, UpdateUploadStatusType type, String fileType, String file, ANError anError) {
            this.keyPost = keyPost;
            this.type = type;
            this.anError = anError;
            this.fileType = fileType;
            this.file = file;
        }

        public OnUpdateImageUploadStatus(String keyPost, UpdateUploadStatusType type, String fileType, String file, boolean isSuccess) {
            this.keyPost = keyPost;
            this.type = type;
            this.isSuccess = isSuccess;
            this.file = file;
            this.fileType = fileType;
        }


    }
}
