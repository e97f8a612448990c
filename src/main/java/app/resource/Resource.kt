/*
 * Carries a loading result: a status, optional data, message and source, plus a separately
 * settable error.
 */
package app.resource

data class Resource<T>(
    val status: Status2,
    val data: T?,
    val message: String?,
    val source: Source?
) {
    /**
     * Because error is a body property, it is left out of the generated equals, hashCode and copy,
     * so resources that differ only in error compare equal.
     */
    var error: Throwable? = null

    /** error under the name the user repository sets it by. */
    var throwable: Throwable?
        get() = error
        set(value) { error = value }
    val isError: Boolean get() = this.status == Status2.ERROR
    val isSuccess: Boolean get() = this.status == Status2.SUCCESS

    enum class Source {
        LOCAL,
        REMOTE
    }

    enum class Status2 {
        LOADING,
        SUCCESS,
        ERROR,
        INTERMEDIATE
    }

    override fun toString(): String = "██"
}
