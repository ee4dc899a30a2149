package com.Garnetro.erionix;

import io.lookup.LookupTable;

/**
 * TvPlay with the url and header value as CategoryItemActivity3 sends them to TvPlay2.
 */
public class TvPlay2 extends TvPlay {
    public TvPlay2() {
        super(LookupTable.decodeString(107), LookupTable.decodeString(108));
    }
}
