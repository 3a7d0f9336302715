/*
 * Location result with latitude, longitude and city, readable only through getters and filled
 * through the nested Builder.
 */
package com.quaveza.gcenter.base.location;

/**
 * 定位结果
 */
public class GCLocationModel {

    private double latitude;
    private double longitude;
    private String city;

    public static Builder newBuilder() {
        return new Builder();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public static class Builder {
        /**
         * Each setter writes into this one instance, and build returns that same object. Setters
         * called after build still change the returned model, and a second build returns the
         * identical instance.
         */
        private final GCLocationModel model = new GCLocationModel();

        public Builder setLatitude(double latitude) {
            model.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            model.longitude = longitude;
            return this;
        }

        public Builder setCity(String city) {
            model.city = city;
            return this;
        }

        public GCLocationModel build() {
            return model;
        }
    }
}
