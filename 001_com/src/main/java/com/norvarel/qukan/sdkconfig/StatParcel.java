/*
 * Carries one statistic event (context, code, name, value, extra and a parameter map) between
 * processes as an Android Parcelable, with CREATOR rebuilding it through readFromParcel.
 */
package com.norvarel.qukan.sdkconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvarel.qukan.sdkconfig.rule.StatContext;

import java.util.Map;

public class StatParcel implements Parcelable {

    protected StatContext  context;

    protected Integer      code;

    protected String       name;

    protected String       extra;

    protected String       value;

    protected Map<String, String> params;

    public static final Creator<StatParcel> CREATOR = new Creator<StatParcel>() {
        @Override
        public StatParcel createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public StatParcel[] newArray(int size) {
            return new StatParcel[size];
        }
    };

    static StatParcel readFromParcel(Parcel source) {
        // Reads fields in exactly the order writeToParcel writes them, value before extra; any
        // failure is printed and the partly filled object is returned instead of thrown.
        StatParcel statParcel = new StatParcel();

        try {
            statParcel.context = source.readParcelable(StatParcel.class.getClassLoader());
            statParcel.code = source.readInt();
            statParcel.name = source.readString();
            statParcel.value = source.readString();
            statParcel.extra = source.readString();

            statParcel.params = source.readHashMap(StatParcel.class.getClassLoader());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return statParcel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(context, flags);
        // The Integer is unboxed here, so code must be set before writing.
        dest.writeInt(code);
        dest.writeString(name);
        // Value is written before extra, and any change to this order must be mirrored in
        // readFromParcel.
        dest.writeString(value);
        dest.writeString(extra);
        dest.writeMap(params);
    }

}
