/*
 * Serializable record of one tracked event that the trackers read and fill in. The four-argument
 * constructor stamps the wall-clock time, the time since boot and a random UUID, which the
 * trackers send as _ts and _event_id. It also derives logCount from the event type. The trackers
 * later set eventName and eventData.
 */
package event.tracker;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.UUID;

import org.json.JSONObject;

import analytics.util.ComposableLambdaFactory;
import mapping.TypeMapper;

public final class TrackEvent implements Serializable {

    //事件的类型
    public TrackEventType eventType;

    //自定义事件名
    public String eventName;

    //事件内容
    public JSONObject eventData;

    //custom 自定义属性
    public JSONObject customData;
    //预置属性
    public JSONObject predefinedData;

    //创建事件的时间
    public long trackTime;

    /**
     * Milliseconds since boot from SystemClock, which, unlike trackTime, does not change when the
     * wall clock is adjusted.
     */
    public long elapsedRealtime;

    public long duration;

    public int logCount;


    /**
     * Random UUID string set by both non-default constructors; the trackers send it as _event_id.
     */
    public String uuid;

    /**
     * Leaves every field at its default, null or zero, for the caller to fill.
     */
    public TrackEvent() {
    }

    public TrackEvent(int flag) {
        TrackEventType type = TrackEventType.TRACK_EVENT_TYPE_APPLICATION_QUIT;
        eventType = type;
        eventName = "";
        eventData = null;
        customData = null;
        trackTime = System.currentTimeMillis();
        elapsedRealtime = SystemClock.elapsedRealtime();
        uuid = UUID.randomUUID().toString();
        predefinedData = null;
        ComposableLambdaFactory.isBlank("");
        ComposableLambdaFactory.isBlank("");
        logCount = ComposableLambdaFactory.isBlank("") ? 0 : TypeMapper.instance.getTypeCode(type);
    }

    public TrackEvent(TrackEventType eventType, String eventName, JSONObject predefinedData, JSONObject customData) {
        this.eventType = eventType;
        this.eventName = eventName;
        eventData = null;
        this.customData = customData;
        this.predefinedData = predefinedData;
        trackTime = System.currentTimeMillis();
        elapsedRealtime = SystemClock.elapsedRealtime();
        uuid = UUID.randomUUID().toString();
        // logCount is 0 for a custom event named sdkRCRequestCost, or for an SDK record event with
        // a blank name. Otherwise it is the type code from TypeMapper. For example, a custom event
        // named buy gets getTypeCode(TRACK_EVENT_TYPE_CUSTOM_EVENT).
        logCount = !ComposableLambdaFactory.isBlank(eventName) && eventType == TrackEventType.TRACK_EVENT_TYPE_CUSTOM_EVENT && eventName.equals("sdkRCRequestCost") || ComposableLambdaFactory.isBlank(eventName) && eventType == TrackEventType.TRACK_EVENT_TYPE_SDK_RECORD ? 0 : TypeMapper.instance.getTypeCode(eventType);
    }

    @Override
    public final String toString() {
        return "{trackEventType=" + eventType + ", customEventName='" + eventName + '\'' + ", trackTime=" + trackTime + ", elapsedRealtime=" + elapsedRealtime + ", duration=" + duration + ", uuid='" + uuid + '\'' + ", userSetType='" + null + '\'' + ", deleteCount=" + 0 + ", logCount=" + logCount + ", from=" + 0 + ", sessionId='" + null + '\'' + ", trackEventData=" + eventData + ", customData=" + customData + ", predefinedData=" + predefinedData + ", userSetProperties=" + null + ", checkId='" + null + '\'' + '}';
    }

}
