// Stand-in for the OneSignal push SDK (not the real library): log levels.
package com.onesignal.debug;

public enum LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
