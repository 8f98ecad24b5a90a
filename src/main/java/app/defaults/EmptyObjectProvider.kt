package app.defaults

import functions.NoArgFunction

object EmptyObjectProvider : NoArgFunction<Any> {

    /**
     * The default is an empty String typed as Any, never null.
     */
    override fun invoke(): Any {
        return ""
    }
}
