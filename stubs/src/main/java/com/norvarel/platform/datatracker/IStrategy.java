// Stand-in for the maker's event tracker (com.norvarel.platform.datatracker, not served by any registry here):
// when and how much the tracker posts.
package com.norvarel.platform.datatracker;

public interface IStrategy {
    /** most events in one post */
    int getPostMaxEventCount();

    /** queued events that trigger a post */
    int getBatchEventCount();

    /** seconds a queued event waits at most before it is posted */
    long getPostPeriodSeconds();
}
