package com.Garnetro.erionix;

import io.lookup.LookupTable;

/**
 * TvPlay with the url and header value as CategoryItemActivity3 sends them to TvPlay5.
 */
public class TvPlay5 extends TvPlay {
    public TvPlay5() {
        super(LookupTable.decodeString(103), LookupTable.decodeString(104));
    }
}
