/*
 * Reuses SingleChannelActivity's fetch-and-play flow but reads the channel id and name from
 * AppConstants' other pair of fields.
 */
package com.Garnetro.erionix;

import com.util.AppConstants;

/**
 * SingleChannelActivity for the channel that CategoryItemActivity5 selects.
 */
public class SingleChannelActivityEe extends SingleChannelActivity {
    @Override
    protected int channelId() {
        return AppConstants.channelId;
    }

    @Override
    protected String channelName() {
        return AppConstants.channelName;
    }
}
