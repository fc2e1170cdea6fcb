/*
 * Fans log calls out to registered LogTree instances: rootLogger is itself a LogTree and forwards
 * each message, exception or throwable to every tree returned by getTrees. With no trees, each
 * call does nothing.
 */
package com.rsa.accident.osago.sdk.internal

internal object Logger {

    abstract class LogTree {
        /**
         * Per-thread tag, so a tag set on one thread is not seen by others.
         */
        val tagStorage = ThreadLocal<String>()

        abstract fun log(message: String?, vararg args: Any?)

        abstract fun log(e: Exception?)

        abstract fun log(t: Throwable?)
    }

    private val trees = ArrayList<LogTree>()

    /**
     * Volatile so every read sees the latest array reference written by any thread.
     */
    @Volatile
    private var treeArray = arrayOf<LogTree>()

    fun getTrees(): Array<LogTree> {
        return treeArray
    }

    object rootLogger : LogTree() {
        @JvmStatic
        fun tagNetworkRequest(): rootLogger {
            for (tree in getTrees()) {
                tree.tagStorage.set("NetworkRequest")
            }
            return this
        }

        override fun log(message: String?, vararg args: Any?) {
            for (tree in getTrees()) {
                tree.log(message, *args)
            }
        }

        override fun log(e: Exception?) {
            for (tree in getTrees()) {
                tree.log(e)
            }
        }

        override fun log(t: Throwable?) {
            for (tree in getTrees()) {
                tree.log(t)
            }
        }

    }


}
