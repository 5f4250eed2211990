// Stand-in for the Instabug SDK's invocation events (not served): the one event the app sets
// (the stand-in does not listen for shakes; the feedback menu invokes it).
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    SHAKE
}
