/*
 * Reads and writes BaseResponse JSON for one payload type, which Moshi supplies in types. errCode
 * and errMsg are required non-null fields, while data goes through an adapter built for that type
 * and may be absent or null.
 */
package com.calvatro.comp.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import java.util.Objects

@Suppress(
    " FunctionName", " DEPRECATION", " UNCHECKED_CAST", " PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    " PrivatePropertyName"
)
class BaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<BaseResponse<T?>>() {
    /**
     * Exactly one type argument is accepted, for example [Paging] when adapting
     * BaseResponse<Paging>; any other count fails construction.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("errCode", "errMsg", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "errCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "errMsg")

    private val dataAdapter: JsonAdapter<T?> = moshi.adapter<T?>(
        types[0],
        emptySet(), "data"
    )

    /**
     * The capacity of 34 is the length of GeneratedJsonAdapter(BaseResponse).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse<T?> = with(reader) {
        var errCode: Int? = null
        var errMsg: String? = null
        var data: T? = null

        beginObject()
        while (hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> {
                    errCode = intAdapter.fromJson(reader)
                    if (errCode == null) {
                        throw Util.unexpectedNull("errCode", "errCode", reader)
                    }
                }

                1 -> {
                    errMsg = stringAdapter.fromJson(reader)
                    if (errMsg == null) {
                        throw Util.unexpectedNull("errMsg", "errMsg", reader)
                    }
                }

                2 -> {
                    // There is no null check here, so a null or missing data key leaves data null.
                    data = dataAdapter.fromJson(reader)
                }
            }
        }
        endObject()

        // A missing errCode or errMsg key throws a missing-property error that names the field.
        BaseResponse(
            errCode ?: throw Util.missingProperty("errCode", "errCode", reader),
            errMsg ?: throw Util.missingProperty("errMsg", "errMsg", reader),
            data
        )
    }

    /**
     * A null value throws; otherwise all three keys are written in the order errCode, errMsg,
     * data.
     */
    override fun toJson(writer: JsonWriter, value_: BaseResponse<T?>?): Unit = with(writer) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()
        name("errCode")
        intAdapter.toJson(writer, value_!!.errCode)
        name("errMsg")
        stringAdapter.toJson(writer, value_!!.errMsg)
        name("data")
        dataAdapter.toJson(writer, value_!!.data)
        endObject()
    }
}
