package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

/** The Request-Signature header of API and photo-upload requests: the body's MD5 as 32 hex digits. */
class RequestSignatureTest {
    @Test
    fun signatureIsTheZeroPaddedMd5OfTheBody() {
        assertEquals("6d13f62eca6c2c947237edd8984b9b62", "{\"changes\":[]}".md5Hex())
        // A digest with a leading zero keeps all 32 digits.
        assertEquals("0a13282848a91a5fe68d0e80c6ed3e7d", "photo14".md5Hex())
    }
}
