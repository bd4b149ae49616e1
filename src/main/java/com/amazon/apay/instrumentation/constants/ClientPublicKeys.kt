/*
 * Maps client IDs to Base64 strings that HybridEncryptor decodes with Base64.NO_WRAP into X.509
 * key bytes and turns into the RSA public key used to wrap its AES session key. The clientId given
 * to HybridEncryptor must be a key here, or the lookup with !! throws and encrypt rethrows it as
 * its general encryption exception.
 */
package com.amazon.apay.instrumentation.constants

internal object ClientPublicKeys {

    /**
     * JvmField exposes this read-only map to Java as a plain static field instead of a getter.
     */
    @JvmField
    val publicKeys = mapOf(
        "CLIENT_ID_PLACEHOLDER_1" to "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4QaFxFp+SJiA0qGASeFb/GiHyhi4+MTq4IhBakzxUpt1HwSjodsP6OvhsVyrt0dhYY/SDT0agdY8kvnmdE5tRb8A4sJsuq8qqudE2rNmvVHZYA2KiS0syE73/BcXqhUppQbmgarG7YxvVeJXfDWwA8jmTNzORfzyURoFl4tW3zMsLJtgly7RNnoP3ZDeuZj51i/pRlqetD7dXlXZmNH45ixdX4pHv7yp5Q2iUaMBKAhPNJwYrifwQOZrnRjoCAXF/ypE+mHiMF3OwE+k9+zLpTpid1+dp3cPujzPv+wnxWLerhuSA1KJYl40WFhYhzEzbdOzXFr4RTn3jgQLGD9kdQIDAQAB",
        "CLIENT_ID_PLACEHOLDER_2" to "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA8CDwZQKMbA3uzofCmrRU/y0A1NMu9s8CK1dxccSDMBWzhtyK32kgTC5OiGwlxXDbCb8OrA4BNOL+1+OT2ZDa9LH9te+UqSpfD8d2ZGCnEEFrzhZSwGU+RJ+XdN+4KAfJkKAzxftXTeK4QYMGZhanntQCCqFyYJMt415uU8CsM93cyME+slzg3I/c9Esx7TAKVv2leTvk5/A9WV0NdijFpLwvYzdzg2Vo+bSFZ4rj7LtJcsQCEvZFlTZYulKa/i9eeHSDlVJD32eZ2vnB+iZWDkNtKGx6xN4i4XKQJtg/Cb2YQmEdUR0I6yuVDfFxGO81R013ZcbiUCE9rIqMPTpVQQIDAQAB",
        "CLIENT_ID_PLACEHOLDER_3" to "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmHqeYAAErDJ4U2srkiFOiQ9quTW6dJPJLUUpYA6YmcxRn0dMlKfDHfSUcKiCrLdqlENEJ7uT8x3ph/qLNdKGUVBT2zwLRNHdV/KLD0ZocspoD9gyfXI8SWXANmcQySeCEioSkISwzXOzgV6ILfHp7rIXDIQjuPpGfiZxRkWYXa3OFBigr0TDFQOSZAhlXrV3o7dHP/e2V+Po0UVNXYIF7iRJ78T3fNweX1vgWs7f5mnj21YIY7KoyneOXbuV+cmIrD6/NQP/oZWhL6qaDdqBftrCc0GN2WGQ6cB1jLV2uS4Xs25Xfirj0FHZOcFyCRY4BgKDnn/d0VIK7MiGd7gsUwIDAQAB"
    )
}
