/*
 * Either a loaded value of any type, or a loading marker.
 */
package app.result

sealed class Result2 {
    data class Success<T>(val data: T) : Result2()
    object Loading : Result2()
}
