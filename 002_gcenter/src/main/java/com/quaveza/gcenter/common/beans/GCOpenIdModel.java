package com.quaveza.gcenter.common.beans;

public class GCOpenIdModel {
    public String open_id = "";
}
