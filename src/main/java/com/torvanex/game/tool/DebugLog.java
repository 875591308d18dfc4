/*
 * Offers three nested logging helpers that each forward to Android's Log.i. The one-argument
 * println supplies a fixed default tag for each class, so INFO, DEBUG and ERROR differ only by
 * that tag and all write at info priority.
 */
package com.torvanex.game.tool;

import android.util.Log;

/**
* 该类为日志输出类,用于输出日志
*/
public class DebugLog {
    public static final class INFO {
            public static final String STR_INFO = "INFO"; 
            /**
             * 输出日志
             */
            public static void println(String tag, String info){
                    // Callers choose the tag here, and the one-argument overload below routes
                    // through this method.
                    Log.i(tag, info);
            }
            /**
             * 输出日志
             */
            public static void println(String info){
                    println(STR_INFO, info);
            }       
    }
    public static final class DEBUG {
            public static final String STR_DEBUG = "DEBUG"; 
            /**
             * 输出日志
             */
            public static void println(String tag, String info){
                    Log.i(tag, info);
            }
            /**
             * 输出日志
             */
            public static void println(String info){
                    println(STR_DEBUG, info);
            }       
    }
    public static final class ERROR{
            public static final String STR_ERROR = "ERROR";
            /**
             * 输出日志
             */
            public static void println(String tag, String info){
                    Log.i(tag, info);
            }
            /**
             * 输出日志
             */
            public static void println(String info){
                    println(STR_ERROR, info);
            }                
    }       
}
