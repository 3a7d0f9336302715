// Stand-in for the maker's event tracker (com.norvarel.platform.datatracker, not served by any registry here):
// the event that DataTracker.newEvent()/newInnoEvent() start and EventUtils fills; track() queues it for the next
// batch, trackImmediate() posts it at once.
package com.norvarel.platform.datatracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class TrackEvent {

    final boolean inno;
    private String app, topic, page, pageId, event, action, platform, pageState;
    private boolean encrypt;
    private Map extendInfo;
    long time;

    TrackEvent(boolean inno) {
        this.inno = inno;
    }

    public TrackEvent app(String app) {
        this.app = app;
        return this;
    }

    public TrackEvent topic(String topic) {
        this.topic = topic;
        return this;
    }

    public TrackEvent page(String page) {
        this.page = page;
        return this;
    }

    public TrackEvent page(String page, String pageId) {
        this.page = page;
        this.pageId = pageId;
        return this;
    }

    public TrackEvent event(String event) {
        this.event = event;
        return this;
    }

    public TrackEvent action(String action) {
        this.action = action;
        return this;
    }

    public TrackEvent platform(String platform) {
        this.platform = platform;
        return this;
    }

    public TrackEvent encrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public TrackEvent onPageShow() {
        this.pageState = "show";
        return this;
    }

    public TrackEvent onPageLeave() {
        this.pageState = "leave";
        return this;
    }

    public TrackEvent extendInfo(Map extendInfo) {
        this.extendInfo = extendInfo;
        return this;
    }

    public void track() {
        DataTracker.enqueue(this);
    }

    public void trackImmediate() {
        DataTracker.postNow(this);
    }

    JSONObject toJson(IDataTrackerProvider provider) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app", app != null ? app : provider.getAppName());
        json.put("topic", topic != null ? topic : inno ? provider.getInnoTopic() : provider.getDefaultTopic());
        json.put("page", page);
        json.put("page_id", pageId);
        json.put("event", event);
        json.put("action", action);
        json.put("platform", platform);
        json.put("page_state", pageState);
        json.put("encrypt", encrypt);
        json.put("time", time);
        json.put("member_id", provider.getMemberId());
        json.put("extend_info", extendInfo == null ? new JSONObject() : new JSONObject(extendInfo));
        return json;
    }
}
