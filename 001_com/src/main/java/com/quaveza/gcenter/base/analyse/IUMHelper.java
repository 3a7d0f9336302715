/*
 * Contract for analytics setup, plus game-agent start, pause and resume hooks that each take a
 * Context.
 */
package com.quaveza.gcenter.base.analyse;

import android.content.Context;

public interface IUMHelper {


    public void init(Context context, String appKey, String channel, String deviceId, boolean isDebug);

    void umGameAgentInit(Context context);

    void umGameAgentPause(Context context);

    void umGameAgentResume(Context context);



}
