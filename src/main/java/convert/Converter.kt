/*
 * Turns an OkHttp Response into the value type a request asks for. String, ByteString, byte array
 * and File are read from the body only when the response is successful, and a raw Response is
 * returned whatever its status. Any other combination, such as a 404 requested as String, throws
 * ConvertException.
 */
package convert

import com.drake.net.exception.ConvertException
import com.drake.net.utils.file
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import okhttp3.Response
import okio.ByteString

/**
 * 内置数据转换器
 */
interface Converter {

    @Throws(IOException::class)
    fun convert(succeed: Type, response: Response): Any?

    object DefaultConverter : Converter {
        override fun convert(succeed: Type, response: Response): Any? {
            return when {
                succeed == String::class.java && response.isSuccessful ->
                    response.body?.string()
                succeed == ByteString::class.java && response.isSuccessful ->
                    response.body?.byteString()
                // Matches a generic array type whose component is the primitive byte type.
                succeed is GenericArrayType &&  // T[] & byte[]
                        succeed.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                    response.body?.bytes()
                succeed == File::class.java && response.isSuccessful ->
                    response.file()
                succeed === Response::class.java ->
                    response
                else ->
                    throw ConvertException(
                        response,
                        "An exception occurred while converting the NetConverter.DEFAULT"
                    )
            }
        }
    }

    companion object {
        /**
         * Alias so callers can refer to the default converter as Converter.DEFAULT.
         */
        val DEFAULT = DefaultConverter
    }
}
