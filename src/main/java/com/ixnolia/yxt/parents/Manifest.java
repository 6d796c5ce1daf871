package com.ixnolia.yxt.parents;

public final class Manifest {

    /**
     * Holds the custom push permission name as a string constant.
     */
    public final class permission {
        public static final String JPUSH_MESSAGE = "com.ixnolia.yxt.parents.permission.JPUSH_MESSAGE";
    }
}
