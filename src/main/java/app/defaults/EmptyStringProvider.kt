/*
 * Singleton no-argument function that yields a string literal on every call, declared to return
 * String.
 */
package app.defaults

object EmptyStringProvider : Function0<String> {

    override fun invoke(): String {
        return ""
    }
}
