package com.au;

import com.Garnetro.erionix.TvPlay;

import io.lookup.LookupTable;

/**
 * TvPlay with the url and header value as CategoryItemActivity3 sends them to brkan.
 */
public class brkan extends TvPlay {
    public brkan() {
        super(LookupTable.decodeString(91), LookupTable.decodeString(92));
    }
}
