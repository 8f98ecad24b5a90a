package app.defaults

import functions.NoArgFunction

/**
 * Stateless singleton; every call returns an empty String, never null.
 */
object EmptyStringProvider : NoArgFunction<String> {

    override fun invoke(): String {
        return ""
    }
}
