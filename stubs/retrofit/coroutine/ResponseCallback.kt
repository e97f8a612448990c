// Retrofit's Callback under the readable name the app's suspend adapters implement: the same type.
package retrofit.coroutine

typealias ResponseCallback<T> = retrofit2.Callback<T>
