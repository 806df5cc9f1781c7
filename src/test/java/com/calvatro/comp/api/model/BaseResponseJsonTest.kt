/*
 * Checks the JSON envelope and the Author model: Moshi decoding and re-encoding, the success flag,
 * the required errCode, and a Parcel round trip.
 */
package com.calvatro.comp.api.model

import android.app.Application
import android.os.Parcel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseResponseJsonTest {

    /**
     * A bare Moshi builder has no reflective Kotlin support, so these adapters work only if
     * generated ones exist; the parameterized type keeps Author as the data type.
     */
    private val adapter = Moshi.Builder().build().adapter<BaseResponse<Author>>(
        Types.newParameterizedType(BaseResponse::class.java, Author::class.java)
    )

    @Test
    fun envelopeRoundTripsThroughTheGeneratedAdapters() {
        val json = """{"errCode":0,"errMsg":"ok","extra":1,""" +
            """"data":{"uid":"7","name":"Lin","avatarUrl":"a.png","verifyTag":1}}"""

        val response = adapter.fromJson(json)!!

        assertTrue(response.isSuccess)
        assertEquals(Author("7", "Lin", avatarUrl = "a.png", verifyTag = 1), response.data)
        // Encoding and then decoding again must give an equal value, even though the input also
        // carried an unknown extra field.
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }

    @Test
    fun errorEnvelopeKeepsItsCodeAndRequiresTheHeader() {
        val failed = adapter.fromJson("""{"errCode":10002,"errMsg":"login","data":null}""")!!
        assertFalse(failed.isSuccess)
        assertNull(failed.data)

        // Without errCode, the adapter throws JsonDataException rather than supplying a default.
        val missing = runCatching { adapter.fromJson("""{"errMsg":"no code"}""") }.exceptionOrNull()
        assertTrue(missing is JsonDataException)
    }

    @Test
    fun authorSurvivesAParcel() {
        val author = Author("7", "Lin", coverUrl = "c.png", verifyTag = 2)
        val parcel = Parcel.obtain()
        author.writeToParcel(parcel, 0)
        // Rewinding to 0 makes the creator read from where the writing began.
        parcel.setDataPosition(0)

        assertEquals(author, parcelableCreator<Author>().createFromParcel(parcel))
    }
}
