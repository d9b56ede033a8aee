// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.timestamp.TimestampInformation (a signature's
// timestamp: the authority's certificate and the time it vouches for).
package com.pspdfkit.signatures.timestamp

import com.pspdfkit.signatures.X509CertificateData
import java.util.Date

class TimestampInformation(
    val signingCertificate: X509CertificateData,
    val trustedDate: Date,
)
