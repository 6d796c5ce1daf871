package com.braroto.sdk.play;

/**
 * Keys of the tracker reports, in the order they are sent; failed action reports are stored
 * under the same names.
 */
public class ActionTrackerColumns {
    public static final String[] ACTION_COLUMNS = {"ver", "p1", "p2", "p3", "auid", "weid", "r", "nt", "pv", "pt",
            "ch", "ap", "st", "ref", "url", "vt", "ry", "ty", "vlen", "vid", "lid", "cid", "ac", "err", "ut", "lc",
            "uuid", "zid", "custid", "bt", "tc", "sid"};
    public static final String[] ENV_COLUMNS = {"p1", "p2", "p3", "uuid", "mac", "nt", "os", "osv", "app", "bd",
            "xh", "ro", "r"};
    /**
     * The database table is built from this alias, so reordering ACTION_COLUMNS changes the column
     * order of newly created tables.
     */
    public static final String[] columns = ACTION_COLUMNS;
}
