package com.Garnetro.erionix;

import io.lookup.LookupTable;

/**
 * TvPlay with the url as FavouriteWebFragment sends it, without a header value.
 */
public class TvPlayTi extends TvPlay {
    public TvPlayTi() {
        super(LookupTable.decodeString(189), null);
    }
}
