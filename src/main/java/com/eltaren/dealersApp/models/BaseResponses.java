/*
 * Maps one JSON reply from the server through Jackson. Fixed fields hold the status, errors,
 * pagination and various lookup data, while a list payload of element type T goes into objects.
 * Six setters, each bound to a different key, all write into that one list, so getData returns the
 * records under whichever of those keys the reply uses; with none of them present the list stays
 * empty. Keys that no field or setter claims are kept in additionalProperties. checkResponse turns
 * a reply, or the lack of one, into a success flag.
 */
package com.eltaren.dealersApp.models;

import android.text.TextUtils;
import android.widget.Toast;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.eltaren.dealersApp.jetpack.features.data.models.Template;
import com.eltaren.dealersApp.modules.app.MainApplication;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The any-setter below receives keys that are not mapped here, so such keys are stored rather than
 * dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponses<T> {

    @JsonProperty("post_id")
    public long mPostRequestId;

    @JsonProperty("status")
    public ResponseStatuses mResponseStatus;

    @JsonProperty("errors")
    public HashMap<String, Object> mErrors;

    @JsonProperty("key")
    public String keyPost;

    @JsonProperty("image_info")
    public HashMap<String, String> mImageInfo;

    @JsonProperty("video_info")
    public HashMap<String, String> mVideoInfo;

    @JsonProperty("car_options")
    public HashMap<String, String> mCarObtions;

    @JsonProperty("dealer_info")
    public TDealerInfo dealer_info;

    @JsonProperty("user_data")
    public TUser mUser;

    @JsonProperty("options")
    public TActions mActions;

    @JsonProperty("stats")
    public TStatistics mStatistics;

    @JsonProperty("cities")
    public TCity mCties;

    @JsonProperty("bids_stats")
    public Bid bids;
    @JsonProperty("template")
    public TTemplate template;
    @JsonProperty("pagination")
    public Pagination pagination;
    @JsonProperty("best_price")
    public String best_price;
    @JsonProperty("information_message")
    public String information_message;
    @JsonProperty("url")
    public String url;
    @JsonProperty("image_url")
    public String image_url;


    public TTemplate getTemplate() {
        return template;
    }


    public void setTemplate(TTemplate template) {
        this.template = template;
    }


    @JsonProperty("makes")
    public TMake makes;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("bids_offers_list")
    public void setBidsOffers(List<T> objects) {
        this.objects = objects;
    }

    @JsonProperty("bids")
    public void setBids(List<T> objects) {
        this.objects = objects;
    }


    @JsonProperty("templates")
    public List<Template> templates;

    @JsonProperty("posts")
    public void setPosts(List<T> objects) {
        this.objects = objects;
    }

    @JsonProperty("post")
    public void setPost(List<T> objects) {
        this.objects = objects;
    }

    @JsonProperty("phones")
    public void setPhones(List<T> objects) {
        this.objects = objects;
    }


    @JsonProperty("orders")
    public void setOrders(List<T> objects) {
        this.objects = objects;
    }

    /**
     * Starts as an empty list, so getData returns null only if a setter receives null, as when a
     * list key is present with a JSON null value.
     */
    public List<T> objects = new LinkedList<T>();

    public List<T> getData() {
        return objects;
    }


    @Override
    public String toString() {
        return "BaseResponses{" +
                "mResponseStatus=" + mResponseStatus +
                ", pagination=" + pagination +
                ", mErrors=" + mErrors +
                ", objects=" + objects +
                '}';
    }

    /**
     * When both the reply and its status are present, returns that status's own getStatus result.
     * Otherwise it shows a short Toast from the application context and returns false. A null
     * reply and a reply without "status" produce different messages.
     */
    public static boolean checkResponse(BaseResponses baseResponses) {

        String err = "";
        if (baseResponses != null) {
            if (baseResponses.mResponseStatus != null)
                return baseResponses.mResponseStatus.getStatus();
            else {
                err = "لم يثم العثور على حالة الرد";
            }
        } else {
            err = "لا يوجد رد من السيرفر";
        }

        if (!TextUtils.isEmpty(err)) {
            // Toast.makeText needs a thread with a Looper, so this branch has to run on the main
            // thread.
            Toast.makeText(MainApplication.sApp, err, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
