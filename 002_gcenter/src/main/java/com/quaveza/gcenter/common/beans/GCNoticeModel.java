package com.quaveza.gcenter.common.beans;

import java.util.ArrayList;

/**
 * 开屏公告列表
 */
public class GCNoticeModel {
    public ArrayList<Notice> list;

    public static final class Notice {
        public String id;
        public String title;
        public String content;
    }
}
