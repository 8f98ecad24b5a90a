/*
 * Singleton no-argument function, declared to return Any, that yields a string literal on every
 * call.
 */
package app.defaults

object EmptyObjectProvider : Function0<Any> {

    override fun invoke(): Any {
        return ""
    }
}
