package com.minonor.bluetooth.model

/**
 * Names for the status codes the GATT callbacks report; a code not listed maps to UNKNOWN.
 */
enum class GattStatus(val value: Int) {
    SUCCESS(0),
    READ_NOT_PERMITTED(2),
    WRITE_NOT_PERMITTED(3),
    INSUFFICIENT_AUTHENTICATION(5),
    REQUEST_NOT_SUPPORTED(6),
    INVALID_OFFSET(7),
    INSUFFICIENT_AUTHORIZATION(8),
    INVALID_ATTRIBUTE_LENGTH(13),
    INSUFFICIENT_ENCRYPTION(15),
    REMOTE_USER_TERMINATED(19),
    LOCAL_HOST_TERMINATED(22),
    FAILED_ESTABLISHMENT(62),
    NO_RESOURCES(128),
    INTERNAL_ERROR(129),
    ERROR(133),
    CONNECTION_CONGESTED(143),
    CONNECTION_TIMEOUT(147),
    FAILURE(257),
    UNKNOWN(-1);

    companion object {
        /**
         * The first matching value wins, so values must stay unique. An unlisted code gives
         * UNKNOWN.
         */
        fun fromValue(value: Int): GattStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
