/*
 * Parcelable carrier of statistic context that declares no fields, so writeToParcel writes nothing
 * and CREATOR rebuilds each parcel as a fresh empty instance.
 */
package com.norvarel.qukan.sdkconfig.rule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 统计发生时的上下文，随 StatParcel 传递，供 ConfigChecker 检查
 */
public class StatContext implements Parcelable {

    public static final Creator<StatContext> CREATOR = new Creator<StatContext>() {
        @Override
        public StatContext createFromParcel(Parcel in) {
            return new StatContext();
        }

        @Override
        public StatContext[] newArray(int size) {
            // Allocates a null-filled array of the requested size.
            return new StatContext[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
