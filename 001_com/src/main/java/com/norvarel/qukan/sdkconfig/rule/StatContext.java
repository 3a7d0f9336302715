package com.norvarel.qukan.sdkconfig.rule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 统计发生时的上下文（进程、页面），供 ConfigChecker 检查
 */
public class StatContext implements Parcelable {

    public final String processName;
    public final String pageName;

    public StatContext(String processName, String pageName) {
        this.processName = processName;
        this.pageName = pageName;
    }

    protected StatContext(Parcel in) {
        processName = in.readString();
        pageName = in.readString();
    }

    public static final Creator<StatContext> CREATOR = new Creator<StatContext>() {
        @Override
        public StatContext createFromParcel(Parcel in) {
            return new StatContext(in);
        }

        @Override
        public StatContext[] newArray(int size) {
            return new StatContext[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(processName);
        dest.writeString(pageName);
    }
}
