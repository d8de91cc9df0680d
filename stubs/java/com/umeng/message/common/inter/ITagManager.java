/* Stand-in for Umeng Push's ITagManager (com.umeng.umsdk:push ships native libraries that don't load on this JVM): only its Result, which TagManager hands to its callbacks. */
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        /** What went wrong, or null when the call succeeded. */
        public String errors;
    }
}
