/*
 * Logging entry points whose bodies are empty, so calling them has no effect. log(tag, elements)
 * passes each stack frame to logE.
 */
package com.cytalia.qoutations.utils;

public class Logger {

    // The logging methods below are no-ops.
    public static void logE(String tag, String msg){
    }

    public static void logE(String tag, StringBuilder msg){
    }

    public static void logInfo(String tag, String msg){
    }

    public static void logFabric(String event, String key, String value){
    }

    public static void logFabric(String value){
    }

    public static void log(String TAG, StackTraceElement[] elements) {
        for (StackTraceElement e : elements) {
            Logger.logE(TAG, e.toString());
        }
    }
}
